/*
 * Long-running background service that holds course download handling, study-time upload
 * scheduling, SSO checks, video caching and temporary resource downloads, and drives them from one
 * broadcast receiver registered as not exported. onCreate builds the download manager and
 * registers the receiver first, then runs the startup deletes and schedules stat uploads through
 * messageHandler. The handler also runs the mobile-network prompt (what 1) and the upload step
 * (what 11). The receiver sends each action string to one manager, and connectivity changes pause
 * or resume downloads. Receiver callbacks and handler messages both arrive on the main thread.
 */
package com.lanmetro.pbook.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import androidx.core.content.ContextCompat;

import com.lanmetro.pbook.activity.courseactivity.CourseResDialogActivity;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.cache.download.CourseResManager;
import app.cache.download.DownloadController;
import app.stats.IntentConstants;
import app.sso.SsoLoginHandler;
import app.stats2.StudyTimeTracker;
import download.TempResManager;
import videocache.VideoDownloader;

public class BgmonitorService extends Service implements IntentConstants, IGxtConstants {

    /**
     * This field is created in registerActions, not at declaration, so startDownloader and the
     * receiver both depend on registerActions having run first.
     */
    public CourseResManager downloader;
    private CourseReceiver receiver;
    public NotificationManager notificationManager;
    public StudyTimeTracker statsTracker;
    public SsoLoginHandler ssoChecker;
    public VideoDownloader videoCacheManager;
    public TempResManager tempResManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception here is only logged, so every field assigned after the failing step stays
        // null for the life of the service.
        try {
            notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);

            // From Android O on, a notification channel must exist before a notification can be
            // posted on it, and the service is promoted to the foreground with that notification.
            // Below O it stays a plain background service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("BGMONITOR_CHANNEL_ID", "LOVE English课程下载", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);

