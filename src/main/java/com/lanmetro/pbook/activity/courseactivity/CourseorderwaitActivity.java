/*
 * Shows a course order that is waiting for payment and lets the buyer pay it, cancel it or change
 * its delivery address. The screen also cancels the order itself when the server-given time runs
 * out. Each onResume posts the customer and course to the order query, whose reply fills the
 * fields that fillViews then draws as address, prices and countdown. The countdown handler ticks
 * once a second from leftSeconds and calls requestCancelOrder when the count drops below zero, as
 * the confirm dialog also does. Pay and cancel send the orderId stored by the last successful
 * query.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.dialog.AlertDialogBuilder;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;

import org.json.JSONObject;

public class CourseorderwaitActivity extends BaseActivity {

	@ViewInject(R.id.info_originalprice)
	public TextView originalPriceText;

	/**
	 * Static, so it outlives this screen instance: fillViews rebuilds it from each query reply and
	 * onDestroy sets it back to null.
	 */
	public static Localcourseaddress localAddress;

	@ViewInject(R.id.btn_cancel)
	public ImageView cancelButton;

	/**
	 * Cached member from AppCache, read once in initContent; every request body takes the customer
	 * phone and id from it.
	 */
	private LoginBackVo loginInfo;

	@ViewInject(R.id.name)
	public TextView nameText;

	@ViewInject(R.id.phone)
	public TextView phoneText;

	@ViewInject(R.id.addr)
	public TextView addressText;

	@ViewInject(R.id.lay_addr)
	public RelativeLayout addressLayout;

	@ViewInject(R.id.discountlay)
	public RelativeLayout discountLayout;

	@ViewInject(R.id.img_pic)
	public ImageView picImage;

	@ViewInject(R.id.info_name)
	public TextView infoNameText;

	@ViewInject(R.id.info_taocan)
	public TextView infoTaocanText;

	@ViewInject(R.id.info_money)
	public TextView infoMoneyText;

	@ViewInject(R.id.youhuilay)
	public RelativeLayout youhuiLayout;

	@ViewInject(R.id.discountprice)
	public TextView discountPriceText;

	@ViewInject(R.id.youhuiprice)
	public TextView youhuiPriceText;

	@ViewInject(R.id.btn_sure)
	public TextView sureButton;

	@ViewInject(R.id.trueprice)
	public TextView truePriceText;

	@ViewInject(R.id.info_countdowntime)
	public TextView countdownText;

	public Courepackage packageInfo;

	private String courseId;

	private String courseName;

	private String courseRate;

	private String imgPic;

	private String feeType;

	private String deliveryAddress;

	/**
	 * Set from each query reply; pay sends it as service_id and cancel sends it as order_id.
	 */
	private String orderId;

	/**
	 * Seconds left before the order closes; set from left_second in the query reply and
	 * decremented by the countdown handler.
	 */
	private Integer leftSeconds;

	private String detailPicUrl;

	private String packageName;

	private String reserved;

	private String deliveryName;

	private String deliveryPhone;

	private String deliveryPost;

	/**
	 * Raw package_delivery_status; any non-empty value other than "0" shows the address row.
	 */
	private String deliveryStatus;

	private String codeArea;

	private String districtCode;

	private String cityCode;

	private String provinceCode;

	/**
	 * Coupon amount in fen as text; refreshPrices treats an empty value or the word "null" as no
	 * coupon.
	 */
	private String couponDiscount;

	/**
	 * Package price in fen; the coupon is taken off this amount to get the amount to pay.
	 */
	private String packagePrice;

	/**
	 * List price in fen; its difference from packagePrice is shown as the discount.
	 */
	private String listPrice;

	private void fillViews() {
		// The address row is only ever made visible here and never hidden, so with an empty status
		// or "0" it keeps whatever visibility it already has.
		if (StringUtil.isStringNotEmpty(this.deliveryStatus)) {
			if (!this.deliveryStatus.equals("0")) {
				this.addressLayout.setVisibility(View.VISIBLE);
			}
		}
		this.nameText.setText(this.deliveryName);
		this.phoneText.setText(this.deliveryPhone);
		// The area text is put in front of the street address with no separator between them.
		this.addressText.setText(this.codeArea + this.deliveryAddress);
		this.infoNameText.setText(this.courseName);
		this.infoTaocanText.setText("选择类型:" + packageName);
		// refreshPrices below writes this same view again in its own format, so this text does not
		// stay on screen.
		this.originalPriceText.setText("￥" + StatisHelper.percentToDecimalString(this.listPrice));
		// A new object on each call, so a second query replaces the address that the static field
		// holds.
		localAddress = new Localcourseaddress();
		localAddress.setAddress(this.deliveryAddress);
		localAddress.setName(this.deliveryName);
		localAddress.setPhone(this.deliveryPhone);
		localAddress.setArea_info(this.codeArea);
		localAddress.setCity_code(this.cityCode);
		localAddress.setProvince_code(this.provinceCode);
		localAddress.setDistrict_code(this.districtCode);
		refreshPrices();
		DrawableUtil.displayMemoryCached(picImage, this.detailPicUrl);
		// Example: leftSeconds 125 gives 2 minutes and 5 seconds; the handler keeps the label in
		// the same form on each tick.
		int min = this.leftSeconds / 60;
		int s = this.leftSeconds % 60;
		this.countdownText.setText("剩" + min + "分" + s + "秒自动关闭");
		// only one countdown may run, even when the order is queried again on resume
		this.countdownHandler.removeMessages(11);
		this.countdownHandler.sendEmptyMessageDelayed(11, 1000);
	}

	// prices come from the server in fen
	private void refreshPrices() {
		// Integer.valueOf throws NumberFormatException on non-numeric text or "null"; this runs
		// inside queryOrder's callback, whose catch logs it and leaves the views that fillViews
		// already filled.
		int packageFen = Integer.valueOf(this.packagePrice);
		int youhui = 0;
		int taocanJineFen = Integer.valueOf(this.packagePrice);
		int truePrice = 0;
		this.originalPriceText.setText("￥ " + StatisHelper.percentToDecimalString(this.listPrice) + "元");
		int zongjineFen = Integer.valueOf(this.listPrice);
		// The discount is list minus package price; for example, list 5000 and package 4000 give
		// 1000 fen, shown in yuan through percentToDecimalString.
		int zhekou = zongjineFen - Integer.valueOf(this.packagePrice);
		this.discountPriceText.setText("-￥ " + StatisHelper.percentToDecimalString(String.valueOf(zhekou)) + "元");
		if ((StringUtil.isStringEmpty(couponDiscount)) || (couponDiscount.equals("null"))) {
			this.youhuiLayout.setVisibility(View.GONE);
			this.youhuiPriceText.setText("-￥ 0.00元");
			String jine = String.valueOf(StatisHelper.roundTo2(packageFen / 100.0D));
			this.truePriceText.setText("￥ " + jine + "元");
			this.infoMoneyText.setText("￥ " + jine + "元");
		} else {
			youhui = Integer.valueOf(couponDiscount);
			String jine = String.valueOf(StatisHelper.roundTo2(packageFen / 100.0D));
			this.infoMoneyText.setText("￥ " + jine + "元");
			// Example above the floor: package 4000 and coupon 1500 give 2500 fen to pay.
			truePrice = taocanJineFen - youhui;
			if (truePrice <= 0) {
				// the coupon covers everything, the buyer still pays one fen
				this.truePriceText.setText("￥ 0.01元");
				// The shown coupon is cut to package price minus one fen. With list 5000, package
				// 4000 and coupon 5000, truePrice is -1000 and youhui becomes 5000 - 1000 - 1 =
				// 3999, so package minus the shown coupon equals the one fen charged.
				youhui = zongjineFen - zhekou - 1;
				this.youhuiPriceText.setText("-￥ " + StatisHelper.percentToDecimalString(String.valueOf(youhui)) + "元");
			} else {
				this.truePriceText.setText("￥ " + StatisHelper.percentToDecimalString(String.valueOf(truePrice)) + "元");
				this.youhuiPriceText.setText("-￥ " + StatisHelper.percentToDecimalString(couponDiscount) + "元");
			}
		}
		// Hides the discount row only when list and package prices are equal; otherwise its
		// visibility is left unchanged.
		if (zongjineFen == taocanJineFen) {
			this.discountLayout.setVisibility(View.GONE);
		}
	}

	// ticks once a second; cancels the order when the time is up
	private Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 11) {
				// The count is decremented before the test, so the cancel fires on the tick after
				// the label shows 0 minutes 0 seconds. A start of 0 therefore cancels about one
				// second later.
				CourseorderwaitActivity.this.leftSeconds = Integer.valueOf(CourseorderwaitActivity.this.leftSeconds.intValue() - 1);
				if (CourseorderwaitActivity.this.leftSeconds.intValue() < 0) {
					// Stops any tick still queued before cancelling; requestCancelOrder(true) then
					// finishes this screen when the cancel succeeds.
					CourseorderwaitActivity.this.countdownHandler.removeMessages(11);
					CourseorderwaitActivity.this.requestCancelOrder(true);
				} else {
					int min = CourseorderwaitActivity.this.leftSeconds.intValue() / 60;
					int s = CourseorderwaitActivity.this.leftSeconds.intValue() % 60;
					CourseorderwaitActivity.this.countdownText.setText("剩" + min + "分" + s + "秒自动关闭");
					// The next tick is scheduled only while time remains, which keeps a single
					// pending message in the chain.
					CourseorderwaitActivity.this.countdownHandler.sendEmptyMessageDelayed(11, 1000L);
				}
			}
		}
	};

	@Override
	public void handleMessage2(Message msg) {
	}

	@Override
	public void initContent() {
		// The layout must be set before ViewUtils.inject, which fills the @ViewInject fields from
		// it; every listener below needs those views.
		setContentView(R.layout.courseorderwaitpay_layout);
		ViewUtils.inject(this);
		this.loginInfo = AppCache.getMember();
		// Shows the member's own contact data until a query reply overwrites it with the order's
		// delivery data.
		if (this.loginInfo != null) {
			this.nameText.setText(this.loginInfo.getCustomer_name());
			this.phoneText.setText(this.loginInfo.getCustomer_phone());
			this.addressText.setText(this.loginInfo.getCustomer_address());
		}
		Intent intent = getIntent();
		this.packageInfo = ((Courepackage) intent.getSerializableExtra("packageinfo"));
		this.courseName = intent.getStringExtra("coursename");
		this.imgPic = intent.getStringExtra("imgpic");
		this.courseId = intent.getStringExtra("courseid");
		this.feeType = intent.getStringExtra("feetype");
		// The extra key "courserage" is the same one passed on to the course details screen after
		// a timeout cancel.
		this.courseRate = intent.getStringExtra("courserage");
		this.infoNameText.setText(this.courseName);
		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialogBuilder.DialogBuilder alertDialogBuilder = new AlertDialogBuilder.DialogBuilder(getThis());
				alertDialogBuilder.setTitle("提示");
				alertDialogBuilder.setMessage("您确定要取消订单么?");
				alertDialogBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A confirmed cancel passes true, so on success the screen only finishes
						// instead of opening course details.
						CourseorderwaitActivity.this.requestCancelOrder(true);
						dialog.dismiss();
					}
				});
				alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alertDialogBuilder.create().show();
			}
		});

		this.sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CourseorderwaitActivity.this.requestServicePay();
			}
		});
		this.addressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the address editor with the course id; when this screen resumes,
				// queryOrder reloads the delivery data from the server.
				Intent intent = new Intent(CourseorderwaitActivity.this, AddresschangeActivity.class);
				intent.putExtra("INTENT_TYPE_WAITCHANGEWITHSYNC", 1);
				intent.putExtra("courseid", CourseorderwaitActivity.this.courseId);
				CourseorderwaitActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any queued tick so the handler no longer cancels the order or updates views after
		// the screen is gone; the static address is also cleared.
		this.countdownHandler.removeMessages(11);
		localAddress = null;
	}
	private void queryOrder() {
		try {
			JSONObject jsonObject = new JSONObject();
			// loginInfo must be non-null here; otherwise the exception lands in the outer empty
			// catch and no request is sent.
			jsonObject.put("customer_phone", this.loginInfo.getCustomer_phone());
			jsonObject.put("customer_id", this.loginInfo.getCustomer_id());
			jsonObject.put("version", StatisHelper.getVersion());
			jsonObject.put("os_type", StatisHelper.platformType);
			jsonObject.put("course_id", this.courseId);
			jsonObject.put("is_encrypt", "0");
			String ret = jsonObject.toString();
			// Strips quotes placed around braces and removes every backslash, so the text sent is
			// not exactly what toString produced; for example, a slash escaped as \/ goes out as
			// /.
			ret = ret.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			showLoading();
			HttpRequestHelper.sendPostJson("/course/qrycourseorder.json", ret, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String arg0) {
					CourseorderwaitActivity.this.dismissLoading();
					CourseorderwaitActivity.this.showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object arg0, String arg1, String arg2) {
					try {
						CourseorderwaitActivity.this.dismissLoading();
						// handleResponse decides whether the reply is usable; on false the
						// callback stops with no field updated.
						if (!HttpRequestHelper.handleResponse(CourseorderwaitActivity.this, arg0)) {
							return;
						}
						JSONObject jsonObject = ((JSONObject) arg0).getJSONObject("rlt_data");
						CourseorderwaitActivity.this.orderId = jsonObject.getString("order_id");
						// left_second arrives as a string; Integer.valueOf throws on bad text, and
						// the catch below only logs it.
						CourseorderwaitActivity.this.leftSeconds = Integer.valueOf(jsonObject.getString("left_second"));
						// An order already past its time is cancelled with false, which opens the
						// course details screen and then finishes this one.
						if (CourseorderwaitActivity.this.leftSeconds < 0) {
							CourseorderwaitActivity.this.requestCancelOrder(false);
						} else {
							CourseorderwaitActivity.this.detailPicUrl = jsonObject.getString("course_detail_pic");
							CourseorderwaitActivity.this.packageName = jsonObject.getString("package_name");
							CourseorderwaitActivity.this.deliveryName = jsonObject.getString("delivery_name");
							CourseorderwaitActivity.this.deliveryPhone = jsonObject.getString("delivery_phone");
							CourseorderwaitActivity.this.deliveryPost = jsonObject.getString("delivery_post");
							CourseorderwaitActivity.this.deliveryAddress = jsonObject.getString("delivery_address");
							CourseorderwaitActivity.this.codeArea = jsonObject.getString("code_area");
							CourseorderwaitActivity.this.districtCode = jsonObject.getString("district_code");
							CourseorderwaitActivity.this.cityCode = jsonObject.getString("city_code");
							CourseorderwaitActivity.this.provinceCode = jsonObject.getString("province_code");
							// getString returns "null" for a JSON null, which is why refreshPrices
							// checks for that word.
							CourseorderwaitActivity.this.couponDiscount = jsonObject.getString("coupon_code_discount");
							CourseorderwaitActivity.this.packagePrice = jsonObject.getString("package_price");
							CourseorderwaitActivity.this.listPrice = jsonObject.getString("package_listprice");
							CourseorderwaitActivity.this.deliveryStatus = jsonObject.getString("package_delivery_status");
							// fillViews runs only after every field above is set, because it reads
							// them all and restarts the countdown.
							CourseorderwaitActivity.this.fillViews();
						}
					} catch (Exception e) {
						CourseorderwaitActivity.this.dismissLoading();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume queries the order again, so the fields and the countdown are refreshed after
		// returning from the address or pay screen.
		if (StatisHelper.syncing) {
			finish();
		}
		queryOrder();
	}
	
	private void requestServicePay() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("customer_phone", this.loginInfo.getCustomer_phone());
			jsonObject.put("customer_id", this.loginInfo.getCustomer_id());
			jsonObject.put("version", StatisHelper.getVersion());
			jsonObject.put("os_type", StatisHelper.platformType);
			jsonObject.put("service_id", this.orderId);
			jsonObject.put("service_type", "10");
			jsonObject.put("is_encrypt", "0");
			String ret = jsonObject.toString();
			ret = ret.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/servicepay/servicepay.json", ret, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String arg0) {
					CourseorderwaitActivity.this.dismissLoading();
					CourseorderwaitActivity.this.showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object arg0, String arg1, String arg2) {
					try {
						CourseorderwaitActivity.this.dismissLoading();
						if (!HttpRequestHelper.handleResponse(CourseorderwaitActivity.this, arg0)) {
							return;
						}
						// The pay details from rlt_data are copied into Ans4servicepay; its values
						// and the object itself go to the pay screen, and this screen stays open
						// underneath.
						JSONObject jsonObject = ((JSONObject) arg0).getJSONObject("rlt_data");
						Ans4servicepay ans4servicepay = new Ans4servicepay();
						ans4servicepay.setCustomer_id(jsonObject.getString("customer_id"));
						ans4servicepay.setPay_id(jsonObject.getString("pay_id"));
						ans4servicepay.setPay_reason(jsonObject.getString("pay_reason"));
						ans4servicepay.setPay_value(jsonObject.getString("pay_value"));
						Intent intent = new Intent(CourseorderwaitActivity.this, CourseorderpayActivity.class);
						intent.putExtra("payid", ans4servicepay.getPay_id());
						intent.putExtra("payname", ans4servicepay.getActivityname());
						intent.putExtra("payvalue", ans4servicepay.getPay_value());
						intent.putExtra("intentype", "coursepay");
						intent.putExtra("activityextrainfo", ans4servicepay);
						CourseorderwaitActivity.this.startActivity(intent);
					} catch (Exception e) {
						CourseorderwaitActivity.this.dismissLoading();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * isOnPressed chooses what happens after a successful cancel: true only finishes this screen,
	 * while false opens course details first. The timer path also passes true.
	 */
	private void requestCancelOrder(final boolean isOnPressed) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("customer_phone", this.loginInfo.getCustomer_phone());
			jsonObject.put("customer_id", this.loginInfo.getCustomer_id());
			jsonObject.put("version", StatisHelper.getVersion());
			jsonObject.put("os_type", StatisHelper.platformType);
			jsonObject.put("course_id", this.courseId);
			jsonObject.put("order_id", this.orderId);
			jsonObject.put("is_encrypt", "0");
			String ret = jsonObject.toString();
			ret = ret.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			showLoading();
			HttpRequestHelper.sendPostJson("/course/cancleorder.json", ret, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String arg0) {
					CourseorderwaitActivity.this.dismissLoading();
					CourseorderwaitActivity.this.showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(Object arg0, String arg1, String arg2) {

					try {
						CourseorderwaitActivity.this.dismissLoading();
						if (!HttpRequestHelper.handleResponse(CourseorderwaitActivity.this, arg0)) {
							return;
						}
						// Sets the shared StatisHelper flag on a successful cancel, before either
						// way out.
						StatisHelper.offlineMode = true;
						if (isOnPressed) {
							CourseorderwaitActivity.this.finish();
						} else {
							Intent intent = new Intent(CourseorderwaitActivity.this, CoursedetaisActivity.class);
							intent.putExtra("courseid", CourseorderwaitActivity.this.courseId);
							intent.putExtra("coursename", CourseorderwaitActivity.this.courseName);
							// courserage is passed on only when it is non-empty.
							if (StringUtil.isStringNotEmpty(CourseorderwaitActivity.this.courseRate)) {
								intent.putExtra("courserage", CourseorderwaitActivity.this.courseRate);
							}
							CourseorderwaitActivity.this.startActivity(intent);
							// Finishing after starting the details screen means going back from
							// details does not return to this cancelled order.
							CourseorderwaitActivity.this.finish();
						}
					} catch (Exception e) {
						CourseorderwaitActivity.this.dismissLoading();
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception e) {
		}
	}

}
