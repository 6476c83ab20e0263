/*
 * Shows a paged list of activities fetched from activity/activityquery.json, with pull-down to
 * reload from page one and pull-up to append the next page. onCreate builds one
 * ActivityqueryRequest that every load reuses. handleMessage stamps the current pageId into it and
 * posts it. On success it either replaces the adapter's list (refresh mode) or appends to it
 * (next-page mode). The pull listener and the HTTP callbacks share pageId, the last response and
 * the adapter through the static accessors, and hasMorePages reads the last response to decide
 * whether another page may be requested.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.HuiLifeAdapter;
import com.lanmetro.pbook.bean.Activitys;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.data.ActivityqueryRltData;
import com.lanmetro.pbook.bean.request.ActivityqueryRequest;
import com.lanmetro.pbook.bean.response.ActivityqueryResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的活动列表。点击条目后根据activityId跳转到活动详情。
 */

public class HuiLifeActivity extends BaseActivity {

	private PullToRefreshListView pullListView;
	private ListView listView;
	private HuiLifeAdapter adapter;
	private List<Activitys> activityList = new ArrayList<Activitys>(5);

	private LinearLayout loadingLayout;
	private ImageView loadingImage;
	private AnimationDrawable loadingAnimation;

	// 下载数据必备的参数
	private ActivityqueryRequest request;
	private ActivityqueryResponse response;
	private LoginBackVo loginInfo;
	/**
	 * Sent with every request; pageId is one-based and goes back to 1 on pull-down.
	 */
	private final int pageSize = 12;
	private int pageId = 1;
	private double userLatitude = 0;
	private double userLongitude = 0;

	/**
	 * Modes travel in Message.arg1. handleMessage only tells modeRefresh (0) apart from other
	 * values, and modeLoadMore shares that value, so it also replaces the list.
	 */
	private final int modeRefresh = 0;

	private final int modeLoadMore = 0;
	private final int modeNext = 1;

	/**
	 * Static accessors let the anonymous listeners and HTTP callbacks reach this instance's
	 * fields; each reads or writes only the activity passed in.
	 */
	public static AnimationDrawable getLoadingAnimation(HuiLifeActivity activity) {
		return activity.loadingAnimation;
	}

