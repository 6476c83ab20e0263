/*
 * Runs the payment screen for a course order. It shows the amount passed in the starting intent,
 * lets the user pick WeChat (channel "2") or Alipay (channel "1"), and on confirm posts a prepay
 * request. A successful response is parsed into a channel-specific prepay bean and recorded in the
 * static StatisHelper.payStatus; the WeChat path then sends a PayReq through wxApi. The handler
 * turns an Alipay result string into status 1 or -1 and sets StatisHelper.syncing on success.
 * onResume closes the screen once that flag is set.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.aca.bean.Ans4aliprepay;
import com.lanmetro.pbook.activity.aca.bean.Ans4wxprepay;
import com.lanmetro.pbook.activity.aca.bean.PayResult;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.activity.PayStatus;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.JsonUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import java.util.LinkedList;
import java.util.List;

import app.stats.StatisHelper;

import app.listener.OnSingleClickListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class CourseorderpayActivity extends BaseActivity {
	private String payId ="";
	private String payName = "";
	/**
	 * Built in initView as the converted "payvalue" extra plus " 元", shown in two text views and
	 * stored as StatisHelper.pendingToken before a WeChat request.
	 */
	private String payValueText ="";

	private ImageView wxPayRadio;
	private ImageView aliPayRadio;
	/**
	 * Empty until a radio is tapped; the confirm button accepts only "1" or "2".
	 */
	private String payChannel="";

	private final static int MSG_PAY_RESULT = 0x33;
	private final static int MSG_CHECK_RESULT =0x34;
    /**
     * Becomes "coursepay" once prepay succeeds and is copied into StatisHelper.payStatus.type.
     */
    private String payType="";
    public Ans4servicepay servicePay;
	/**
	 * Created in initView; startWxPay needs it to exist.
	 */
	public IWXAPI wxApi;
	public PayReq payRequest;
	private LoginBackVo loginUser;
	private LinearLayout confirmButton;

	//检查支付宝接口收到返回的结果 
	private Handler handler = new Handler() {
		// The no-argument Handler runs handleMessage on the looper of the thread that built the
		// activity.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_PAY_RESULT: {	//交易结果
					// MSG_PAY_RESULT expects msg.obj to be the raw result String, which PayResult
					// splits into a status and a result.
					PayResult payResult = new PayResult((String) msg.obj);
					 
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息

					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// Setting syncing makes onResume finish this screen the next time it
						// resumes.
						StatisHelper.payStatus.status =1;
						StatisHelper.syncing =true;
                        // requestPrepay sets the type before payment starts. The toast and
                        // statistics below still run after finish(), which only schedules
                        // teardown.
                        if(StatisHelper.payStatus.type.equals("coursepay")){
					      finish();
                        }
						Toast.makeText(CourseorderpayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						// Records event 100 "successpay" with channel "ali" and type "coursepay".
						Info4EventStatis i4e = new Info4EventStatis();
						i4e.eventCode=100;
						i4e.eventName="successpay";
						i4e.params.put("channel", "ali");
						i4e.params.put("type", "coursepay");
						StatisHelper.startStatisPage(CourseorderpayActivity.this,i4e);
					} else {
						// Both the pending code "8000" and any other code store status -1; only
						// the toast differs.
						StatisHelper.payStatus.status =-1;
						// "8000"代表支付结果还在等待确认
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(CourseorderpayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
						} else {
							// 其他值判断为支付失败
							Toast.makeText(CourseorderpayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
						}
					}
					break;
				}
				case MSG_CHECK_RESULT:
					// Shows whatever object was sent with MSG_CHECK_RESULT.
					Toast.makeText(CourseorderpayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		};
	};
 
	/**
	 * 支付宝支付：线程内不执行任何操作
	 */
	private void startAliPay(final Ans4aliprepay ans4aliprepay) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
			}
		};
		
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 开始微信支付
	 */
	private void startWxPay(Ans4wxprepay ans4wxprepay) {
		// Copies the server's prepay fields into the request; packageValue is the fixed
		// "Sign=WXPay".
		payRequest = new PayReq();
		payRequest.appId		=	  ans4wxprepay.getApp_id();
		payRequest.partnerId	=	  ans4wxprepay.getMch_id();
		payRequest.prepayId		=	  ans4wxprepay.getPrepay_id();
		payRequest.packageValue	=	  "Sign=WXPay";
		payRequest.nonceStr		=	  ans4wxprepay.getNoncestr();
		payRequest.timeStamp	=	  ans4wxprepay.getTimestamp();
		List<NameValuePair> signParam =new LinkedList<NameValuePair>();
		signParam.add(new BasicNameValuePair("appid", payRequest.appId));
		signParam.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
		signParam.add(new BasicNameValuePair("package", payRequest.packageValue));
		signParam.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
		signParam.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
		signParam.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
		// The signature is taken from the server response rather than computed here.
		payRequest.sign			=	  ans4wxprepay.getSign();
		
		
		// Shared retry count and pending token are set before the request leaves.
		StatisHelper.retryCount=2;
		StatisHelper.pendingToken=payValueText;
		 
		// Registers with the app id from the response, then sends the request to the WeChat
		// client.
		wxApi.registerApp(ans4wxprepay.getApp_id());
		wxApi.sendReq(payRequest);
	}
	
	/*
	 * 获取预支付id以及微信支付参数
	 */
	private void requestPrepay(){
		try{
			// Needs loginUser, which initView loads from AppCache.
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("customer_phone", loginUser.getCustomer_phone());
			jsonObject.put("customer_id",loginUser.getCustomer_id());
			jsonObject.put("pay_channel",payChannel);
			jsonObject.put("pay_id",payId);
			jsonObject.put("version",StatisHelper.getVersion());
			jsonObject.put("os_type",StatisHelper.platformType);
			jsonObject.put("is_encrypt", "0");
		
			
			// Drops quotes placed directly before "{" or after "}" and removes every backslash, so
			// a value serialized as "{...}" text goes out as a raw JSON object.
			String sendParam=jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequestHelper.sendPostJson("pay/prepay.json",sendParam,new FileUploadCallback<Object>() {

				@Override
				public void onFailure(String throwable) {
					// A network failure only closes the loading dialog; payment state is left
					// unchanged.
					dismissLoadingDialog();
				}

				@Override
				public void postFileResult(Object response, String filePath,
						String url) {
					try {
						// handleResponse returning false ends the flow with the dialog closed.
						if(!HttpRequestHelper.handleResponse(CourseorderpayActivity.this,response)){
							dismissLoadingDialog();
							return;
					}else{
							
						String json=((JSONObject)response).getString("rlt_data");
						  
						Log.d("GXT","[SENDPREPAY] ans ["+json+"].");
						//更新
						payType="coursepay";
						
						// Payment state is recorded as pending (0) before either channel starts.
						StatisHelper.payStatus.type = payType;
						StatisHelper.payStatus.status =0;
						StatisHelper.payStatus.ans4servicepay=servicePay;
						// Channel "2" parses rlt_data as WeChat prepay data and closes the dialog
						// after the request is sent.
						if(payChannel.equals("2")){
							Ans4wxprepay ans4wxprepay = JsonUtil.fromJsonType(json, new TypeToken<Ans4wxprepay>(){}.getType());
							StatisHelper.payStatus.channel=2;
							 startWxPay(ans4wxprepay);
							 dismissLoadingDialog();
						};
						
							
						// Channel "1" parses the same JSON as Alipay prepay data.
						if(payChannel.equals("1")){
							Ans4aliprepay ans4aliprepay = JsonUtil.fromJsonType(json, new TypeToken<Ans4aliprepay>(){}.getType());
							StatisHelper.payStatus.channel=1;
							 startAliPay(ans4aliprepay);
							 dismissLoadingDialog();
						}
							
					}
					} catch (JSONException e) {
						e.printStackTrace();
					};
		
				
				}}, null, 10000);
				
		}catch(Exception e){
		}
	
	}

	
	
	@Override
	public void onPayChannelChecked(int radioButtonId) {
		// Highlights the tapped radio, resets the other one and stores its channel code.
		switch (radioButtonId) {
		case R.id.radio_wxpay:
			wxPayRadio.setBackgroundResource(R.drawable.pay_circle_seclet);
			aliPayRadio.setBackgroundResource(R.drawable.pay_circle_normal);
			payChannel="2";
			break;
		case R.id.radio_ali:
			wxPayRadio.setBackgroundResource(R.drawable.pay_circle_normal);
			aliPayRadio.setBackgroundResource(R.drawable.pay_circle_seclet);
			payChannel="1";
			break;
		}		
	}

	
	@Override
	public void initView() {
		// Created before the layout so that wxApi is ready before the confirm button is wired.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.courseorderpay_layout);
		ViewUtils.inject(this);
		Intent intent=getIntent();
		if(intent!=null){
			// Extras are read only when an intent is present; otherwise the fields keep their
			// empty defaults.
			payId =intent.getStringExtra("payid");
			payName =intent.getStringExtra("payname");
			payValueText= StatisHelper.percentToDecimalString(intent.getStringExtra("payvalue"))+" 元";
			
		};
		
		wxPayRadio = findViewById(R.id.radio_wxpay);
		aliPayRadio = findViewById(R.id.radio_ali);
		
		wxPayRadio.setOnClickListener(this);
		aliPayRadio.setOnClickListener(this);
		((TextView)findViewById(R.id.info_payvalue11)).setText(payValueText);
		((TextView)findViewById(R.id.info_payvalue12)).setText(payValueText);
		loginUser=AppCache.getMember();
		//多次点击的拦截
		confirmButton=findViewById(R.id.btn_sure);
		confirmButton.setOnClickListener(new OnSingleClickListener(){

			@Override
			public void onSingleClick(View arg0) {
				// Only starts loading and the prepay request when a channel was chosen; otherwise
				// it asks the user to pick one.
				if(payChannel.equals("1")||payChannel.equals("2")){
				showLoadingDialog();
				requestPrepay();
				}else{
					Toast.makeText(getApplicationContext(),"请选择支付方式，亲~",Toast.LENGTH_SHORT).show();	
				}
			}});
	}



	@Override
	public void onHandleMessage(Message msg) {
	}
	@Override
	public void onResume() {
		super.onResume();
		// The Alipay success branch of the handler sets this flag; returning to this screen
		// afterwards closes it.
		if(StatisHelper.syncing){//支付成功
			   finish();
		}
		
	
	}

}
