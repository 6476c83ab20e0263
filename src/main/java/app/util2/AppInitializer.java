package app.util2;

import android.content.Context;

import app.util.AppCache;

/**
 * 新版本第一次运行时的初始化
 */
public final class AppInitializer {

    /**
     * Runs once per version name, on the start screen's worker thread: the first-open flag is set
     * again, so the new version starts in its first-open state.
     */
    public static void initAppData(Context context) {
        AppCache.clearCacheFlags();
    }
}
