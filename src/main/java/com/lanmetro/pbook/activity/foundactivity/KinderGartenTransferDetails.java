/*
 * Shows one book-transfer site and lets the user submit a child's name and a class under it as
 * their default site. initView turns the caller's extras into a SitedetailsRequest and a
 * DefaultsiteRequest, wires the views, then sends TYPE_SELECT_SITE, whose handler posts
 * site/sitedetails.json. bindDetails then fills the views and preselects the sub-site flagged "1".
 * Confirm leads to TYPE_SELECT_CLASS, which validates input, posts site/defaultsite.json, then
 * updates the cached member and site and sends a statistics event. isDefaultSite and submitting
 * gate the confirm button; a changed name or class clears isDefaultSite.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.classpopup.ClassSelectPopup;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.MapLocationActivity;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.data.SitedetailsRltData;
import com.lanmetro.pbook.bean.data.SubSiteBean;
import com.lanmetro.pbook.bean.request.DefaultsiteRequest;
import com.lanmetro.pbook.bean.request.SitedetailsRequest;
import com.lanmetro.pbook.bean.response.SitedetailsResponse;
import com.lanmetro.pbook.entity.LoginBackVo;

import java.io.UnsupportedEncodingException;

/**
 * 有关转借点以及是否设为默认点的显示activity 主要实现了当选易转借点的时候的选择默认点的，或者当选择其它点的时候是否要选择一个默认点
 */
public class KinderGartenTransferDetails extends BaseActivity {
	/**
	 * Set from the defaultSiteStaus extra, cleared when the name or class changes, and set true
	 * after a successful submit; while true, confirm clicks are ignored.
	 */
	private boolean isDefaultSite;// 当前要查看的转借点是否是默认转借点

	/*
	 * View部分是用于界面的显示。初始化View和其变化监听等操作。
	 */
	private TextView classSelectView;// 用于显示转借点下面的班级名称
	private TextView addressView;
	private LinearLayout backLayout;
	private ImageView sitePhoto;
	private TextView siteNameView;
	private TextView distanceView;
	private TextView bookTimeView;
	private TextView phoneView;
	private ScrollView scrollView;
	private ImageView phoneButton;
	private ImageView locationButton;
	private ImageView dropdownButton;
	private Button confirmButton;
	private EditText babyNameInput;

