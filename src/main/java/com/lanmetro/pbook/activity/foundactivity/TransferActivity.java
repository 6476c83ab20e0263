/*
 * Lists sites from a paged "site/sitequery.json" query, filtered by a city area, in a
 * pull-to-refresh list with a dismissible header and a footer that marks the end of data. initView
 * builds one SitequeryRequest and an adapter over the sites list. Every load goes through
 * handleMessage, which stamps the current page into that request; on success it either replaces or
 * appends to the list, depending on refresh. The area grid is filled from a separate area query.
 * Picking an area saves it, rewrites the request's area filter and reloads from page 1, as every
 * onResume does too. The last response, the first-load flag and the header-removed choice are
 * static, so they outlive one activity instance.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.foundactivity.bean.Areainfo;
import com.lanmetro.pbook.adapter.indexapt.TransferAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Sites;
import com.lanmetro.pbook.bean.Sub;
import com.lanmetro.pbook.bean.data.SitequeryRltData;
import com.lanmetro.pbook.bean.request.SitequeryRequest;
import com.lanmetro.pbook.bean.response.SitequeryResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.util.ActivityUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.util2.ApiPaths;
import app.stats.StatisHelper;
import app.net.callback.FileUploadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends BaseActivity {
	
	private TextView cityText;
	private LinearLayout footerLayout, headerLayout;
	private ListView listView;
	private PullToRefreshListView pullListView;
	
	private LoginBackVo loginUser;
	private TransferAdapter adapter;
	
	private List<Sites> sites;
	
	/**
	 * 12 rows per request; page is 1-based and only advances when a pull asks for more data.
	 */
	private static final int pageSize = 12;
	private int page = 1;
	/**
	 * The message that requests page {@code page}.
	 */
	private static final int MSG_LOAD_PAGE = 0;
	
	private double latitude = 31.802272;		// 纬度
	private double longitude = 119.952353;	// 经度
	private String cityName = "常州";
	
    /**
     * Filled by loadAreas with the whole-city entry (code 348) first and the server areas after
     * it, in the order the area grid shows them.
     */
    private List<Sub> areas = new ArrayList<>(8);
    
	/**
	 * When true the next successful load replaces the list; when false it appends.
	 */
	private boolean refresh = true;			// true下拉刷新，false上拉
	private SitequeryRequest request;
	/**
	 * Static, so a later instance of this screen can show the previous result's sites in initView
	 * before reloading.
	 */
	private static SitequeryResponse response;
	private static boolean firstLoad = true;
	/**
	 * Static, so a dismissed header stays hidden in later instances too.
	 */
	private static boolean headerRemoved;
    
	private Areainfo area = null;
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case MSG_LOAD_PAGE:
				request.setCount(pageSize);
				request.setPage_id(page);
				String dataParam = JsonManage.getRequestJson(request);
				// firstLoad is cleared before the request and set back to true if it fails.
				setFirstLoad(false);
				HttpHelper.postJson(ApiPaths.prefixBaseUrl("site/sitequery.json"), dataParam, new AbstractResultCallback() {
					
					@Override
					public void failure(String message) {
						setFirstLoad(true);
						// A failed load-more rolls the page back, so a page-3 failure leaves page
						// at 2 and the next pull asks for page 3 again.
						if (!refresh && page > 1) {
							page = page - 1;
						}
						showToast("请求异常,请检查网络");
					}
					
					@Override
					public void success(JsonObject json) {
						// Each successful answer replaces the static response, so hasMoreData
						// compares against the newest total.
						response = JsonManage.getGson().fromJson(json, SitequeryResponse.class);
						if (response != null && response.getRlt_data() != null && response.getRlt_data().getSites().size() != 0) {
							Log.d("fangshu",refresh+"++isRefresh++"+response.getRlt_data().getSites());
							if (refresh) {
								sites.clear();
							}
							Log.d("fangshu",response.getRlt_data().getSites().size()+"++list++");
							appendSites(response.getRlt_data().getSites());
						} else {
							// An empty answer to a refresh still clears the list, so no sites from
							// the previous filter remain on screen.
							if (refresh) {
								sites.clear();
							}
							adapter.notifyDataSetChanged();
							Toast.makeText(getThis(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
						}
						
					}
				}, 1000);
				dismissProgress();
				break;
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.transfer_list);
		loginUser = AppCache.getMember();
		
		// Without a cached member there is no phone or id for the request, so the screen closes at
		// once.
		if (null == loginUser) {
			ActivityUtil.initServices(getThis());
			finish();
			return;
        }
		
		loadAreas();
		area = AppCache.getCity();
		cityText = findViewById(R.id.text_city);
		// Shows the whole-city text when no area is saved, otherwise cityName plus the saved short
		// name.
		cityText.setText(area == null ? "全城" : cityName + area.getShort_name());
		sites = new ArrayList<>();
		request = new SitequeryRequest();
		request.setOs_type(StatisHelper.platformType);
		request.setVersion(StatisHelper.getVersion());
		request.setCustomer_phone(loginUser.getCustomer_phone());
		request.setCustomer_id(loginUser.getCustomer_id());
		request.setUser_latitude("" + latitude);
		request.setUser_longitude("" + longitude);
		request.setUser_range("");
		request.setPage_id(page);
		request.setCount(pageSize);
		// The saved code is kept as a string; having no saved area and having the whole-city code
		// 348 both send an empty area filter.
		if (area == null || Integer.valueOf(area.getArea_code()) == 348) {
            request.setSite_area("");
		} else {
            request.setSite_area(String.valueOf(area.getArea_code()));
		}
		
		if (response != null && response.getRlt_data() != null) {
			// The adapter is then backed by the cached response's own list, so later clears and
			// appends change that list.
			sites = response.getRlt_data().getSites();
			
		} else {
			response = new SitequeryResponse();
			response.setRlt_data(new SitequeryRltData());
			// With no usable cached response, an empty one is stored so hasMoreData has data to
			// read.
			setFirstLoad(true);
		}
		adapter = new TransferAdapter(this, R.layout.transfer_list_item, sites);
		pullListView = findViewById(R.id.transfer_list);
		listView = pullListView.getRefreshableView();
		
		headerLayout = (LinearLayout) LinearLayout.inflate(this, R.layout.transfer_list_header, null);
		// Added as not selectable; it shifts every adapter row down by one list position.
		listView.addHeaderView(headerLayout, null, false);
		listView.setAdapter(adapter);
		if (headerRemoved) {
			hideHeader();
		} else {
			ImageView imageView = headerLayout.findViewById(R.id.img_header_remove);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override 
				public void onClick(View view) {
					TransferActivity.this.hideHeader();
					headerRemoved = true;
				}
			} );
		}
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The c() branch restarts from page 1 in replace mode. The other branch calls only
				// l() and stops when hasMoreData reports nothing left; otherwise it asks for the
				// next page in append mode.
				if (pullListView.c()) {
                    adapter.notifyDataSetChanged();
                    page = 1;
                    refresh = true;
				} else {
					if (!hasMoreData()) {
						pullListView.l();
						return;
					}
                    refresh = false;
                    page = page + 1;
				}
				showProgress();
				sendHandlerMessage(MSG_LOAD_PAGE);
				pullListView.l();
				if (refresh) {
					dismissProgress();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 因添加了头部
				int correctPosition = position - 1;
				// List position 1 is site index 0. With N rows the footer sits at position N+1,
				// giving N, which fails this check and is ignored.
				if (correctPosition < adapter.getCount()) {
					Sites site = adapter.getItem(correctPosition);
					Intent intent = new Intent(TransferActivity.this, TransferDetails.class);
					Bundle bundle = new Bundle();
					// The detail screen gets the same customer and coordinate values that the list
					// query used.
					bundle.putString("customerPhone", request.getCustomer_phone());
					bundle.putString("customerId", request.getCustomer_id());
					bundle.putString("userLogitude", request.getUser_longitude());
					bundle.putString("userLatitude", request.getUser_latitude());
					bundle.putSerializable("site", site);
					bundle.putString("defaultSiteStaus", site.getDefault_site_status());
					
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * Called from onResume and after an area pick; the loaded result replaces the list.
	 */
	private void resetPage() {
		 page = 1;
		 refresh = true;
		 sendHandlerMessage(MSG_LOAD_PAGE);
	}
	
	private boolean hasMoreData() {
		if (response == null || response.getRlt_data() == null) {
			return false;
		}
		SitequeryRltData data = response.getRlt_data();

		// For example, 24 rows shown with a total of 30 gives true; at 30 of 30 it gives false,
		// and appendSites adds the end footer.
		if (adapter.getCount() < data.getTotal()) {
			return true;
		}
		return false;
	}
	
	private void appendSites(List<Sites> data) {
		if (data == null) {
			return;
		}
		sites.addAll(data);
		
		// The old footer's content is emptied before a new footer may be added, so only one end
		// marker shows content.
		if (footerLayout != null) {
			footerLayout.removeAllViews();
		}
		if (!hasMoreData()) {
			footerLayout = (LinearLayout) LinearLayout.inflate(this, R.layout.transfer_list_footer, null);
			listView.addFooterView(footerLayout);
		}
		adapter.notifyDataSetChanged();
		
		if (data.size() < 1 && page > 1) {
			Toast.makeText(getThis(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
		}
	}
	
	private void hideHeader() {
		headerLayout.setVisibility(View.GONE);
		headerLayout.removeAllViews();
	}
	
	private void loadAreas() {
		try {
			JSONObject params = new JSONObject();
			params.put("parent_code", "1102");
			params.put("version", StatisHelper.getVersion());
			params.put("os_type", StatisHelper.platformType);
			params.put("is_encrypt", "0");
			// The replacements drop quotes around nested objects and remove backslashes, so
			// embedded JSON is sent as objects rather than as strings.
			String param = params.toString().replace("\"{","{").replace("}\"","}").replace("\\","").replace("}\"","}");
			HttpRequestHelper.sendPostJson("/area/getarea.json", param, new FileUploadCallback<Object>() {
				@SuppressWarnings("unchecked") 
				@Override
				public void postFileResult(Object obj, String controlCode, String controlMessage) {
					try {
						if (HttpRequestHelper.handleResponse(TransferActivity.this, obj)) {
							// rlt_data arrives as a string holding a JSON array and is parsed into
							// area records.
							List<Areainfo> sub1s = (List<Areainfo>) JsonUtil.fromJsonType(((JSONObject)obj).getString("rlt_data"), new TypeToken<List<Areainfo>>(){}.getType());
							Sub sub = new Sub();
							sub.setArea_name("全城");
							sub.setArea_code(348);
                            // The whole-city entry is added before the server areas, which puts it
                            // at grid position 0.
                            areas.add(sub);
							if (sub1s != null && sub1s.size() > 0) {
								Log.d("GXT", "获取地区名数量: " + sub1s.size());
                                for(Areainfo areainfo : sub1s){
                                    Sub s = new Sub();
                                    s.setArea_name(areainfo.getShort_name());
                                    // Server codes are parsed to int for Sub; saveArea later turns
                                    // them back into strings.
                                    s.setArea_code(Integer.parseInt(areainfo.getArea_code()));
                                    areas.add(s);
								}
							}
						} else {
							dismissProgress();
							return;
						}
					} catch (JSONException e) {
						Log.e("GXT", "获取地区名失败: " + e.getMessage());
					}
				}
				
				@Override
				public void onFailure(String errorMessage) {
					dismissProgress();
				}
			}, null, 10000);
			
		} catch (Exception e) {
			Log.e("GXT", "获取地区名失败: " + e.getMessage());
		}
	}
	
    private void showCityPicker() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetCity);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.transfer_select_city, null);
        GridView gv = layout.findViewById(R.id.gv_main);
        gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Grid position i indexes areas directly, because the adapter below reads the same
                // list in the same order.
                Sub areainfo = areas.get(i);
                cityText.setText( cityName + areainfo.getArea_name());
                // Choosing code 348 clears the filter, matching the check in initView.
                if (areainfo.getArea_code() != 348) {
                    request.setSite_area(String.valueOf(areainfo.getArea_code()));
                } else {
                    request.setSite_area("");
                }
                saveArea(areainfo.getArea_name(), areainfo.getArea_code());
                resetPage();
                dialog.dismiss();
            }
        });
        gv.setAdapter(new BaseAdapter() {
            
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getThis()).inflate(R.layout.transfer_select_city_item, null);
                }
                TextView tv = convertView.findViewById(R.id.text_transfer_select_city_item);
                tv.getPaint().setAntiAlias(true);
                tv.setText(areas.get(position).getArea_name());
                return convertView;
            }
            
            @Override
            public long getItemId(int position) {
                return 0;
            }
            
            @Override
            public Object getItem(int position) {
                return areas.get(position).getArea_name();
            }
            
            @Override
            public int getCount() {
                return areas.size();
            }
        });
        
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Screen height less 400 dp; for example, 1920 px at density 3 gives 1920 - 1200 = 720 px.
        gv.setMinimumHeight((int) (metric.heightPixels - 400 * metric.density));
        
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        
        // Puts the dialog's top 44 dp below the window top (132 px at density 3) at full width.
        int statusbarHeight = (int) (44 * metric.density);
        lp.x = 0;
        lp.y = statusbarHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        dialog.onWindowAttributesChanged(lp);
        
        dialog.setContentView(layout);
        dialog.show();
    }
	
	/**
	 * Static, so the flag is shared by all instances and can be read without one.
	 */
	public static boolean isFirstLoad() {
		return firstLoad;
	}
	
	public static void setFirstLoad(boolean firstLoad) {
		TransferActivity.firstLoad = firstLoad;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_transfer_back:
				TransferActivity.this.finish();
				break;
	        case R.id.layout_city:
                showCityPicker();
                break;
		}
	}
	
    private void saveArea(String name, int code) {
        Areainfo area = new Areainfo();
        area.setShort_name(name);
        area.setArea_code(String.valueOf(code));
        // Saved so that the next initView restores both the label and the filter through
        // AppCache.getCity.
        AppCache.saveCity(area);
        }

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads page 1 in replace mode, so the list is fetched again whenever the
		// screen returns to the front.
		resetPage();
	}
}
