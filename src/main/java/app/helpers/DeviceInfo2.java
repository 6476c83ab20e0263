/*
 * Reads device and app facts through the application context held by ApplicationController:
 * display density and size, colour and id resources, the app's version name, the platform version,
 * and the current network type. Each method fetches what it needs on every call and keeps no
 * state, so the single instance CommonUtils holds serves every caller.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lanmetro.pbook.ApplicationController;

/**
 * 应用级设备信息
 *
 */
public class DeviceInfo2 {

    public float dpToPxFloat(float dpfloat){
        Context context= ApplicationController.getInstance().getApplicationContext();
        Resources resource=context.getResources();
        DisplayMetrics dm=resource.getDisplayMetrics();
        float density=dm.density;
        // Unlike AppHelper.dpToPx, this returns a float, yet it still adds 0.5: at density 3, 1.5
        // dp gives 5.0 rather than 4.5.
        return dpfloat*density+0.5f;
    }


    public int getColorRes(int resId) {
        return ApplicationController.getInstance().getResources().getColor(resId);
    }

    public int getResId(String rid) {
        return getResIdByName(rid);
    }

    public int getResIdByName(String rid) {
        Context context = ApplicationController.getInstance().getApplicationContext();
        // Finds only resources of type id in the app's own package; an unknown name yields 0.
        return ApplicationController.getInstance().getResources().getIdentifier(rid, "id", context.getPackageName());
    }

    public Rect getScreenRect(ApplicationController app) {
        DisplayMetrics metric = new DisplayMetrics();
        // The newly created DisplayMetrics is replaced at once by the resources' own metrics, so
        // the rectangle spans the full width and height those metrics report.
        metric = app.getResources().getDisplayMetrics();

        return new Rect(0, 0, metric.widthPixels, metric.heightPixels);
    }

    public int getScreenWidth() {
        Context aiCtx = ApplicationController.getInstance().getApplicationContext();
        DisplayMetrics dm = aiCtx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得手机app版本名称
     *
     * @return 版本名称，失败时为空串
     */
    public String getAppVersionName() {
        String verName = "";
        try {
            Context context = ApplicationController.getInstance().getApplicationContext();
            String pkName = context.getPackageName();
            // Flag 0 asks for no extra package data; only versionName is read.
            verName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return verName;
    }

    public boolean isAtLeastNougat(){
        try {
            // True from Android 7.0 (API level N) onward.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                return true;
            }
        } catch (Exception e) {
        CommonUtils.logException(e);
    }
        return false;
    }

    /**
     * 移动网络已连接时返回false，其余情况返回true
     */
    public boolean shouldAvoidMobileData() {
        // Mobile is checked before Wi-Fi, so a device that reports both as connected gets false.
        try {
            Context context = ApplicationController.getInstance().getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo anInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not available, returns true before the per-type
            // checks run.
            if (anInfo == null || !anInfo.isAvailable()) {
                CommonUtils.logDebug("GXT", "无网络");
                return true;
            }

            //如果是34G用户
            NetworkInfo mobNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //如果是wifi用户
            NetworkInfo wifiNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (mobNetInfo != null
                    && mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                // 34G网络
                CommonUtils.logDebug("GXT", "34网络");
                return false;
            } else if (wifiNetInfo != null
                    && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                //wifi环境
                CommonUtils.logDebug("GXT", "wifi网络");
                return true;
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }

        // Reached when neither mobile nor Wi-Fi reports CONNECTED, for example on another active
        // network type, or after an exception.
        return true;
    }
}
