/*
 * Bundles per-app helpers that CommonUtils holds in one shared appHelper instance: dp conversion,
 * cache file naming, a local-or-download lookup for resources, activity and service liveness
 * checks, audio focus and the share dialog. resolveTempResPath reads TempResCache and, on a miss,
 * passes the URL to TempResManager by broadcast. The block at the end re-exposes the same methods
 * under other names. Each of those forwards straight to the first implementation, so a change in
 * behaviour belongs in the original method.
 */
package app.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Process;
import android.util.DisplayMetrics;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.activity.common.dialog.ShareDialog;
import com.lanmetro.pbook.bean.dbbean.TempResDownloadBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.db.TempResCache;
import app.logging.Logger;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.StoragePaths;
import download.TempResManager;

import java.util.List;

/**
 * 应用通用工具
 *
 */
public class AppHelper implements IGxtConstants {

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates: at density 2.75, 10
     * dp gives 27.5 + 0.5 = 28.0, so 28.
     */
    public int dpToPx(Context context, int dp){
        Resources resource=context.getResources();
        DisplayMetrics dm=resource.getDisplayMetrics();
        float density=dm.density;
        return (int) ((float)dp*density+0.5f);
    }


    /**
     * A new generator is built on each call, and the same URL always gives the same name, so the
     * result can key a cache entry for that URL.
     */
    public String cacheFileName(String urlStr){
        Md5FileNameGenerator generator=new Md5FileNameGenerator();
        return generator.generate(urlStr);
    }

    /**
     * The directory name is whatever AppCache reports as the customer id, exactly as getCustomerId
     * returns it.
     */
    public String getCacheDir(){
        return AppCache.getCustomerId();
    }

    /**
     * 已缓存时返回本地路径，否则发起下载并返回原地址
     */
    public String resolveTempResPath(Context context, String tempurl, TempResType restype){
        // A hit needs two things: a cache row for the URL, and TempResManager confirming the file
        // is downloaded. The local path is the row's root path joined to its file name with the
        // storage separator.
        try {

            TempResCache cache=new TempResCache();
            TempResDownloadBean bean=cache.findByUrl(tempurl);
            if(bean!=null&&TempResManager.isDownloaded(bean)){
                String fullpath=bean.resrootpath+ StoragePaths.separator+bean.resname;
                CommonUtils.logInfo("从全局临时缓存中获取....");
                cache.markUsed(tempurl);
                return fullpath;
            }
        } catch (Exception e) {
            // A failure in the lookup is only logged and falls through to the download path, so
            // the caller still gets a usable URL.
            CommonUtils.logException(e);
        }
        // Reached on a miss, on a row that is not yet downloaded, or after an exception. The
        // download is requested by broadcast, and the caller gets the original remote URL for this
        // call.
        TempResManager.sendDownloadBroadcast(context,tempurl,restype);
        return tempurl;
    }

    public boolean isActivityAlive(Activity activityAlive){
        // Null, destroyed and finishing activities all count as dead. Checking isFinishing as well
        // catches an activity that has been asked to finish but is not yet destroyed.
        if(activityAlive==null||activityAlive.isDestroyed()||activityAlive.isFinishing()){
            Logger.info("ZZ","当前Activity 已销毁");
            return false;
        }
        return true;
    }

    /**
     * 检测指定服务是否存活
     */
    public boolean isServiceRunning(String serviceName) {
        Context context = ApplicationController.getInstance().getApplicationContext();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the cap on how many running services the call returns.
        List<ActivityManager.RunningServiceInfo> runningServices = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        int myUid = Process.myUid();
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            // Matching on this process's uid as well keeps a same-named service from another app
            // from counting. serviceName must be the fully qualified class name, compared exactly.
            if (runningServiceInfo.uid == myUid && runningServiceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        CommonUtils.logInfo("ServiceUNExisted: " + serviceName);
        return false;
    }

    /**
     * 获取音频焦点, 暂停其他音乐播放
     * @param context Context
     */
    public void requestAudioFocus(Context context) {
        try {
            AudioManager mAudioManager = null;
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested only while some music stream is active; otherwise nothing
            // happens. With a null listener, this code is never told when focus changes.
            if (mAudioManager != null && mAudioManager.isMusicActive()) {
                mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }



    public void showShareDialog(Activity context, String title, String videoPic, String url, int fromSource) {
        try {
            // Fallback title used when the caller passes a blank title.
            String videoTitle = "绘分享，更有趣的成长";
            if(CommonUtils.hasText(title)){
                videoTitle=title;
            }

            String slogan;
            // When videoPic has text, it becomes the slogan and url becomes the share target.
            // Otherwise both come from StatisHelper (the slogan and the site host), and url is not
            // used.
            if(CommonUtils.hasText(videoPic)){
                slogan=videoPic;
            } else {
                slogan = StatisHelper.getSlogan();
            }
            String targetUrl=CommonUtils.hasText(videoPic)? url : StatisHelper.getSiteHost();

            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareContent(targetUrl, videoTitle, slogan);
            // The dialog is shown on the activity's framework fragment manager, using the dialog's
            // own name as its tag.
            if (!shareDialog.isAdded()){
                shareDialog.show(context.getFragmentManager(),
                        shareDialog.getDialogName());
            }

        } catch (Exception e) {
            // Failures while building or showing the dialog are logged, not thrown, so the caller
            // gets no sign that the share did not open.
            CommonUtils.logException(e);
        }
    }


    // ---- the same helpers under the names other callers use

    public String getCustomerId() {
        // This method and every alias below only forward, so each returns the same value or does
        // the same thing as the method it calls.
        return AppCache.getCustomerId();
    }

    public String getCustomer_id() {
        return getCustomerId();
    }

    public String getUserId() {
        return getCustomerId();
    }

    /** The current customer id, as the process reports need it. */
    public String check() {
        return getCustomerId();
    }

    public boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    public boolean isActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public boolean isValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public String hashKey(String urlStr) {
        return cacheFileName(urlStr);
    }

    public String addTempRes(Context context, String tempurl, TempResType restype) {
        return resolveTempResPath(context, tempurl, restype);
    }

    /** Takes the audio focus before the player opens a source. */
    public void init(Context context) {
        requestAudioFocus(context);
    }

    public void showShare(Activity context, String title, String text, String url, int fromSource) {
        showShareDialog(context, title, text, url, fromSource);
    }
}
