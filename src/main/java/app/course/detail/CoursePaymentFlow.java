/*
 * Runs the order-and-pay path for a course and sends the user to the pay, wait, cancel, detail or
 * lesson-list screen that matches the server's answer. init() asks for the order with the course
 * and package ids, and submitOrder() posts a full JSON order that also carries the delivery
 * address. The courseorder branch of onSuccessAfterNet reads the order answer: a value of "1" or
 * "3" opens the lesson list, and any other non-empty value starts an order query whose bean
 * handleOrderStatus routes. The payPending flag is cleared by init and set by submitOrder, and it
 * decides whether an unpaid order goes to the service-pay request or to the wait/cancel branch.
 * Course id, name and package id come from the CourseTextSource given to the constructor.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Intent;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;
import app.widget.ToastUtil;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseorderpayActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.course.OrderAddressBean;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CoursePaymentFlow extends BaseDoer implements INetinfoListener {
    /**
     * Sends the list-parameter requests: the order request in init and the service-pay request in
     * requestServicePay.
     */
    public NetAskAnsDoer askDoer;
    /**
     * Queries an existing order (handleQrycourseorder) and cancels one (handleCanclecourseorder);
     * both use this object as their listener.
     */
    public CourseNetInfoDoer courseNetDoer;

    /**
     * Supplies course id (getSpecolId), course name (getSpecolName) and package id (getFooterText)
     * at the moment each request is built.
     */
    public CourseTextSource view;
    /**
     * True only after submitOrder and until the next init; handleOrderStatus reads it to send an
     * unpaid order to payment instead of the wait/cancel screens.
     */
    public boolean payPending = false;
    /**
     * Copied from the address bean in submitOrder and passed on to the lesson list; it stays null
     * if only init has run.
     */
    public String showLesson;

    public CoursePaymentFlow(CourseTextSource mFace) {
        super(mFace);
        this.view = mFace;
        askDoer = new NetAskAnsDoer(this);
        courseNetDoer = new CourseNetInfoDoer(this);
    }

    /**
     * The order id is the only parameter; the answer is handled in the servicepay branch of
     * onSuccessAfterNet, which opens the pay screen.
     */
    private void requestServicePay(String orderId) {
        List<Object> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(orderId);
        askDoer.netInfo(nameValuePairs, "/servicepay/servicepay.json");
    }

    /**
     * Routes on the queried order status. The status must be non-null, because a switch on a null
     * String throws.
     */
    private void handleOrderStatus(Query4orderBean bean) {
        String courseorderstatus = bean.course_order_status;
        String courseId = bean.courseid;
        String courseName = bean.coursename;
        String orderId = bean.order_id;
        String leftSecond = bean.left_second;

        switch (courseorderstatus) {
            case "0":
                // An unpaid order created by submitOrder goes straight to payment, without the
                // wait/cancel check below.
                if (CoursePaymentFlow.this.payPending) {
                    requestServicePay(orderId);
                    return;
                }
                // left_second must be integer text. For example "120" opens the wait screen and
                // "0" does too, while "-5" cancels the order.
                if (Integer.valueOf(leftSecond).intValue() >= 0) {
                    Intent intent = new Intent(jjBaseContext, CourseorderwaitActivity.class);
                    intent.putExtra("courseid", courseId);
                    intent.putExtra("coursename", courseName);
                    jjBaseContext.startActivity(intent);
                    return;
                }
                // The cancel result comes back through the cancleorder branch of
                // onSuccessAfterNet, which opens the course detail screen.
                courseNetDoer.handleCanclecourseorder(courseId, courseName, "", orderId);
                return;
            // Status "2" leaves the user on the current screen.
            case "2":
                return;
            case "-1":
                Intent intent2 = new Intent(jjBaseContext, CoursedetaisActivity.class);
                intent2.putExtra("courseid", courseId);
                intent2.putExtra("coursename", courseName);
                jjBaseContext.startActivity(intent2);
                return;
            // Any other status opens the lesson list; showLesson may be null here.
            default:
                CourseDetaiListActivity.launch(jjBaseContext, courseId, courseName, null, showLesson);
                return;
        }
    }

    /**
     * Builds the new-order JSON and posts it. Both a server reject and a thrown exception end in
     * onFailuerAfterNet with code "-10", so the caller sees one failure path.
     */
    public void submitOrder(OrderAddressBean mOrderAddressBean) {
        try {
            // Set before anything can fail, so even a failed submit leaves the flow in the
            // pay-pending mode.
            payPending = true;
            showLesson = mOrderAddressBean.showlesson;
            LoginBackVo user = AppCache.getMember();
            JSONObject json = new JSONObject();
            json.put("customer_phone", user.getCustomer_phone());
            json.put("customer_id", user.getCustomer_id());
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("course_id", view.getSpecolId());
            json.put("package_id", view.getFooterText());
            // When a delivery field is reported empty, "" is sent instead, so every request
            // carries each address key.
            if (!StringUtil.isStringEmpty(mOrderAddressBean.delivery_phone)) {
                json.put("delivery_phone", mOrderAddressBean.delivery_phone);
            } else {
                json.put("delivery_phone", "");
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.delivery_name)) {
                json.put("delivery_name", mOrderAddressBean.delivery_name);
            } else {
                json.put("delivery_name", "");
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.delivery_address)) {
                json.put("delivery_address", mOrderAddressBean.delivery_address);
            } else {
                json.put("delivery_address", "");
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.delivery_post)) {
                json.put("delivery_post", mOrderAddressBean.delivery_post);
            } else {
                json.put("delivery_post", "");
            }

            // Unlike the other optional fields, an empty coupon code is left out of the JSON
            // entirely.
            if (!StringUtil.isStringEmpty(mOrderAddressBean.coupon_code_str)) {
                json.put("coupon_code_str", mOrderAddressBean.coupon_code_str);
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.province_code)) {
                json.put("province_code", mOrderAddressBean.province_code);
            } else {
                json.put("province_code", "");
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.city_code)) {
                json.put("city_code", mOrderAddressBean.city_code);
            } else {
                json.put("city_code", "");
            }
            if (!StringUtil.isStringEmpty(mOrderAddressBean.district_code)) {
                json.put("district_code", mOrderAddressBean.district_code);
            } else {
                json.put("district_code", "");
            }
            json.put("is_encrypt", "0");
            // The replaces strip the quotes around any string value that starts with "{" or ends
            // with "}", so that text is sent as raw object text; for example "k":"{x}" becomes
            // "k":{x}.
            String cretifyInfo = json.toString();
            cretifyInfo = cretifyInfo.replace("\"{", "{");
            cretifyInfo = cretifyInfo.replace("}\"", "}");
            cretifyInfo = cretifyInfo.replace("}\"", "}");

            // The last argument passed to the helper is 10000 (1000 * 10).
            HttpRequestHelper.sendPostJson("/course/courseorder.json", cretifyInfo,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String filePath, String fileUrl) {
                            try {
                                // Only rlt_code "00" after trimming counts as success; rlt_data is
                                // then handed to the courseorder branch as the order answer
                                // string.
                                if ((((JSONObject) result).getString("rlt_code")).trim().equals("00")) {
                                    String data = ((JSONObject) result).getString("rlt_data");
                                    onSuccessAfterNet("/course/courseorder.json", data, null);
                                } else {
                                    // The server's rlt_msg is used as the toast text when it is
                                    // present; otherwise a fixed retry message is used.
                                    if (((JSONObject) result).has("rlt_msg")) {
                                        String cause = ((JSONObject) result).getString("rlt_msg");
                                        onFailuerAfterNet("/course/courseorder.json", "-10", cause, null);
                                    } else {
                                        onFailuerAfterNet("/course/courseorder.json", "-10", "服务器响应失败，请稍后再试~", null);
                                    }
                                }
                            } catch (Exception e2) {
                                // A malformed or non-JSON result lands here and is reported as a
                                // network error.
                                try {
                                    onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                                } catch (Exception e) {
                                    onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                                }
                            }
                        }

                        // Transport failures use the same code and message as a thrown exception,
                        // so the user sees one network-error toast.
                        @Override
                        public void onFailure(String errorMsg) {
                            onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                        }
                    }, null, 1000 * 10);
        } catch (Exception e) {
            // Covers exceptions while building the JSON, for example a null member returned by
            // AppCache.getMember().
            onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
        }
    }

    @Override
    public void init() {
        // Clearing the flag puts handleOrderStatus into its wait/cancel mode for this query-first
        // path.
        payPending = false;
        List<Object> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(view.getSpecolId());
        nameValuePairs.add(view.getFooterText());
        // Sends the course id and the first package id in that order to the same courseorder path
        // that submitOrder posts to.
        askDoer.netInfo(nameValuePairs, "/course/courseorder.json");
    }

    @Override
    public void onSuccessAfterNet(String path, Object data, Object obj) {
        // Dispatches on the request path; each branch casts data to the type that path returns.
        switch (path) {
            // Opens the pay screen with the pay id, name and value, plus the whole answer object
            // as an extra.
            case "/servicepay/servicepay.json":
                Ans4servicepay ans = (Ans4servicepay) data;
                Intent intent = new Intent(jjBaseContext, CourseorderpayActivity.class);
                intent.putExtra("payid", ans.getPay_id());
                intent.putExtra("payname", ans.getActivityname());
                intent.putExtra("payvalue", ans.getPay_value());
                intent.putExtra("intentype", "coursepay");
                intent.putExtra("activityextrainfo", ans);
                jjBaseContext.startActivity(intent);
                break;
            // The order-query result is routed on its status in handleOrderStatus.
            case "/course/qrycourseorder.json":
                Query4orderBean bena = (Query4orderBean) data;
                handleOrderStatus(bena);
                break;
            // Here data is the rlt_data string from submitOrder, or the order answer for the same
            // path requested by init.
            case "/course/courseorder.json":
                String order_id = (String) data;
                if (StringUtil.isStringNotEmpty(order_id)) {
                    // "1" or "3" opens the lesson list and then finishes the current screen, so
                    // jjBaseContext must be an Activity for the cast to succeed.
                    if (order_id.equals("3") || order_id.equals("1")) {
                        CourseDetaiListActivity.launch(jjBaseContext, view.getSpecolId(), view.getSpecolName(), null, showLesson);
                        ((Activity) jjBaseContext).finish();

                        // StatisHelper.uploading is set only when this order came from
                        // submitOrder.
                        if (payPending) {
                            StatisHelper.uploading = true;
                        }
                    } else {
                        // Any other non-empty value triggers an order query, whose result arrives
                        // in the qrycourseorder branch.
                        courseNetDoer.handleQrycourseorder(view.getSpecolId());
                    }
                } else {
                    // An empty order answer shows a fixed order-failed toast.
                    ToastUtil.show(jjBaseContext, "订购失败请稍后再试");
                }
                break;
            // After a cancel, the user is sent back to the course detail screen with the id, name
            // and age taken from the cancel bean.
            case "/course/cancleorder.json":
                Query4CourseCancleBean bennab = (Query4CourseCancleBean) data;
                Intent intentccc = new Intent(jjBaseContext, CoursedetaisActivity.class);
                intentccc.putExtra("courseid", bennab.m_courseid);
                intentccc.putExtra("coursename", bennab.m_coursename);
                intentccc.putExtra("courserage", bennab.m_courseage);
                jjBaseContext.startActivity(intentccc);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String path, String code, String msg, Object data) {
        // Failure handling is per path: query failures never toast, and all other paths do.
        switch (path) {
            case "/course/qrycourseorder.json":
                // Only code "01" acts, opening the course detail screen with data cast to the
                // course id; other query failure codes do nothing.
                if (code.trim().equals("01")) {
                    Intent intent = new Intent(jjBaseContext, CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String) data);
                    jjBaseContext.startActivity(intent);
                }
                break;
            // Shows the server or local message, or the resource network-error text when that
            // message is empty.
            default:
                if (StringUtil.isStringNotEmpty(msg)) {
                    ToastUtil.show(jjBaseContext, msg);
                } else {
                    ToastUtil.show(jjBaseContext, jjBaseContext.getResources().getString(R.string.neterr_toast));
                }
                break;
        }
    }
}