	private void initViews() {
		backLayout = findViewById(R.id.layout_transfer_details_brack);

		sitePhoto = findViewById(R.id.transfer_station_photo);
		siteNameView = findViewById(R.id.text_transfer_station_name);
		// 宝宝姓名输入框
		babyNameInput = findViewById(R.id.babyname);
		// The old text is captured before each change. The button returns to its unconfirmed look
		// only when old and new text are both non-empty and differ after trimming: "小明" to "小红"
		// resets it, "小明" to "小明 " does not, and clearing the field does not. The first fill from
		// bindDetails starts from empty text, so it leaves the state alone.
		babyNameInput.addTextChangedListener(new TextWatcher() {
			public String textToChange;

			public void afterTextChanged(Editable arg0) {
				Log.d("GXT", "编辑文字发生变化");
			}

			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				Log.d("GXT", "编辑文字变化前：" + arg0);
				this.textToChange = arg0.toString();
			}

			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				if (StringUtil.isStringNotEmpty(arg0.toString()) && StringUtil.isStringNotEmpty(textToChange)
						&& !arg0.toString().trim().equals(textToChange.trim())) {
					confirmButton.setBackgroundResource(R.color.register_login);
					confirmButton.setText(R.string.transfer_select_confirm);
					isDefaultSite = false;
				}
				Log.d("GXT", "编辑文字变化中：" + arg0);
			}
		});
		// 班级选择框
		classSelectView = findViewById(R.id.class_select);
		// 滚动页
		scrollView = findViewById(R.id.scroll_transfer_details);
		scrollView.scrollTo(0, 300);

		// 距离
		distanceView = findViewById(R.id.text_transfer_distance);
		// 时间
		bookTimeView = findViewById(R.id.text_transfer_get_book_time);
		// 电话
		phoneView = findViewById(R.id.text_transfer_station_phone);
		// 地址
		addressView = findViewById(R.id.text_transfer_station_address);
		// 电话按钮
		phoneButton = findViewById(R.id.img_transfer_phone);
		// 位置按钮
		locationButton = findViewById(R.id.img_location);
		// 下拉列表按钮
		dropdownButton = findViewById(R.id.img_xiala);
		// 确认提交按钮
		confirmButton = findViewById(R.id.button_transfer_selected);
		// The popup gets the loaded details response and the current class text, and is anchored
		// at the bottom centre over the confirm button.
		dropdownButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ClassSelectPopup csp = new ClassSelectPopup(KinderGartenTransferDetails.this, null, KinderGartenTransferDetails.getDetailsResponse(KinderGartenTransferDetails.this),
						classSelectView.getText());
				csp.showAtLocation((View) KinderGartenTransferDetails.this.findViewById(R.id.button_transfer_selected),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});
		backLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		// initView sets isDefaultSite before calling initViews, so an already-default site opens
		// with the confirmed button look.
		if (isDefaultSite)
			showConfirmedButton();
		confirmButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Ignored while the site is already the default or a submit is in flight, so a
				// second tap cannot post twice.
				if ((isDefaultSite) || (submitting)) {
					return;
				}
				sendEmptyMessage(KinderGartenTransferDetails.this.TYPE_SELECT_CLASS);
			}
		});
		phoneButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// ACTION_DIAL only opens the dialer with the number filled in; an empty phone
				// text, e.g. before details load, does nothing.
				String phoneNumber = KinderGartenTransferDetails.getPhoneView(KinderGartenTransferDetails.this).getText().toString().trim();
				if ((phoneNumber != null) && (!"".equals(phoneNumber))) {
					Intent call = new Intent(Intent.ACTION_DIAL);
					call.setData(Uri.parse("tel:" + phoneNumber));
					startActivity(call);
				}
			}
		});
		locationButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent mapActivity = new Intent(KinderGartenTransferDetails.this, MapLocationActivity.class);
				SitedetailsResponse response = KinderGartenTransferDetails.getDetailsResponse(KinderGartenTransferDetails.this);
				// Nothing opens until details have loaded.
				if (response == null) {
					return;
				}
				SitedetailsRltData rlt_data = response.getRlt_data();
				Bundle localBundle = new Bundle();
				// If either coordinate is missing or not a number, a toast is shown but the map
				// screen still starts, without coordinate extras.
				try {
					double latitude = Double.parseDouble(rlt_data.getSite_latitude());
					double longitude = Double.parseDouble(rlt_data.getSite_longitude());
					localBundle.putDouble("latitude", latitude);
					localBundle.putDouble("longitude", longitude);
					mapActivity.putExtras(localBundle);
				} catch (Exception e) {
					KinderGartenTransferDetails.this.showToast("获取自提点坐标失败");
				}

				startActivity(mapActivity);
			}
		});
		// Applies a preselected class only if selectedSubSite is already set.
		updateSelectedSubSite();
	}

	/**
	 * Displays the selected class name. If it differs from the text already shown, e.g. "大一班"
	 * shown and "大二班" chosen, the button reverts to unconfirmed and isDefaultSite is cleared. The
	 * same class keeps the state. A null selection or empty name changes nothing.
	 */
	private void updateSelectedSubSite() {
		if ((this.selectedSubSite != null) && (StringUtil.isStringNotEmpty(this.selectedSubSite.getSub_site_name()))) {
			if (!classSelectView.getText().toString().equals(this.selectedSubSite.getSub_site_name())) {
				confirmButton.setBackgroundResource(R.color.register_login);
				confirmButton.setText(R.string.transfer_select_confirm);
				isDefaultSite = false;
			}
			classSelectView.setText(this.selectedSubSite.getSub_site_name());
		}
	}

	/**
	 * Changes only the button's look and text; callers set isDefaultSite separately.
	 */
	private void showConfirmedButton() {
		confirmButton.setBackgroundResource(R.color.grays);
		confirmButton.setText(R.string.transfer_select_have);
	}

	/**
	 * Does nothing until a response with rlt_data exists. The child name replaces the input only
	 * when the server sent one. Every sub-site whose default status is "1" overwrites the class
	 * text and selectedSubSite, so with several the last wins. Setting classSelectView here leaves
	 * isDefaultSite alone.
	 */
	private void bindDetails() {
		if ((this.detailsResponse != null) && (this.detailsResponse.getRlt_data() != null)) {
			SitedetailsRltData data = this.detailsResponse.getRlt_data();
			DrawableUtil.displayMemoryCached(this.sitePhoto, data.getSite_photo());
			this.siteNameView.setText(data.getSite_name());
			this.distanceView.setText("距离我" + data.getSite_distance());
			this.phoneView.setText(data.getContact_phone());

			this.bookTimeView.setText(data.getTakebook_hours());

			this.addressView.setText(data.getSite_address());
			// 服务器返回的姓名
			if ((this.detailsResponse.getRlt_data() != null)
					&& (StringUtil.isStringNotEmpty(this.detailsResponse.getRlt_data().getChild_name()))) {
				babyNameInput.setText(this.detailsResponse.getRlt_data().getChild_name());
			}
			if ((this.detailsResponse.getRlt_data() != null)
					&& (this.detailsResponse.getRlt_data().getSubSiteBean() != null))
				for (SubSiteBean sub : this.detailsResponse.getRlt_data().getSubSiteBean())
					if ((StringUtil.isStringNotEmpty(sub.getDefault_subsite_status()))
							&& (sub.getDefault_subsite_status().equals("1"))) {
						this.classSelectView.setText(sub.getSub_site_name());
						this.selectedSubSite = sub;
					}
		}
	}

	/*
	 * Http部分异步执行，以及JSON的生成 网络部分负责与服务器的通信，
	 */
	private final int TYPE_SELECT_SITE = 0;
	/**
	 * Message.what values handled by handleMessage.
	 */
	private final int TYPE_SELECT_CLASS = 1;
	private final int TYPE_CONFIRM = 2;
	private SitedetailsRequest detailsRequest;
	private SitedetailsResponse detailsResponse;
	private DefaultsiteRequest defaultSiteRequest;
	private Sites site;// 当前转借点信息
	/**
	 * Set just before the default-site POST and cleared in both of its callbacks.
	 */
	private boolean submitting;// 是否正在提交默认点信息中

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Failure to load details closes the screen; success stores the response and binds it.
		case TYPE_SELECT_SITE: {
			String detailsJson = JsonManage.getRequestJson(this.detailsRequest);
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitedetails.json"), detailsJson,
					new AbstractResultCallback() {

						public void failure(String errorJson) {
							KinderGartenTransferDetails.this.finish();
						}

						public void success(JsonObject json) {
							KinderGartenTransferDetails.setDetailsResponse(KinderGartenTransferDetails.this,
									JsonManage.getGson().fromJson(json, SitedetailsResponse.class));
							KinderGartenTransferDetails.onDetailsLoaded(KinderGartenTransferDetails.this);
						}
					}, 1000L);
			break;
		}
		case TYPE_SELECT_CLASS:
			// Validation returns before submitting is set, so the button stays usable after either
			// toast.
			if (StringUtil.isStringEmpty(babyNameInput.getText().toString())) {
				showToast("请完善宝宝姓名");
				return;
			}
			if (StringUtil.isStringEmpty(this.classSelectView.getText().toString())) {
				showToast("请选择班级");
				return;
			}
			this.submitting = true;
			// Sends the id of the sub-site set by bindDetails or updateSelectedSubSite, not the
			// displayed class text.
			this.defaultSiteRequest.setDefault_subtakesite(this.selectedSubSite.getSub_site_id());
			try {
				// Encodes with the platform default charset and decodes as UTF-8; Android's
				// default is UTF-8, so the name passes through unchanged. The exception is only
				// printed.
				this.defaultSiteRequest
						.setChild_name(new String(babyNameInput.getText().toString().getBytes(), "UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			this.defaultSiteRequest.setOs_type(StatisHelper.platformType);
			this.defaultSiteRequest.setVersion(StatisHelper.getVersion());
			String json = JsonManage.getRequestJson(this.defaultSiteRequest);
			HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/defaultsite.json"), json, new AbstractResultCallback() {

				public void failure(String errorJson) {
					KinderGartenTransferDetails.setSubmitting(KinderGartenTransferDetails.this, false);
				}

				// Button look, default flag and submitting are updated first. The cached member's
				// default_takesite and the cached site are then replaced with this site, and a
				// siteselect event carrying the site name is sent. TransferActivity's first-load
				// flag is also set.
				public void success(JsonObject json) {
					KinderGartenTransferDetails.this.markConfirmed(KinderGartenTransferDetails.this);
					TransferActivity.setFirstLoad(true);
					KinderGartenTransferDetails.setDefaultSite(KinderGartenTransferDetails.this, true);
					KinderGartenTransferDetails.setSubmitting(KinderGartenTransferDetails.this, false);
					LoginBackVo member = AppCache.getMember();
					member.setDefault_takesite(KinderGartenTransferDetails.getSite(KinderGartenTransferDetails.this).getSite_id());
					AppCache.saveMember(member);
					AppCache.saveSite(KinderGartenTransferDetails.getSite(KinderGartenTransferDetails.this));
					// *（统计）* 选择自提点
					Info4EventStatis info = new Info4EventStatis();
					info.eventCode = 100;
					info.eventName = "siteselect";
					info.params.put("sitename", KinderGartenTransferDetails.getSite(KinderGartenTransferDetails.this).getSite_name());
					StatisHelper.startStatisPage(KinderGartenTransferDetails.this, info);
				}
			}, 1000L);
			break;
		case TYPE_CONFIRM:
			updateSelectedSubSite(); // 可以根据选择的班级更新class_select
		}
	}
	@Override
	public void initView() {
		// Requires extras holding a Sites under "site". The other keys are read exactly as
		// spelled, and a missing string extra reaches the request as null.
		setContentView(R.layout.kindergarten_details);
		Bundle bundle = getIntent().getExtras();
		this.detailsRequest = new SitedetailsRequest();
		this.defaultSiteRequest = new DefaultsiteRequest();

		// 通过Intent传递来的参数
		String customerPhone = bundle.getString("customerPhone");
		String customerId = bundle.getString("customerId");
		this.site = ((Sites) bundle.getSerializable("site"));
		detailsRequest.setOs_type(StatisHelper.platformType);
		detailsRequest.setVersion(StatisHelper.getVersion());
		detailsRequest.setCustomer_phone(customerPhone);
		detailsRequest.setCustomer_id(customerId);
		detailsRequest.setUser_longitude(bundle.getString("userLogitude"));
		detailsRequest.setUser_latitude(bundle.getString("userLatitude"));
		detailsRequest.setSite_id(this.site.getSite_id());
		defaultSiteRequest.setCustomer_phone(customerPhone);
		defaultSiteRequest.setCustomer_id(customerId);
		// Both requests share the caller's identity and this site's id; the class and child name
		// are added only at submit time.
		defaultSiteRequest.setDefault_takesite(this.site.getSite_id());
		// A missing status defaults to "0", meaning not the default site.
		this.isDefaultSite = bundle.getString("defaultSiteStaus", "0").equals("1");

		// 下面是init一些View的内容
		initViews();

		// 这里网络加载数据
		sendEmptyMessage(this.TYPE_SELECT_SITE);
	}

	/**
	 * Static accessors let the anonymous listeners and HTTP callbacks reach this instance's
	 * fields; each reads or writes only the instance passed in.
	 */
	public static SitedetailsResponse setDetailsResponse(KinderGartenTransferDetails kinderGartenTransferDetails,
			SitedetailsResponse response) {
		kinderGartenTransferDetails.detailsResponse = response;
		return response;
	}

	/**
	 * Called from the details callback after the response is stored, so bindDetails sees the new
	 * data.
	 */
	public static void onDetailsLoaded(KinderGartenTransferDetails kind) {
		kind.bindDetails();
	}

	public static boolean setSubmitting(KinderGartenTransferDetails kinderGartenTransferDetails, boolean submitting) {
		kinderGartenTransferDetails.submitting = submitting;
		return submitting;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Set by bindDetails to the sub-site flagged as default; read by updateSelectedSubSite and the
	 * submit step.
	 */
	public SubSiteBean selectedSubSite;// 当前用户选择的班级信息

	public static TextView getPhoneView(KinderGartenTransferDetails kind) {
		return kind.phoneView;
	}

	public static boolean isSubmitting(KinderGartenTransferDetails kind) {
		return kind.submitting;
	}

	public static TextView getClassSelectView(KinderGartenTransferDetails kind) {
		return kind.classSelectView;
	}

	public static SitedetailsResponse getDetailsResponse(KinderGartenTransferDetails kind) {
		return kind.detailsResponse;
	}

	/**
	 * Returns the value just assigned.
	 */
	public static boolean setDefaultSite(KinderGartenTransferDetails kind, boolean defaultSite) {
		return kind.isDefaultSite = defaultSite;
	}

	public static boolean isDefaultSite(KinderGartenTransferDetails kind) {
		return kind.isDefaultSite;
	}

	public static Sites getSite(KinderGartenTransferDetails kind) {
		return kind.site;
	}

	public static Button getConfirmButton(KinderGartenTransferDetails kind) {
		return kind.confirmButton;
	}

	public static EditText getBabyNameInput(KinderGartenTransferDetails kind) {
		return kind.babyNameInput;
	}
    // 状态改变
	public static void markConfirmed(KinderGartenTransferDetails kind) {
		kind.showConfirmedButton();
	}
	/**
	 * Copies each change into babyNameInput and keeps the pre-change text in temp.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		private CharSequence temp; // 监听前的文本
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			babyNameInput.setText(s);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			Log.d("GXT", "编辑文字发生变化");

		}
	};
}
