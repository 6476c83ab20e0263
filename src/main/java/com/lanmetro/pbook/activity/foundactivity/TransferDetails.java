/*
 * Shows the details of one pickup site and lets the user make it their default. initContent builds
 * a detail request and a default-site request from the intent extras and the passed Sites, wires
 * up the views, then starts the load. handleMessage posts the detail request, fills the views on
 * success and closes the screen on failure. The select button sends the second request. On success
 * that request updates the cached member and site, greys the button and records a selection event.
 * The flags defaultSiteSelected and requesting are shared between the button listener and these
 * callbacks.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.MapLocationActivity;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.data.SitedetailsRltData;
import com.lanmetro.pbook.bean.request.DefaultsiteRequest;
import com.lanmetro.pbook.bean.request.SitedetailsRequest;
import com.lanmetro.pbook.bean.response.SitedetailsResponse;
import com.lanmetro.pbook.entity.LoginBackVo;

public class TransferDetails extends BaseActivity {

	private LinearLayout backLayout;

	/**
	 * Null until the detail request succeeds. While it is null, the location click handler returns
	 * early and fillStationInfo leaves the views untouched.
	 */
	private SitedetailsResponse detailsResponse;

	private SitedetailsRequest detailsRequest;

	private DefaultsiteRequest defaultSiteRequest;

	private ImageView stationPhoto, phoneImage, locationImage;

	private TextView stationNameText, distanceText, getBookTimeText,
			stationPhoneText, stationAddressText;

	private Button selectButton;

	private Sites site;

	/**
	 * Starts true only when the "defaultSiteStaus" extra equals "1", and becomes true after a
	 * successful select request. Once it is true, the select button does nothing.
	 */
	private boolean defaultSiteSelected;

	/**
	 * True only while the select request is in flight, so repeated taps cannot send it twice. Both
	 * success and failure reset it.
	 */
	private boolean requesting;

	/**
	 * The what values handleMessage switches on: 0 loads the site details, 1 makes the site the
	 * default.
	 */
	private final int loadMsg = 0, selectMsg = 1;

	// 显示已选中状态
	private void showSelectedState() {
		// The grey background and the "already selected" text mark the site as the default. This
		// runs at start when the extra says so and again after a successful select.
		selectButton.setBackgroundColor(getResources().getColor(R.color.grays));
		selectButton.setText(R.string.transfer_select_have);
	}

	private void fillStationInfo() {
		// Both the response and its rlt_data must be present; otherwise the views keep what the
		// layout gave them.
		if (detailsResponse != null && detailsResponse.getRlt_data() != null) {
			SitedetailsRltData rlt = detailsResponse.getRlt_data();
			DrawableUtil.displayMemoryCached(stationPhoto, rlt.getSite_photo());
			stationNameText.setText(rlt.getSite_name());
			// The distance string is shown as received, after the label prefix.
			distanceText.setText("距离我" + rlt.getSite_distance());
			stationPhoneText.setText(rlt.getContact_phone());
			getBookTimeText.setText(rlt.getTakebook_hours());
			stationAddressText.setText(rlt.getSite_address());
		}
	}

	private void initViews() {
		backLayout = findViewById(R.id.layout_transfer_details_brack);
		stationPhoto = findViewById(R.id.transfer_station_photo);
		stationNameText = findViewById(R.id.text_transfer_station_name);
		distanceText = (TextView) findViewById(R.id.text_transfer_distance);
		getBookTimeText = (TextView) findViewById(R.id.text_transfer_get_book_time);
		stationPhoneText = (TextView) findViewById(R.id.text_transfer_station_phone);
		stationAddressText = (TextView) findViewById(R.id.text_transfer_station_address);
		phoneImage = (ImageView) findViewById(R.id.img_transfer_phone);
		locationImage = (ImageView) findViewById(R.id.img_location);
		selectButton = findViewById(R.id.button_transfer_selected);
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TransferDetails.this.finish();
			}
		});
		// Runs after selectButton is found, so a site that is already the default shows its state
		// before any request.
		if (defaultSiteSelected) {
			showSelectedState();
		}
		selectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored when the site is already the default or a select request is
				// pending.
				if (!defaultSiteSelected && !requesting) {
					TransferDetails.this.sendHandlerMessage(selectMsg);
				}
			}
		});
		phoneImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the number from the displayed text, so dialing only works after
				// fillStationInfo has set it. ACTION_DIAL opens the dialer with the number but
				// does not place the call.
				String phoneNum = stationPhoneText.getText().toString().trim();
				if (phoneNum != null && !phoneNum.isEmpty()) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"+phoneNum));
					startActivity(intent);
				}
			}
		});
		locationImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TransferDetails.this, MapLocationActivity.class);
				
				// No coordinates exist before the details load, so no map is opened.
				if (detailsResponse == null) {
					return;
				}
				SitedetailsRltData rltData = detailsResponse.getRlt_data();
				Bundle addressBundle = new Bundle();						
				double latitude = 0.0;
				double longitude = 0.0;
				// Both values are parsed before either is put into the bundle. If either parse
				// throws, the toast is shown and the map still opens, but with no coordinate
				// extras.
				try {
					latitude = Double.parseDouble(rltData.getSite_latitude());
					longitude = Double.parseDouble(rltData.getSite_longitude());
					addressBundle.putDouble("latitude", latitude);
					addressBundle.putDouble("longitude", longitude);
					intent.putExtras(addressBundle);
				} catch (Exception e) {
					TransferDetails.this.showToast("获取自提点坐标失败");
				}				
				startActivity(intent);
			}
		});
	}

	@Override
	public void initContent() {
		setContentView(R.layout.transfer_details);

		StatisHelper.downloading = true;
		Bundle extras = getIntent().getExtras();
		detailsRequest = new SitedetailsRequest();
		defaultSiteRequest = new DefaultsiteRequest();
		// The second argument of each getString is the fallback used when that extra is absent.
		String customerPhone = extras.getString("customerPhone","13000000000");
		String customerId = extras.getString("customerId","2");
		site = (Sites) extras.getSerializable("site");
		// 查询站点详情
		detailsRequest.setOs_type(StatisHelper.platformType);
		detailsRequest.setVersion(StatisHelper.getVersion());
		detailsRequest.setCustomer_phone(customerPhone);
		detailsRequest.setCustomer_id(customerId);
		detailsRequest.setUser_longitude(extras.getString("userLogitude","119.9523530000"));
		detailsRequest.setUser_latitude(extras.getString("userLatitude","31.8022720000"));
		// The "site" extra is cast to Sites and dereferenced here, so callers must pass it. Its id
		// keys both requests.
		detailsRequest.setSite_id(site.getSite_id());
		// 默认站点请求
		defaultSiteRequest.setCustomer_phone(customerPhone);
		defaultSiteRequest.setCustomer_id(customerId);
		defaultSiteRequest.setDefault_takesite(site.getSite_id());
		defaultSiteRequest.setOs_type(StatisHelper.platformType);
		defaultSiteRequest.setVersion(StatisHelper.getVersion());
		// Only the exact string "1" counts as selected; a missing extra falls back to "0".
		defaultSiteSelected = extras.getString("defaultSiteStaus","0").equals("1") ? true
				: false;
		// initViews reads defaultSiteSelected, so the flag must be set before this call.
		initViews();
		// The load starts only after the views exist, because the success callback writes into
		// them.
		sendHandlerMessage(loadMsg);
	}

	@Override
	public void handleMessage(Message msg) {
		String request;
		switch (msg.what) {
		case loadMsg:
			request = JsonManage.getRequestJson(detailsRequest);
			//请求站点详情
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitedetails.json"), request, new AbstractResultCallback() {
				
				@Override
				public void failure(String errprMsg) {
					// A failed detail load closes the screen instead of leaving empty fields.
					finish();
				}
				
				@Override
				public void success(JsonObject returnJson) {
					detailsResponse = JsonManage.getGson().fromJson(returnJson, SitedetailsResponse.class);
					fillStationInfo();
				}
			}, 1000);
			
			break;
		case selectMsg:
			// Set before posting, so the button listener ignores taps until a callback resets it.
			requesting = true;
			request = JsonManage.getRequestJson(defaultSiteRequest);
			//修改默认站点信息接口
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/defaultsite.json"), request, new AbstractResultCallback() {
				
				@Override
				public void failure(String errprMsg) {
					requesting = false;
				}
				
				@Override
				public void success(JsonObject returnJson) {
					showSelectedState();
					TransferActivity.setFirstLoad(true);
					defaultSiteSelected = true;
					requesting = false;
					// Records the new default site id in the cached member and caches the chosen
					// Sites too.
					LoginBackVo member = AppCache.getMember();
					member.setDefault_takesite(site.getSite_id());
					AppCache.saveMember(member);
					AppCache.saveSite(site);
					// Builds the site-switch statistics event, carrying the site name, and hands
					// it to StatisHelper.
					Info4EventStatis eventStatis = new Info4EventStatis();
					// 切换站点
					eventStatis.eventCode = 100;
					eventStatis.eventName = "siteselect";
					eventStatis.params.put("sitename", site.getSite_name());

					StatisHelper.startStatisPage(
							TransferDetails.this, eventStatis);
				}
			}, 1000);
			break;
		default:
			break;
		}
	}

}
