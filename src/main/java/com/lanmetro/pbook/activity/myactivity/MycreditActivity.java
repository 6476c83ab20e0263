/*
 * Shows the member's points balance and a paged list of point records fetched from the points
 * endpoint. initLayout binds views, fills the balance from the cached member and runs a first
 * refresh. The header pull re-requests page 1, and the footer pull asks for the next page only
 * when hasMoreData allows it. requestPoints builds the request from loadMode and pageId, and its
 * callback either replaces or appends to creditItems, the list the adapter renders, so loadMode
 * must be set before each call.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.widget.ToastUtil;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.MycreditAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.credit.Ans4MycreditBean;
import com.lanmetro.pbook.bean.credit.Ask4mycreditBean;
import com.lanmetro.pbook.bean.credit.MycreditItemBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.TryRefreshableView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MycreditActivity extends BaseActivity implements
		TryRefreshableView.OnHeaderRefreshListener,
		TryRefreshableView.OnFooterRefreshListener {

	@ViewInject(R.id.trymyRV)
	public TryRefreshableView refreshView;
	@ViewInject(R.id.listview)
	public NoScrollListView listView;
	@ViewInject(R.id.info)
	public TextView infoText;
	private LoginBackVo loginInfo;

	/**
	 * Values for loadMode: refresh replaces the list with page 1, and load-more appends the next
	 * page.
	 */
	private final int refreshMode = 0;
	private final int loadMoreMode = 1;
	private int loadMode = refreshMode;
	/**
	 * Highest page already merged into creditItems; it only grows after a non-empty load-more
	 * reply.
	 */
	private int pageId = 1;
	public int pageSize = 10;

	/**
	 * Last parsed reply, kept so hasMoreData can judge the next footer pull; an empty reply
	 * replaces it too.
	 */
	public Ans4MycreditBean response;
	public Ask4mycreditBean request;

	/**
	 * Shared with the adapter, so every change here must be followed by notifyDataSetChanged.
	 */
	public List<MycreditItemBean> creditItems = new ArrayList<MycreditItemBean>(5);
	public MycreditAdapter adapter;


	private void requestPoints() {
		try {
			request = new Ask4mycreditBean();
			request.setOs_type(StatisHelper.platformType);
			request.setVersion(StatisHelper.getVersion());
			if (loginInfo != null
					&& StringUtil.isStringNotEmpty(loginInfo
							.getCustomer_phone())
					&& StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
				request.setCustomer_id(loginInfo.getCustomer_id());
				request.setCustomer_phone(loginInfo.getCustomer_phone());
			}
			request.setCount(pageSize);
			request.setIs_encrypt("0");
			// Refresh resets to page 1. Load-more asks for pageId + 1 without changing pageId yet,
			// so a failed or empty reply leaves it ready for a retry.
			if (loadMode == refreshMode) {
				pageId = 1;
				request.setPage_id(pageId);
			} else {
				request.setPage_id(pageId + 1);
			}
			String rr = JsonManage.getRequestJson(request);
			HttpHelper.postJson(
					ApiPaths.prefixBaseUrl("/points/getpoints.json"), rr, new AbstractResultCallback() {

						@Override
						public void success(JsonObject jo) {
							response = JsonManage.getGson().fromJson(jo, Ans4MycreditBean.class);
							// The callback reads loadMode when the reply arrives, not when the
							// request was sent. An empty refresh keeps the current items; an empty
							// load-more only shows the no-more-data toast.
							if (response == null
									|| response.getRlt_data() == null
									|| response.getRlt_data()
									.getPointslist() == null
									|| response.getRlt_data()
									.getPointslist().size() <= 0) {
								
								if(loadMode == loadMoreMode){
									//若已经没有更多了
									ToastUtil.showToast(MycreditActivity.this, getThis().getString(R.string.nomoredata));
								}
								 
							} else {
								if (loadMode == refreshMode) {
									creditItems.clear();
									creditItems
											.addAll(response.getRlt_data().getPointslist());
									adapter.notifyDataSetChanged();
								} else {
									// Advance the page only now that page pageId + 1 has actually
									// arrived with items.
									pageId++;
									creditItems
											.addAll(response.getRlt_data().getPointslist());
									adapter.notifyDataSetChanged();
								}
							}
						}

						@Override
						public void failure(String msg) {
							ToastUtil.showToast(MycreditActivity.this, msg);
						}

					}, 1000L);
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Judges from the last reply alone: no items means false, and so does a page shorter than
	 * pageSize. The last test stops once the pages counted pass total by more than a page, e.g.
	 * pageId 3, pageSize 10, total 15 gives 30 - 15 = 15 > 10, so false. Integer.valueOf throws if
	 * page_id or total is not numeric.
	 */
	private boolean hasMoreData() {
		if(	response!=null
				&&	response.getRlt_data() != null
						&& response.getRlt_data().getPointslist() != null
						&& response.getRlt_data().getPointslist().size() > 0){
			int currentCount = response
			.getRlt_data().getPointslist().size();
			int currentPage = Integer.valueOf(response.getRlt_data().getPage_id());
			int total = Integer.valueOf(response.getRlt_data().getTotal());
			if (currentCount==0
					|| currentCount < this.pageSize
					|| pageId * pageSize - total > pageSize
					) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void initLayout() {
		setContentView(R.layout.mycredit_layout);
		// Must follow setContentView so the annotated fields find their views.
		ViewUtils.inject(this);
		

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setLastUpdated(new Date().toLocaleString());

		
		adapter = new MycreditAdapter(this,
				R.layout.item_mycredit_layout, creditItems);

		listView.setAdapter(adapter);
		 loginInfo  =AppCache.getMember();
		
		// An empty points string shows as "0".
		infoText.setText(StringUtil.isStringEmpty(loginInfo.getCustomer_points())?"0":loginInfo.getCustomer_points());
		
		loadMode = refreshMode;
		requestPoints();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onHeaderRefresh(TryRefreshableView view) {
		 // After a 600 ms delay the header is closed first, then page 1 is requested.
		 refreshView.postDelayed(new Runnable() {
	            public void run() {
	                refreshView.onHeaderRefreshComplete("Updated :" + new Date().toLocaleString());
	                loadMode = refreshMode;
	    			requestPoints();
	            }
	        }, 600);
	}

	@Override
	public void onFooterRefresh(TryRefreshableView view) {
		refreshView.postDelayed(new Runnable() {
            public void run() {
                refreshView.onFooterRefreshComplete();
                // Decided from the previous reply, before switching to load-more mode.
                if(hasMoreData()){
                	loadMode = loadMoreMode;
        			requestPoints();
                }else{
                	ToastUtil.showToast(MycreditActivity.this, getThis().getString(R.string.nomoredata));
                }
            }
        }, 600);
	}



}