	public static HuiLifeAdapter getAdapter(HuiLifeActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListView getPullListView(HuiLifeActivity activity) {
		return activity.pullListView;
	}

	public static int setPageId(HuiLifeActivity activity, int pageId) {
		activity.pageId = pageId;
		return pageId;
	}

	/**
	 * Post-increment: returns the page before advancing, e.g. returns 2 and leaves pageId at 3.
	 */
	public static int incrementPageId(HuiLifeActivity activity) {
		return activity.pageId++;
	}

	public static boolean hasMoreData(HuiLifeActivity activity) {
		return activity.hasMorePages();
	}

	public static LinearLayout getLoadingLayout(HuiLifeActivity activity) {
		return activity.loadingLayout;
	}

	public static ActivityqueryResponse getResponse(HuiLifeActivity activity) {
		return activity.response;
	}

	public static ActivityqueryResponse setResponse(HuiLifeActivity activity, ActivityqueryResponse response) {
		activity.response = response;
		return response;
	}

	/**
	 * True only when the last response has a non-empty activity list, the local pageId is below
	 * the server total, and the response's page_id differs from that total. With total 3, local
	 * pageId 2 and page_id 2 gives true. Local pageId 3 gives false, as does an empty or missing
	 * result.
	 */
	private boolean hasMorePages() {
		if (response != null && response.getRlt_data() != null) {
			ActivityqueryRltData data = response.getRlt_data();
			int count = data.getActivitys().size();
			int pageId = data.getPage_id();
			int totalpage = data.getTotal();
			if (count != 0) {
				if (this.pageId < totalpage && pageId != totalpage) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.hui_life_list);
		super.onCreate(savedInstanceState);
		// finish() does not leave onCreate, so the request below is still built and the first load
		// still posted.
		if (!checkNetwork()) {
			Toast.makeText(this, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
			finish();
		}
		loginInfo = AppCache.getMember(); // 获取登陆用户信息

		// 准备好请求的参数
		request = new ActivityqueryRequest();
		request.setOs_type(StatisHelper.platformType);
		request.setVersion(StatisHelper.getVersion());
		request.setUser_latitude(String.valueOf(this.userLatitude));
		request.setUser_longitude(String.valueOf(this.userLongitude));

		// Identity fields are sent only when the cached member has both a phone and an id.
		if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
				&& StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
			request.setCustomer_phone(loginInfo.getCustomer_phone());
			request.setCustomer_id(loginInfo.getCustomer_id());
		}
		request.setCount(pageSize);
		request.setPage_id(pageId);
		// count和page_id默认 12 和1

		// 加载数据，刷新页面
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = modeRefresh;
		handleMessage(msg);
	}

	/**
	 * Static, so any screen can set it; the next onResume here clears it and reloads with the
	 * current pageId.
	 */
	public static boolean needReload = false;

	@Override
	public void onResume() {
		super.onResume();
		if (needReload) {
			needReload = false;
			Message msg = new Message();
			msg.what = 0;
			msg.arg1 = modeRefresh;
			handleMessage(msg);
		}
	}

	@Override
	public void initView() {
		pullListView = findViewById(R.id.hui_life_list);
		titleView.setVisibility(View.VISIBLE);
		adapter = new HuiLifeAdapter(HuiLifeActivity.this, R.layout.hui_life_item, activityList);
		listView = pullListView.getRefreshableView();
		listView.setAdapter(adapter);

		loadingImage = findViewById(R.id.loadingIv);
		loadingLayout = findViewById(R.id.default_anim_bg);
		loadingImage.setBackgroundResource(R.drawable.frame2);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		// Posted so the AnimationDrawable starts after the image is attached; its layout is hidden
		// on the first successful reply.
		loadingImage.post(new Runnable() {
			@Override
			public void run() {
				HuiLifeActivity.this.getLoadingAnimation(HuiLifeActivity.this).start();
			}
		});

		// 取不到对应条目时提示刷新数据
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String activityId = null;
				try {
					Activitys activity = (Activitys) adapter.getList().get(position);
					activityId = activity.getActivity_id();
				} catch (Exception e) {
					HuiLifeActivity.this.showToast("请刷新数据");
					return;
				}
				Intent detailIntent = new Intent(HuiLifeActivity.this, ActiveDetailActivity.class);
				detailIntent.putExtra("activityId", activityId);
				startActivity(detailIntent);
			}
		});

		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = new Message();
				msg.what = 0;
				// Pull-down reloads page 1 and replaces the list. Pull-up first checks
				// hasMoreData, then advances pageId before handleMessage reads it.
				if (HuiLifeActivity.this.getPullListView(HuiLifeActivity.this).isPullDownRefresh()) {
					msg.arg1 = modeRefresh;
					HuiLifeActivity.this.setPageId(HuiLifeActivity.this, 1);
				} else {
					msg.arg1 = modeNext;
					boolean b = HuiLifeActivity.this.hasMoreData(HuiLifeActivity.this);
					if (!b) {
						HuiLifeActivity.this.getPullListView(HuiLifeActivity.this).onRefreshComplete();
						HuiLifeActivity.this.showToast("没有更多活动了");
						return;
					}
					HuiLifeActivity.this.incrementPageId(HuiLifeActivity.this);
				}
				handleMessage(msg);
				// Runs as soon as the request is posted, not when its reply arrives.
				HuiLifeActivity.this.getPullListView(HuiLifeActivity.this).onRefreshComplete();
			}
		});
	}

	@Override
	public boolean checkNetwork() {
		return HttpHelper.isNetworkAvailable(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void handleMessage(Message msg) {
		int mode = msg.arg1;
		// The reused request still holds the previous page_id, so it is overwritten on every call.
		request.setIs_encrypt("0");
		request.setPage_id(this.pageId);
		String json = JsonManage.getRequestJson(request);
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/activityquery.json"), json,
				new AbstractResultCallback() {
					@Override
					public void failure(String errorJson) {
						// A failed refresh closes the screen. A failed next page keeps the list and can be retried.
						if (mode == modeRefresh) {
							HuiLifeActivity.this.onLoadFailed();
							HuiLifeActivity.this.finish();
						} else {
							// Undoes the pull-up listener's advance so a retry asks for the same
							// page.
							HuiLifeActivity.this.pageId--;
							HuiLifeActivity.this.showToast("加载失败，请稍后再试");
						}
					}

					@Override
					public void success(JsonObject json) {
						HuiLifeActivity.this.getLoadingLayout(HuiLifeActivity.this).setVisibility(View.GONE); // 获取到数据
						HuiLifeActivity.this.setResponse(HuiLifeActivity.this,
								JsonManage.getGson().fromJson(json, ActivityqueryResponse.class));
						// A reply without rlt_data or with no activities leaves the adapter
						// untouched, though it still replaces the response hasMorePages reads.
						if (HuiLifeActivity.this.getResponse(HuiLifeActivity.this) != null
								&& HuiLifeActivity.this.getResponse(HuiLifeActivity.this).getRlt_data() != null
								&& HuiLifeActivity.this.getResponse(HuiLifeActivity.this).getRlt_data().getActivitys().size() != 0) {
							if (mode == modeRefresh) {
								HuiLifeActivity.this.getAdapter(HuiLifeActivity.this).setList(
										HuiLifeActivity.this.getResponse(HuiLifeActivity.this).getRlt_data().getActivitys());
								HuiLifeActivity.this.getAdapter(HuiLifeActivity.this).notifyDataSetChanged();
							} else {
								HuiLifeActivity.this.getAdapter(HuiLifeActivity.this).addAll(
										HuiLifeActivity.this.getResponse(HuiLifeActivity.this).getRlt_data().getActivitys());
							}
						}
					}
				}, 1000L);
	};

	@Override
	public void initData() {
		super.initData();
	}
}
