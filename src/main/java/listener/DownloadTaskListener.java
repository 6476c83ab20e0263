package listener;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Told of the events of one download task of download.DownloadManager, on the main thread: its
 * start, each progress step, a pause (or a failure: status DownloadManager.ERROR), its end with
 * the file, and its removal.
 */
public abstract class DownloadTaskListener {

    public final Object tag;

    public DownloadTaskListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart2(Progress progress);

    public abstract void onProgressUpdate(Progress progress);

    public abstract void onPause2(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
