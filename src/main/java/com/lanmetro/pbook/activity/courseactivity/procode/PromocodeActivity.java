/*
 * Lets the user enter a coupon code for a course, posts it with the cached member's phone and id
 * to a validation endpoint, and records the outcome in the static promocodeModel. initView reads
 * the course id, prices and a starting code from intent extras, resets the model and wires the
 * back header, the keyboard action and the finish button. Each of these submit paths ends in
 * checkCoupon, whose callback sets the model's status ("2" accepted, "1" rejected, "3" request or
 * parse failure), discount and result text. It also sets isSendMsg, so a later back press only
 * closes the screen, while finishOnFail makes the screen close once any outcome arrives.
 */
package com.lanmetro.pbook.activity.courseactivity.procode;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.model.PromocodeModel;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.dialog.DialogHelper;

import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.stats.StatisHelper;

import app.logging.Logger;

import app.widget.ToastUtil;

import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class PromocodeActivity extends BaseActivity {

	// header
	@ViewInject(R.id.header_left)
	public LinearLayout headerLeft;
	@ViewInject(R.id.finish)
	public TextView finishButton;

	@ViewInject(R.id.editinfo)
	public EditText editInfo;
	@ViewInject(R.id.coupondesc)
	public TextView couponDesc;
	@ViewInject(R.id.couponimg)
	public ImageView couponImg;
	public Activity hostActivity;
	/**
	 * When true, the screen closes as soon as a check resolves, whatever the outcome; the finish
	 * button and the back header set it before checking.
	 */
	public boolean finishOnFail = false;
	public static final int successColor = Color.parseColor("#3dbc65");
	public boolean isSpecialCourse = false;// 是不是专题课程
	/**
	 * Static, so it outlives each instance of this activity; initView re-initialises it before any
	 * check can write to it.
	 */
	public static PromocodeModel promocodeModel = new PromocodeModel();
	/**
	 * Kept in hundredths of the displayed currency unit, as the division by 100.0 when building
	 * the result text shows.
	 */
	private int orderPrice;// 价格
	private double payPrice;
	private String courseId;// 课程id

	@Override
	public void handleMessage(Message msg) {

	}

	/**
	 * Returns true only when a request was started, which lets the editor action consume the
	 * keyboard event.
	 */
	private boolean submitCoupon() {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) hostActivity
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		String couponCode = editInfo.getText().toString().trim();
		// An empty or whitespace-only code shows a toast and sends no request.
		if (couponCode == null || "".equals(couponCode)) {
			showToast("请输入优惠券~");
			return false;
		}
		checkCoupon(couponCode);
		return true;
	}

	private void checkCoupon(final String couponCode) {
		try {
			JSONObject jsonInfo = new JSONObject();
			LoginBackVo loginVo = AppCache.getMember();
			jsonInfo.put("customer_phone", loginVo.getCustomer_phone());
			jsonInfo.put("customer_id", loginVo.getCustomer_id());

			jsonInfo.put("version", StatisHelper.getVersion());
			jsonInfo.put("os_type", StatisHelper.platformType);
			// 优惠码的id
			jsonInfo.put("coupon_code_str", couponCode);
			/** 要买课的id,默认 */
			jsonInfo.put("product_detail_id", courseId);
			/** 1为需要加密，0不需要加密 */
			jsonInfo.put("is_encrypt", "0");
			showLoading();
			// Drops quotes that wrap a brace and strips every backslash, so a field whose value
			// was itself a serialized JSON string is sent as a nested object.
			String jsonString = jsonInfo.toString();
			jsonString = jsonString.replace("\"{", "{");
			jsonString = jsonString.replace("}\"", "}");
			jsonString = jsonString.replace("\\", "");
			jsonString = jsonString.replace("}\"", "}");
			String requestUrl = "/couponcode/isvalidforcourse.json";
			// Special courses use another endpoint with the same request body.
			if (isSpecialCourse) {
				requestUrl = "/couponcode/isvalidforspecol.json";
			}
			HttpRequestHelper.sendPostJson(requestUrl, jsonString,
					new FileUploadCallback<Object>() {
						@Override
						public void onFailure(String error) {
							dismissLoading();
							promocodeModel.isSendMsg = true;
							promocodeModel.status = "3";
							DialogHelper.showPrompt(PromocodeActivity.this, getString(R.string.prompt), "优惠码校验失败");
							if (finishOnFail) {
								finish();
							}
						}

						@Override
						public void postFileResult(Object fileUploadModel,
								String msg, String responeMsg) {
							try {
								dismissLoading();
								promocodeModel.isSendMsg = true;
								couponImg.setVisibility(ImageView.VISIBLE);
								JSONObject json = (JSONObject) fileUploadModel;
								String rlt_code = json.getString("rlt_code");
								promocodeModel.codeInfo = couponCode;
								// "00" means the code was accepted; any other code is treated as a
								// rejection and shows the server's rlt_msg.
								if (rlt_code.trim().equals("00")) {
									String coupon_code_discountStr = json
											.getJSONObject("rlt_data").getString(
													"coupon_code_discount");
									promocodeModel.discount = coupon_code_discountStr;
									promocodeModel.status = "2";
									if (coupon_code_discountStr != null) {
										Integer coupon_code_discount = Integer
												.valueOf(coupon_code_discountStr.trim());
										couponDesc.setVisibility(TextView.VISIBLE);
										couponDesc.setTextColor(successColor);
										// Example: orderPrice 1990 and discount 500 give payPrice
										// 1490 and show roundTo2(5.0); a discount of 2500 gives
										// payPrice 0 and shows 19.90, so the discount shown never
										// exceeds the order price.
										if (coupon_code_discount < orderPrice) {
											payPrice = orderPrice - coupon_code_discount;// 支付价格
											couponDesc
													.setText("优惠码使用成功，已帮您优惠"
															+ StatisHelper
																	.roundTo2(coupon_code_discount / 100.0)
															+ "元");
										} else {
											payPrice = 0;
											couponDesc.setVisibility(TextView.VISIBLE);
											couponDesc
													.setText("优惠码使用成功，已帮您优惠"
															+ StatisHelper
																	.roundTo2((orderPrice - payPrice) / 100.0)
															+ "元");
										}

										// The shown text is copied into the model so it can be
										// read after this screen closes.
										promocodeModel.codeResult = couponDesc.getText().toString();
									}
								} else {
									String rlt_msg = json.getString("rlt_msg");
									ToastUtil.show(hostActivity, rlt_msg);
									couponDesc.setVisibility(TextView.VISIBLE);
									couponDesc.setText("此优惠码无效");
									promocodeModel.codeResult = "此优惠码无效";
									promocodeModel.status = "1";
								}
								// Despite its name, the flag also closes the screen after a
								// successful or rejected check.
								if (finishOnFail) {
									finish();
								}
							} catch (Exception e) {
								// Reached when the response is not a JSONObject, lacks rlt_data,
								// or has a non-numeric discount; it is handled like a network
								// failure.
								promocodeModel.status = "3";
								promocodeModel.isSendMsg = true;
								DialogHelper.showPrompt(PromocodeActivity.this, getString(R.string.prompt), "优惠码校验失败");
								if (finishOnFail) {
									finish();
								}
							}
						}
					}, null, 10000);
		} catch (Exception e) {
			// A failure while building the request is only logged, and the model is left as it
			// was.
			Logger.e(e);
			if (finishOnFail) {
				finish();
			}
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_promocode);
		ViewUtils.inject(this);
		hostActivity = this;
		promocodeModel.init();
		finishOnFail = false;
		couponImg.setVisibility(ImageView.INVISIBLE);
		courseId = getIntent().getStringExtra("courseid");
		// Both prices come from string extras, so a missing or non-numeric extra throws here.
		payPrice = Double.valueOf(getIntent().getStringExtra("payprice"));
		orderPrice = Integer.valueOf(getIntent().getStringExtra("orderprice"));
		editInfo.setText(getIntent().getStringExtra("editinfo"));
		// Only the presence of the extra matters, not its value.
		if (getIntent().hasExtra("issepcol")) {
			isSpecialCourse = true;
		}

		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String couponCode = editInfo.getText().toString().trim();
				// Once a result has arrived, back just closes; before that, an empty field asks
				// for confirmation and a filled field is checked first, then the screen closes on
				// the result.
				if (!promocodeModel.isSendMsg) {
					if (StringUtil.isStringEmpty(couponCode)) {
						DialogHelper.build(PromocodeActivity.this)
								.setMessage("还没校验优惠码,退出么？")
								.setCancelButton("再等等")
								.setOkButton("退出", (dialog, v) -> {
									finish();
									return false;
                                })
								.show();
					} else {
						finishOnFail = true;
						checkCoupon(couponCode);
					}
				} else {
					finish();
				}
			}
		});

		editInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			// Only a call with no key event or a key-down is acted on, since a hardware Enter
			// reaches onEditorAction once for key-down and once for key-up.
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
					// A hardware Enter arrives with actionId 0, which is IME_ACTION_UNSPECIFIED,
					// so both the keyboard's send key and Enter submit.
					if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
							|| (actionId == EditorInfo.IME_ACTION_SEND)) {
						return submitCoupon();
					}
				}
				return false;
			}
		});

		editInfo.setFocusable(true);
		editInfo.requestFocus();// 获取焦点
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before submitting so the screen closes on the result; an empty field only
				// shows a toast and the screen stays open.
				finishOnFail = true;
				submitCoupon();
			}
		});
	}
}
