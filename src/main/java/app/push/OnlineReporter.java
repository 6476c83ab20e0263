/*
 * Reports the app's online state and refreshes cached reference data for a host activity.
 * collectDeviceInfo reads screen metrics, model, the logged-in phone and the package version into
 * a device record, saves it to AppCache and, for a logged-in member, starts a background ping to
 * the system ping endpoint. fetchBookTypes and fetchAreas send requests through NetAskAnsDoer with
 * this object as listener. The replies come back to onSuccessAfterNet or onFailuerAfterNet, keyed
 * by path, and successful data is cached there. SystemOnlineReporter.isUploading is shared state
 * that the ping raises and lowers.
 */
package app.push;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lanmetro.pbook.bean.GXTDevice;
import com.lanmetro.pbook.bean.area.Ans4AreaBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;
import app.util2.DeviceUtil;
import app.sso.SystemOnlineReporter;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.logging.Logger;
import app.net.callback.FileUploadCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线用户上报组件
 */
public class OnlineReporter implements IGxtConstants, IntentConstants, INetinfoListener {
    /**
     * The host's onGetContext result is cast to Activity in the ping reply and in device
     * collection, so it must return an Activity.
     */
    public ActivityHost host;

    public OnlineReporter(ActivityHost host) {
        this.host = host;
    }

    /**
     * Static entry used by the background thread; it only forwards to the instance method.
     */
    public static void sendPing(OnlineReporter self, String source, String toSource, String from) {
        self.postPing(source, toSource, from);
    }

    /**
     * Builds the ping body from version and platform type, adds phone and id only when a member is
     * cached, and posts it; every exception while building or sending is caught and logged, so
     * callers never see a failure.
     */
    private void postPing(String source, String toSource, String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);

            LoginBackVo member = AppCache.getMember();
            if (member != null) {
                jsonObject.put("customer_phone", member.getCustomer_phone());
                jsonObject.put("customer_id", member.getCustomer_id());
            }
            String rawdata = jsonObject.toString();
            // Strips quotes around braces and every backslash so that JSON nested as a string
            // becomes an object, e.g. the text {"a":"{\"b\":1}"} becomes {"a":{"b":1}}; it also
            // removes any backslash inside ordinary values.
            rawdata = rawdata.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            // The flag is raised before sending and lowered only by the failure callback; a reply
            // leaves it raised.
            SystemOnlineReporter.isUploading = true;

            HttpRequestHelper.sendPostJson("/system/ping.json", rawdata, new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String error) {
                    Log.e("GXT", "[error4online] " + error);
                    SystemOnlineReporter.isUploading = false;
                }

                @Override
                public void postFileResult(Object result, String msg, String filePath) {
                    try {
                        SystemOnlineReporter.isUploading = true;
                        // handleResponse decides whether the reply is usable; when it returns
                        // false nothing more is done.
                        if (!HttpRequestHelper.handleResponse((Activity) host.onGetContext(), result)) {
                            return;
                        }
                        // Only an rlt of "00", ignoring surrounding spaces, counts as accepted; a
                        // missing rlt key throws JSONException, which is logged.
                        String rlt = ((JSONObject) result).getString("rlt");
                        if (rlt == null || !rlt.trim().equals("00")) {
                            Log.e("GXT", "[ans4online] sys no need to updateonlie.");
                            return;
                        }
                        if (rlt != null) {
                            rlt.trim().equals("00");
                        }
                        Log.d("GXT", "[ANS4ONLINE] ans [" + rlt + "].");
                    } catch (JSONException e) {
                         Log.e("GXT", "[error4online] " + e.getMessage());
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
            Logger.e(e);
        }
    }
    /**
     * 获取可搜索的书籍分类
     */
    public void fetchBookTypes() {
        // Sends no parameters; the list reply arrives in onSuccessAfterNet under this same path.
        new NetAskAnsDoer(this).netInfo(null, "/booktype/typelist.json");
    }

