package compress;

import java.io.File;

/**
 * Hears ImageCompressor's work, on the main thread: started, done with the file to use, failed.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
