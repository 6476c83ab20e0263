/*
 * Receives the outcome of CacheClearPresenter.loadCacheItems: either an empty cache or the grouped
 * list of header items.
 */
package app.cache;

import app.cache.model.CacheItem;

import java.util.List;

public interface CacheClearView {
    void onCacheEmpty();
    void onCacheLoaded(List<CacheItem> items);
}
