/*
 * Resolves a picked uri to a readable file path in three tries. A file: uri gives its own path. A
 * content uri gives the media store's DATA path if that path names an existing file. Otherwise the
 * content is copied into the cache folder.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path of a picked picture: a file: uri's path, the media store's DATA column, or else a
 * copy of the content in the cache folder.
 */
public class UriPathUtil {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Any runtime error from the query, such as a provider without that column, falls through
        // to the copy.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                if (path != null && new File(path).isFile()) return path;
            }
        } catch (RuntimeException ignored) {
        }
        // The name carries the current time in milliseconds, so each call writes a new file.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // If the provider returns no stream, the result is null.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // A read or write failure gives null instead of a path.
            return null;
        }
    }
}
