package app.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local resource files: their size, and bitmaps saved as JPEG files for upload.
 */
public final class ResourceSizeParser {
    private ResourceSizeParser() {
    }

    /** Size in bytes of the file at path, 0 when there is none. */
    public static long getSize(String path) {
        File f = new File(path);
        return f.isFile() ? f.length() : 0;
    }

    /** Writes the bitmap to path as a JPEG; false when it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
