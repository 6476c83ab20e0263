/*
 * Starts a file download through DownloadManager, saving it under the given folder and file name,
 * and forwards the task's finish, remove, pause, progress and start events to the given
 * ProgressCallback.
 */
package app.network;

import android.text.TextUtils;

import app.net.http.ProgressCallback;

import download.DownloadManager;

import listener.DownloadTaskListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;

public class DownloadHelper {

    /**
     * 文件下载
     *
     * @param url  文件url
     * @param dir  下载目录
     * @param name 文件名
     */
    public static void download(String url, String dir, String name, final ProgressCallback callback) {
        // An empty or null URL starts nothing and calls no callback method.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL serves both as the task key and as the GET target. Every forwarded event calls
        // callback directly, so a null callback fails on the first event.
        DownloadManager.request(url, OkGo.get(url))
                .folder(dir)
                .fileName(name)
                .save()
                .register(new DownloadTaskListener(url){
                    @Override
                    public void onFinish(File file, Progress progress) {
                        callback.onFinish(file, progress);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        callback.onRemove(progress);
                    }

                    @Override
                    public void onPause2(Progress progress) {
                        callback.onPause2(progress);
                    }

                    @Override
                    public void onProgressUpdate(Progress progress) {
                        DownloadManager.getInstance().removeTask(url);
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onStart2(Progress progress) {
                        callback.onStart2(progress);
                    }
                })
                .start();
    }
}
