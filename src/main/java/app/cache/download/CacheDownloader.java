/*
 * Downloads one course resource to a path built from its root folder and file name, deleting any
 * file already there, and reports the result through a DownloadResultListener. When an attempt
 * fails, the partial file is deleted and download is called again from the failure callback.
 * retryCount, shared on the instance, counts these attempts until it exceeds maxRetries, and
 * success or giving up resets it to zero. downloadHandler is replaced on every call, so
 * cancelDownload acts on whichever attempt is current.
 */
package app.cache.download;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;

import app.util.StoragePaths;

import java.io.File;

public class CacheDownloader {
    public HttpUtils httpUtils;
    public DownloadResultListener callback;
    public String cacheTag = "CourseCache";
    /**
     * Failures in the current run of attempts; every download on this instance shares it, so
     * downloads running in parallel count against the same total.
     */
    public int retryCount = 0;
    public int maxRetries = 1;

    /**
     * 下载完成后的通知接口
     */
    public interface DownloadResultListener {
        void onDownloadSuccess(CourseResCacheBean videoItem, int index);
        void onDownloadFailed(CourseResCacheBean videoItem, int index);
    }

    public CacheDownloader(DownloadResultListener listener) {
        httpUtils = new HttpUtils();
        // The 5000 ms timeout applies to every request made by this instance.
        httpUtils.configTimeout(5000);
        this.callback = listener;
    }
    public HttpHandler downloadHandler;
    public void cancelDownload() {
        if (downloadHandler != null) {
            downloadHandler.cancel();
        }
    }

    public void download(final CourseResCacheBean videoItem, final int index) {
        final String localPath;
        String tName = null;
        try {
            tName = videoItem.resname;
            // The path joins resrootpath and resname with StoragePaths.separator.
            tName = videoItem.resrootpath + StoragePaths.separator + tName;
        } catch (Exception ex) {
        }
        localPath = tName;
        File dFile = new File(localPath);
        // A leftover file is removed so each request starts with an empty target.
        if (dFile.exists()) {
            dFile.delete();
        }
        // The handle is kept so cancelDownload can stop this request; a retry overwrites it with
        // the new attempt's handle.
        this.downloadHandler = httpUtils.download(videoItem.url, localPath, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                retryCount = 0;
                callback.onDownloadSuccess(videoItem, index);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.d("GXT", "下载失败，尝试第[" + retryCount + "] 次下载");
                // This message is treated as success, so a target already fully on disk is
                // reported as downloaded instead of being retried.
                if (msg != null && msg.contains("maybe the file has downloaded completely")) {
                    Log.d("GXT", "下载已经完成提示");
                    retryCount = 0;
                    callback.onDownloadSuccess(videoItem, index);
                } else {
                    // With maxRetries 1, the first failure moves retryCount from 0 to 1 and
                    // retries, and the second moves it to 2 and retries. The third finds 2 > 1 and
                    // gives up, so there are up to three attempts.
                    if (retryCount > maxRetries) {
                        Log.d("GXT", "下载失败次数过多，放弃下载");
                        retryCount = 0;
                        callback.onDownloadFailed(videoItem, index);
                    } else {
                        retryCount++;
                        try {
                            File dFile = new File(localPath);
                            if (dFile.exists()) {
                                dFile.delete();
                            }
                        } catch (Exception de) {

                        }
                        // The retry passes the same item and index, so the listener receives the
                        // original position when it finally reports.
                        download(videoItem, index);
                    }
                }
            }

        });
    }
}
