/*
 * Builds a cache key from a DataSpec, using its explicit key when set and its URI string
 * otherwise.
 */
package app.cache2;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheKeys {
    
    public static  String getCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null?dataSpec.key:dataSpec.uri.toString();
    }
    
}
