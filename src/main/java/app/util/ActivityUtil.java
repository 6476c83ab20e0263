package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.activity.login.LoginActivity;

import java.io.IOException;
import java.util.Map;

/**
 * Screen sizes, free storage, in-app broadcasts, step sounds, and the way back to the login screen.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /** dp in pixels, not rounded. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Loads an asset into the pool and closes its descriptor, which the pool has duplicated. */
    public static int loadAssetSound(SoundPool pool, AssetManager assets, String name) throws IOException {
        AssetFileDescriptor afd = assets.openFd(name);
        try {
            return pool.load(afd, 1);
        } finally {
            afd.close();
        }
    }

    /** Free space of the external storage in MB. */
    public static long getSdCardAvailableMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * Sends the action to this app's receivers, with the map's entries as string extras; a null
     * context means the application's.
     */
    public static void sendBroadcastWithExtras(Context context, String action, Map<String, String> extras) {
        Context ctx = context != null ? context : ApplicationController.getInstance();
        Intent intent = new Intent(action);
        intent.setPackage(ctx.getPackageName());
        if (extras != null) {
            for (Map.Entry<String, String> e : extras.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        ctx.sendBroadcast(intent);
    }

    /** With no member signed in: forgets the cached session and opens the login screen. */
    public static void initServices(Activity activity) {
        AppCache.clearAll();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
