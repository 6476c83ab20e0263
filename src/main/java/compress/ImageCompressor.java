/*
 * Builder-style compressor: with() makes an instance, the setters fill its fields, and launch()
 * runs compress() on a new thread. launch() posts the result file or the caught exception to the
 * listener through a main-looper handler. compress() returns the source file when the filter
 * refuses it or it is within the threshold. Otherwise it decodes the file with a power-of-two
 * sample size and writes a JPEG to the cache folder. load() must be called before launch();
 * quality defaults to 80 and the threshold to 0.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a picture smaller before it is uploaded: a JPEG of at most MAX_SIDE pixels a side, at the
 * given quality, in the cache folder. A file no larger than the threshold (KB), or one the filter
 * refuses, is handed on unchanged. The work runs off the main thread; the listener hears on it.
 */
public class ImageCompressor {
    /**
     * Longest side allowed after sampling; because the sample size doubles each step, the result
     * can be well under it.
     */
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private File file;
    private int quality = 80;
    /**
     * In KB; at 0, every non-empty file that passes the filter is compressed.
     */
    private int thresholdKb;
    private CompressFilter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.file = file;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setThreshold(int kb) {
        this.thresholdKb = kb;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        // onStart runs on the calling thread, before the worker thread starts.
        if (listener != null) listener.onStart();
        new Thread(() -> {
            try {
                final File result = compress();
                main.post(() -> {
                    if (listener != null) listener.onSuccess(result);
                });
            } catch (final IOException | RuntimeException e) {
                main.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }
        }).start();
    }

    private File compress() throws IOException {
        if (filter != null && !filter.accept(file.getPath())) return file;
        // 100 KB lets files up to 102400 bytes through unchanged; a missing file has length 0 and
        // is also passed on.
        if (file.length() <= thresholdKb * 1024L) return file;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: a 4000×3000 picture gives 4000 at size 1 and 2000 at size 2, so it stops at
        // size 4, about 1000×750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null for data it can't decode, which is reported as an IOException.
        if (bitmap == null) throw new IOException("not a picture: " + file);
        // The output is written to the app cache folder, named after the current time in
        // milliseconds.
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            // The bitmap is recycled even when writing the JPEG throws.
            bitmap.recycle();
        }
        return out;
    }
}
