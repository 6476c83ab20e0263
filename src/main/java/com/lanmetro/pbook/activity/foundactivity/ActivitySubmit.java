/*
 * Lets the signed-in member confirm and submit an activity sign-up. initData builds a
 * SignupaddRequest for the intent's activity id, prefills it from the cached member and shows
 * name, phone and birthday. The submit button opens a confirmation dialog whose positive button
 * sends handler message 0. submitSignup posts the request as JSON and closes the screen on
 * success.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.dialog.AlertDialogBuilder;
import app.util.ActivityUtil;
import app.util.AppCache;
import app.util2.ApiPaths;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.request.SignupaddRequest;
import com.lanmetro.pbook.entity.LoginBackVo;

public class ActivitySubmit extends BaseActivity {

	private SignupaddRequest signupRequest;
	private LoginBackVo loginInfo;

	private TextView userNameView;
	private TextView phoneView;
	private TextView ageView;

	/**
	 * Must run after initData has set both signupRequest and loginInfo, since it reads from both;
	 * the age row shows the member's birthday string as stored.
	 */
	private void showUserInfo() {
		userNameView = findViewById(R.id.text_activity_user_name);
		phoneView = findViewById(R.id.text_sigup_phone_context);
		ageView = findViewById(R.id.text_sigup_age_context);

		userNameView.setText(signupRequest.getSignup_name());
		phoneView.setText(signupRequest.getSignup_phone());
		ageView.setText(loginInfo.getCustomer_birthday());
	}

	@Override
	public void submitSignup(Message msg) {
		signupRequest.setIs_encrypt("0");
		String data = JsonManage.getRequestJson(signupRequest);
		// On success the static HuiLifeActivity.needReload flag is set before finish(); on failure
		// the server text is shown and the screen stays open for another try.
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/signupadd.json"), data,
				new AbstractResultCallback() {
					@Override
					public void success(JsonObject jsonObject) {
						showToast("提交成功");
						HuiLifeActivity.needReload = true;
						finish();
					}

					@Override
					public void failure(String responseString) {
						showToast(responseString);
					}
				}, 1000);
	}

	@Override
	public void initData() {
		setContentView(R.layout.activity_signup);
		loginInfo = AppCache.getMember();
		// Without a cached member no request can be built, so initServices is called and the
		// screen closes; the return keeps the rest of initData from dereferencing null.
		if (loginInfo == null) {
			ActivityUtil.initServices(getThis());
			finish();
			return;
		}
		String activityId = getIntent().getStringExtra("activityId");
		signupRequest = new SignupaddRequest(activityId);
		signupRequest.setOs_type(StatisHelper.platformType);
		signupRequest.setVersion(StatisHelper.getVersion());
		signupRequest.setCustomer_phone(loginInfo.getCustomer_phone());
		signupRequest.setCustomer_id(loginInfo.getCustomer_id());
		// Name and sign-up phone default to the member's profile values, which showUserInfo then
		// displays.
		signupRequest.setSignup_name(loginInfo.getCustomer_name());
		signupRequest.setSignup_phone(loginInfo.getCustomer_phone());
		showUserInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_signup_back:
			finish();
			break;
		case R.id.button_activity_signup_submit:
			AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(
					this);
			builder.setTitle(R.string.prompt);
			builder.setMessage(R.string.activity_submit_hint);
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Sends what value 0 through sendHandlerMessage, then dismisses the dialog.
					sendHandlerMessage(0);
					dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			break;
		default:
			break;
		}
	}

}
