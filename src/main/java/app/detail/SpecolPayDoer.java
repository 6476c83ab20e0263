/*
 * Submits a course-series order and carries it through to payment. Both init and
 * submitDeliveryOrder set pendingRepurchase and then post the order with member details and an
 * optional delivery address. The reply's status code decides the next step: it either opens the
 * series tabs directly or queries the order's status through SpecolNetInfoDoer. For an unpaid
 * order, pendingRepurchase chooses between creating a service payment right away and the expiry
 * check that leads to a waiting screen or a cancel request. The two direct POSTs and the net-info
 * requests all report into the same onSuccessAfterNet/onFailuerAfterNet switch, keyed by action
 * path.
 */
package app.detail;

import android.app.Activity;
import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseorderpayActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.course.OrderAddressBean;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.widget.ToastUtil;
import app.util.HttpRequestHelper;
import app.util.AppCache;
import app.util2.StringUtil;

import org.json.JSONObject;

/**
 * 系列课支付流程
 */
public class SpecolPayDoer extends BaseDoer implements INetinfoListener {
    /**
     * Source of the specol id and name, read when the order is built and again when the reply is
     * handled, rather than cached.
     */
    public SpecolPayView view;
    public NetAskAnsDoer askAnsDoer;
    /**
     * Issues the order-status query and the cancel request. Its replies land in this object's
     * callbacks alongside those of the two direct POSTs.
     */
    public SpecolNetInfoDoer netInfoDoer;

    /**
     * 为 true 时订单由 submitDeliveryOrder 提交
     */
    public boolean pendingRepurchase = false;

    public SpecolPayDoer(SpecolPayView view) {
        super(view);
        this.view = view;
        askAnsDoer = new NetAskAnsDoer(this);
        netInfoDoer = new SpecolNetInfoDoer(this);
    }

    /**
     * 执行去支付
     */
    private void createServicePay(String orderId) {
        // 进行网络异步处理
        try {
            // A null cached member throws on its first getter. The outer catch turns that into the
            // generic network-error toast via onFailuerAfterNet.
            LoginBackVo localLoginBackVo = AppCache.getMember();
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("customer_phone", localLoginBackVo.getCustomer_phone());
            localJSONObject.put("customer_id", localLoginBackVo.getCustomer_id());
            localJSONObject.put("version", StatisHelper.getVersion());
            localJSONObject.put("os_type", StatisHelper.platformType);
            localJSONObject.put("service_id", orderId);
            localJSONObject.put("service_type", "21");
            localJSONObject.put("is_encrypt", "0");
            String postjson = localJSONObject.toString();
            // These replacements unwrap any value that is itself JSON object text. org.json writes
            // such a value as a quoted string with escaped quotes, and dropping the quote before {
            // and after }, then every backslash, turns it into a nested object. Ordinary string
            // values are unchanged unless they contain those characters.
            postjson = postjson.replace("\"{", "{");
            postjson = postjson.replace("}\"", "}");
            postjson = postjson.replace("\\", "");
            postjson = postjson.replace("}\"", "}");

            // The trailing 10000 is passed through to HttpRequestHelper unchanged. Every outcome
            // of this request is routed to this object's callbacks under the servicepay action
            // with error code "-10".
            HttpRequestHelper.sendPostJson("/servicepay/servicepay.json", postjson,
                    new FileUploadCallback<Object>() {


                        @Override
                        public void onFailure(String error) {
                            onFailuerAfterNet("/servicepay/servicepay.json",
                                    "-10", error, null);
                        }

                        @Override
                        public void postFileResult(Object jsonobj, String errcode, String errmsg) {
                            try {
                                // A result that is not a JSONObject, or one without rlt_code,
                                // throws into the catch below. Only "00" after trimming counts as
                                // success: " 00" passes, but "0" fails. A failure shows rlt_msg
                                // when present, otherwise the fixed retry message.
                                String ansCode = ((JSONObject) jsonobj).getString("rlt_code").trim();
                                if (!ansCode.equals("00")) {
                                    if (((JSONObject) jsonobj).has("rlt_msg")) {
                                        String errinfo = ((JSONObject) jsonobj).getString("rlt_msg");
                                        onFailuerAfterNet(
                                                "/servicepay/servicepay.json", "-10",
                                                errinfo, null);
                                        return;
                                    } else {
                                        onFailuerAfterNet(
                                                "/servicepay/servicepay.json", "-10",
                                                "服务器响应失败，请稍后再试~", null);
                                        return;
                                    }
                                }

                                // rlt_data must be an object carrying all four fields. getString
                                // throws on any missing one, which turns the whole reply into the
                                // generic network error.
                                JSONObject retJSONObject = ((JSONObject) jsonobj).getJSONObject("rlt_data");
                                Ans4servicepay m_Ans4ServicePay = new Ans4servicepay();
                                m_Ans4ServicePay.setCustomer_id(retJSONObject.getString("customer_id"));
                                m_Ans4ServicePay.setPay_id(retJSONObject.getString("pay_id"));
                                m_Ans4ServicePay.setPay_reason(retJSONObject.getString("pay_reason"));
                                m_Ans4ServicePay.setPay_value(retJSONObject.getString("pay_value"));
                                onSuccessAfterNet("/servicepay/servicepay.json",
                                        m_Ans4ServicePay,
                                        null);
                            } catch (Exception e) {
                                onFailuerAfterNet("/servicepay/servicepay.json", "-10",
                                        "网络异常", null);
                            }
                        }

                    }, null, 10000);

        } catch (Exception e) {
            onFailuerAfterNet("/servicepay/servicepay.json", "-10",
                    "网络异常", null);
        }
    }


