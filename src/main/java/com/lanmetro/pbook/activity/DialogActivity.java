/*
 * Bottom-anchored date picker for a birthday, made of three cyclic wheels for year, month and day.
 * createPickerView builds the wheels and the shared wheelListener keeps the day wheel's length
 * matched to the chosen year and month. Pressing the confirm view formats the chosen date as
 * yyyy-MM-dd and passes it to ModBirthDay2Activity under the key "str1", then closes this screen.
 */
package com.lanmetro.pbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity;
import com.lanmetro.pbook.widget.WheelView;

import app.adapter.NumericWheelAdapter;

import java.util.Calendar;

import app.widget.OnWheelChangedListener;

public class DialogActivity extends Activity implements View.OnClickListener{

	private LinearLayout ll;
	private TextView qd;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	private View pickerView;
	private LayoutInflater inflater = null;
	
	/**
	 * The month default is 0-based (0 is January), unlike the 1-based values the wheels use.
	 */
	private int defaultYear	= 1996;
	private int defaultMonth= 0;
	private int defaultDay 	= 1;
	
	/**
	 * Wheel positions are indexes, not values: year index = year - 1950, month index = month - 1,
	 * day index = day - 1.
	 */
	private View createPickerView() {
        // 年
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);

        int dftYear = defaultYear;
        int dftMonth = defaultMonth + 1;
        int dftDate = defaultDay;
        
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pickerView = inflater.inflate(R.layout.wheel_date_picker, null);

        yearWheel = pickerView.findViewById(R.id.year);
        // The year range runs from 1950 up to the current year; for example, in a year where this
        // is 2024, there are 75 entries.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 1950, curYear);
        numericWheelAdapter1.setLabel(getString(R.string.years));
        yearWheel.setViewAdapter(numericWheelAdapter1);
        yearWheel.setCyclic(true);
        yearWheel.addChangingListener(wheelListener);

        // 月
        monthWheel = pickerView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(getString(R.string.month));
        monthWheel.setViewAdapter(numericWheelAdapter2);
        monthWheel.setCyclic(true);
        monthWheel.addChangingListener(wheelListener);

        // 日
        dayWheel = pickerView.findViewById(R.id.day);

        // dayWheel must already be assigned here, because updateDayWheel sets its adapter through
        // the field.
        updateDayWheel(dftYear, dftMonth);
        dayWheel.setCyclic(true);
        dayWheel.addChangingListener(wheelListener);

        yearWheel.setVisibleItems(7);
        monthWheel.setVisibleItems(7);
        dayWheel.setVisibleItems(7);
        
        // The default 1996 maps to index 46, month 1 to index 0 and day 1 to index 0.
        yearWheel.setCurrentItem(dftYear - 1950);
        monthWheel.setCurrentItem(dftMonth - 1);
        dayWheel.setCurrentItem(dftDate - 1);
        return pickerView;
    }
	
	/**
     * 计算每个月有多少天Get day of month 每月的天数
     *
     * @param year
     *            年
     * @param month
     *            月
     * @return the num of day
     */
    private int getDaysInMonth(int year, int month) {
        final int FEBRUARY = 2;
        int daysInMonth = 30;
        // Any year divisible by 4 counts as leap, so February of 2000 gets 29 days and February of
        // 1997 gets 28.
        boolean isLeapYear = year % 4 == 0;
        // All months not listed here and not February keep the initial 30 days.
        if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            daysInMonth = 31;
        } else if (month == FEBRUARY) {
            daysInMonth = 28;
            if (isLeapYear) {
                daysInMonth += 1;
            }
        }

        return daysInMonth;
    }
	
	/**
     * 更新日期
     */
    private void updateDayWheel(int year, int month) {
        int daysInMonth = getDaysInMonth(year, month);// 用来得到对应月份天数
        // Replaces the day adapter with the range 1..daysInMonth; the wheel's current index is not
        // changed here.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this, 1, daysInMonth, "%02d");
        numericWheelAdapter3.setLabel(getString(R.string.day));
        dayWheel.setViewAdapter(numericWheelAdapter3);
    }
	
	/**
     * 时间选择器内部的滚动监听
     */
    public OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel) {
            // Only a change on the year or month wheel changes the length of the month, so
            // scrolling the day wheel itself is ignored.
            if (wheel != dayWheel) {
                int year = yearWheel.getCurrentItem() + 1950;
                int month = monthWheel.getCurrentItem() + 1;
                int days = getDaysInMonth(year, month);
                // The day index is read before the adapter is replaced, so the clamp below
                // compares against the old selection.
                int d = dayWheel.getCurrentItem();
                updateDayWheel(year, month);
                // Clamps a day that no longer exists: with the 31st selected (index 30) and
                // February 1997 chosen, days is 28, so the index becomes 27, which is the 28th.
                if (d >= days) {
                    dayWheel.setCurrentItem(days - 1);
                }
            }
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		
		// Stretches the window to the full width and pins it to the bottom, so the picker opens
		// like a bottom sheet.
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = android.view.WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p);     //设置生效
		
		ll = findViewById(R.id.ll);
		qd = findViewById(R.id.qd);
		
		ll.addView(createPickerView());
		
		qd.setOnClickListener(this);
	}

	/**
	 * Returns true without adding any items, so the menu is empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.qd){
			// Rebuilds the day adapter for the final year and month before the day index is read.
			updateDayWheel(yearWheel.getCurrentItem() + 1950, monthWheel.getCurrentItem() + 1);
			// Pads the month and day to two digits by hand; for example, year index 46, month
			// index 0 and day index 4 give "1996-01-05".
			String day = (yearWheel.getCurrentItem() + 1950) + "-" + ((monthWheel.getCurrentItem() + 1 < 10) ? "0" + (monthWheel.getCurrentItem() + 1) : (monthWheel.getCurrentItem() + 1)) + "-" + ((dayWheel.getCurrentItem() + 1 < 10) ? ("0" + (dayWheel.getCurrentItem() + 1)) : (+dayWheel.getCurrentItem() + 1));
			Intent i = new Intent();             //创建Intent对象
        	i.setClass(DialogActivity.this,ModBirthDay2Activity.class);   //将Intent传递给Activity2
        	Bundle b = new Bundle();        //创建Bundle对象
        	b.putString("str1", day);   
        	i.putExtras(b);
        	// finish() runs right after the launch, so this dialog is gone and
        	// ModBirthDay2Activity shows in its place.
        	startActivityForResult(i, 0);
        	finish();
		}
	}

}
