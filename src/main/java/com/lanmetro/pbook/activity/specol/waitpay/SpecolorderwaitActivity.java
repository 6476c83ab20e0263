/*
 * Displays a pending-payment order for a special-column purchase and lets the user pay for it,
 * cancel it or change the delivery address, closing the order automatically when its time runs
 * out. setupViews injects the views, reads the course extras and wires the buttons. Each onResume
 * calls queryOrder, which stores the server's order fields and then calls showOrderInfo; that
 * method calls updatePriceView and starts a one-second countdown on countdownHandler. The orderId
 * field that queryOrder stores is what cancelOrderRequest and requestServicePay send, so both rely
 * on a successful query having run first.
 */
package com.lanmetro.pbook.activity.specol.waitpay;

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
import com.lanmetro.pbook.activity.courseactivity.CourseorderpayActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.activity.specol.SpecoldetaisActivity;
import com.lanmetro.pbook.bean.activity.Ans4servicepay;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.net.callback.FileUploadCallback;
import app.util2.StringUtil;
import app.dialog.AlertDialogBuilder;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;

import org.json.JSONObject;

/**
 * 待支付订单详情页
 *
 */

public class SpecolorderwaitActivity extends BaseActivity {

	@ViewInject(R.id.info_name)
	public TextView infoNameView;
	
	@ViewInject(R.id.info_taocan)
	public TextView packageView;
	
	@ViewInject(R.id.info_originalprice)
	public TextView originalPriceView;
	
	@ViewInject(R.id.info_money)
	public TextView moneyView;
	
	@ViewInject(R.id.discountprice)
	public TextView discountPriceView;
	
	@ViewInject(R.id.youhuiprice)
	public TextView youhuiPriceView;
	
	@ViewInject(R.id.name)
	public TextView nameView;
	
	@ViewInject(R.id.addr)
	public TextView addressView;
	
	@ViewInject(R.id.btn_sure)
	public TextView sureButton;
	
	@ViewInject(R.id.btn_cancel)
	public ImageView cancelButton;
	
	@ViewInject(R.id.phone)
	public TextView phoneView;
	
	@ViewInject(R.id.img_pic)
	public ImageView picView;
	
	@ViewInject(R.id.lay_addr)
	public RelativeLayout addressLayout;
	
	@ViewInject(R.id.youhuilay)
	public RelativeLayout youhuiLayout;
	
	@ViewInject(R.id.discountlay)
	public RelativeLayout discountLayout;
	
	@ViewInject(R.id.info_countdowntime)
	public TextView countdownView;
	
	@ViewInject(R.id.trueprice)
	public TextView truePriceView;
	
	/**
	 * Delivery details copied from the rlt_data of the order query; showOrderInfo also uses them
	 * to fill selectedAddress.
	 */
	private String deliveryAddress,userPhone,userName,postCode,provinceCode,cityCode,districtCode,areaInfo;
	/**
	 * Seconds left before the order closes. It is null until queryOrder succeeds, and the
	 * countdown handler decrements it once per tick.
	 */
	private Integer leftSeconds;
	private String orderId,feeType;
	
	private String imageUrl;
	/**
	 * Static, so it outlives this instance. showOrderInfo replaces it after each successful query
	 * and onDestroy sets it back to null.
	 */
	public static Localcourseaddress selectedAddress;
	/**
	 * Price fields hold whole-number strings that updatePriceView parses with Integer.valueOf and
	 * treats as hundredths of a yuan.
	 */
	private String isDelivery,specolPrice;public Courepackage packageInfo;
	private String listPrice,couponDiscount;private String courseRate;
	private LoginBackVo loginUser;
	private String remark,courseId,courseName;
	private String picUrl,specolName;
	
	@Override
	public void onMessage(Message msg) {

	}

