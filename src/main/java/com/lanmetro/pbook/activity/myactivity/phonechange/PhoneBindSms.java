/*
 * Second step of the phone change: the user types a new number, requests an SMS code for it, and
 * submits number and code to replace the bound phone. The code button posts MSG_VERIFY_OLD, which
 * handleStep turns into MSG_SEND_SMS and sendSmsCode, and at once starts a SendCodeTask whose
 * Timer runs a 60-second countdown on the button. The next button, after a confirm dialog, stamps
 * timestamp and posts MSG_SUBMIT for submitResetAccount. In this file secret and secretNew are
 * assigned only through the static setters, which SmsResponseCallback uses, and each request adds
 * a secret entry only when its field is non-null.
 */
package com.lanmetro.pbook.activity.myactivity.phonechange;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HashUtil;
import app.util.HttpRequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.AlertDialogBuilder;
import app.widget.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换绑定手机第二步
 * 
 */
public class PhoneBindSms extends BaseActivity {

	/**
	 * checkBtn and secondsLeft are static, so the countdown outlives this activity. A reopened page
	 * sees the remaining count.
	 */
	private static Button checkBtn;// 检验码
	private EditText phoneText;// 电话号码
	private EditText codeText;// 校验码
	/**
	 * Message codes; 0 and 3 double as the step numbers SmsResponseCallback compares against.
	 */
	public static final int MSG_VERIFY_OLD = 0;// 获取验证码
	public static final int MSG_SEND_SMS = 1;// 发送短信
	public static final int MSG_SUBMIT = 2;// 提交申请
	public static final int MSG_PREPARE_SUBMIT = 3;// 提交前准备
	private Button btnNext;// 下一步
	private Secret secret;// 获取校验码
	private Secret secretNew;
	public TextView txt_phone;
	private long timestamp;
	
	private ImmersionBar statusBar;
	/** 倒计时 */
	
	public SendCodeTask sendCodeTask = new SendCodeTask();
	public TimerTask timerTask ;
	/**
	 * Shared count in seconds; 60 means not yet ticking, and a finished run leaves it at -1.
	 */
	private static int secondsLeft = 60;
	/**
	 * Per-instance Timer, cancelled in onDestroy; a cancelled java.util.Timer accepts no new
	 * tasks.
	 */
	private Timer timer = new Timer();
	
	public static int getSecondsLeft() {
		return secondsLeft;
	}

	public static int setSecondsLeft(int seconds) {
		secondsLeft = seconds;
		return secondsLeft;
	}
	public static int decrementSecondsLeft() {
		// Post-decrement: returns the value before it drops, so 5 comes back and the count becomes
		// 4.
		return secondsLeft--;
	}
	public static Button getCheck() {
		return checkBtn;
	}

	/**
	 * These static accessors take the instance so SmsResponseCallback can read and write the
	 * private seed fields.
	 */
	public static Secret getSecret(PhoneBindSms sms) {
		return sms.secret;
	}

	public static Secret setSecret(PhoneBindSms sms, Secret secret) {
		sms.secret = secret;
		return secret;
	}

	public static Secret setSecondSecret(PhoneBindSms sms, Secret secretNew) {
		sms.secretNew = secretNew;
		return secretNew;
	}
	
	public static String getCurrentTime() { // 获取系统当前时间
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}

	public class SendCodeTask extends AsyncTask<Integer, Integer, Integer> {
		private String text;

		@Override
		public Integer doInBackground(Integer... params) {
			return 1;
			
		}

