/*
 * Diagnostics screen: when its view is set up, it gathers screen metrics, model, user phone and
 * app version into a GXTDevice, logs them and writes a readable summary to a TextView. launch
 * opens it from any Context. Gathering the data also writes the uid and the version name into
 * StatisHelper static fields. textView must be bound before collectDeviceInfo runs, and initView
 * does this in that order.
 */
package com.lanmetro.pbook.test;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import app.helpers.CommonUtils;
import app.logging.Logger;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.DeviceUtil;
import app.util2.StringUtil;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.GXTDevice;
import com.lanmetro.pbook.entity.LoginBackVo;

public class Test4cicle extends BaseActivity {
    public TextView textView;
    /**
     * Each summary entry is followed by this separator twice, which leaves a blank line between
     * entries.
     */
    public String lineSeparator = System.getProperty("line.separator");

    public static void launch(Context context) {
        Intent intent = new Intent(context, Test4cicle.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_testself);
        textView = findViewById(R.id.testtext);
        collectDeviceInfo();
    }
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Returns null if any step throws. By then StatisHelper fields may already have been changed.
     */
    public GXTDevice collectDeviceInfo() {
        GXTDevice device = new GXTDevice();
        try {
            device.uid = DeviceUtil.getUid();
            StatisHelper.cachedUserId = DeviceUtil.getUid();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            device.density = displayMetrics.density;
            device.height4px = displayMetrics.heightPixels;
            device.width4px = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Guards against division by zero when density is 0. dp = px / density, so 1920 px at
            // density 3.0 gives 640 dp; otherwise the dp fields keep their defaults.
            if (0 != density) {
                device.height4dp = (int) (displayMetrics.heightPixels / density);
                device.width4dp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            }
            device.phone = Build.MODEL;
            CommonUtils.logInfo("DPI 为 " + displayMetrics.densityDpi);
            // 用户相關資訊
            LoginBackVo user = AppCache.getMember();
            if (user != null && StringUtil.isStringNotEmpty(user.getCustomer_phone())) {
                device.userid = user.getCustomer_phone();
            }
            // APP 層版本號
            String version = CommonUtils.deviceInfo.getAppVersionName();
            // The version name is written into userAccount.
            StatisHelper.userAccount = version;
            device.version = version;
            //获取应用的宽度和高度
            Rect rect = new Rect();
            // The visible display frame excludes the system bars, so its top edge is used below as
            // the height of the status bar.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            device.width4app = rect.width();
            device.height4app = rect.height();
            //获取系统信息栏的高度
            Rect drawRect = new Rect();
            // Same call as above, so height4title equals rect.top.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(drawRect);
            device.height4title = drawRect.top;

            CommonUtils.logInfo("APP version: " + version);
            CommonUtils.logInfo("设备信息概况: " + device.simpleInfo());
            CommonUtils.logInfo("适配资源表 " + CommonUtils.getDimenPixelOffset(R.dimen.lookupwidth) + " X " + CommonUtils.getDimenPixelOffset(R.dimen.lookuplength) + " X " + CommonUtils.getDimenPixelOffset(R.dimen.lookupsw));
            CommonUtils.logInfo("适配示例 " + CommonUtils.getDimenFloat(R.dimen.y1) + " X " + CommonUtils.getDimenFloat(R.dimen.x1));
            StringBuffer temp = new StringBuffer(200);
            if (null != AppCache.getMember()) {
                temp.append("phone : ");
                temp.append(AppCache.getMember().getCustomer_phone());
                temp.append(lineSeparator);
                temp.append(lineSeparator);
            }
            // The pixel, dp and adaptation sizes are printed height first, then width.
            temp.append("手机型号: ").append(device.phone).append(lineSeparator).append(lineSeparator)
                    .append("PX分辨率 : ").append(displayMetrics.heightPixels).append("X").append(displayMetrics.widthPixels).append(lineSeparator).append(lineSeparator)
                    .append("DP分辨率 : ").append(device.height4dp).append("X").append(device.width4dp).append(lineSeparator).append(lineSeparator)
                    .append("适配分辨率 : ").append(StatisHelper.roundTo3(CommonUtils.getDimenFloat(R.dimen.y1))).append("X")
                    .append(StatisHelper.roundTo3(CommonUtils.getDimenFloat(R.dimen.x1))).append(lineSeparator).append(lineSeparator)
                    .append("适配资源 : ").append(CommonUtils.getDimenPixelOffset(R.dimen.lookuplength)).append("X").append(CommonUtils.getDimenPixelOffset(R.dimen.lookupwidth)).append("X").append(CommonUtils.getDimenPixelOffset(R.dimen.lookupsw)).append(lineSeparator).append(lineSeparator)
                    .append("DPI : ").append(displayMetrics.densityDpi).append(lineSeparator).append(lineSeparator)
                    .append("Density : ").append(displayMetrics.density).append(lineSeparator).append(lineSeparator)
                    .append("UID : ").append("498" + DeviceUtil.getUid()).append(lineSeparator).append(lineSeparator);
            PackageManager pkgManager = getPackageManager();
            // May throw NameNotFoundException; the catch below then leaves the text unset and
            // returns null.
            PackageInfo packageInfo = pkgManager.getPackageInfo(this.getPackageName(), 0);
            temp.append("版本号 : ").append(packageInfo.versionName).append(lineSeparator).append(lineSeparator);
            textView.setText(temp.toString());
        } catch (Exception e) {
            Logger.logException(e);
            device = null;
        }
        return device;
    }
}
