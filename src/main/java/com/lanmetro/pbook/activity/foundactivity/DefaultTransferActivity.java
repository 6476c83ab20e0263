/*
 * Shows the member's cached default pick-up site and fetches its distance from the server.
 * initData binds the xUtils-injected views and fills photo, name, address and shortened opening
 * hours from AppCache.getSite(). It then prefills a SitedetailsRequest and, when a site exists,
 * sends handler message requestWhat. submitSignup answers that message by posting to
 * site/sitedetails.json and showing the returned distance. Taps open the site list or a
 * TransferDetails screen fed with the same request values.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.request.SitedetailsRequest;
import com.lanmetro.pbook.bean.response.SitedetailsResponse;

public class DefaultTransferActivity extends BaseActivity {

	/**
	 * Filled by ViewUtils.inject in initData, which must run after setContentView so the ids
	 * resolve; until then these fields are null.
	 */
	@ViewInject(R.id.lay_see)
	public RelativeLayout seeLayout;
	@ViewInject(R.id.lay_show)
	public LinearLayout showLayout;
	@ViewInject(R.id.header_left)
	public LinearLayout backLayout;
	@ViewInject(R.id.img_transfer_photo)
	public ImageView photoView;
	@ViewInject(R.id.img_tranfer_selected)
	public ImageView selectedView;
	@ViewInject(R.id.text_tranfer_list_shop)
	public TextView shopNameView;
	@ViewInject(R.id.text_tranfer_address)
	public TextView addressView;
	@ViewInject(R.id.text_transfer_distance)
	public TextView distanceView;
	@ViewInject(R.id.text_transfer_time)
	public TextView timeView;

	private Sites site;
	private SitedetailsRequest siteDetailsRequest;
	/**
	 * Never updated here, so the request and the details screen receive both coordinates as "0.0".
	 */
	private double latitude = 0;
	private double longitude = 0;
	/**
	 * The what value that initData posts and submitSignup switches on; as a compile-time constant
	 * it can serve as a case label.
	 */
	private final int requestWhat = 0;
	private SitedetailsResponse siteDetailsResponse;

	/**
	 * Writes the distance only when a parsed response with rlt_data exists; otherwise the view
	 * keeps its layout text.
	 */
	private void showDistance() {
		if ((siteDetailsResponse != null) && (siteDetailsResponse.getRlt_data() != null)) {
			distanceView.setText(siteDetailsResponse.getRlt_data().getSite_distance());
		}
	}

	@Override
	public void submitSignup(Message message) {
		switch (message.what) {
			case requestWhat:
				siteDetailsRequest.setIs_encrypt("0");
				String data = JsonManage.getRequestJson(siteDetailsRequest);
				HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitedetails.json"), data,
						new AbstractResultCallback() {
							@Override
							public void failure(String responseString) {
								// A failed details request closes the screen.
								finish();
							}

							@Override
							public void success(JsonObject jsonObject) {
								// The whole response object is parsed with the shared Gson before
								// the distance is shown.
								siteDetailsResponse = JsonManage.getGson().fromJson(jsonObject,
										SitedetailsResponse.class);
								showDistance();
							}
						}, 1000);
				break;

			default:
				break;
		}
	}

	@Override
	public void initData() {
		setContentView(R.layout.default_site_layout);
		ViewUtils.inject(this);
		site = AppCache.getSite();
		if (site != null) {
			DrawableUtil.displayCached(photoView, site.getSite_smallphoto());
			shopNameView.setText(site.getSite_name());
			addressView.setText(site.getSite_address());
			String str = site.getBusiness_hours();
			// Hours longer than 12 characters keep the first 11 plus "...", so a 15-character
			// string shows as 11 characters and the ellipsis; exactly 12 characters show
			// unchanged.
			timeView.setText(str.length() > 12 ? str.substring(0, 11) + "..." : str);
		}
		seeLayout.setOnClickListener(this);
		showLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		siteDetailsRequest = new SitedetailsRequest();
		siteDetailsRequest.setOs_type(StatisHelper.platformType);
		siteDetailsRequest.setVersion(StatisHelper.getVersion());
		// Customer phone and id come from AppCache.getMember(), which needs a cached member at
		// this point.
		siteDetailsRequest.setCustomer_phone(AppCache.getMember().getCustomer_phone());
		siteDetailsRequest.setCustomer_id(AppCache.getMember().getCustomer_id());
		siteDetailsRequest.setUser_longitude(String.valueOf(longitude));
		siteDetailsRequest.setUser_latitude(String.valueOf(latitude));
		// Without a cached site, no site id is set and no request is sent, so the distance stays
		// unfilled.
		if (site != null) {
			siteDetailsRequest.setSite_id(site.getSite_id());
			this.sendHandlerMessage(requestWhat);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_left:
				finish();
				break;
			case R.id.lay_see:
				startActivity(new Intent(this, ComTransferActivity.class));
				break;
			case R.id.lay_show:
				// The details screen receives the request's customer and coordinate values, the
				// cached site as a Serializable and defaultSiteStaus "1", under the keys as
				// spelled here.
				Intent intent = new Intent(this, TransferDetails.class);
				Bundle bundle = new Bundle();
				bundle.putString("customerPhone", siteDetailsRequest.getCustomer_phone());
				bundle.putString("customerId", siteDetailsRequest.getCustomer_id());
				bundle.putString("userLogitude", siteDetailsRequest.getUser_longitude());
				bundle.putString("userLatitude", siteDetailsRequest.getUser_latitude());
				bundle.putSerializable("site", site);
				bundle.putString("defaultSiteStaus", "1");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}
}
