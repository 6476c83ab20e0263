/*
 * Asks the server for the order status of the callback's course and calls onOrderPaid when that
 * status is "1" or "3". checkPendingOrder queries only while needsCheck is true and clears the
 * flag first, so each time the flag is set it yields at most one request. The request is skipped
 * when no member is cached, and any exception while building it is swallowed. A reply counts only
 * when rlt_code trims to "00" and rlt_data holds a non-null order_status. The failure callback
 * does nothing.
 */
package app.course.ui;

import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import org.json.JSONObject;

public class OrderStatusChecker implements IGxtConstants {
    public boolean needsCheck = false;
    public OrderCallback callback;

    public OrderStatusChecker(OrderCallback callback){
        this.callback = callback;
    }

    private void queryOrderStatus() {
        try {
            LoginBackVo loginBackVo = AppCache.getMember();
            if (loginBackVo == null)
                return;

            JSONObject requestJson = new JSONObject();
            requestJson.put("customer_phone", loginBackVo.getCustomer_phone());
            requestJson.put("customer_id", loginBackVo.getCustomer_id());
            requestJson.put("version", StatisHelper.getVersion());
            requestJson.put("os_type", StatisHelper.platformType);
            requestJson.put("course_id", callback.getSpecolId());
            requestJson.put("is_encrypt", "0");
            // Drops quotes around braces and every backslash, so a nested JSON string becomes an
            // inline object: {"a":"{\"b\":1}"} turns into {"a":{"b":1}}.
            String params = requestJson.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendPostJson("/course/qrycourseorder.json", params, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object o, String s, String s1) {
                    try {
                        JSONObject j = (JSONObject) o;
                        if (!j.getString("rlt_code").trim().equals("00")) {
                            return;
                        }
                        j = j.getJSONObject("rlt_data");
                        if (!j.isNull("order_status")) {
                            if (j.getString("order_status").equals("1") || j.getString("order_status").equals("3"))
                                callback.onOrderPaid();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String s) {

                }
            }, null, 10000);
        } catch (Exception e) {
            return;
        }
    }

    public void checkPendingOrder() {
        if (this.needsCheck) {
            // The flag is cleared before the request goes out, so a second call made before the
            // reply sends nothing.
            this.needsCheck = false;
            queryOrderStatus();
        }
    }

    public static interface OrderCallback {
        String getSpecolId();
        void onOrderPaid();
    }
}
