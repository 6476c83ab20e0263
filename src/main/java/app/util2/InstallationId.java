/*
 * Gives the app a per-install identifier. On first use it writes a random UUID to a file in the
 * app's private files directory, then reads that file back and keeps the text in a static cache.
 * Later calls in the same process skip the disk, and later launches read the same stored value.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * App 内稳定的 installation id（文件持久化）。
 */
public class InstallationId {
    private static final String FILE_NAME = "INSTALLATION";
    /**
     * Filled by getInstallationId and never reset. The method is synchronized so two threads
     * cannot both create the file.
     */
    private static String cachedId = null;

    public static synchronized String getInstallationId(Context context) {
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), FILE_NAME);
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                cachedId = readInstallationFile(installation);
            } catch (Exception e) {
                // Any I/O failure becomes an unchecked exception, so callers get no fallback id.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Decodes with the platform default charset, matching the plain getBytes() used when
        // writing.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
            out.close();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // Removes a partly written file so the next call creates a fresh id instead of reading
            // a truncated one.
            installation.delete();
            throw e;
        }
    }
}
