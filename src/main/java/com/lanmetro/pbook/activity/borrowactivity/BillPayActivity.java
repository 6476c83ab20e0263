/*
 * Shows a bill's reason and amount, lets the user pick Alipay (channel "1") or WeChat Pay (channel
 * "2"), and asks the server for a prepay order on the chosen channel. A pay click fixes a
 * timestamp and posts SECRET_MSG. onMessage turns that into PREPAY_MSG through requestPrepayStep,
 * and PREPAY_MSG runs requestPrepay, which adds a signed secret block when a Secret has been
 * stored. The server's answer is parsed for the selected channel and passed to startWxPay or
 * startAliPay. An Alipay success in resultHandler sets StatisHelper.offlineOnly, so the next
 * onResume queries the order status by payId, saves the returned customer status and closes the
 * screen.
 */
package com.lanmetro.pbook.activity.borrowactivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.aca.bean.Ans4aliprepay;
import com.lanmetro.pbook.activity.aca.bean.Ans4wxprepay;
import com.lanmetro.pbook.activity.aca.bean.PayResult;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.bean.request.PayRequest;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.HashUtil;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.util.AppCache;
import app.stats.StatisHelper;
import app.net.callback.FileUploadCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BillPayActivity extends BaseActivity {

    @ViewInject(R.id.zhifu_button)
    private Button zhifuButton;
    @ViewInject(R.id.pay_reason)
    private TextView payReasonView;
    @ViewInject(R.id.pay_value)
    private TextView payValueView;
    @ViewInject(R.id.check1)
    private CheckBox wxCheckBox;
    @ViewInject(R.id.check2)
    private CheckBox aliCheckBox;
    /**
     * Read from the "pay" intent extra and may be null; when it is null, the reason and amount
     * show empty and payId stays blank.
     */
    private PayRequest payRequest;

    /**
     * Null until setSecret stores one; requestPrepay sends the secret block only when it is set.
     */
    private Secret secret;
    /**
     * Set on each pay click and used twice: as the plain timestamp and inside the secret key hash.
     */
    private long timestamp;
    private LoginBackVo loginVo;

    /**
     * SECRET_MSG is handled before PREPAY_MSG; SecretFetchCallback hard-codes 41 and 42 as well,
     * so these values must change together.
     */
    private static final int PREPAY_MSG = 42;
    private static final int SECRET_MSG = 41;

    /**
     * Holds "1" for Alipay, "2" for WeChat Pay, or empty when neither box is checked; both the pay
     * button and the prepay answer branch on it.
     */
    private String payChannel = "";
    private String payId = "";//保存用于查询订单状态
    private String lastChannel="";
    /**
     * The raw pay_value string, before the division by 100 used for display; startWxPay copies it
     * into StatisHelper.pendingToken.
     */
    private String payValue = "";


    private static final int ALI_RESULT_MSG = 51;//支付宝结果
    private static final int TOAST_MSG = 52;//查询结果提示
    public IWXAPI wxApi;
    public PayReq payReq;

    @Override
    public void onViewClick(int id) {
        super.onViewClick(id);
        int viewId = id;
        if (viewId == R.id.zhifu_button) {
            // Any other value, including the empty string left after a box is unchecked, stops
            // here with a prompt and sends no request.
            if(!payChannel.equals("1")&&!payChannel.equals("2")){
                Toast.makeText(getApplicationContext(), R.string.please_payment_model, Toast.LENGTH_SHORT).show();
            } else {
                showLoadingDialog();
                // Captured here, before the message chain runs, so requestPrepay hashes the
                // click-time value rather than a later one.
                timestamp= computeTimestamp(getTimeOffset());
                sendEmptyMessage(SECRET_MSG);
            }
        }
    }
    @Override
     public void onMessage(Message msg) {
        int what = msg.what;
        // The chain has two steps: SECRET_MSG goes through requestPrepayStep, which posts
        // PREPAY_MSG, and only PREPAY_MSG sends the prepay request.
        if (what == SECRET_MSG) {
            requestPrepayStep(SECRET_MSG);
        } else if (what == PREPAY_MSG) {
            requestPrepay();
        }

    }

    @Override
    public void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        setContentView(R.layout.activity_zhifu);
        initTitleBar();
        setTitleText(this.getString(R.string.payment));
        initBackButton();
        loginVo = AppCache.getMember();
        // getExtras() must be non-null here; the cast yields null when there is no "pay" entry.
        payRequest = (PayRequest) this.getIntent().getExtras().getSerializable("pay");
        payReasonView.setText((payRequest == null || payRequest.getPay_reason() == null) ? "" : payRequest.getPay_reason());
        String str ="";
        // The value is divided by 100 for display, e.g. "1999" becomes 19.99 and "1250" becomes
        // 12.5, because the double drops the trailing zero; a non-numeric value throws
        // NumberFormatException from Double.valueOf.
        if(payRequest != null && payRequest.getPay_value() != null && !payRequest.getPay_value().trim().equals("")){
            str = String.valueOf(formatMoney(Double.valueOf(payRequest.getPay_value().trim())/100));
        }

        // A blank but non-null pay_value still shows the bare currency suffix; only a null one
        // leaves the view empty.
        String payValueStr = (payRequest == null || payRequest.getPay_value() == null) ? "" : str + getString(R.string.yuan);
        payValueView.setText(payValueStr);
        if(payRequest != null ) {
            payId = payRequest.getPay_id();
            payValue = payRequest.getPay_value();
        }



        // Keeps the two boxes mutually exclusive. Checking WeChat unchecks Alipay, whose listener
        // then fires with false and clears payChannel; the assignment to "2" comes after that
        // call, so it wins. Moving it above the setChecked calls would leave payChannel empty.
        wxCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    getWxCheckBox(BillPayActivity.this).setChecked(true);
                    getAliCheckBox(BillPayActivity.this).setChecked(false);
                    payChannel = "2";
                } else {
                    getWxCheckBox(BillPayActivity.this).setChecked(false);
                    payChannel = "";
                }
            }

        });
        // Mirrors the WeChat listener with channel "1", and the same ordering rule applies.
        aliCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getAliCheckBox(BillPayActivity.this).setChecked(true);
                    getWxCheckBox(BillPayActivity.this).setChecked(false);
                    payChannel = "1";
                } else {
                    getAliCheckBox(BillPayActivity.this).setChecked(false);
                    payChannel = "";
                }
            }
        });

        zhifuButton.setOnClickListener(this);//监听

    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is set by an Alipay success in resultHandler; once it is set, returning
        // to this screen runs the status query, which finishes the activity.
        if(StatisHelper.offlineOnly){
            checkPayStatus();
        }
    }

    /**
     * Only SECRET_MSG advances, by posting PREPAY_MSG; any other step does nothing.
     */
    private void requestPrepayStep(int step) {
        try {
            if (SECRET_MSG == step) {
                sendEmptyMessage(PREPAY_MSG);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void requestPrepay() {
        try {
            JSONObject param = new JSONObject();
            if(secret!=null) {
                // The key is hash(hash(seed) + timestamp), with the timestamp appended as a
                // decimal string; the seed and timestamp are sent alongside it.
                String secretKey= HashUtil.hash(HashUtil.hash(secret.getSeed())+ timestamp);
                JSONObject secretObj=new JSONObject();
                secretObj.put("seed", secret.getSeed());
                secretObj.put("timestamp", ""+ timestamp);
                secretObj.put("secretkey", secretKey);
                // The secret object is stored as a JSON string; the replacements before
                // sendPostJson turn it back into a nested object.
                param.put("secret", secretObj.toString().replace("\"\":", ""));
            }
            param.put("customer_phone", loginVo.getCustomer_phone());
            param.put("customer_id", loginVo.getCustomer_id());
            param.put("pay_channel", payChannel);
            param.put("pay_id", payId);
            param.put("version", StatisHelper.getVersion());
            param.put("os_type", StatisHelper.platformType);



            // The replacement chain turns {"secret":"{\"seed\":...}"} into {"secret":{"seed":...}}
            // by dropping the quotes around braces and every backslash, so a backslash inside any
            // other value is removed too.
            HttpRequestHelper.sendPostJson("pay/prepay.json", param.toString().replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"", "}"), new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String error) {
                    dismissLoadingDialog();
                    Toast.makeText(getApplicationContext(), R.string.server_response_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void postFileResult(Object result, String filePath, String requestId) {
                    String returnVal;
                    try {

                        // handleResponse decides success; on false only the loading dialog is
                        // dismissed.
                        if (HttpRequestHelper.handleResponse(BillPayActivity.this, result)) {
                            returnVal = ((JSONObject) result).getString("rlt_data");
                            Log.d("GXT", "[SENDPREPAY] ans [" + returnVal + "].");

                                // The channel is read again when the response arrives, so a box
                                // toggled while the request is pending decides which parser runs;
                                // if neither code matches, no branch runs and the dialog stays
                                // shown.
                                if(getPayChannel(BillPayActivity.this).equals("2")){
                                    Ans4wxprepay ans = (Ans4wxprepay) JsonUtil.fromJsonType(returnVal, new TypeToken<Ans4wxprepay>() {
                                    }.getType());
                                    startWxPayOn(BillPayActivity.this, ans);
                                    dismissLoadingDialog();
                                }
                                if(getPayChannel(BillPayActivity.this).equals("1")){
                                    Ans4aliprepay ans = (Ans4aliprepay) JsonUtil.fromJsonType(returnVal, new TypeToken<Ans4aliprepay>() {
                                    }.getType());
                                    startAliPayOn(BillPayActivity.this, ans);
                                    dismissLoadingDialog();
                                }

                        } else {
                            dismissLoadingDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10*1000);


        } catch(Exception e) {
            ;
        }
    }





    /**
     * Bound to the looper of the thread that constructs the activity. TOAST_MSG appends msg.obj to
     * the check-result text, and ALI_RESULT_MSG expects msg.obj to be the raw Alipay result
     * string.
     */
    private Handler resultHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case  TOAST_MSG:
                    Toast.makeText(BillPayActivity.this, BillPayActivity.this.getString(R.string.check_result_is)+ msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case ALI_RESULT_MSG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // This static flag makes the next onResume query the order status; the
                        // statistics event records code 100 with channel ali and type lock.
                        StatisHelper.offlineOnly=true;
                        Toast.makeText(BillPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Info4EventStatis info=new Info4EventStatis();
                        info.eventCode=100;
                        info.eventName="successpay";
                        info.params.put("channel","ali");
                        info.params.put("type", "lock");
                        StatisHelper.startStatisPage(BillPayActivity.this,info);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(BillPayActivity.this, R.string.pay_result_confirming, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BillPayActivity.this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Copies the server's prepay answer into a PayReq; the package value is the fixed
     * "Sign=WXPay", and the signature is used exactly as the server sent it.
     */
    private void startWxPay(Ans4wxprepay ans) {
        payReq = new PayReq();

        payReq.appId = ans.getApp_id();
        payReq.partnerId = ans.getMch_id();
        payReq.prepayId = ans.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = ans.getNoncestr();
        payReq.timeStamp = ans.getTimestamp();
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
        payReq.sign = ans.getSign();
        Log.d("GXT", "维信签名信息: "+ JsonUtil.toJson2(ans));

        // The answer's app id is registered before sendReq; afterwards StatisHelper.retryCount is
        // set to 1 and pendingToken to the raw pay value.
        wxApi.registerApp(ans.getApp_id());
        wxApi.sendReq(payReq);
        StatisHelper.retryCount=1;
        StatisHelper.pendingToken=payValue;

    }

    private void startAliPay(Ans4aliprepay ans4aliprepay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();




    }


    /**
     * Posts pay_id with the member's phone and id; a non-blank customer_status in rlt_data
     * replaces the cached member's status and is saved through AppCache.
     */
    private void  checkPayStatus(){
        try {
            JSONObject param = new JSONObject();

            param.put("customer_phone", loginVo.getCustomer_phone());
            param.put("customer_id", loginVo.getCustomer_id());
            param.put("pay_id", payId);
            param.put("version", StatisHelper.getVersion());
            param.put("os_type", StatisHelper.platformType);


            HttpRequestHelper.sendPostJson("pay/paystatus.json", param.toString().replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"", "}"), new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String error) {
                    dismissLoadingDialog();
                    Toast.makeText(getApplicationContext(), R.string.server_response_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void postFileResult(Object result, String filePath, String requestId) {
                    String returnVal;
                    try {
                        if (HttpRequestHelper.handleResponse(BillPayActivity.this, result)) {
                            // Here rlt_data must be a JSON object, unlike the string read in
                            // requestPrepay.
                            JSONObject data = ((JSONObject) result).getJSONObject("rlt_data");
                            if(data.has("customer_status")) {
                                returnVal = data.getString("customer_status");
                                Log.i("GXT", "[ANS4PAYSTATUS] [" + returnVal + "].");
                                if(returnVal!=null&&!returnVal.trim().equals("")) {
                                    getLoginVo(BillPayActivity.this).setCustomer_status(returnVal);
                                    AppCache.saveMember(getLoginVo(BillPayActivity.this));
                                }
                            }
                        } else {
                            dismissLoadingDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // finish() runs on success, on a rejected response and after a JSONException,
                    // but not from onFailure, which keeps the screen open.
                    finish();
                }
            }, null, 10*1000);


        } catch(Exception e) {

        }
    }


    /**
     * These static accessors let the anonymous listeners and callbacks, and SecretFetchCallback,
     * reach private state; setPayChannel and setSecret return the value just stored.
     */
    public static CheckBox getWxCheckBox(BillPayActivity activity) {
        return activity.wxCheckBox;
    }

    public static CheckBox getAliCheckBox(BillPayActivity activity) {
        return activity.aliCheckBox;
    }


    public static LoginBackVo getLoginVo(BillPayActivity activity) {
        return activity.loginVo;
    }

    /**
     * Rounds to two decimals with US symbols, so the dot parses back through new Double; the
     * result is a double, so trailing zeros are lost, e.g. 12.5 rather than 12.50.
     */
    private static double formatMoney(double money) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return new Double(df.format(money));

    }




    public static String getPayChannel(BillPayActivity activity) {
        return activity.payChannel;
    }

    public static String setPayChannel(BillPayActivity activity, String payChannel) {
        activity.payChannel=payChannel;
        return activity.payChannel;
    }

    public static Secret setSecret(BillPayActivity activity, Secret secret) {
        activity.secret=secret;
        return activity.secret;
    }

    /**
     * Static entry points the prepay callback uses to start each channel's payment on the given
     * activity.
     */
    public static void startWxPayOn(BillPayActivity activity, Ans4wxprepay ans) {
        activity.startWxPay(ans);
    }

    public static void startAliPayOn(BillPayActivity activity, Ans4aliprepay ans) {
        activity.startAliPay(ans);
    }

}
