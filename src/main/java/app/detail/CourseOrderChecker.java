/*
 * Asks the server whether the logged-in member holds an order for a course, and tells the owner
 * when the reported status counts as paid. The owner supplies the course id and receives the
 * notice through OrderCallback. A query runs only when recheckOrder finds needsCheck set, and the
 * flag is cleared first, so each set triggers at most one query. A missing member, a failed
 * request or a non-success reply ends silently.
 */
package app.detail;

import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import org.json.JSONObject;

/**
 * 查询课程订单状态
 */

public class CourseOrderChecker implements IGxtConstants {

    public interface OrderCallback {

        String getCourseId();

        void onOrderPaid();
    }

    /**
     * Must be non-null when recheckOrder runs, because both the course id and the paid notice go
     * through it.
     */
    public OrderCallback callback;

    public CourseOrderChecker(OrderCallback callback) {
        this.callback = callback;
    }

    public boolean needsCheck = false;

    private void queryOrderStatus() {
        try {
            LoginBackVo loginBackVo = AppCache.getMember();

            // With no logged-in member, no request is sent and the check is dropped; needsCheck
            // has already been cleared by then.
            if (null == loginBackVo) {
                return;
            }
            JSONObject map = new JSONObject();
            map.put("customer_phone", loginBackVo.getCustomer_phone());
            map.put("customer_id", loginBackVo.getCustomer_id());
            map.put("version", StatisHelper.getVersion());
            map.put("os_type", StatisHelper.platformType);
            map.put("course_id", callback.getCourseId());
            map.put("is_encrypt", "0");

            // Before posting, the replace chain strips quotes that sit next to braces and removes
            // every backslash from the serialized JSON.
            HttpRequestHelper.sendPostJson("/course/qrycourseorder.json",
                    map.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String errMsg, String successMsg) {
                            try {
                                // Any rlt_code other than "00" after trimming is ignored. A
                                // missing field or a non-JSON result throws and is only printed by
                                // the catch below.
                                if (!((JSONObject) result).getString("rlt_code").trim().equals("00")) {
                                    return;
                                }

                                JSONObject object = ((JSONObject) result).getJSONObject("rlt_data");

                                if (!object.isNull("order_status")) {
                                    // Only order_status "1" or "3" fires onOrderPaid; a null
                                    // status or any other value does nothing.
                                    if (object.getString("order_status").equals("1") ||
                                            object.getString("order_status").equals("3")) {
                                        callback.onOrderPaid();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(String errMsg) {
                        }
                    }, null, 10000);
        } catch (Exception e) {
        }
    }

    public void recheckOrder() {
        if (needsCheck) {
            needsCheck = false;
            queryOrderStatus();
        }
    }

}
