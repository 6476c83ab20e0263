/*
 * Lets the member pick a birth date on three wheels in a window docked to the bottom of the
 * screen. initLayout derives the starting date from the "type" extra or today, then builds the
 * wheels with createDatePicker, which reads those start fields. wheelListener keeps the day
 * wheel's length in step with the chosen year and month. Confirm builds a "yyyy年MM月dd日" string,
 * shows it, and posts MSG_SAVE_SUCCESS, whose handler stores it in updatedFields under
 * "babybirth", shows a toast and finishes.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.NumericWheelAdapter;
import app.widget.OnWheelChangedListener;
import app.util.AppCache;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WheelView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SignupModBirthDay2Activity extends BaseActivity{
	private String selectedYear;
	private String selectedMonth;
	private String selectedDay;

	private LinearLayout pickerLayout;
	private RelativeLayout dateDisplayLayout;
	private LinearLayout wheelContainer;
	private View pickerView;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private final int itemTextSize = 25;
	private TextView confirmView;
	private TextView cancelView;
	private TextView dateView;
	/**
	 * Stays empty until confirm is pressed.
	 */
	private String selectedDate="";

	/**
	 * Starting date for the wheels, filled in initLayout before createDatePicker reads it.
	 */
	private int initYear;
	private int initMonth;
	private int initDay;
	/**
	 * Shared static map; this screen only writes the "babybirth" entry.
	 */
	public static Map<String, String> updatedFields = new HashMap<String, String>();
	private LoginBackVo loginInfo;

	private static final int MSG_SAVE_SUCCESS = 1;


	// 日期控件底层创建
	private View createDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);

		int initYear = this.initYear;
		int initMonth = this.initMonth;
		int initDay = this.initDay;
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		pickerView = inflater.inflate(R.layout.wheel_date_picker, null);
		yearWheel = pickerView.findViewById(R.id.year);
		// Years run from 2005 to the current year, so a wheel index is year - 2005; the
		// index-to-year mapping here, in wheelListener and on confirm all rely on this base.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				this, 2005, curYear);
		numericWheelAdapter1.setTextSize(itemTextSize);
		numericWheelAdapter1.setLabel("年");
		yearWheel.setViewAdapter(numericWheelAdapter1);
		yearWheel.setCyclic(true);
		yearWheel.addChangingListener(wheelListener);

		monthWheel = pickerView.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(
				this, 1, 12, "%02d");
		numericWheelAdapter2.setTextSize(itemTextSize);
		numericWheelAdapter2.setLabel("月");
		monthWheel.setViewAdapter(numericWheelAdapter2);
		monthWheel.setCyclic(true);
		monthWheel.addChangingListener(wheelListener);

		// dayWheel has to be found before initDay, which sets its adapter.
		dayWheel = pickerView.findViewById(R.id.day);
		// The day count starts from the initial year and month. wheelListener recomputes it when
		// the year or month wheels change.
		initDay(initYear, initMonth);
		dayWheel.setCyclic(true);
		dayWheel.addChangingListener(wheelListener);

		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		// E.g. a start date of 2015-03-08 selects indices 10, 2 and 7. A start year outside 2005
		// to the current year falls outside the adapter's range.
		yearWheel.setCurrentItem(initYear - 2005);
		monthWheel.setCurrentItem(initMonth - 1);
		dayWheel.setCurrentItem(initDay - 1);
		return pickerView;
	}

	/**
	 * Any year divisible by 4 gets a 29-day February, e.g. 2016 gives 29 and 2015 gives 28; a
	 * month outside 1 to 12 gives 30.
	 */
	private int daysInMonth(int year, int month) {
		boolean leapYear = year % 4 == 0;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
			return leapYear ? 29 : 28;
		default:
			return 30;

		}

	}

	/**
	 * Replaces the day wheel's adapter with days 1 to the month's length, padded to two digits.
	 */
	private void initDay(int year, int month) {
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
				this, 1, daysInMonth(year, month), "%02d");
		numericWheelAdapter.setTextSize(itemTextSize);
		numericWheelAdapter.setLabel("日");
		dayWheel.setViewAdapter(numericWheelAdapter);
	}

	@Override
	public void onOptionsMenuSelected(int id) {
		super.onOptionsMenuSelected(id);
		switch (id) {
		case R.id.tv_confirm: {
			// Wheel indices are zero-based, so each gets its offset back, and month and day are
			// zero-padded by hand: indices 10, 2, 8 give "2015年03月09日".
			selectedYear = yearWheel.getCurrentItem() + 2005 + "";
			if ((monthWheel.getCurrentItem() + 1 < 10)) {
				selectedMonth = "0" + (monthWheel.getCurrentItem() + 1);
			} else {
				selectedMonth = (monthWheel.getCurrentItem() + 1) + "";
			}
			if ((dayWheel.getCurrentItem() + 1 < 10)) {
				selectedDay = "0" + (dayWheel.getCurrentItem() + 1);
			} else {
				selectedDay = "" + (dayWheel.getCurrentItem() + 1);
			}
			selectedDate = selectedYear+"年"+selectedMonth+"月"+selectedDay+"日";
			dateView.setText(selectedYear+"年"+selectedMonth+"月"+selectedDay+"日");
			// Saving happens in handleMessage, which also closes the screen.
			sendHandlerMessage(MSG_SAVE_SUCCESS);
			break;
		}
		case R.id.tv_cancle:
			pickerLayout.setVisibility(View.GONE);
			break;
		case R.id.riqi_xianshi:
			pickerLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_SAVE_SUCCESS:
			updatedFields.put("babybirth", selectedDate);
			Toast.makeText(getThis(), "修改成功", Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
	}

	/**
	 * Assigned in createDatePicker.
	 */
	private LayoutInflater inflater = null;
	public OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel) {
			// The null check skips changes that arrive before the day wheel exists; only year and
			// month changes resize the days.
			if (dayWheel != null && (wheel == yearWheel || wheel == monthWheel)) {
				int year = yearWheel.getCurrentItem() + 2005;
				int month = monthWheel.getCurrentItem() + 1;
				int current = dayWheel.getCurrentItem();
				initDay(year, month);
				// Keeps the chosen day when it still exists, else moves to the last day, e.g. the
				// 31st (index 30) in April becomes min(30, 29) = 29, the 30th.
				dayWheel.setCurrentItem(Math.min(current, daysInMonth(year, month) - 1));
			}
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
		}

	};

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mod_birthday2);
		setTitleText("宝贝生日");
		initTitleBar();
		loginInfo = AppCache.getMember();
		Intent intent = getIntent();
		
		String birthday = intent.getStringExtra("type");
		

		Calendar c = Calendar.getInstance();
		dateView = findViewById(R.id.birth_name);
		// A value longer than 8 characters is read as "yyyy年MM月dd日" with one-character separators,
		// e.g. "2015年03月08日" gives 2015, 3, 8; a shorter one is read as "yyyyMMdd", e.g.
		// "20150308". Non-digit text in those spots makes parseInt throw.
		if(null != birthday){
			if(birthday.length()>8){
			
			initYear = Integer.parseInt(birthday.substring(0, 4));
			initMonth = Integer.parseInt(birthday.substring(5, 7));
			initDay = Integer.parseInt(birthday.substring(8, birthday.length()-1));
			dateView.setText(birthday);
			}else{
				initYear = Integer.parseInt(birthday.substring(0, 4));
				initMonth = Integer.parseInt(birthday.substring(4, 6));
				initDay = Integer.parseInt(birthday.substring(6, birthday.length()));
				dateView.setText(birthday);
				}
			
		}else{
			
			// Without the extra the wheels start at today; Calendar months are zero-based, hence
			// the + 1.
			initYear=c.get(Calendar.YEAR);
			initMonth=c.get(Calendar.MONTH)+1;
			initDay=c.get(Calendar.DATE);	
			
		}
		

		// Stretches the window to full width and docks it at the bottom.
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(params);

		wheelContainer = findViewById(R.id.ll);
		confirmView = findViewById(R.id.tv_confirm);
		confirmView.setOnClickListener(this);
		// Needs initYear, initMonth and initDay set above, as createDatePicker reads them.
		wheelContainer.addView(createDatePicker());

		cancelView = findViewById(R.id.tv_cancle);
		cancelView.setOnClickListener(this);

		// The cancel and date-row clicks hide or show this layout.
		pickerLayout = findViewById(R.id.riqill);

		dateDisplayLayout = findViewById(R.id.riqi_xianshi);
		dateDisplayLayout.setOnClickListener(this);
	}
}
