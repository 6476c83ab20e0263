/*
 * Checks the user's current password before a phone number change and, if the server accepts it,
 * opens the SMS step. A click on the finish button rejects an empty field, stamps the shared
 * timestamp field with the current minute, and posts MSG_GET_SEED. The seed case fetches a seed
 * from security/getSeed.json, stores it in secret, and posts MSG_CHECK_PWD, which sends the hashed
 * password to the login endpoint. That order matters: timestamp is set in onViewClick and secret
 * in the seed callback, and the check reads both. No step is retried; a failure only hides the
 * loading state.
 */
package com.lanmetro.pbook.activity.myactivity.phonechange;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HashUtil;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换绑定手机第一步
 * 
 */
public class PhoneBindPwd extends BaseActivity {
	
	@ViewInject(R.id.btn_finish)
	public Button btnfinish;
	@ViewInject(R.id.edit_pwd)
	public WithClearEditText edit_pwd;
	/**
	 * Filled from the rlt_data of the seed response; while it is null the login request goes out
	 * without a secret entry.
	 */
	private Secret secret;//获取校验码
	private ImmersionBar statusBar;
	/**
	 * Seconds since the epoch for the minute of the click, shared by the secret key, the password
	 * hash and the timestamp field so all three agree.
	 */
	public long timestamp;

	@Override
	public void onViewClick(int id) {
		
		super.onViewClick(id);
		if(id==R.id.btn_finish){
			try {
				// Whitespace-only input counts as empty, so the check never starts for it.
				if (edit_pwd.editText.getText() == null|| edit_pwd.editText.getText().toString().trim().length() == 0) {
					// 请正确输入旧密码
					Toast.makeText(this, R.string.change_pwd_oldpwd,Toast.LENGTH_SHORT).show();
					return;
				}
				// The seconds in this text are dropped by parseTime, whose pattern stops at
				// minutes.
				String timeString=getCurrentTime();
				timestamp = parseTime(timeString);
				sendMessage(MSG_GET_SEED);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public static final int MSG_GET_SEED = 1;
	public static final int MSG_CHECK_PWD = 0;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_CHECK_PWD: {
			try {
				//使用登陆校验密码的接口			
				LoginBackVo member = AppCache.getMember();  
				//获取密码校验密钥
				JSONObject reqeustObj = new JSONObject();
				if (secret != null) {
					// The key is hash(hash(seed) + timestamp), with the timestamp appended as its
					// decimal text.
					String secretkey=HashUtil.hash(HashUtil.hash(secret.getSeed()) + timestamp);	
					JSONObject  timestampSecret = new JSONObject();
					timestampSecret.put("seed", secret.getSeed());
					timestampSecret.put("timestamp", timestamp + "");
					timestampSecret.put("secretkey", secretkey);
					// The nested object goes in as a string with any "": sequence removed; the
					// replace chain before sending turns it back into a nested object.
					reqeustObj.put("secret", timestampSecret.toString().replace("\"\":", ""));
				}					
				// The password is hashed, the timestamp is appended, and the result is hashed
				// again, the same scheme as the secret key.
				String checkPwd = HashUtil.hash(HashUtil.hash(edit_pwd.editText.getText()
						.toString()) + timestamp + "");//密码校验密钥
					
				// The login name comes from the cached member, so the password is checked against
				// the currently bound phone.
				reqeustObj.put("login_name",member.getCustomer_phone());
				reqeustObj.put("password", checkPwd);
				reqeustObj.put("timestamp", timestamp + "");
				reqeustObj.put("version", StatisHelper.getVersion());		
				reqeustObj.put("os_type", StatisHelper.platformType);
				reqeustObj.put("is_encrypt", "0");	
				
				// Nested string values are unescaped here: "{ and }" lose their quotes and every
				// backslash is removed, so a secret serialized as "{\"seed\":\"s\"}" reaches the
				// body as {"seed":"s"}.
				HttpRequestHelper.sendPostJson("user/login.json",
						reqeustObj
						.toString()
						.replace("\"{", "{")
						.replace("}\"", "}")
						.replace("\\", "").replace("}\"", "}"), new FileUploadCallback<Object>(){
					@Override
					public void postFileResult(Object result, String url,String tag) {	
						
						try {
							// Only a result that handleResponse accepts goes on; a result without
							// rlt_msg throws JSONException, which is caught, so the SMS page does
							// not open.
							if(!HttpRequestHelper.handleResponse(PhoneBindPwd.this,result)){
								hideLoading();
								return;
							}else{
								JSONObject jsonResult =  (JSONObject) result;								
								String returnMsg = jsonResult.getString("rlt_msg");//返回信息
									//跳转到短信页
								startActivity(new Intent(PhoneBindPwd.this, PhoneBindSms.class)); 
									
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}												
					}
					@Override
					public void onFailure(String info){
						hideLoading();
					}
				}, null, 10000);
				hideLoading();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
			break;

		case MSG_GET_SEED: { // 获取密码校验密钥
			try {	
				// The request body is empty. If it fails, the failure text is shown and
				// MSG_CHECK_PWD is never sent.
				HttpRequestHelper.sendPostJson("security/getSeed.json", "", new FileUploadCallback<Object>() {// 使用了这个JSON接口	                
					@Override
					public void onFailure(String result) {
						hideLoading();
						Toast.makeText(PhoneBindPwd.this, result, Toast.LENGTH_SHORT).show();
					}
					@Override
					public void postFileResult(Object result, String url, String tag) {
						try {
							JSONObject jsonResult =  (JSONObject) result;
							String returnVal =jsonResult.getString("rlt_data");
							// The secret is stored before MSG_CHECK_PWD is posted because that
							// case reads it to build the key; a missing rlt_data throws and
							// nothing is posted.
							secret=(Secret) JsonUtil.fromJsonType(returnVal,new TypeToken<Secret>() {}.getType()); 
							sendMessage(MSG_CHECK_PWD);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, null, 10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.change_phone_pwd);
		ViewUtils.inject(PhoneBindPwd.this);
		View view = findViewById(R.id.view);
		statusBar = ImmersionBar.with(this);
		statusBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
		setHeaderTitle(getString(R.string.change_phone_number));
		showHeaderLeft();
		edit_pwd.setHintRes(R.string.change_pwd_oldpwd);
		edit_pwd.setPasswordMode();
		btnfinish.setOnClickListener(this);
		 
	}
	@Override
	public long parseTime(String timeString) {

		// SimpleDateFormat ignores the trailing seconds, so a time of 10:15:42 in the text yields
		// the epoch seconds for 10:15:00.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long timestamp1 = 0;
		try {
			Date date1 = formatter.parse(timeString);
			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(date1);
			timestamp1 = mCalendar.getTimeInMillis() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Returns 0 when the text cannot be parsed, and that 0 then feeds the hashes.
		return timestamp1;
	}

	public static String getCurrentTime() { // 获取系统当前时间
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