    ////////////////// 以下实现系列课的支付逻辑 //////////////////

    @Override
    public void init() {
        // Reset before submitting, so an unpaid-order reply takes the expiry check rather than
        // going straight to payment. The fields of the freshly built address bean go through the
        // same empty checks in submitSpecolOrder.
        pendingRepurchase = false;
        submitSpecolOrder(new OrderAddressBean());
    }

    /**
     * 带收货地址等信息提交系列课订单
     *
     * @param orderAddresInfo 收货地址等信息
     */
    public void submitDeliveryOrder(OrderAddressBean orderAddresInfo) {
        try {
            // Set before the submit so the reply opens payment directly for an unpaid order. It
            // also marks StatisHelper.uploading when the order is accepted outright.
            pendingRepurchase = true;
            submitSpecolOrder(orderAddresInfo);
        } catch (Exception e) {
            onFailuerAfterNet("/specol/specolorder.json", "-10", "网络异常", null);
        }
    }

    /**
     * 提交系列课订单
     *
     * @param orderAddresInfo 地址相关信息
     */
    private void submitSpecolOrder(OrderAddressBean orderAddresInfo) {
        try {
            // As in createServicePay, a null cached member throws here and ends as the generic
            // network-error toast.
            LoginBackVo localLoginBackVo = AppCache.getMember();
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("customer_phone", localLoginBackVo.getCustomer_phone());
            localJSONObject.put("customer_id", localLoginBackVo.getCustomer_id());
            localJSONObject.put("version", StatisHelper.getVersion());
            localJSONObject.put("os_type", StatisHelper.platformType);
            localJSONObject.put("specol_id", view.getSpecolId());
            // Each address field is sent as an empty string when StringUtil reports it empty, so
            // the key is always present. coupon_code_str is the one field omitted entirely when
            // empty.
            if (!StringUtil.isStringEmpty(orderAddresInfo.delivery_phone)) {
                localJSONObject.put("delivery_phone", orderAddresInfo.delivery_phone);
            } else {
                localJSONObject.put("delivery_phone", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.delivery_name)) {
                localJSONObject.put("delivery_name", orderAddresInfo.delivery_name);
            } else {
                localJSONObject.put("delivery_name", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.delivery_address)) {
                localJSONObject.put("delivery_address", orderAddresInfo.delivery_address);
            } else {
                localJSONObject.put("delivery_address", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.delivery_post)) {
                localJSONObject.put("delivery_post", orderAddresInfo.delivery_post);
            } else {
                localJSONObject.put("delivery_post", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.coupon_code_str)) {
                localJSONObject.put("coupon_code_str", orderAddresInfo.coupon_code_str);
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.province_code)) {
                localJSONObject.put("province_code", orderAddresInfo.province_code);
            } else {
                localJSONObject.put("province_code", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.city_code)) {
                localJSONObject.put("city_code", orderAddresInfo.city_code);
            } else {
                localJSONObject.put("city_code", "");
            }
            if (!StringUtil.isStringEmpty(orderAddresInfo.district_code)) {
                localJSONObject.put("district_code", orderAddresInfo.district_code);
            } else {
                localJSONObject.put("district_code", "");
            }

            localJSONObject.put("is_encrypt", "0");
            String postjson = localJSONObject.toString();
            // Same unwrapping of embedded JSON object text as in createServicePay, except that
            // backslashes are kept here.
            postjson = postjson.replace("\"{", "{");
            postjson = postjson.replace("}\"", "}");
            postjson = postjson.replace("}\"", "}");

            // Replies are routed to the specolorder action of this object's callbacks. Transport
            // failures always report the generic network-error text rather than the error string
            // they receive.
            HttpRequestHelper.sendPostJson("/specol/specolorder.json", postjson,
                    new FileUploadCallback<Object>() {


                        @Override
                        public void onFailure(String error) {
                            onFailuerAfterNet("/specol/specolorder.json", "-10",
                                    "网络异常", null);
                        }

                        @Override
                        public void postFileResult(Object jsonobj, String errcode,
                                                   String errmsg) {
                            try {
                                String ansCode = ((JSONObject) jsonobj).getString("rlt_code").trim();
                                // Same acceptance rule as the servicepay reply: only a trimmed
                                // "00" continues, and anything else reports rlt_msg or the fixed
                                // retry message.
                                if (!ansCode.equals("00")) {
                                    if (((JSONObject) jsonobj).has("rlt_msg")) {
                                        String errinfo = ((JSONObject) jsonobj).getString("rlt_msg");
                                        onFailuerAfterNet(
                                                "/specol/specolorder.json", "-10",
                                                errinfo, null);
                                        return;
                                    } else {
                                        onFailuerAfterNet(
                                                "/specol/specolorder.json", "-10",
                                                "服务器响应失败，请稍后再试~", null);
                                        return;
                                    }
                                }
                                // rlt_data is read as a string and passed on unchanged.
                                // onSuccessAfterNet treats it as the order's status code.
                                String retJSONObject = ((JSONObject) jsonobj).getString("rlt_data");
                                onSuccessAfterNet("/specol/specolorder.json", retJSONObject, null);
                            } catch (Exception e) {
                                try {
                                    onFailuerAfterNet("/specol/specolorder.json", "-10",
                                            "网络异常", null);
                                } catch (Exception e1) {
                                    onFailuerAfterNet("/specol/specolorder.json", "-10",
                                            "网络异常", null);
                                }
                            }
                        }

                    }, null, 10000);

        } catch (Exception e) {
            // Any exception while building or sending the request is reported as the generic
            // network error under the specolorder action.
            onFailuerAfterNet("/specol/specolorder.json", "-10",
                    "网络异常", null);
        }
    }


    /**
     * 网络请求成功后的处理
     */
    @Override
    public void onSuccessAfterNet(String action, Object result, Object extra) {
        switch (action) {
            // Here a cancelled order opens the single-course detail screen, not the series detail
            // screen that SpecolNavigator opens. The id, name and "courserage" extras are taken
            // from the cancel bean.
            case "/specol/cancleorder.json": {
                Query4CourseCancleBean m_query4orderBean = (Query4CourseCancleBean) result;
                // 订单已取消，进入详情页面
                Intent localIntent = new Intent(jjBaseContext,
                        CoursedetaisActivity.class);
                localIntent.putExtra("courseid", m_query4orderBean.m_courseid);
                localIntent.putExtra("coursename", m_query4orderBean.m_coursename);
                localIntent.putExtra("courserage", m_query4orderBean.m_courseage);
                jjBaseContext.startActivity(localIntent);
                break;
            }
            case "/specol/qryspecolorder.json":
                // The order-status reply comes from the query sent when the submit returned a code
                // other than "1" or "3".
                Query4orderBean orderBean = (Query4orderBean) result;
                handleOrderStatus(orderBean);
                break;
            case "/specol/specolorder.json":
                // 生成订单请求的返回结果
                String ansCode = (String) result;
                if (StringUtil.isStringNotEmpty(ansCode)) {
                    if (ansCode.equals("3") || ansCode.equals("1")) {
                        SpecolTabAcitivity.start(jjBaseContext, view.getSpecolId(), view.getSpecolName(), null);
                        ((Activity) jjBaseContext).finish();
                        if (pendingRepurchase) {
                            // Reached only after a submit made through submitDeliveryOrder.
                            StatisHelper.uploading = true;
                        }
                    } else {
                        netInfoDoer.handleQrycourseorder(view.getSpecolId());
                    }
                } else {
                    ToastUtil.show(jjBaseContext, "订购失败请稍后再试");
                }
                break;
            case "/servicepay/servicepay.json":
                // Built by the rlt_data parsing in createServicePay. It opens the payment chooser
                // with the pay id and value, and passes the whole bean as an extra.
                Ans4servicepay m_servicepay = (Ans4servicepay) result;
                // 进入选择支付页面
                Intent payintent = new Intent(jjBaseContext, CourseorderpayActivity.class);
                payintent.putExtra("payid", m_servicepay.getPay_id());
                payintent.putExtra("payname", m_servicepay.getActivityname());
                payintent.putExtra("payvalue", m_servicepay.getPay_value());
                // 直接购买课程标志
                payintent.putExtra("intentype", "coursepay");
                payintent.putExtra("activityextrainfo", m_servicepay);
                jjBaseContext.startActivity(payintent);
                break;
            default:
                break;
        }
    }


    /**
     * 根据订单状态展示相应的页面
     */
    private void handleOrderStatus(Query4orderBean orderBean) {
        // A null course_order_status makes the String switch throw NullPointerException.
        String orderStatus = orderBean.course_order_status;
        String courseId = orderBean.courseid;
        String course_name = orderBean.coursename;
        String order_id = orderBean.order_id;
        String left_second = orderBean.left_second;
        switch (orderStatus) {
            case "0": {
                // 订单已创建、需要支付
                if (pendingRepurchase) {
                    // With pendingRepurchase set, an unpaid order goes straight to creating a
                    // service payment for order_id without looking at left_second.
                    createServicePay(order_id);
                } else {
                    // Same expiry check as SpecolNavigator: left_second "-1" sends a cancel
                    // request, "30" opens the waiting screen, and a null or non-numeric value
                    // throws NumberFormatException.
                    if (Integer.valueOf(left_second) < 0) {
                        // 订单已过期，发送取消订单请求
                        netInfoDoer.handleCanclecourseorder(courseId, course_name, "", order_id);
                    } else {
                        // 订单可支付状态
                        Intent waitintent = new Intent(jjBaseContext, SpecolorderwaitActivity.class);
                        waitintent.putExtra("courseid", courseId);
                        waitintent.putExtra("coursename", course_name);
                        jjBaseContext.startActivity(waitintent);
                    }
                }
                break;
            }
            // Status "2" ends silently here; no toast is shown, unlike in SpecolNavigator.
            case "2":
                break;
            // "-1" and every unlisted status open the series tab page. SpecolNavigator instead
            // sends "-1" to the detail page.
            case "-1":
            default:
                SpecolTabAcitivity.start(jjBaseContext, courseId, course_name, null);
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String action, String errorCode, String errorMsg, Object extra) {
        // Order-status failures open the course detail screen only for code "01", taking the
        // course id from extra as a String. Other codes on that action show nothing. Every other
        // action, including the "-10" failures from the two direct POSTs, shows errorMsg or the
        // neterr_toast resource when errorMsg is empty.
        switch (action) {
            case "/specol/qryspecolorder.json":
                // 业务异常的时候才需要进入详情页面
                if (errorCode.trim().equals("01")) {
                    Intent localIntent = new Intent(jjBaseContext, CoursedetaisActivity.class);
                    localIntent.putExtra("courseid", (String) extra);
                    jjBaseContext.startActivity(localIntent);
                }
                break;
            default:
                // 提示错误信息
                if (StringUtil.isStringNotEmpty(errorMsg)) {
                    ToastUtil.show(jjBaseContext, errorMsg);
                } else {
                    ToastUtil.show(jjBaseContext, jjBaseContext.getResources().getString(R.string.neterr_toast));
                }
                break;
        }
    }

    /**
     * Implemented by SpecolDetailDoer. Both values are read when the order is built and again when
     * the tab page is opened after the reply.
     */
    public interface SpecolPayView extends IBaseListener {
        String getSpecolName();

        String getSpecolId();
    }

}
