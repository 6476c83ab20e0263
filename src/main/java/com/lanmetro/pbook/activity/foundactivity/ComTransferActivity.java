/*
 * Shows a two-tab screen that swaps a transfer fragment and a kindergarten fragment in the
 * login_content container, with a guide hint for each tab and a city-area picker. initData loads
 * the area list from /area/getarea.json into areaList, restores the cached city label and selects
 * the transfer tab. Choosing an area saves it with AppCache.saveCity and sends a first-page
 * message to the current tab's fragment handler. currentTab decides which fragment, hint text and
 * guide type are used. Two static flags remember closed hints for later instances in the same
 * process.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.foundactivity.bean.Areainfo;
import com.lanmetro.pbook.bean.Sub;
import com.lanmetro.pbook.bean.request.SitequeryRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComTransferActivity extends BaseActivity {

	/**
	 * Prefix of the city label; with the picker entry 全城 it yields 常州全城, the same text initData
	 * shows when no city is cached.
	 */
	private String cityName = "常州";
	private TextView cityView;
	private RelativeLayout guideHintLayout;
	private Button transferTabButton;// 接送
	private Button kindergartenTabButton;// 幼儿园
	private ImageButton guideCloseButton;
	private SitequeryRequest siteQueryRequest;
	private Areainfo areaInfo = null;
	/**
	 * Filled by loadAreas and read by position in the picker's adapter and click listener, so grid
	 * cell n is entry n here.
	 */
	private List<Sub> areaList = new ArrayList<Sub>(8);
	private TextView guideHintView;

	public static final int TAB_TRANSFER = 0;// 切换接送
	public static final int TAB_KINDERGARTEN = 1;// 切换幼儿园

	public static final int SELECTED_COLOR = Color.parseColor("#ec6941");
	public static final int UNSELECTED_COLOR = Color.parseColor("#8d8d8d");

	/**
	 * Drives tab styling, which fragment receives the area-change message, which hint flag the
	 * close buttons clear and which guide type is opened.
	 */
	private int currentTab = TAB_TRANSFER;

	/**
	 * Created once with the activity and reused on every tab switch, so the picker can always
	 * reach the same fragment's handler.
	 */
	private FragmentTransferActivity transferFragment = new FragmentTransferActivity();
	private FragmentKinderGartenActivity kindergartenFragment = new FragmentKinderGartenActivity();

	private int selectedTabIndex = 0;

	/**
	 * Static, so once the user closes a hint it stays hidden for every later instance of this
	 * screen while the process lives; both start true.
	 */
	private static boolean transferHintShown = true;
	private static boolean kindergartenHintShown = true;

	/**
	 * Sets the hint row from the tab's flag before replacing the fragment; an unknown tab leaves
	 * switchTab null, so no transaction is committed.
	 */
	private void switchTab(int tab) {

		androidx.fragment.app.FragmentManager fm = this
				.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment switchTab = null;
		switch (tab) {
		case TAB_TRANSFER:
			if (!transferHintShown) {
				guideHintLayout.setVisibility(View.GONE);
			} else {
				guideHintLayout.setVisibility(View.VISIBLE);
				guideHintView.setText(StatisHelper.selfPickupTip);
				// The transfer tip is plain text and not clickable, while the kindergarten tip is
				// rendered from HTML and made clickable so a tap opens the guide through onClick.
				guideHintView.setClickable(false);
			}
			switchTab = transferFragment;
			break;
		case TAB_KINDERGARTEN:
			if (!kindergartenHintShown) {
				guideHintLayout.setVisibility(View.GONE);
			} else {
				guideHintLayout.setVisibility(View.VISIBLE);
				guideHintView.setText(Html
						.fromHtml(StatisHelper.kidsGardenTip));
				guideHintView.setClickable(true);
				guideHintView.setOnClickListener(this);
			}

			switchTab = kindergartenFragment;
			break;
		default:
			break;
		}
		if (switchTab != null) {
			ft.replace(R.id.login_content, switchTab);
			ft.commit();
		}
	}

	/**
	 * Requests the child areas of the given parent code and appends them to areaList; nothing
	 * clears the list, so each call appends again.
	 */
	private void loadAreas() {
		try {
			JSONObject json = new JSONObject();
			json.put("parent_code", "1102");
			json.put("version", StatisHelper.getVersion());
			json.put("os_type", StatisHelper.platformType);
			// The rewrite below works on the serialized text: a value "k":"{\"a\":1}" becomes
			// "k":{"a":1}, and every backslash anywhere in the text is removed.
			json.put("is_encrypt", "0");
			// unquote nested JSON objects and drop escape characters
			String requestJson = json
					.toString()
					.replace("\"" + "{", "{")
					.replace("}" + "\"", "}")
					.replace("\\", "")
					.replace("}" + "\"", "}");
			FileUploadCallback<Object> callback = new FileUploadCallback<Object>() {

				@Override
				public void postFileResult(Object response,
						String message, String detail) {
					try {
						// When handleResponse rejects the response, the loading indicator is
						// hidden and nothing is added to areaList.
						if (!HttpRequestHelper.handleResponse(
								ComTransferActivity.this, response)) {
							hideLoading();
							return;
						}
						JSONObject result = (JSONObject) response;

						final String rltDataJson = result.getString("rlt_data");
						List<Areainfo> areainfo = JsonUtil.fromJsonType(
								rltDataJson, new TypeToken<List<Areainfo>>() {
								}.getType());
						// The whole-city entry with code 348 is appended before the empty check,
						// so a valid response with no areas still leaves the picker with this one
						// entry.
						Sub data1 = new Sub();
						data1.setArea_name("全城");
						data1.setArea_code(348);
						areaList.add(data1);
						if ((areainfo == null) || (areainfo.size() <= 0)) {
							return;
						}
						Log.d("GXT", "获取地区名数量: " + areainfo.size());
						for (Areainfo info : areainfo) {
							Sub data = new Sub();
							data.setArea_name(info.getShort_name());
							// Area codes arrive as strings and are parsed into the int that Sub
							// stores; saveAreaInfo turns them back into text for the cache.
							data.setArea_code(Integer.parseInt(info
									.getArea_code()));
							areaList.add(data);
						}
					} catch (JSONException e) {
						Log.e("GXT", "获取地区名失败: " + e.getMessage());
					}
				}

				@Override
				public void onFailure(String errorMessage) {
					hideLoading();
				}
			};
			HttpRequestHelper.sendPostJson("/area/getarea.json", requestJson,
					callback, null, 10000);
		} catch (Exception e) {
			Log.e("GXT", "获取地区名失败: " + e.getMessage());
		}
	}

	/**
	 * Stores the chosen area as an Areainfo with the code as text, e.g. 348 becomes "348", so
	 * initData can read it back with AppCache.getCity.
	 */
	private void saveAreaInfo(String areaName, int areaCode) {
		Areainfo info = new Areainfo();
		info.setShort_name(areaName);
		info.setArea_code(String.valueOf(areaCode));
		AppCache.saveCity(info);
	}

	/**
	 * Builds a full-width dialog near the top of the window that lists areaList in a grid; the
	 * adapter reads the list directly, so it shows whatever loadAreas has added by then.
	 */
	private void showCityPicker() {
		final Dialog dialog = new Dialog(this,
				R.style.ActionSheetCity);
		LinearLayout layout = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.transfer_select_city, null);
		GridView cityGridView = layout.findViewById(R.id.gv_main);
		// A transparent selector removes the default highlight on grid cells.
		cityGridView.setSelector(new ColorDrawable(0));
		cityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View itemView, int position, long id) {
				Sub area = areaList.get(position);
				// E.g. picking 全城 sets the label to 常州全城; the area is also cached so later
				// instances start with it.
				cityView.setText(cityName + area.getArea_name());
				saveAreaInfo(area.getArea_name(),
						area.getArea_code());
				dialog.dismiss();
				// Only the fragment of the visible tab is told to reload its first page.
				if (currentTab == TAB_TRANSFER) {
					transferFragment.handler
							.sendEmptyMessage(FragmentTransferActivity.MSG_REQUEST_FIRST_PAGE);
				} else {
					kindergartenFragment.handler
							.sendEmptyMessage(FragmentKinderGartenActivity.MSG_FIRST_LOAD);
				}
			}
		});
		cityGridView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return areaList.size();
			}

			@Override
			public Object getItem(int position) {
				return ((Sub) areaList.get(position)).getArea_name();
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {
				// A recycled cell is reused and only its text is reset; a new cell is inflated
				// only when no view is passed in for reuse.
				if (convertView == null) {
					convertView = LayoutInflater.from(getThis()).inflate(
							R.layout.transfer_select_city_item, null);
				}
				TextView textCity = (TextView) convertView
						.findViewById(R.id.text_transfer_select_city_item);
				textCity.getPaint().setAntiAlias(true);
				textCity.setText(((Sub) areaList.get(position)).getArea_name());
				return convertView;
			}
		});
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The grid is at least the screen height minus 400 dp; on a 1920-pixel screen at density
		// 3.0 that is 1920 − 1200 = 720 pixels.
		cityGridView.setMinimumHeight((int) (dm.heightPixels - dm.density
				* 400.0F));
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		// The dialog is placed at the top (gravity 48 is Gravity.TOP) and offset 44 dp down, e.g.
		// 132 pixels at density 3.0. Width -1 means MATCH_PARENT, and with the decor padding
		// removed the dialog spans the screen edge to edge.
		int y = (int) (44.0F * dm.density);
		lp.x = 0;
		lp.y = y;
		lp.width = -1;
		lp.gravity = 48;
		dialog.onWindowAttributesChanged(lp);
		dialog.setContentView(layout);
		dialog.show();
	}

	@Override
	public void submitSignup(Message message) {
	}

	@Override
	public void initData() {
		setContentView(R.layout.comtransfer_layout);
		// The cached city is read before the label is set; loadAreas only starts the request, so
		// areaList may still be empty here.
		areaInfo = AppCache.getCity();
		loadAreas();
		this.cityView = ((TextView) findViewById(R.id.text_city));
		guideCloseButton = findViewById(R.id.guideclose_btn);
		guideCloseButton.setOnClickListener(this);
		guideHintLayout = findViewById(R.id.guide_hint_lay);
		guideHintView = findViewById(R.id.guide_hint);
		this.cityView
				.setText(areaInfo == null ? "常州全城" : (cityName + areaInfo
						.getShort_name()));
		this.transferTabButton = findViewById(R.id.btn_transfer);
		this.transferTabButton.setOnClickListener(this);
		this.kindergartenTabButton = findViewById(R.id.btn_kindergarten);
		this.kindergartenTabButton.setOnClickListener(this);
		// If either hint was closed earlier in this process the row starts hidden; switchTab below
		// sets it again from the transfer flag.
		if (!kindergartenHintShown || !transferHintShown) {
			guideHintLayout.setVisibility(View.GONE);
		}
		selectedTabIndex = TAB_TRANSFER;
		// performClick runs onClick for btn_transfer, but currentTab already equals TAB_TRANSFER,
		// so that branch does nothing. The lines that follow apply the selected styling and switch
		// the fragment directly.
		transferTabButton.performClick();
		transferTabButton.setBackgroundResource(R.drawable.tab_show);
		transferTabButton.setTextColor(SELECTED_COLOR);
		kindergartenTabButton.setBackgroundResource(R.drawable.tab_hide);
		kindergartenTabButton.setTextColor(UNSELECTED_COLOR);

		if (guideHintLayout.getVisibility() == View.VISIBLE) {
			guideHintView.setText(StatisHelper.selfPickupTip);
			guideHintView.setClickable(false);
		}

		currentTab = TAB_TRANSFER;
		switchTab(TAB_TRANSFER);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_transfer_back:
			finish();
			break;
		case R.id.layout_city:
			showCityPicker();
			break;
		case R.id.btn_transfer:
			// Tapping the tab that is already selected does nothing, so the fragment is not
			// replaced again.
			if (currentTab != TAB_TRANSFER) {
				transferTabButton.setBackgroundResource(R.drawable.tab_show);
				transferTabButton.setTextColor(SELECTED_COLOR);
				kindergartenTabButton.setBackgroundResource(R.drawable.tab_hide);
				kindergartenTabButton.setTextColor(UNSELECTED_COLOR);
				if (guideHintLayout.getVisibility() == View.VISIBLE) {
					guideHintView.setText(StatisHelper.selfPickupTip);
					guideHintView.setClickable(false);
				}

				currentTab = TAB_TRANSFER;
				switchTab(TAB_TRANSFER);
			}
			break;
		case R.id.btn_kindergarten:
			if (currentTab != TAB_KINDERGARTEN) {
				transferTabButton.setBackgroundResource(R.drawable.tab_hide);
				transferTabButton.setTextColor(UNSELECTED_COLOR);
				kindergartenTabButton.setBackgroundResource(R.drawable.tab_show);
				kindergartenTabButton.setTextColor(SELECTED_COLOR);
				currentTab = TAB_KINDERGARTEN;
				if (guideHintLayout.getVisibility() == View.VISIBLE) {
					guideHintView.setText(Html
							.fromHtml(StatisHelper.kidsGardenTip));
					guideHintView.setClickable(true);
					guideHintView.setOnClickListener(this);
				}
				switchTab(TAB_KINDERGARTEN);
			}
			break;
		// Both close controls hide the hint and clear only the current tab's static flag, so the
		// other tab's hint can still appear when it is selected.
		case R.id.guideclose_btn:
			guideHintLayout.setVisibility(View.GONE);
			if (currentTab == TAB_TRANSFER) {
				transferHintShown = false;
			}
			if (currentTab == TAB_KINDERGARTEN) {
				kindergartenHintShown = false;
			}
			break;
		case R.id.guideclose_lay:
			guideHintLayout.setVisibility(View.GONE);
			if (currentTab == TAB_TRANSFER) {
				transferHintShown = false;
			}
			if (currentTab == TAB_KINDERGARTEN) {
				kindergartenHintShown = false;
			}
			break;
		// Opens the guide screen with a title extra naming the current tab's type; the
		// kindergarten branches are the ones that register this listener on the hint.
		case R.id.guide_hint:
			Intent intent = new Intent(this, TransferGuideActivity.class);
			if (currentTab == TAB_TRANSFER) {
				intent.putExtra("title", "TYPE_TRANSFER");
			}
			if (currentTab == TAB_KINDERGARTEN) {
				intent.putExtra("title", "TYPE_KINDERGARTEN");
			}
			startActivity(intent);
			break;
		}
	}
}
