/*
 * Screen where the user types a coupon code for a course or a special item. The code is checked
 * against the server and, if valid, used to submit an order. submitCoupon rejects blank input, and
 * verifyCoupon posts JSON with member and product fields to one of two endpoints chosen by
 * isSpecial. The success callback hands the code and showLesson to CoursePaymentFlow or
 * SpecolPayDoer. initLayout reads the intent extras these steps depend on, so it must run first.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.detail.SpecolPayDoer;
import app.course.detail.CourseTextSource;
import app.course.detail.CoursePaymentFlow;
import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.OrderAddressBean;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.logging.Logger;

import org.json.JSONObject;

public class CourseCouponNewActivity extends BaseActivity implements CourseTextSource, SpecolPayDoer.SpecolPayView {

	@ViewInject(R.id.header_left)
	public LinearLayout headerLeft;

	@ViewInject(R.id.editinfo)
	public EditText couponInput;

	@ViewInject(R.id.btn_click)
	public TextView submitButton;

	public CoursePaymentFlow orderPresenter;

	public SpecolPayDoer specialPresenter;

	/**
	 * Set when the launching intent carries an "issepcol" extra, whatever its value. It picks both
	 * the verification endpoint and the presenter that receives the order.
	 */
	public boolean isSpecial = false;

	private String courseId;

	private String packageId;

	private String courseName;

	private String showLesson;

	@Override
	public Context onGetContext() {
		return CourseCouponNewActivity.this;
	}

	@Override
	public String getSpecolId() {
		return this.courseId;
	}

	@Override
	public String getSpecolName() {
		return this.courseName;
	}

	/**
	 * The footer text given to callers is the package id from the "packageid" extra.
	 */
	@Override
	public String getFooterText() {
		return packageId;
	}

	/**
	 * Returns true once a non-blank code has been sent for checking, and false when the trimmed
	 * input is empty. The editor listener passes this back as its handled flag.
	 */
	private boolean submitCoupon() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		String coupeCode = couponInput.getText().toString().trim();
		if (coupeCode == null || "".equals(coupeCode)) {
			this.showToast("empty coupon");
			return false;
		}

		this.verifyCoupon(coupeCode);
		return true;
	}

	private void verifyCoupon(final String coupeCode) {
		try {
			JSONObject requestJobj = new JSONObject();

			// Any exception while building the request is caught and logged at the end. Because
			// showLoading comes after these puts, such a failure leaves no loading indicator on
			// screen.
			LoginBackVo member = AppCache.getMember();
			requestJobj.put("customer_phone", member.getCustomer_phone());
			requestJobj.put("customer_id", member.getCustomer_id());
			requestJobj.put("version", StatisHelper.getVersion());
			requestJobj.put("os_type", StatisHelper.platformType);

			requestJobj.put("coupon_code_str", coupeCode);
			requestJobj.put("product_detail_id", courseId);
			requestJobj.put("is_encrypt", "0");

			showLoading();

			String loginRequestURL = isSpecial ? ("/couponcode/isvalidforspecol.json") : ("/couponcode/isvalidforcourse.json");
			String toSend = requestJobj.toString();
			// These replacements unwrap a nested JSON object that was stored as a string. Tracing
			// a field "x":"{\"a\":1}": it becomes "x":{\"a\":1}", then "x":{\"a\":1}, and after
			// backslashes are removed, "x":{"a":1}.
			toSend = toSend.replace("\"" + "{", "{");
			toSend = toSend.replace("}" + "\"", "}");
			toSend = toSend.replace("\\", "");
			toSend = toSend.replace("}" + "\"", "}");

			// Posted with a 10 * 1000 = 10000 ms timeout. Both callbacks dismiss the loading
			// indicator shown above.
			HttpRequestHelper.sendPostJson(loginRequestURL, toSend, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String errMessage) {
					// A failed request dismisses the loading indicator and shows a message.
					dismissLoading();
					showToast("coupon check failed");
				}

				@Override
				public void postFileResult(Object resultObj, String resultVal, String operateVal) {
					try {
						dismissLoading();

						// Only an rlt_code of "00" counts as valid; any other code shows a toast
						// and places no order. A missing key throws, and the exception is only
						// logged.
						String status = ((JSONObject) resultObj).getString("rlt_code").trim();
						if (!status.equals("00")) {
							((JSONObject) resultObj).getString("rlt_msg");
							showToast("invalid coupon code");
							return;
						}

						JSONObject jsonObject = ((JSONObject) resultObj).getJSONObject("rlt_data");
						jsonObject.getString("coupon_code_discount");
						// Both branches build the same bean with the coupon code and showLesson;
						// only the presenter that receives it differs.
						if (!isSpecial) {
							OrderAddressBean addr = new OrderAddressBean();
							addr.coupon_code_str = coupeCode;
							addr.showlesson = showLesson;
							orderPresenter.submitOrder(addr);
						} else {
							OrderAddressBean bean = new OrderAddressBean();
							bean.coupon_code_str = coupeCode;
							bean.showlesson = showLesson;
							specialPresenter.submitDeliveryOrder(bean);
						}
					} catch (Exception e) {
						Logger.e(e);
					}
				}
			}, null, 10 * 1000);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	@Override
	public void initLayout(){
		setContentView(R.layout.activity_coursecoupon_new);
		ViewUtils.inject(this);

		if (this.getIntent().hasExtra("issepcol")) {
			isSpecial = true;
		}

		this.courseId = this.getIntent().getStringExtra("courseid");
		this.packageId = this.getIntent().getStringExtra("packageid");
		this.courseName = this.getIntent().getStringExtra("coursename");

		showLesson = this.getIntent().getStringExtra("showlesson");

		orderPresenter = new CoursePaymentFlow(this);
		specialPresenter = new SpecolPayDoer(this);

		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CourseCouponNewActivity.this.finish();
			}
		});

		couponInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int a, int count) {
				// Changes only the submit button's background to match whether the field is empty.
				// The button stays clickable either way, and submitCoupon does the real empty
				// check.
				if (StringUtil.isStringEmpty(CourseCouponNewActivity.this.couponInput.getText().toString())) {
					submitButton.setBackgroundResource(R.drawable.couponnew_unclick_shape);
				} else {
					submitButton.setBackgroundResource(R.drawable.couponnew_click_shape);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		couponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			// The key up of a hardware Enter is skipped, so one press submits once.
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {

					// actionId is compared with KeyEvent.ACTION_DOWN, whose value is 0, the id
					// that a hardware Enter key delivers. So both the IME send action and Enter
					// submit the code.
					if (actionId == EditorInfo.IME_ACTION_SEND || actionId == KeyEvent.ACTION_DOWN) {
						return submitCoupon();
					}
				}

				return false;
			}
		});

		couponInput.setFocusable(true);
		couponInput.requestFocus();

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitCoupon();
			}
		});
	}

	@Override
	public void handleMessage(Message msg_what){
	}
}
