/*
 * Asks the server once for the payment status of a special order and tells the listener when it is
 * paid. Callers arm a check by setting needsCheck. checkPendingOrder clears the flag before
 * querying, so each arming produces at most one request however often it is called. The query
 * sends the member's phone and id, the version, the platform and the specol id taken from the
 * listener. Only a reply whose rlt_code is "00" and whose order_status is "1" or "3" triggers
 * onOrderPaid. Any other reply, a missing member, or an exception ends with no callback.
 */
package app.share;

import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import org.json.JSONObject;

/**
 * 查询特殊订单支付状态, 支付成功时通知外部侦听器
 */
public class SpecolOrderChecker implements IGxtConstants {
    /** 外部侦听器 */
    public Listener listener;

    /** 需要检查一次的标识量 */
    public boolean needsCheck = false;

    /**
     * 构造函数, 要求给定外部侦听器
     * @param  listener   外部侦听器
     */
    public SpecolOrderChecker(final Listener listener) {
        this.listener = listener;
    }

    /**
     * 需要检查时重新检查支付结果
     */
    public void checkPendingOrder() {
        // The flag is cleared before the query, so a request that gets no usable answer is not
        // repeated until needsCheck is set again.
        if (needsCheck) {
            needsCheck = false;
            queryOrderStatus();
        }
    }

    /**
     * 查询订单结果并回调
     */
    private void queryOrderStatus() {
        try {
            final LoginBackVo member = AppCache.getMember();
            // With no logged-in member the method returns quietly, and the flag stays cleared.
            if (member == null)
                return;
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", member.getCustomer_phone());
            jo.put("customer_id", member.getCustomer_id());
            jo.put("version", StatisHelper.getVersion());
            jo.put("os_type", StatisHelper.platformType);
            jo.put("specol_id",listener.getSpecolId());
            jo.put("is_encrypt", "0");
            // The replace chain unwraps values that were stored as quoted JSON and strips every
            // backslash. For example, "x":"{\"a\":1}" becomes "x":{"a":1}.
            HttpRequestHelper.sendPostJson(
                "/specol/qryspecolorder.json", jo.toString()
                .replace("\"{", "{").replace("}\"", "}")
                .replace("\\", "").replace("}\"", "}"),
                new FileUploadCallback<Object>() {
                    @Override
                    public void postFileResult(Object result, String costTimeInfo, String errorDetailInfo) {
                        try {
                            // The result is cast to JSONObject, and trim tolerates whitespace
                            // around the code. A different result type or a missing key throws,
                            // and the catch below prints the exception.
                            if (!((JSONObject)result).getString("rlt_code").trim().equals("00"))
                                return;
                            JSONObject rlt_data = ((JSONObject)result).getJSONObject("rlt_data");
                            // isNull covers both an absent order_status and an explicit JSON null
                            // before getString is called.
                            if (!rlt_data.isNull("order_status") &&
                                (rlt_data.getString("order_status").equals("1")
                                || rlt_data.getString("order_status").equals("3")))
                                listener.onOrderPaid();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }, null, 10000);
        } catch (Exception exc) {
        }
    }

    /**
     * 外部侦听器接口
     */
    public static interface Listener {

        /**
         * 返回当前的特殊订单编号
         * @return          当前的特殊订单编号
         */
        String getSpecolId();

        /**
         * 订单支付成功
         * 注意: 该接口在请求回调中被调用
         */
        void onOrderPaid();
    }
}