		@Override
		public void onPostExecute(Integer result) {
		
			getCheck().setEnabled(false); 
			getCheck().setBackgroundResource(R.drawable.daojishi);
			
	         // Each tick shows secondsLeft, then decrements it, so the text runs 60, 59, … 1. On the tick
	         // where it is 0, the button is restored and the task is cancelled.
	         timerTask=  new TimerTask() {
				
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							if (getSecondsLeft()<=0) {
								getCheck().setEnabled(true); 
								getCheck().setBackgroundResource(R.drawable.btn_yangzhengma_selector);
								getCheck().setTextColor(Color.parseColor("#454545"));
								getCheck().setText( R.string.get_authentication_code); 
								// Cancels the task held in the field, which is the one scheduled
								// last.
								timerTask.cancel();
							}else {
								getCheck().setEnabled(false); 
								getCheck().setText( getSecondsLeft()+ PhoneBindSms.this.getString(R.string.reacquire1) );
								getCheck().setTextColor( Color.rgb(125,125,125) );
							}
							// Runs on both branches, so after the restoring tick the count is -1,
							// which the next start resets to 60.
							decrementSecondsLeft();
						}
							
						
					});
				}
			};

			// Only an exhausted count is reset, so a start during a run continues from the current
			// value.
			if (getSecondsLeft()<=0) {
				setSecondsLeft(60);
			}
			// The first tick runs at once, then one every 1000 ms.
			timer.schedule(timerTask, 0, 1000);
		}
	}

	/**
	 * 根据步骤发送下一条消息
	 * 
	 * @param step 调用页面步骤
	 */
	private void handleStep(int step) {
		try {
			// Only these two steps advance; any other value posts nothing.
			if (step == MSG_VERIFY_OLD) { // 发送短信
				sendMessage(MSG_SEND_SMS);
			}
			if (step == MSG_PREPARE_SUBMIT) { // 提交申请
				sendMessage(MSG_SUBMIT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 初始化view
	 */
	private void initViews() {
		setHeaderTitle(getString(R.string.change_phone_number));
		showHeaderLeft();
		// Overwrites the static button, so a countdown still ticking updates this page's button.
		checkBtn = findViewById(R.id.btn_check);
		checkBtn.setOnClickListener(this);
		phoneText = findViewById(R.id.et_phone);
		codeText = findViewById(R.id.et_code);
		btnNext = findViewById(R.id.btn_next);
		btnNext.setOnClickListener(this);
		txt_phone = findViewById(R.id.text_phone);
		LoginBackVo memberBackVo = AppCache.getMember();
		txt_phone.setText(memberBackVo.getCustomer_phone());
		// If the page is reopened while the static count is still running, the countdown goes on
		// here from the remaining count, since the old page's timer stops at destroy.
		if(secondsLeft<60 &&secondsLeft >0 ){
			checkBtn.setBackgroundResource(R.drawable.daojishi);
			// Uses the task created at field initialization, which this page has not executed yet;
			// an AsyncTask can run only once.
			sendCodeTask.execute();
		}
	}

	/**
	 * 提交申请
	 */
	@SuppressWarnings("unused")
	private void submitResetAccount() {

		try {
			JSONObject reqeustObj = new JSONObject();
			if (secretNew != null) {
				// Same key scheme as sendSmsCode, but from secretNew and the timestamp set when
				// the submit was confirmed.
				String secretkeyNew = HashUtil.hash(HashUtil.hash(secretNew.getSeed()) + timestamp);
				JSONObject timestampSecretNew = new JSONObject();
				timestampSecretNew.put("seed", secretNew.getSeed());
				timestampSecretNew.put("timestamp", timestamp + "");
				timestampSecretNew.put("secretkey", secretkeyNew);
				reqeustObj.put("secret", timestampSecretNew.toString().replace("\"\":", ""));
			}

			// customer_phone is the currently bound number; new_account and check_code are read
			// straight from the two inputs.
			reqeustObj.put("customer_phone", AppCache.getMember().getCustomer_phone());
			reqeustObj.put("customer_id", AppCache.getMember().getCustomer_id());
			reqeustObj.put("new_account", phoneText.getText());
			reqeustObj.put("check_code", codeText.getText());
			reqeustObj.put("version", StatisHelper.getVersion());
			reqeustObj.put("os_type", StatisHelper.platformType);

			// The replace chain unescapes the nested secret string into a JSON object, as in
			// sendSmsCode.
			HttpRequestHelper.sendPostJson("/user/resetaccount.json",reqeustObj
					.toString()
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}"),
					new FileUploadCallback<Object>() {
						@Override
						public void postFileResult(Object result, String url,
								String tag) {
							try {
								hideLoading();
								// handleResponse must pass before the cache is touched; on success
								// the trimmed new number replaces the member's phone in AppCache,
								// which the success page then reads.
								if (!HttpRequestHelper.handleResponse(PhoneBindSms.this, result)) {
									hideLoading();
									return;
								}
								JSONObject jsonResult = (JSONObject) result;								
								String returnMsg = jsonResult.getString("rlt_msg");
								showToast(returnMsg);
								// 本地数据保存

								LoginBackVo memberBackVo = AppCache.getMember();	
								memberBackVo.setCustomer_phone(phoneText.getText().toString().trim());
								AppCache.saveMember(memberBackVo);
								
								startActivity(new Intent(PhoneBindSms.this, SuccessPhoneBinder.class));
							
							} catch (JSONException e) {
								e.printStackTrace();
							}				
						}
						@Override
						public void onFailure(String info) {
							hideLoading();
							showToast(info);
						}
					}, null, 10 * 1000);

		} catch (Exception e) {

		}

	}

	/**
	 * 发送短信验证码
	 */
	@SuppressWarnings("unused")
	private void sendSmsCode() {

		try {			
			JSONObject reqeustObj = new JSONObject();
			if (secret != null) {
				String secretkey = HashUtil.hash(HashUtil.hash(secret.getSeed()) + timestamp);
				JSONObject timestampSecret = new JSONObject();
				timestampSecret.put("seed", secret.getSeed());
				timestampSecret.put("timestamp", timestamp + "");
				timestampSecret.put("secretkey", secretkey);
				reqeustObj.put("secret", timestampSecret.toString().replace("\"\":", ""));
			}
			// The code goes to the new number typed on this page, not to the cached one; send_type
			// is passed as given.
			reqeustObj.put("customer_phone", phoneText.getText());
			reqeustObj.put("send_type", "3");
			reqeustObj.put("version", StatisHelper.getVersion());
			reqeustObj.put("os_type", StatisHelper.platformType);
			
			// The secret was added as an escaped string; removing the quotes beside its braces and
			// every backslash turns it into a nested object in the body.
			HttpRequestHelper.sendPostJson("user/sendcode.json", reqeustObj
					.toString()
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>() {
				@Override
				public void postFileResult(Object result, String url,
						String tag) {			
					try {
						hideLoading();
						JSONObject jsonResult = (JSONObject) result;
						// rlt_code is read before handleResponse only for the log; if it is
						// missing, getString throws and the catch skips the success toast.
						String code = jsonResult
								.getString("rlt_code");
						Log.d("GXT", "[SENDCODE] ans ["+ code+ "].");
				
						if(!HttpRequestHelper.handleResponse(PhoneBindSms.this, result)){
							hideLoading();
							return;
						}
						
						Toast.makeText(getApplicationContext(),R.string.sms_warn, Toast.LENGTH_SHORT).show();										
					} catch (JSONException e) {
						e.printStackTrace();
					}					
				}									
				@Override
				public void onFailure(String info) {
					hideLoading();
					showToast(info);
				}
			}, null, 10 * 1000);
		} catch (Exception e) {

		}

	}

	@Override
	public void onViewClick(int id) {
		if (id == R.id.btn_check) {  //获取校验码
			// Loading and the countdown start as soon as the number format passes, before the
			// server has answered.
			if(checkPhoneInput()){
				showLoading();
				sendMessage(MSG_VERIFY_OLD);
				// 每次倒计时需要新的任务实例
				sendCodeTask = new SendCodeTask();
				sendCodeTask.execute();
			}
		} else if (id == R.id.btn_next) {
			// Confirming stamps timestamp with the current minute just before MSG_SUBMIT, so the
			// submit's secret key uses that minute.
			if(checkPhoneInput()){
				final AlertDialogBuilder.DialogBuilder helper = new AlertDialogBuilder.DialogBuilder(this);
				helper.setTitle(R.string.prompt);
				helper.setMessage(getString(R.string.confirm_replacement));
				helper.setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {	
						showLoading();
						String replaceTime = getCurrentTime();// 获取当前时间
						timestamp = parseTime(replaceTime);
						sendMessage(MSG_SUBMIT);
						dialog.dismiss();
					}
				});
	
				helper.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				helper.create().show();
			}
						
		} else if(id == R.id.register_plan){  //用户协议
			Intent intent=new Intent(this,ReadTaskWebViewActivity.class);
			// The agreement page URL is built from the mobile base URL of StatisHelper.
			intent.putExtra("url", StatisHelper.getMobileUrl() + "/mobile/userprotocol.do");
			intent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
			startActivity(intent);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_VERIFY_OLD: // 获取验证码
			handleStep(MSG_VERIFY_OLD); 
			break;
		case MSG_SEND_SMS: //发送短信
			sendSmsCode();
			break;
		case MSG_SUBMIT: // 提交申请
			submitResetAccount();
			break;
		case MSG_PREPARE_SUBMIT: // 提交前准备
			handleStep(MSG_PREPARE_SUBMIT);
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.phone_bind_sms);
		View view = findViewById(R.id.view);
		statusBar = ImmersionBar.with(this);
		statusBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
		initViews();
	}

	@Override
	public void setHeaderTitle(String title) {
		TextView text = findViewById(R.id.header_text);
		text.setText(title);
		text.setClickable(true);
	}

	@Override
	public void showHeaderLeft() {
		LinearLayout hl = findViewById(R.id.header_left);
		hl.setVisibility(View.VISIBLE);
	}
	@Override
	public long parseTime(String timeString) {
		// As in PhoneBindPwd, the pattern stops at minutes so seconds are ignored, and text that
		// cannot be parsed gives 0.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long timestamp = 0;
		try {
			Date date1 = formatter.parse(timeString);
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(date1);
			timestamp = mCalendar.getTimeInMillis() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	@Override
	public void onDestroy() {
		// The old page's timer stops here, so a reopened page continues the shared count with one timer.
		timer.cancel();
		super.onDestroy();
	}

	// 核验手机号码的格式
	public boolean checkPhoneInput() {
		String number = phoneText.getText().toString().trim();
		// Accepts a trimmed value of exactly ten characters starting with 0: "0123456789" passes,
		// "123456789" and "01234567890" do not. Only the first character and the length are
		// tested.
		if (TextUtils.isEmpty(number) || !number.startsWith("0")|| (number.length() != 10)) {
			ToastUtil.show(this, getString(R.string.phone_enter_warn));
			return false;
		}
		return true;
	}

	

}