	@Override
	public void setupViews() {
		setContentView(R.layout.courseorderwaitpay_layout);
		// Injection must run before any field annotated with ViewInject is used below; until then
		// those fields are null.
		ViewUtils.inject(this);
		loginUser = AppCache.getMember();
		// Shows the cached member's own name, phone and address as placeholders; showOrderInfo
		// later overwrites them with the order's delivery details.
		if(loginUser != null) {
			nameView.setText(loginUser.getCustomer_name());
			phoneView.setText(loginUser.getCustomer_phone());
			addressView.setText(loginUser.getCustomer_address());
		}
		Intent localIntent = getIntent();
		Courepackage courePackage = (Courepackage)localIntent.getSerializableExtra("packageinfo");
		packageInfo = courePackage;
		courseName = localIntent.getStringExtra("coursename");imageUrl = localIntent.getStringExtra("imgpic");
		courseId = localIntent.getStringExtra("courseid");feeType =localIntent.getStringExtra("feetype");
		// The extra key is "courserage" and must match the key cancelOrderRequest uses when it
		// passes the rate on.
		courseRate = localIntent.getStringExtra("courserage");
		infoNameView.setText(courseName);
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(getThis());
				builder.setTitle("提示");
				builder.setMessage("您确定要取消订单么?");
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Passing true makes a successful cancel simply close this screen.
						cancelOrderRequest(true);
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
			}});
		
		sureButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestServicePay();
			}

		});
		
		addressLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SpecolorderwaitActivity.this,AddresschangeActivity.class);
				// Tells the address screen how it was opened and which course it is for.
				intent.putExtra("INTENT_TYPE_WAITCHANGEWITHSYNC", 1);
				intent.putExtra("courseid", courseId);
				startActivity(intent);
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes any pending tick so the handler does not keep counting, or fire a cancel
		// request, after the screen is gone.
		countdownHandler.removeMessages(11);
		selectedAddress = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// When StatisHelper.syncing is set, finish() is requested. The order query below still
		// runs in the same call.
		if(StatisHelper.syncing) {
			finish();
		}
		queryOrder();
	}
	
	/**
	 * Posts a cancel for orderId. On a handled success it sets StatisHelper.offlineMode. If
	 * needFinish is true it just closes; otherwise it opens the detail screen for courseId with
	 * name and optional rate, then closes. Any exception while building the request is caught
	 * silently, and no request is sent.
	 */
	private void cancelOrderRequest(final boolean needFinish) {
		try {
			JSONObject localJSONObject = new JSONObject();
			localJSONObject.put("customer_phone", loginUser.getCustomer_phone());
			localJSONObject.put("customer_id", loginUser.getCustomer_id());
			localJSONObject.put("version", StatisHelper.getVersion());
			localJSONObject.put("os_type", StatisHelper.platformType);
			
			localJSONObject.put("specol_id", courseId);
			localJSONObject.put("order_id", orderId);
			localJSONObject.put("is_encrypt", "0");

			String str2 = localJSONObject.toString();
			// Removes the quotes around any nested JSON object that was put in as a string and
			// strips escape backslashes, so the server receives raw objects.
			String str = str2.replace("\"{", "{");
			str = str.replace("}\"", "}");
			str = str.replace("\\", "");
			str = str.replace("}\"", "}");
			showLoading();
			HttpRequestHelper.sendPostJson("/specol/cancleorder.json", str, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String strMsg) {
					hideLoading();
					showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(final Object result, String filePath, String requestId) {
					try {
						hideLoading();
						// handleResponse decides whether the result counts as a success; on false
						// nothing else happens here.
						if (!HttpRequestHelper.handleResponse(SpecolorderwaitActivity.this, result)) {
							// 服务器处理失败
							return;
						}
						StatisHelper.offlineMode = true;
						if(needFinish) {
							finish();
							return;
						}
						Intent intent = new Intent(SpecolorderwaitActivity.this, SpecoldetaisActivity.class);
						intent.putExtra("courseid", courseId);
						intent.putExtra("coursename", courseName);
						if(StringUtil.isStringNotEmpty(courseRate)) {
							intent.putExtra("courserage", courseRate);
						}
						startActivity(intent);
						finish();
					} catch (Exception localException) {
						hideLoading();
						localException.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception localException1) {}
	}
	
	/**
	 * Loads the pending order for courseId. A negative left_second means the order has already
	 * expired, so it cancels with needFinish false and sends the user to the detail screen instead
	 * of showing the order.
	 */
	private void queryOrder() {
		try {
			JSONObject localJSONObject = new JSONObject();
			localJSONObject.put("customer_phone", loginUser.getCustomer_phone());
			localJSONObject.put("customer_id", loginUser.getCustomer_id());
			localJSONObject.put("version", StatisHelper.getVersion());
			localJSONObject.put("os_type", StatisHelper.platformType);
			
			localJSONObject.put("specol_id", courseId);
			localJSONObject.put("is_encrypt", "0");

			String str2 = localJSONObject.toString();
			String str = str2.replace("\"{", "{");
			str = str.replace("}\"", "}");
			str = str.replace("\\", "");
			str = str.replace("}\"", "}");
			showLoading();
			HttpRequestHelper.sendPostJson("/specol/qryspecolorder.json", str, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String strMsg) {
					hideLoading();
					showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(final Object result, String filePath, String requestId) {
					try {
						hideLoading();
						if (!HttpRequestHelper.handleResponse(SpecolorderwaitActivity.this, result)) {
							// 服务器处理失败
							return;
						}
						JSONObject jsonData = ((JSONObject) result).getJSONObject("rlt_data");
						orderId = jsonData.getString("order_id");
						// left_second arrives as a string and is parsed. A value that is not
						// numeric throws, and the catch below only hides the loader.
						leftSeconds = Integer.valueOf(jsonData.getString("left_second"));
						if(leftSeconds < 0) {
							cancelOrderRequest(false);
							return;
						}
						picUrl = jsonData.getString("specol_detail_pic");
						specolName = jsonData.getString("specol_name");
						userName = jsonData.getString("delivery_name");
						userPhone = jsonData.getString("delivery_phone");
						postCode = jsonData.getString("delivery_post");
						deliveryAddress = jsonData.getString("delivery_address");
						areaInfo = jsonData.getString("code_area");
						districtCode = jsonData.getString("district_code");
						cityCode = jsonData.getString("city_code");
						provinceCode = jsonData.getString("province_code");
						couponDiscount = jsonData.getString("coupon_code_discount");
						specolPrice = jsonData.getString("specol_price");
						listPrice = jsonData.getString("specol_list_price");
						isDelivery = jsonData.getString("is_delivery");
						// Runs only when every getString above found its key; a missing key throws
						// before the view is filled.
						showOrderInfo();
					} catch (Exception localException) {
						hideLoading();
						localException.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception localException1) {}
	}
	
	/**
	 * Asks the server to start payment for the order, using orderId as the service id with service
	 * type "21". A success builds an Ans4servicepay from rlt_data and hands it, with the pay id
	 * and value, to CourseorderpayActivity.
	 */
	private void requestServicePay() {
		try {
			JSONObject localJSONObject = new JSONObject();
			localJSONObject.put("customer_phone", loginUser.getCustomer_phone());
			localJSONObject.put("customer_id", loginUser.getCustomer_id());
			localJSONObject.put("version", StatisHelper.getVersion());
			localJSONObject.put("os_type", StatisHelper.platformType);
			
			localJSONObject.put("service_id", orderId);
			localJSONObject.put("service_type", "21");
			localJSONObject.put("is_encrypt", "0");

			String str = localJSONObject.toString();
			String str2 = str.replace("\"{", "{");
			str2 = str2.replace("}\"", "}");
			str2 = str2.replace("\\", "");
			str2 = str2.replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/servicepay/servicepay.json", str2, new FileUploadCallback<Object>() {
				@Override
				public void onFailure(String strMsg) {
					hideLoading();
					showToast("服务器响应失败");
				}

				@Override
				public void postFileResult(final Object result, String filePath, String requestId) {
					try {
						hideLoading();
						if (!HttpRequestHelper.handleResponse(SpecolorderwaitActivity.this, result)) {
							// 服务器处理失败
							return;
						}
						JSONObject jo = ((JSONObject) result).getJSONObject("rlt_data");
						Ans4servicepay ans = new Ans4servicepay();
						ans.setCustomer_id(jo.getString("customer_id"));
						ans.setPay_id(jo.getString("pay_id"));
						ans.setPay_reason(jo.getString("pay_reason"));
						ans.setPay_value(jo.getString("pay_value"));
						Intent localIntent = new Intent(SpecolorderwaitActivity.this, CourseorderpayActivity.class);
						localIntent.putExtra("payid", ans.getPay_id());
						localIntent.putExtra("payname", ans.getActivityname());
						localIntent.putExtra("payvalue", ans.getPay_value());
						// "coursepay" selects the intent type that CourseorderpayActivity is
						// opened with.
						localIntent.putExtra("intentype", "coursepay");
						localIntent.putExtra("activityextrainfo", ans);
						startActivity(localIntent);
					} catch (Exception localException) {
						hideLoading();
						localException.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception localException1) {}
	}
	
	/**
	 * Fills every price label from listPrice, specolPrice and couponDiscount, which are amounts in
	 * hundredths of a yuan. The discount label shows list minus sell price. The payable amount is
	 * the sell price minus the coupon, and it never shows below 0.01.
	 */
	private void updatePriceView() {
		int sellprice = Integer.valueOf(specolPrice);
		originalPriceView.setText("￥ "+StatisHelper.percentToDecimalString(listPrice)+"元");
		discountPriceView.setText("-￥ "+StatisHelper.percentToDecimalString(String.valueOf(Integer.valueOf(listPrice) - Integer.valueOf(specolPrice)))+"元");
		int listPriceValue = Integer.valueOf(listPrice);
		int sellPriceValue = Integer.valueOf(specolPrice);
		// A coupon counts as absent when the string is empty or the literal "null", which is how a
		// JSON null reaches getString.
		if(StringUtil.isStringEmpty(couponDiscount) || couponDiscount.equals("null")) {
			youhuiLayout.setVisibility(View.GONE);
			youhuiPriceView.setText("-￥ "+"0.00"+"元");
			// With no coupon the payable amount is the sell price in yuan: 8000 / 100 = 80.0,
			// rounded by roundTo2.
			Double sprice = Double.valueOf(sellprice)/100;
			String priceString = String.valueOf(StatisHelper.roundTo2(sprice));
			truePriceView.setText("￥ "+priceString+"元");
			moneyView.setText("￥ "+priceString+"元");
		} else {
			int youhuiValue = Integer.valueOf(couponDiscount);
			Double sprice = Double.valueOf(sellprice)/100;
			String priceString = String.valueOf(StatisHelper.roundTo2(sprice));
			moneyView.setText("￥ "+priceString+"元");
			// Example: sell 8000 and coupon 2000 give 6000, shown through percentToDecimalString.
			int truePriceValue = sellPriceValue - youhuiValue;
			// A coupon at or above the sell price, such as 9000 against 8000, would make the
			// amount zero or negative. The display then floors at 0.01 yuan.
			if(truePriceValue <= 0) {
				truePriceView.setText("￥ 0.01"+"元");
				// This reduces to the sell price minus 1. With list 10000 and sell 8000 it gives
				// 10000 - 2000 - 1 = 7999, so the shown coupon leaves exactly one hundredth to
				// pay.
				int realValue = listPriceValue - (Integer.valueOf(listPrice) - Integer.valueOf(specolPrice)) - 1;
				youhuiPriceView.setText("-￥ "+StatisHelper.percentToDecimalString(String.valueOf(realValue))+"元");
			} else {
				truePriceView.setText("￥ "+StatisHelper.percentToDecimalString(String.valueOf(truePriceValue))+"元");
				youhuiPriceView.setText("-￥ "+StatisHelper.percentToDecimalString(couponDiscount)+"元");
			}
		}
		// With no markdown there is nothing to list as a discount, so that row is hidden.
		if(listPriceValue == sellPriceValue) {
			discountLayout.setVisibility(View.GONE);
		}
	}
	
	private void showOrderInfo() {
		// The address row becomes visible only when is_delivery is non-empty and not "0". This
		// code never hides it again.
		if(StringUtil.isStringNotEmpty(isDelivery) && !isDelivery.equals("0")) {
			addressLayout.setVisibility(View.VISIBLE);
		}
		nameView.setText(userName);phoneView.setText(userPhone);
		addressView.setText(areaInfo+deliveryAddress);infoNameView.setText(courseName);
		packageView.setText("选择类型:"+specolName);
		originalPriceView.setText("￥" + StatisHelper.percentToDecimalString(listPrice));
		// Builds a new address object from the queried delivery data on every refresh, replacing
		// the previous one.
		selectedAddress = new Localcourseaddress();
		selectedAddress.setAddress(deliveryAddress);
		selectedAddress.setName(userName);selectedAddress.setPhone(userPhone);
		selectedAddress.setArea_info(areaInfo);selectedAddress.setCity_code(cityCode);selectedAddress.setProvince_code(provinceCode);selectedAddress.setDistrict_code(districtCode);
		updatePriceView();
		DrawableUtil.displayMemoryCached(picView, picUrl);
		
		// Example: 125 seconds shows as 2 minutes 5 seconds.
		int fenzhong = leftSeconds/60;
		int miao = leftSeconds%60;
		countdownView.setText("剩"+fenzhong+"分"+miao+"秒自动关闭");
		// 每次回到页面都会重新查询订单，先清掉已有的倒计时
		countdownHandler.removeMessages(11);
		// Message 11 is the only what value the handler acts on. Each tick schedules the next one
		// a second later.
		countdownHandler.sendEmptyMessageDelayed(11,1000);
	}
	
	/**
	 * Runs on the thread whose looper it was created on, the activity's thread here, so it can
	 * update countdownView directly.
	 */
	private Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 11) {
				leftSeconds -=1;
		        // The tick that takes the count below zero stops the chain and cancels the order
		        // with needFinish true, which closes the screen.
		        if(leftSeconds < 0) {
		        	countdownHandler.removeMessages(11);
		        	cancelOrderRequest(true);
		        } else {
		        	int fenzhong = leftSeconds/60;
					int miao = leftSeconds%60;
					countdownView.setText("剩"+fenzhong+"分"+miao+"秒自动关闭");
		        	countdownHandler.sendEmptyMessageDelayed(11,1000);
		        }
		    }
		}
	};
}