                Notification notification = new Notification.Builder(this, "BGMONITOR_CHANNEL_ID")
                    .build();
                startForeground(490, notification);
            }
            // registerActions must run before startDownloader because it is the step that creates
            // downloader.
            registerActions();
            startDownloader();
            startStatsTracking();
            ssoChecker = new SsoLoginHandler(this);
            videoCacheManager = new VideoDownloader();
            tempResManager = new TempResManager();
        } catch (Exception e) {
            Log.e("GXT", "后台监控服务: 创建失败", e);
        }
    }

    private void startDownloader() {
        downloader.checkStartupDeletes();
    }

    /**
     * The tracker is given messageHandler so it can post back to this service. Case 11 there calls
     * uploadStepTimes with the same handler.
     */
    private void startStatsTracking() {
        statsTracker = new StudyTimeTracker();
        statsTracker.scheduleUpload(messageHandler);

    }

    @Override
    public void onDestroy() {
        // Only the receiver is unregistered. unregisterReceiver throws IllegalArgumentException if
        // registration never happened, as when onCreate failed before registerActions.
        super.onDestroy();
        Log.d("GXT", "后台监控服务: 销毁.");
        unregisterReceiver(receiver);
    }

    /**
     * The constructor is private, so only this service creates the receiver. As an inner class it
     * reaches the service's managers and messageHandler directly.
     */
    public class CourseReceiver extends BroadcastReceiver {

        private CourseReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped, because a switch on a null String would
            // throw.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // Any exception from a manager call or from a bad extra cast is logged here, and the
            // broadcast is dropped.
            try {
                String action = intent.getAction();
                switch (action) {
                    case "com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO": {
                        // The extra must be a Periodlistinfo. Any other type fails the cast and
                        // ends in the catch below.
                        Periodlistinfo courseObj = (Periodlistinfo) intent.getSerializableExtra("KEY_LESSON_OBJ");
                        downloader.dispatchByState(courseObj);
                        break;
                    }
                    case "android.net.conn.CONNECTIVITY_CHANGE": {
                        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo active = connManager.getActiveNetworkInfo();
                        // With no active network, all downloads pause. Otherwise mobile and Wi-Fi
                        // are checked separately, and both branches run if both report connected.
                        // Because message 1 is only queued, Wi-Fi resumes downloads first, and
                        // then the handler pauses them again if one is in the downloading state.
                        if (active == null || !active.isAvailable()) {
                            downloader.pauseDownloads();
                            Log.d("GXT", "无网络");
                        } else {
                            NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                            NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {
                                messageHandler.sendEmptyMessage(1);
                                Log.d("GXT", "34网络");
                            }
                            if (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
                                downloader.resumeDownloads();
                                Log.d("GXT", "wifi网络");
                            }
                        }
                        break;
                    }
                    case "com.huisharing.pbook.intent.action.courseres.34G_CONTINUE": {
                        Log.d("GXT", "3/4G下继续下载");
                        // This resumes downloads without checking the current network type again.
                        downloader.resumeDownloads();
                        break;
                    }
                    case "com.huisharing.pbook.intent.action.courseres.DODOWNLOADING": {
                        Periodlistinfo courseObj = (Periodlistinfo) intent.getSerializableExtra("KEY_FRONTITEM");
                        downloader.startDownload(courseObj);
                        break;
                    }
                    case "com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS":
                        // This reschedules uploads with the same handler that startStatsTracking
                        // uses at creation.
                        statsTracker.scheduleUpload(messageHandler);
                        break;
                    case "INTENT_TYPE_SSOCHECKE":
                        // The second argument is the URL extra when the intent carries one, and
                        // null otherwise.
                        ssoChecker.handleSsoUrl(intent.getStringExtra("INTENT_TYPE_SSOCHECKE_KEY"),
                            intent.hasExtra("INTENT_TYPE_SSOCHECKE_KEY_URL") ? intent.getStringExtra("INTENT_TYPE_SSOCHECKE_KEY_URL") : null);
                        break;
                    case "INTENT_TYPE_SSOCHECKE_DIALOG":
                        ssoChecker.clear();
                        break;
                    case "VideoCacheDownLoad_Ask": {
                        videoCacheManager.handleAskIntent(intent);
                    }
                    // The braces above hold only the call, so this break still ends the case.
                    break;
                    case "INTENT_TYPE_TempResDownLoader":
                        tempResManager.download(intent.getStringExtra("url"), intent.getStringExtra("type"));
                        break;
                }
            } catch (Exception ex) {
                Log.e("GXT", ex.toString());
            }

        }

    }

    /**
     * The no-argument Handler constructor binds to the thread that constructs the service, which
     * is the main thread, so every message runs there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // only ask when some period is in state 3
                    if (DownloadController.findByState(CourseResManager.STATE_DOWNLOADING) == null) {
                        return;
                    }
                    // An active download is paused before the dialog opens. FLAG_ACTIVITY_NEW_TASK
                    // is needed because a Service has no activity task to start the dialog into.
                    downloader.pauseDownloads();
                    Intent intent = new Intent(BgmonitorService.this, CourseResDialogActivity.class);
                    intent.putExtra("KEY_ISBACKGROUND", "TYPE_BACK4NET");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case 11:
                    statsTracker.uploadStepTimes(messageHandler);
                    break;

            }
        }
    };


    private void registerActions() {
        // downloader and receiver are built before the filter is registered, so every action that
        // is delivered finds both already set.
        downloader = new CourseResManager(this);
        receiver = new CourseReceiver();
        /*动作监听*/
        IntentFilter filter = new IntentFilter();

        filter.addAction("com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO");  /*启动下载*/
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");/* 网络变化 */
        filter.addAction("com.huisharing.pbook.intent.action.courseres.34G_CONTINUE");/* 3/4G 下继续下载*/
        filter.addAction("com.huisharing.pbook.intent.action.courseres.DODOWNLOADING");/* 前台点击下载*/

        //sso
        filter.addAction("INTENT_TYPE_SSOCHECKE");
        // This action is the enum constant's name(). It matches the literal
        // "VideoCacheDownLoad_Ask" case in onReceive only because name() returns the name exactly
        // as declared.
        filter.addAction(BroadcastType.VideoCacheDownLoad_Ask.name());
        filter.addAction("INTENT_TYPE_TempResDownLoader");/* 临时资源下载 */

        filter.addAction("INTENT_TYPE_SSOCHECKE_DIALOG");
        filter.addAction("com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS");
        // On Android 13 and later, the platform call takes the not-exported flag directly. Earlier
        // versions go through ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients that try to bind get no IBinder, so the service is used
        // only through starting it.
        return null;
    }
}
