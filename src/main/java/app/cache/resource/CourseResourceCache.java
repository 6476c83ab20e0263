/*
 * Keeps a local copy of course media under a per-course, per-type folder and maps each remote URL
 * to that file through a database index. getLocalUrl is the entry point. It returns a file URL
 * when the indexed file is on disk; otherwise it builds a cache record and calls download.
 * download runs one transfer at a time, guarded by a static flag that every instance shares, and
 * retries failed transfers. Start, progress and outcome are reported to the CacheListener, and
 * updateCacheInfo writes the index row once the file exists.
 */
package app.cache.resource;

import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.bean.radio.Radio4stepage;
import com.lanmetro.pbook.service.Program;

import app.db.CourseResCacheRepository;
import app.util.StoragePaths;

import java.io.File;

/**
 * 曲库缓存类
 */
public class CourseResourceCache {
    public static String FILE_SEPARATOR = System.getProperty("file.separator");
    public Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    public HttpUtils httpUtils;
    public File cacheDir = null;
    public HttpHandler downloadHandler;

    /**
     * Counts the failures already retried for the current transfer, and is reset to 0 on success
     * or give-up. With maxRetry 1, a URL gets three attempts in all.
     */
    public int retryCount = 0;
    public int maxRetry = 1;
    /**
     * Static, so only one transfer runs at a time across all instances.
     */
    private static boolean downloading;
    public CacheListener listener;

    public CourseResCacheRepository cacheDao = new CourseResCacheRepository();

    public CourseResourceCache(CacheListener listener) {
        this.listener = listener;
        httpUtils = new HttpUtils();
        httpUtils.configTimeout(5000);
        this.cacheDir = new File(StoragePaths.musicLibDir);
        // mkdir creates only the last folder, so it succeeds only if the parent of musicLibDir
        // already exists.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

    }

    /*
     * 1 视频 2音频 3图片
     */
    private String resolveResType(String url) {
        // Only the suffix is checked, after lower-casing: "A.MP3" gives "2", while "a.mp3?x=1"
        // ends in "1" and gives "0".
        url = url.toLowerCase();
        if (url.endsWith("mp4")) {
            return "1";
        } else if (url.endsWith("mp3")) {
            return "2";
        } else if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("bmp")) {
            return "3";
        } else {
            return "0";
        }
    }

    public interface CacheListener {

        void onStart3(CourseResCacheBean bean);

        void onSuccess2(CourseResCacheBean bean);

        /**
         * Called when another transfer is running. The bean is not kept anywhere, so the caller
         * must submit it again later.
         */
        void onQueued(CourseResCacheBean bean);

        void onGiveUp(CourseResCacheBean bean);

        void onProgress(CourseResCacheBean bean);
    }

    public static String getCourseDir(String courseid) {
        return StoragePaths.musicLibDir + courseid + FILE_SEPARATOR;
    }

    /**
     * Also cleared by the download callbacks; returns the value just set.
     */
    public static boolean setDownloading(boolean flag) {
        downloading = flag;
        return downloading;
    }

    public void download(final CourseResCacheBean bean) {
        if (downloading) {
            listener.onQueued(bean);
            return;
        }
        String url = bean.url;
        // An indexed URL counts as already cached, so the call returns without any listener
        // callback.
        CourseResCacheBean indexBean = cacheDao.findByUrl(url);

        if (indexBean != null) {
            return;
        }

        downloading = true;
        String resname = bean.resname;
        // Uses the same layout as getLocalUrl and updateCacheInfo: courseid "12" and restype "2"
        // give musicLibDir + "12/2/" + resname where the separator is "/".
        final String path = getCourseDir(bean.courseid) + bean.restype + FILE_SEPARATOR + resname;
        downloadHandler = httpUtils.download(url, path, true, false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                retryCount = 0;
                listener.onSuccess2(bean);
                setDownloading(false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("GXT", "下载失败，尝试第[" + retryCount + "] 次下载");
                // Cleared before retrying, or the recursive download call would see the flag set
                // and only report onQueued.
                setDownloading(false);
                // retryCount 0 and 1 both lead to a retry and 2 exceeds maxRetry 1, so the third
                // failure gives up.
                if (retryCount > maxRetry) {
                    Log.d("GXT", "下载失败次数过多，放弃下载");
                    retryCount = 0;
                    listener.onGiveUp(bean);
                } else {
                    retryCount++;
                    try {
                        // The partial file is removed so the next attempt writes to an empty
                        // target.
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception ex) {
                        Log.d("GXT", "删除下载文件失败");
                    }
                    download(bean);
                }

            }

            @Override
            public void onStart() {
                listener.onStart3(bean);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                Log.d("GXT", "曲库下载进度   [" + current + "]。");
                listener.onProgress(bean);

            }
        });
    }

    public String getLocalUrl(Program program) {
        CourseResCacheBean indexBean = cacheDao.findByUrl(program.a);
        if (indexBean != null) {
            Log.d("GXT", "从曲库缓存中获取");
            String path = getCourseDir(indexBean.courseid) + indexBean.restype + FILE_SEPARATOR + indexBean.resname;
            // An index row whose file has gone is dropped, and the resource is fetched again
            // below.
            if (new File(path).exists()) {
                return "file://" + path;
            } else {
                Log.d("GXT", "删除曲库索引");
                cacheDao.deleteByUrl(indexBean);
            }
        }
        Log.d("GXT", "缓存曲库歌曲");
        // 不存在则下载缓存
        CourseResCacheBean cacheBean = new CourseResCacheBean();
        cacheBean.url = program.a;
        // The file name is an MD5 of the URL, so each URL maps to one file name inside its course
        // and type folder.
        cacheBean.resname = fileNameGenerator.generate(cacheBean.url);

        Radio4stepage curinfo = program.g.radio4stepage;
        cacheBean.courseid = curinfo.courseid;
        cacheBean.periodid = curinfo.periodid;
        cacheBean.lessonid = curinfo.lessonid;
        cacheBean.stepid = curinfo.stepid;
        cacheBean.coursename = curinfo.coursename;
        cacheBean.name = curinfo.name;
        cacheBean.type = "2";
        cacheBean.restype = resolveResType(program.a);

        download(cacheBean);
        // The remote URL is returned while caching runs, so the caller uses the network copy this
        // time.
        return program.a;
    }

    public void updateCacheInfo(CourseResCacheBean bean) {
        String resname = bean.resname;
        final String path = getCourseDir(bean.courseid) + bean.restype + FILE_SEPARATOR + resname;
        File file = new File(path);
        // Nothing is recorded unless the file exists, so a saved row never points at a missing
        // file at save time.
        if (!file.exists()) {
            return;
        }
        // createdate holds epoch milliseconds and resize holds the file length in bytes, both as
        // strings.
        bean.createdate = String.valueOf(System.currentTimeMillis());
        bean.resize = String.valueOf(file.length());
        cacheDao.save(bean);
    }
}