    @Override
    public void onFailuerAfterNet(String uri, String params, String error, Object requestObject) {
        // Failures are only logged; paths other than the two listed are ignored.
        switch (uri) {
            case "/booktype/typelist.json":// 书籍类型的分类
                Log.e("GXT", "获取借阅绘本分类失败， " + error);
                break;
            case "/area/getmarea.json":// 全国数据
                Log.e("GXT", "全国数据错误 " + error);
                break;
        }
    }

    @Override
    public void onSuccessAfterNet(String uri, Object result, Object requestObject) {
        switch (uri) {
            case "/area/getmarea.json":// 全国数据应答
                Ans4AreaBean ans4AreaBean = (Ans4AreaBean) result;
                // A null reply, null data or an rltCode of 1 leaves the cached areas unchanged.
                if (ans4AreaBean == null || ans4AreaBean.getRlt_data() == null || ans4AreaBean.getRltCode() == 1) {
                    Log.d("GXT", "全国返回值为空 ");
                } else {
                    Log.d("GXT", "成功获取全国数据 " + ans4AreaBean.getRlt_data().getArea_version() + ans4AreaBean.getRlt_data().getList().size());
                    AppCache.saveCountryAreaInfo(ans4AreaBean.getRlt_data());
                }
                break;
            case "/booktype/typelist.json":// 搜索分类
                Log.d("GXT", "搜索分类缓存数据的到更新");
                // The reply for this path is cast to a raw List and stored as is.
                List searchtypes = (List) result;
                AppCache.saveSearchTypes(searchtypes);
                break;
        }
    }
 /**
  * Requests national area data; the reply is handled and cached in onSuccessAfterNet.
  */
 public void fetchAreas() {
        NetAskAnsDoer ansDoer = new NetAskAnsDoer(this);
        ansDoer.netInfo(null, "/area/getmarea.json");
    }

    /**
     * 采集设备信息
     */
    public void collectDeviceInfo() {
        GXTDevice device = new GXTDevice();

        try {
            device.uid = DeviceUtil.getDeviceId();
            StatisHelper.cachedUserId = DeviceUtil.getDeviceId();
            DisplayMetrics dm = new DisplayMetrics();

            // Throws ClassCastException if the host context is not an Activity; the catch below
            // then skips saving the device and the ping.
            Activity activity = (Activity) host.onGetContext();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            device.density = dm.density;
            device.height4px = dm.heightPixels;
            device.width4px = dm.widthPixels;
            // Pixel sizes are divided by density and truncated, e.g. 1920 px at density 3.0 gives
            // 640 dp and 2000 px at 2.75 gives 727.
            device.height4dp = (int) (dm.heightPixels / dm.density);
            device.width4dp = (int) (dm.widthPixels / dm.density);

            device.phone = android.os.Build.MODEL;
            LoginBackVo member = AppCache.getMember();
            if (member != null && StringUtil.isStringNotEmpty(member.getCustomer_phone())) {
                // The member's phone becomes the user id only when it is non-empty; otherwise
                // userid keeps the value GXTDevice starts with.
                device.userid = member.getCustomer_phone();
            }

            PackageInfo pi = host.onGetContext().getPackageManager().getPackageInfo(host.onGetContext().getPackageName(), 0);
            device.version = pi.versionName;

            // StatisHelper.userAccount is set to the package version name here.
            StatisHelper.userAccount = device.version;
            Log.e("GXT", "设备信息概况: " + device.simpleInfo());
            AppCache.saveDevice(device);

            if (AppCache.getMember() != null) {
                // The ping is started only for a logged-in member; the second argument is built as
                // model plus height X width, e.g. Pixel(1920X1080).
                reportOnlineAsync(pi.versionName, device.phone + "(" + device.height4px + "X" + device.width4px + ")");
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 初始化在线汇报任务
     */
    public void reportOnlineAsync(final String versionName, final String phoneInfo) {
        try {
            // Each call starts a new thread, so repeated calls send repeated pings; the outer
            // catch covers a failure to start the thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        OnlineReporter.sendPing(OnlineReporter.this, "", "", "");
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            Log.e("GXT", "[error4online] " + e.getMessage());
        }
    }
}
