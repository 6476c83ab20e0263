/*
 * Shows the details of one activity signup and lets the member cancel it. initLayout reads the
 * Activitys extra "activeinfo" and posts REQ_CODE_TOUCHENROLL_SUCCESS, whose handler calls
 * requestSignupDetail. That request posts the member and signup ids, parses "rlt_data" into
 * signupDetails and fills the views through bindDetailViews. The cancel button asks for
 * confirmation and calls cancelSignup, whose success posts the same message again so the screen
 * reloads and shows the new status. Both requests need loginInfo and activeinfo to be non-null.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.dialog.AlertDialogBuilder;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.WebViewActivity;
import com.lanmetro.pbook.bean.Activitys;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.activity.Ans4signupdetails;
import com.lanmetro.pbook.bean.request.SignupaddRequest;
import com.lanmetro.pbook.entity.LoginBackVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SignupDetailsActivity extends BaseActivity{
	
	@ViewInject(R.id.info_act_name)
    private TextView activityNameText;
	@ViewInject(R.id.info_act_pos)
	private TextView activityPosText;
	@ViewInject(R.id.info_fee)
	private TextView feeText;
	@ViewInject(R.id.info_validity)
	private TextView valitityText;
	@ViewInject(R.id.info_tip)
	private TextView tipText;
	@ViewInject(R.id.info_babyname)
	private TextView babynameText;
	@ViewInject(R.id.info_babybirth)
	private TextView babybirthText;
	@ViewInject(R.id.info_babysex)
	private TextView babysexText;
	@ViewInject(R.id.info_babyphone)
	private TextView babyphoneText;
	@ViewInject(R.id.info_sign_time)
	private TextView signTimeText;
	@ViewInject(R.id.info_status)
	private TextView statusText;
	@ViewInject(R.id.button_activity_enroll)
	private Button userSureButton;
	@ViewInject(R.id.lay_activity_name)
	private RelativeLayout activityInfoRL;
	@ViewInject(R.id.txt_confirm)
	private TextView txtconfirm;
	/**
	 * Reads only the first 10 characters of a server date, such as 2016-05-01.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Output form for the dates shown on screen.
	 */
	private SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日");
	
	private LoginBackVo loginInfo;
	
	/**
	 * Null until the detail request succeeds; the activity name row does nothing before that.
	 */
	private Ans4signupdetails signupDetails;
	
	private Activitys activeinfo;
	
	private static final int REQ_CODE_TOUCHENROLL_SUCCESS = 1;
	/**
	 * Set to true when launched with the "isfromsureactive" extra; nothing in this class sets it
	 * back to false.
	 */
	public static boolean fromSureActive = false;
	
	@Override
	public void initLayout() {
		setContentView(R.layout.myactivity_signup_detail);
		ViewUtils.inject(this);
		setTitleText("报名详情");
		initTitleBar();
		
		activityInfoRL.setOnClickListener(this);
		
		loginInfo = AppCache.getMember();
		Intent intent = getIntent();
		activeinfo = (Activitys) intent.getSerializableExtra("activeinfo");
		
		// With this extra the title bar shows a "完成" action that closes the screen; otherwise that
		// action is hidden.
		if(intent.hasExtra("isfromsureactive"))
		{
			fromSureActive = true;
			txtconfirm.setVisibility(View.VISIBLE);
			
		    txtconfirm.setText("完成");
			txtconfirm.setTextColor(getResources().getColor(R.color.class_select));
			txtconfirm.setOnClickListener(this);
		}
		else
		{
			txtconfirm.setVisibility(View.GONE);
		}
		// The detail load goes through the handler rather than a direct call.
		sendHandlerMessage(REQ_CODE_TOUCHENROLL_SUCCESS);
	}

	@Override
	public void onOptionsMenuSelected(int id) {
		super.onOptionsMenuSelected(id);
		switch (id) {
		// The enroll button cancels the signup only after the member confirms in a dialog; the
		// negative button just closes the dialog.
		case R.id.button_activity_enroll:
			AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(
					this);
			builder.setTitle(R.string.prompt);
			builder.setMessage(R.string.activity_cancel_hint);
			builder.setPositiveButton(R.string.confirm,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelSignup();
							dialog.dismiss();
						}
					});
			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			break;
		case R.id.lay_activity_name:
			// Opens the activity's page only after details have loaded, since the URL comes from
			// signupDetails.
			if (signupDetails == null)
				break;
			Intent intent = new Intent(SignupDetailsActivity.this, WebViewActivity.class);
			intent.putExtra("url", signupDetails.getActivity_basic_url());
			startActivity(intent);
			break;
		case R.id.txt_confirm:
			finish();
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case REQ_CODE_TOUCHENROLL_SUCCESS:
			requestSignupDetail();
			break;
			
		}
		
	}

	private void submitSignup() {
		SignupaddRequest request = new SignupaddRequest(activeinfo.getActivity_id());
		request.setOs_type(StatisHelper.platformType);
		request.setVersion(StatisHelper.getVersion());
		request.setCustomer_phone(loginInfo.getCustomer_phone());
		request.setCustomer_id(loginInfo.getCustomer_id());
		request.setSignup_name(loginInfo.getCustomer_name());
		request.setSignup_phone(loginInfo.getCustomer_phone());
		request.setIs_encrypt("0");
		String content = JsonManage.getRequestJson(request);
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/signupadd.json"),
				content, new AbstractResultCallback() {

					@Override
					public void failure(String msg) {
						showToast(msg);
					}

					@Override
					public void success(JsonObject jo) {
						showToast("提交成功");
					}
				}, 1000L);
	}

	private void cancelSignup() {
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("version", StatisHelper.getVersion());
			json.put("os_type", StatisHelper.platformType);
			json.put("signup_id", activeinfo.getSignup_id());
			json.put("is_encrypt", "0");
			// Serialises the fields, then drops a quote before { or after } and removes every
			// backslash, so any nested JSON stored as a string, and any escaped character, goes
			// out unescaped.
			String content = json.toString().replace("\"{", "{").replace("}\"","}").replace("\\", "").replace("}\"", "}");
			// The progress dialog is closed in both callbacks.
			showProgressDialog();
			HttpRequestHelper.sendPostJson("/activity/canclesignup.json",
					content, new FileUploadCallback<Object>() {

						@Override
						public void onFailure(String error) {
							dismissProgress();
							showToast("服务器响应失败");
						}

						@Override
						public void postFileResult(Object result, String path,
								String cookie) {
							try {
								dismissProgress();
								// handleResponse decides whether the reply counts as a success; on
								// false nothing more happens here.
								if(!HttpRequestHelper.handleResponse(SignupDetailsActivity.this, result))
									return;

								showToast("取消报名成功");
								// Reloads the details so the status reads as cancelled and the
								// cancel button is hidden.
								sendHandlerMessage(REQ_CODE_TOUCHENROLL_SUCCESS);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}, null, 10000);
		} catch (Exception ex) {

		}
	}
	
	@SuppressWarnings("unchecked")
	private void requestSignupDetail() {
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("version", StatisHelper.getVersion());
			json.put("os_type", StatisHelper.platformType);
			json.put("signup_id", activeinfo.getSignup_id());
			json.put("is_encrypt", "0");
			String content = json.toString().replace("\"{", "{").replace("}\"","}").replace("\\", "").replace("}\"", "}");
			showProgressDialog();
			HttpRequestHelper.sendPostJson("/activity/signupdetail.json",
					content, new FileUploadCallback<Object>() {

						@Override
						public void onFailure(String error) {
							dismissProgress();
							showToast("服务器响应失败");
						}

						@Override
						public void postFileResult(Object result, String path,
								String cookie) {
							try {
								dismissProgress();
								if(!HttpRequestHelper.handleResponse(SignupDetailsActivity.this, result))
									return; 
								
								// The result is cast to an org.json JSONObject; the signup data
								// sits under "rlt_data" as a string, parsed through JsonUtil with
								// a Gson TypeToken.
								JSONObject ro = (JSONObject) result;

								String detail = ro.getString("rlt_data");
								
								signupDetails = (Ans4signupdetails) JsonUtil.fromJsonType(detail, new TypeToken<Ans4signupdetails>() {}.getType());
								bindDetailViews();
								
							} catch (Exception ex) {
								// A failure in parsing or binding is printed and stops binding at
								// that point, leaving the remaining views as they were.
								ex.printStackTrace();
							}
						}
					}, null, 10000);
		} catch (Exception ex) {

		}
	}
	
	/**
	 * Needs at least 10 characters, otherwise substring throws. E.g. "2016-05-01 10:00:00" becomes
	 * "2016-05-01", then "2016年05月01日"; if parsing fails, the 10-character prefix is returned
	 * unchanged.
	 */
	private String formatChineseDate(String strdate){
		Date date;
		String dateret = strdate.substring(0, 10);
		try {
			date = formatter.parse(dateret);
			 dateret = formatter2.format(date);
		} catch (ParseException e) {
		}
			
		return dateret;
	}
	
	/**
	 * Each view is set only when its field is non-empty, so an absent field keeps whatever the
	 * layout or an earlier bind showed.
	 */
	private void bindDetailViews(){
		if(StringUtil.isStringNotEmpty(signupDetails.getActivity_title())) {
			activityNameText.setText(signupDetails.getActivity_title());
		} 
		if(StringUtil.isStringNotEmpty(signupDetails.getActivity_address())) {
			activityPosText.setText(signupDetails.getActivity_address());
		} 

		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_birthdate())) {
			babybirthText.setText(formatChineseDate(signupDetails.getSignup_birthdate()));
		} 
		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_name())) {
			babynameText.setText(signupDetails.getSignup_name());
		} 

		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_phone())) {
			babyphoneText.setText(signupDetails.getSignup_phone());
		} 
		
		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_gender())) {
			// Gender "1" shows as male; any other non-empty value shows as female.
			babysexText.setText(signupDetails.getSignup_gender().equals("1")?"男":"女");
		} 

		if(StringUtil.isStringNotEmpty(signupDetails.getActivity_fee())) {
			// A fee of exactly "0" shows as free; any other value is converted by
			// StatisHelper.percentToDecimalString and shown per share.
			if(signupDetails.getActivity_fee().equals("0")){
				feeText.setText("免费");
			}else{
				feeText.setText(StatisHelper.percentToDecimalString(signupDetails.getActivity_fee())+"元/每份");
			}
		} 
		
		if(StringUtil.isStringNotEmpty(signupDetails.getActivity_tip())) {
			tipText.setText(signupDetails.getActivity_tip());
		} 

		// The validity text comes from getTime_range but is shown only when both range ends are
		// present.
		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_rangefrom())
				&&StringUtil.isStringNotEmpty(signupDetails.getSignup_rangeto())) {
			valitityText.setText(signupDetails.getTime_range());
		} 
		
		// The date is formatted twice, once for the check and once for the text; it requires the
		// signup date to be present with at least 10 characters.
		if(StringUtil.isStringNotEmpty(formatChineseDate(signupDetails.getSignup_date()))) {
			signTimeText.setText(formatChineseDate(signupDetails.getSignup_date()));
		} 
		
		// Status "1" means signed up, and the cancel button is shown; any other value means
		// cancelled, and it is hidden.
		if(StringUtil.isStringNotEmpty(signupDetails.getSignup_status())) {
			if(signupDetails.getSignup_status().equals("1")){
				statusText.setText("报名成功");
				userSureButton.setVisibility(View.VISIBLE);
				userSureButton.setClickable(true);
			}else{
				statusText.setText("报名取消成功");
				userSureButton.setVisibility(View.GONE);
				userSureButton.setClickable(false);
			}
		} 
		
		
	}
}
