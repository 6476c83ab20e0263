package app.image;

import android.graphics.Bitmap;

import app.util.DrawableUtil;

import java.util.Locale;

/**
 * 图片压缩与大小显示
 */
public final class BitmapUtilsHelper {
    /**
     * Largest size, in KB, that compress keeps a picture under.
     */
    public static final int MAX_KB = 500;

    public static Bitmap compress(Bitmap bitmap) {
        return DrawableUtil.compressToMaxKb(bitmap, MAX_KB);
    }

    /**
     * Bytes as B, KB or MB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
    }
}
