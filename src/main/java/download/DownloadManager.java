/*
 * Runs and tracks file downloads through the OkHttpClient held by OkGo. request(tag, request)
 * returns the task kept under that tag in a shared map, or makes one from the request's url. The
 * caller then sets folder and file name, registers listeners and calls start(). start() marks the
 * task LOADING and streams the body to the file on a new thread, updating the task's Progress
 * after each read of up to 8 KB. Every change is posted to the listeners through a main-looper
 * handler; pause() cancels the HTTP call, and the failure path then records PAUSE.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.DownloadTaskListener;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads files through OkGo's OkHttpClient. A task is made by request(tag, request), given its
 * folder (the root path when none) and file name (the last part of the url when none), and runs
 * on start(); its listeners hear of it on the main thread. Tasks are kept by tag until removed.
 */
public class DownloadManager {

    /**
     * Status values stored in progress.status, also used as event kinds by post; NONE is the start
     * event.
     */
    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /**
     * Single shared instance; the static request() reads its map and root path.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A concurrent map, so tasks can be looked up by tag from any thread.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Default folder of new tasks, read when a task is made; setting it later leaves existing
     * tasks where they are.
     */
    private String rootPath;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    /** The task of this tag, made for the request when there is none yet. */
    public static DownloadTask request(String tag, Request<?> request) {
        // An existing task is returned as it is, and the new request's url is not used for it.
        DownloadTask task = INSTANCE.tasks.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request.getUrl());
            INSTANCE.tasks.put(tag, task);
        }
        return task;
    }

    /** Forgets the task of this tag; a running transfer ends on its own. */
    public void removeTask(String tag) {
        tasks.remove(tag);
    }

    public static class DownloadTask {
        /**
         * Shared with the listeners: its fields are written on the download thread and read on the
         * main thread.
         */
        public final Progress progress = new Progress();
        private final List<DownloadTaskListener> listeners = new ArrayList<>();
        private Call call;

        DownloadTask(String tag, String url) {
            progress.tag = tag;
            progress.url = url;
            // Starts with the root path in force at creation time; folder() overrides it.
            progress.folder = INSTANCE.rootPath;
        }

        public DownloadTask folder(String folder) {
            progress.folder = folder;
            return this;
        }

        public DownloadTask fileName(String fileName) {
            progress.fileName = fileName;
            return this;
        }

        /**
         * Returns the task unchanged; nothing is stored.
         */
        public DownloadTask save() {
            return this;
        }

        public DownloadTask register(DownloadTaskListener listener) {
            listeners.add(listener);
            return this;
        }

        public void pause() {
            // Cancelling makes the blocked execute or read throw; download() then sees the call as
            // cancelled and records PAUSE.
            if (call != null) {
                call.cancel();
            }
        }

        public void start() {
            // A task already LOADING is not started a second time.
            if (progress.status == LOADING) {
                return;
            }
            if (progress.fileName == null) {
                String url = progress.url;
                // Takes the text after the last '/'; a url ending in /media/a.mp3 gives a.mp3, and
                // any query string stays in the name.
                progress.fileName = url.substring(url.lastIndexOf('/') + 1);
            }
            final File file = new File(progress.folder, progress.fileName);
            progress.filePath = file.getPath();
            progress.status = LOADING;
            // Listeners get onStart2 before the worker thread begins.
            post(NONE, null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(file);
                }
            }).start();
        }

        private void download(File file) {
            try {
                call = OkGo.getInstance().getOkHttpClient()
                        .newCall(new okhttp3.Request.Builder().url(progress.url).build());
                // try-with-resources closes the response, and with it the connection, on every
                // path.
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, code " + response.code());
                    }
                    // The result of mkdirs is not checked, so a folder that can't be made shows up
                    // as FileOutputStream throwing.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; fraction then stays 0
                    // until the end.
                    progress.totalSize = response.body().contentLength();
                    progress.currentSize = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            progress.currentSize += n;
                            // Example: 4096 of 16384 bytes gives 0.25.
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            // Posts a progress event after every read.
                            post(LOADING, null);
                        }
                    }
                }
                // Set to 1 even when the length was unknown.
                progress.fraction = 1;
                progress.status = FINISH;
                post(FINISH, file);
            } catch (Exception e) {
                // A cancelled call means pause() ran, so the status is PAUSE; any other failure, a
                // bad response code included, is ERROR. Listeners hear onPause2 in both cases and
                // must read progress.status to tell them apart.
                progress.status = call != null && call.isCanceled() ? PAUSE : ERROR;
                post(PAUSE, null);
            }
        }

        /** Tells the listeners of an event (NONE: the start) on the main thread. */
        private void post(final int event, final File file) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // Iterates over a copy, so a listener may register another listener during the
                    // callback.
                    for (DownloadTaskListener listener : new ArrayList<>(listeners)) {
                        if (event == NONE) {
                            listener.onStart2(progress);
                        } else if (event == LOADING) {
                            listener.onProgressUpdate(progress);
                        } else if (event == FINISH) {
                            listener.onFinish(file, progress);
                        } else {
                            // Both PAUSE and ERROR outcomes arrive here, since download() posts
                            // PAUSE for either.
                            listener.onPause2(progress);
                        }
                    }
                }
            });
        }
    }
}
