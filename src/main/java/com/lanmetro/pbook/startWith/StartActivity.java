/*
 * Shows the welcome screen and either asks the user to accept the privacy protocol or, once it has
 * been accepted, requests runtime permissions. Whether the permissions are granted or denied, the
 * callback runs initialize and then starts a worker thread. initialize picks the server URLs,
 * reads any push type from the launch intent, reports device data and starts the network requests.
 * The worker prepares storage, clears the cache, runs first-run setup once per version name and
 * posts message 100. The main-thread handler then passes the push type to the page loader, so
 * pageLoader and pushType must be set before the worker starts.
 */
package com.lanmetro.pbook.startWith;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.CommonUtils;
import app.logging.Logger;
import app.net.http.HttpHelper;
import app.permission.PermissionRequester;
import app.push.ActivityHost;
import app.push.OnlineReporter;
import app.push.PushMessageHandler;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.util.LoadingDialog2;
import app.util.PreferenceUtils;
import app.util.PrefsStore;
import app.util.StoragePaths;
import app.util2.AppInitializer;
import cleanup.CacheCleaner;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.util.IGxtConstants;
import permission.PermissionListener;

import java.util.List;

/**
 * 进入APP，打开欢迎界面，显示授权提示、请求权限并初始化服务地址
 */
public class StartActivity extends Activity implements  IntentConstants,
        IGxtConstants, ActivityHost {

    /**
     * Alias of this, used as the Context for preference calls, including calls made from the
     * worker thread.
     */
    private StartActivity activity = this;
    /**
     * Created in onCreate on the main thread, so message 100 posted from the worker thread is
     * handled on the UI thread.
     */
    private StartHandler handler;
    public LoadingDialog2 dialog;
    public String loadingText = null;
    private LinearLayout protocolLayout;
    private OnlineReporter starter;
    /**
     * Stays empty unless the launch intent carries TYPE_YOUMENG_PUSH.
     */
    private String pushType = "";
    /**
     * Null until initialize runs.
     */
    private PushMessageHandler pageLoader;

    public class StartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 100, sent at the end of doBackgroundInit, triggers dispatch. pageLoader
            // is already set because initialize always runs before the worker is started.
            if (msg.what == 100) {
                pageLoader.dispatch(pushType);
            }
        }
    }

    public class PermissionHandler implements PermissionListener {

        private PermissionHandler() {
        }

        @Override
        public void onGranted(List<String> grantedList) {
            initialize();
            // Either way the page is dispatched once, when the worker's message 100 arrives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startWorkThread();
            } else {
                startWorkThread();
            }
        }

        @Override
        public void onDenied(List<String> deniedList) {
            // Startup continues even when permissions are denied. If initialize or the thread
            // start throws, the message is shown as a toast and logged, and no dispatch follows.
            try {
                initialize();
                startWorkThread();
            }catch (Exception e){
                CommonUtils.showShortToast(e.getMessage());
                Logger.logException(e);
            }
        }
    }


    /**
     * 请求权限
     */
    private void requestAppPermissions() {
        // Below Android 10 the request includes READ_PHONE_STATE; from Android 10 on it includes
        // READ_EXTERNAL_STORAGE instead. Both lists ask for camera, write storage and audio, and
        // the result comes back to PermissionHandler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionRequester.requestPermissions(this, new PermissionHandler(), Manifest.permission.CAMERA
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.RECORD_AUDIO);
        } else {
            PermissionRequester.requestPermissions(this, new PermissionHandler(), Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.RECORD_AUDIO);
        }
    }

    private void startWorkThread() {
        // Runs storage setup and cache cleanup off the main thread so they do not block the UI.
        new Thread(this::doBackgroundInit).start();
    }

    /**
     * 开始加载
     */
    private void initialize() {
        // Platform code "4" means large or bigger screens and "2" means all others, as decided by
        // isLargeScreen.
        StatisHelper.platformType = isLargeScreen(this)
                ? "4" : "2";
        loadingText = getString(R.string.loading);
        starter = new OnlineReporter(this);
        pageLoader = new PushMessageHandler(this);
        // Must run before the StatisHelper setters below, which read the base URLs it assigns.
        configureServerUrls();
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE_YOUMENG_PUSH")) {
            pushType = intent.getStringExtra("TYPE_YOUMENG_PUSH");
        }

        StatisHelper.setVersion(StatisHelper.appVersion);
        StatisHelper.setWebUrl(StatisHelper.webBaseUrl);
        StatisHelper.setApiUrl(StatisHelper.apiBaseUrl);
        starter.collectDeviceInfo();
        // The dialog is built with the loading text but not shown here; showLoadingDialog replaces
        // it when the device is offline.
        dialog = new LoadingDialog2(this, loadingText);
        starter.fetchBookTypes();
        // Resets "isrecycle" to 0 on every start.
        PreferenceUtils.setPreference(activity, "isrecycle", 0);
        // When offline, a dialog and a toast are shown and fetchAreas is skipped, but the caller
        // still starts the worker thread afterwards.
        if (!HttpHelper.isNetworkAvailable(this)) {
            String messageText = "亲,网络断开了!";
            this.showLoadingDialog(messageText);
            Toast.makeText(this, "请换至网络环境良好时再试!", Toast.LENGTH_LONG).show();
        } else {
            starter.fetchAreas();
        }
    }

    private void initViews() {
        protocolLayout = findViewById(R.id.ll_protocol);
        TextView tv_policy = findViewById(R.id.tv_policy);
        TextView tv_out = findViewById(R.id.tv_out);
        TextView tv_in = findViewById(R.id.tv_agree);
        tv_policy.setOnClickListener(v -> {
                    Intent intent = new Intent(StartActivity.this, ReadTaskWebViewActivity.class);
                    intent.putExtra("url", "https://www.policysite.example/privacyPolicy.html");
                    intent.putExtra("INTENT_SHARING_POLICY", "INTENT_SHARING_POLICY");
                    startActivity(intent);
                }
        );
        // Stores true under isShowProtocol so that isProtocolAccepted skips the panel on later
        // starts, then hides the panel and requests permissions.
        tv_in.setOnClickListener(v -> {
            PrefsStore store = new PrefsStore(ApplicationController.getInstance().getApplicationContext(), "isShowProtocol");
            store.putObject("isShowProtocol", Boolean.TRUE);
            getProtocolLayout(StartActivity.this).setVisibility(View.GONE);
            callRequestPermissions(StartActivity.this);
        });

        // Declining stores nothing, so the panel appears again on the next start.
        tv_out.setOnClickListener(v -> {
            getProtocolLayout(StartActivity.this).setVisibility(View.GONE);
            finish();
        });
    }

    /**
     * 从Manifest文件中提取服务器地址
     */
    private void configureServerUrls() {
        // When StatisHelper.useStandInServer() returns true, the URLs already held in StatisHelper
        // are kept.
        if (StatisHelper.useStandInServer()) return;
        ApplicationInfo appInfo = null;
        try {
            PackageManager pm = getPackageManager();
            appInfo = pm
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (appInfo != null) {
            Bundle meteData = appInfo.metaData;
            if (meteData != null) {
                String env_service = meteData.getString("ENV_SERVICE");
                // Only the value "pre" in the ENV_SERVICE metadata selects the alternate host; any
                // other value, including a missing key, selects the default host.
                if ("pre".equals(env_service)) {
                    StatisHelper.apiBaseUrl = "http://203.0.113.10:8096/portal/intf/";
                    StatisHelper.webBaseUrl = "http://203.0.113.10:8096/portal";
                    StatisHelper.mobileBaseUrl = "http://203.0.113.10:8096/testmobile/";
                    StatisHelper.siteRootUrl = "http://203.0.113.10:8096/";
                    StatisHelper.siteUrl = "http://203.0.113.10:8096/";
                    StatisHelper.siteHost = "http://203.0.113.10:8086";
                } else {
                    StatisHelper.apiBaseUrl = "https://www.readerapp.example/portal/intf/";
                    StatisHelper.webBaseUrl = "https://www.readerapp.example/portal/";
                    StatisHelper.mobileBaseUrl = "https://www.readerapp.example/portalmobile/";
                    StatisHelper.siteRootUrl = "https://www.readerapp.example/";
                    StatisHelper.siteHost = "https://www.readerapp.example";
                    StatisHelper.siteUrl = "https://www.readerapp.example/";
                }
                // Skips the fallback block, which runs only when appInfo or its metaData is null.
                return;
            }
        }
        StatisHelper.apiBaseUrl = "https://www.readerapp.example/portal/intf/";
        StatisHelper.webBaseUrl = "https://www.readerapp.example/portal/";
        StatisHelper.mobileBaseUrl = "https://www.readerapp.example/portalmobile/";
        StatisHelper.siteRootUrl = "https://www.readerapp.example/";
        StatisHelper.siteHost = "https://www.readerapp.example";
        StatisHelper.siteUrl = "https://www.readerapp.example/";
    }

    /**
     * 是否使用了大屏幕
     *
     * @param context 上下文
     * @return 如果使用了大屏幕，返回true，否则返回false
     */
    public static boolean isLargeScreen(Context context) {
        // Masks screenLayout down to its size bits; both LARGE and XLARGE pass the comparison.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否已同意授权协议
     */
    public static boolean isProtocolAccepted() {
        PrefsStore store = new PrefsStore(ApplicationController.getInstance().getApplicationContext(), "isShowProtocol");
        Boolean isShow = store.getObject("isShowProtocol", Boolean.class);
        // A value that was never stored counts as not accepted.
        if (isShow == null) return false;
        return isShow;
    }


    private void doBackgroundInit() {
        StoragePaths.init(activity);
        new CacheCleaner().clearCache();
        // The key includes the version name. For version "2.1" the key is "isfrist2.1", so a new
        // version name reads 0 again and reruns initAppData.
        int res = getFirstRunState();
        if (res == 0) {
            Context context = getApplicationContext();
            AppInitializer.initAppData(context);
            int tag = 1;
            saveFirstRunState(tag);
        }
        // Posted whether or not first-run setup ran. If any earlier step throws, the thread ends
        // and the message is never sent.
        handler.sendEmptyMessage(100);
    }

    /**
     * 在第一次运行完成后，保存这么一个状态
     */
    private void saveFirstRunState(int tag) {
        String isfirt = "isfrist" + PreferenceUtils.getVersionName(activity);
        PreferenceUtils.setPreference(activity, isfirt, tag);
    }

    /**
     * Returns true whenever the launch intent has the extra, whatever its value.
     */
    @Override
    public boolean isFlagSet(String flag) {
        Intent it = getIntent();
        if (it.hasExtra(flag))
            return true;
        else
            return false;
    }

    /**
     * 0/1 第一次运行，没有/有成功完成的更新
     */
    public int getFirstRunState() {
        return PreferenceUtils.getPreferenceInt(activity, "isfrist" + PreferenceUtils.getVersionName(activity), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        //创建handler
        handler = new StartHandler();
        initViews();
        // Users who accepted the protocol earlier go straight to the permission requests; all
        // others see the panel and wait for a tap.
        if (isProtocolAccepted()) {
            requestAppPermissions();
        } else {
            protocolLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the dialog field with a new dialog before showing it.
     */
    public void showLoadingDialog(String messageText) {
        dialog = new LoadingDialog2(this, messageText);
        dialog.showDialog();
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * These static accessors expose private members to code that holds the activity.
     * callInitialize must come before callStartWorkThread, matching the order the permission
     * callback uses.
     */
    public static LinearLayout getProtocolLayout(StartActivity activity) {
        return activity.protocolLayout;
    }

    public static void callRequestPermissions(StartActivity activity) {
        activity.requestAppPermissions();
    }

    public static void callInitialize(StartActivity activity) {
        activity.initialize();
    }

    public static void callStartWorkThread(StartActivity activity) {
        activity.startWorkThread();
    }

    public static String getPushType(StartActivity activity) {
        return activity.pushType;
    }

    public static PushMessageHandler getPageLoader(StartActivity activity) {
        return activity.pageLoader;
    }
}
