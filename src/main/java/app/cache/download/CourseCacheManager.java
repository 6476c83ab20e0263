package app.cache.download;

import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lanmetro.pbook.bean.course.CourseResoursesBaseStep;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;

import app.util.AppCache;
import app.util.StoragePaths;
import app.helpers.CommonUtils;
import app.db.CourseResCacheRepository;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class CourseCacheManager {

    /**
     * Shared lookup from URL to cache record, used by both resolve methods.
     */
    public static CourseResCacheRepository cacheIndex = new CourseResCacheRepository();
    public static String appPackage="com.example.app";
    public static String fileSeparator = System.getProperty("file.separator");

    /**
     * 根据一个地址返回它在本地的存储路径
     * @param inPath  问题地址
     * @param useProxy  是否返回代理地址
     * @return 资源URL 路径
     */
    public static String resolveUrl(String inPath,boolean useProxy){
        CourseResCacheBean resCache = cacheIndex.findByUrl(inPath);
        if (resCache!=null){
            if (resCache.isCached() ){
                Log.i("GXT", "从本地磁盘缓存中获取资源");
                return "file://" +resCache.resrootpath+resCache.resname;
            }
        }
        Log.d("GXT","没有找到本地资源，返回原资源");

        // Without a cached record, useProxy also checks the proxy audio folder, where files are
        // named by Md5FileNameGenerator from the URL.
        if (useProxy) {


            try {
                Md5FileNameGenerator nameGenerator = new Md5FileNameGenerator();
                String fileName = nameGenerator.generate(inPath);
                String finalTarget = StoragePaths.audioTempDir + fileName;
                File tf = new File(finalTarget);
                CommonUtils.logInfo("目标文件 " + finalTarget);

                if (tf.exists()) {
                    CommonUtils.logNotice("GXT", "从代理缓存目录中获取资源");
                    return "file://" + finalTarget;
                } else {
                    CommonUtils.logNotice("GXT", "返回原资源");
                    return inPath;
                }
            } catch (Exception e) {
                // Any error while checking the proxy file is only logged, and the original URL is
                // returned below.
                Log.e("GXT", e.toString());
            }
        }
        return inPath;
    }

    /**
     * Behaves like resolveUrl with useProxy false: a cached record gives a file URI, anything else
     * gives back inPath.
     */
    public static String resolveCachedUrl(String inPath){
        CourseResCacheBean resCache = cacheIndex.findByUrl(inPath);
        if (resCache!=null){
            if (resCache.isCached()){
                Log.i("GXT", "从本地磁盘缓存中获取资源");
                return "file://" +resCache.resrootpath+resCache.resname;
            }
        }
        Log.d("GXT","没有找到本地资源，返回原资源");
        return inPath;
    }



    /**
     * Returns the finished share of a lesson's steps as a two-decimal string, or 0.0 when the
     * lesson or its step list is missing or empty.
     */
    public static String getCompletionRate(String lessonId){
        Lessonlistinfo ll = AppCache.getLessonRes(lessonId);
        if (ll!=null){
            if(ll.reslist!=null && ll.reslist.size()>0) {
                double stepNum=ll.reslist.size();
                double mark=0;
                // counts finished steps up to the first unfinished one
                for (CourseResoursesBaseStep srb : ll.reslist) {
                    if (srb.checkIsFinsh()) {
                        mark++;
                    } else {
                        break;
                    }
                }
                // For example, 5 steps where the first 2 are finished and the third is not give
                // 2/5 = 0.4, returned as 0.40. A finished step after an unfinished one never
                // counts.
                double result=mark/stepNum;
                // Passing through Double.toString makes BigDecimal round the printed decimal, so
                // 2/3 = 0.6666666666666666 rounds half up to 0.67.
                BigDecimal bd = new BigDecimal(Double.toString(result));
                bd = bd.setScale(2,BigDecimal.ROUND_HALF_UP);

                return bd.toPlainString();

            }
        }
        return "0.0";
    }



    public HttpUtils httpUtils;
    public HttpHandler downloadHandler;
    public File cacheDir = null;
    public DownloadCallback listener;
    /**
     * Names cached video files from the URL, so repeated downloads of one URL target the same file
     * name.
     */
    public Md5FileNameGenerator x = new Md5FileNameGenerator();



    /**
     * Shared by all downloads on this instance; reset to zero on success or when giving up.
     */
    public int retryCount = 0;
    public int maxRetries = 1;

    /**
     * 下载完成后的通知接口
     */
    public interface DownloadCallback{

        /**
         * 开始下载的通知
         * @param url  目标下载地址
         */
        void onStart(String url);

        /**
         * 下载中的过程通知
         * @param url 目标下载地址
         */
        void onProgress(String url);

        /**
         * 下载成功的通知
         * @param url 目标下载地址
         */
        void onSuccess(String url );

        /**
         * 下载失败的通知
         * @param url 目标下载地址
         */
        void onFailure(String url);
    }

    /**
     * Stops the latest request, since each attempt, retries included, overwrites downloadHandler.
     */
    public void cancelDownload(){
        if (downloadHandler!=null){
            downloadHandler.cancel();
        }
    }
    public void downloadVideo(final String videoUrl,final CourseResoursesBaseStep   currrentStep){
        String fileName = null, tName = null;
        try {

            fileName = x.generate(videoUrl);
            // The target is appRoot followed by videocache, then lesson_id and the generated name,
            // separated by fileSeparator. The failure handler rebuilds the same path to delete the
            // partial file.
            tName = StoragePaths.appRoot + "videocache" + fileSeparator + currrentStep.lesson_id + fileSeparator + fileName;

        } catch (Exception ex) {
        }
        // Each callback forwards only the URL, so the listener cannot tell one attempt from
        // another.
        this.downloadHandler = httpUtils.download(videoUrl, tName, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                listener.onStart(videoUrl);
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                listener.onProgress(videoUrl);
            }
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                retryCount = 0;
                listener.onSuccess(videoUrl);
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // With maxRetries 1 this allows three attempts: retries move retryCount from 0 to
                // 1 and from 1 to 2, and the third failure finds 2 > 1 and reports failure.
                if (retryCount > maxRetries) {
                    retryCount = 0;
                    listener.onFailure(videoUrl);
                } else {
                    //retry
                    retryCount++;
                    try {
                        String fileName = null, tName = null;
                        fileName = x.generate(videoUrl);
                        tName = StoragePaths.appRoot + "videocache" + fileSeparator + currrentStep.lesson_id + fileSeparator + fileName;
                        File dFile = new File(tName);
                        if (dFile.exists()) {
                            dFile.delete();
                        }
                    } catch (Exception de) {

                    }
                    // Each retry calls listener.onStart again, because the new request fires its
                    // own start callback.
                    downloadVideo(videoUrl, currrentStep);
                }
            }
        });
    }
}
