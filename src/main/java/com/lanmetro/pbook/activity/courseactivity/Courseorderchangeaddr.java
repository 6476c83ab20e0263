/*
 * Lets the user edit a delivery address, prefilled from the name, phone, zipcode and address
 * intent extras. Tapping right_info checks that name, zipcode and address are non-empty and that
 * the phone passes isMobileNumber, then asks for confirmation. Either dialog button copies the
 * four fields into the shared StatisHelper.currentCourseAddress. Confirm also posts zipcode and
 * address to user/changedata.json and, on a successful reply, saves the returned member to
 * AppCache and closes; cancel just closes.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import app.util.JsonUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.dialog.AlertDialogBuilder;

import app.stats.StatisHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class Courseorderchangeaddr extends BaseActivity {
	@ViewInject(R.id.right_info)
	public TextView rightinfo;
	@ViewInject(R.id.name)
	public WithClearEditTextwithnoborder name;
	@ViewInject(R.id.phone)
	public WithClearEditTextwithnoborder phone;

	/**
	 * Intent values used only to prefill the fields; every later read comes from the edit texts.
	 */
	private String nameStr;
	private String phoneStr;
	private String zipcodeStr;
	private String addressStr;
	@ViewInject(R.id.zipcode)
	public WithClearEditTextwithnoborder zipcode;
	@ViewInject(R.id.address)
	public WithClearEditTextwithnoborder address;

	@Override
	public void initView() {
		setContentView(R.layout.courseorderchangeaddr_layout);
		ViewUtils.inject(this);
		Intent intent = getIntent();
		nameStr = intent.getStringExtra("name");
		phoneStr = intent.getStringExtra("phone");
		zipcodeStr = intent.getStringExtra("zipcode");
		addressStr = intent.getStringExtra("address");

		name.editText.setHint("收货人姓名");
		// A null or empty extra gives an empty field, so the hint shows instead.
		name.editText.setText(StringUtil.isStringEmpty(nameStr) ? "" : nameStr);
		phone.editText.setHint("手机号码");
		phone.editText.setText(StringUtil.isStringEmpty(phoneStr) ? ""
				: phoneStr);
		phone.setPhoneInputType();
		zipcode.editText.setHint("邮政编码");
		zipcode.editText.setText(StringUtil.isStringEmpty(zipcodeStr) ? ""
				: zipcodeStr);
		zipcode.setNumberInputType();
		address.editText.setHint("详细地址");
		address.editText.setText(StringUtil.isStringEmpty(addressStr) ? ""
				: addressStr);

		rightinfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty phone is not caught by this check; the isMobileNumber check below
				// rejects it.
				if (StringUtil.isStringEmpty(name.editText.getText().toString())
						|| StringUtil.isStringEmpty(zipcode.editText.getText()
								.toString())
						|| StringUtil.isStringEmpty(address.editText.getText()
								.toString())) {
					showToast("参数为空，请重新修改");
					return;
				}
				if (!StringUtil.isMobileNumber(phone.editText.getText().toString())) {
					showToast("手机参数不正确，请重新修改");
					return;
				}

				AlertDialogBuilder.DialogBuilder b = new AlertDialogBuilder.DialogBuilder(
						Courseorderchangeaddr.this);
				b.setTitle(R.string.prompt);
				b.setMessage(R.string.course_cancel_hint);
				b.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// A new Localcourseaddress replaces the shared one each time. Both buttons
						// write the same four fields, so the edits are kept locally whichever
						// button is chosen.
						StatisHelper.currentCourseAddress = new Localcourseaddress();
						StatisHelper.currentCourseAddress.setAddress(address.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setPhone(phone.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setZipcode(zipcode.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setName(name.editText
								.getText().toString());
						saveAddress();
					}

				});
				b.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						StatisHelper.currentCourseAddress = new Localcourseaddress();
						StatisHelper.currentCourseAddress.setAddress(address.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setPhone(phone.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setZipcode(zipcode.editText
								.getText().toString());
						StatisHelper.currentCourseAddress.setName(name.editText
								.getText().toString());
						finish();
					}

				});
				b.create().show();
			}
		});
	}

	@Override
	public void handleMessage(Message msg) {

	}

	public void saveAddress() {
		// The cached member is dereferenced without a null check, so a logged-in member is
		// required.
		LoginBackVo loginVo = AppCache.getMember();
		JSONObject json = new JSONObject();
		try {
			// Phone and id come from the cached member, not from the edited phone field; the
			// edited name and phone are not sent.
			json.put("customer_phone", loginVo.getCustomer_phone());// 手机号码
			json.put("customer_id", loginVo.getCustomer_id());// 用户ID
			// An empty zipcode or address is left out of the body; when reached through the
			// dialog, both are already known to be non-empty.
			if (StringUtil.isStringNotEmpty(zipcode.editText.getText().toString()))// 用户邮编
				json.put("customer_zipcode", zipcode.editText.getText().toString());

			if (StringUtil.isStringNotEmpty(address.editText.getText().toString()))// 地址
				json.put("customer_address", address.editText.getText().toString());

			json.put("is_encrypt", "0");
			json.put("version", StatisHelper.getVersion());
			json.put("os_type", StatisHelper.platformType);

			HttpRequestHelper.sendPostJson("user/changedata.json",
					json.toString(), new FileUploadCallback<Object>() {
						@Override
						public void onFailure(String message) {
							hideLoading();
						}

						@Override
						public void postFileResult(Object result,
								String httpUrl, String filename) {
							try {
								hideLoading();
								// When the reply is not a success, the screen stays open with the
								// entered values.
								if (!HttpRequestHelper.isSuccessResponse(
										Courseorderchangeaddr.this, result)) {
									return;
								}
								JSONObject json = (JSONObject) result;

								// rlt_data is parsed back into a LoginBackVo; a null result shows
								// a failure toast and keeps the screen open.
								LoginBackVo back = (LoginBackVo) JsonUtil.fromJsonType(
										json.getString("rlt_data"),
										new TypeToken<LoginBackVo>() {
										}.getType());
								if (back == null) {
									Toast.makeText(Courseorderchangeaddr.this,
											"修改失败", Toast.LENGTH_SHORT).show();
									return;
								}
								// The returned member is stored with AppCache.saveMember before
								// the success toast and the close.
								AppCache.saveMember(back);
								Toast.makeText(Courseorderchangeaddr.this,
										"修改成功", Toast.LENGTH_SHORT).show();
								finish();
							} catch (JSONException e) {
								// A missing rlt_data raises JSONException at getString; it is
								// printed, and the screen stays open.
								e.printStackTrace();
							}
						}
					}, null, 10000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
