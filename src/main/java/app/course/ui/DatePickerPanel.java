/*
 * Drives a year, month and day wheel picker placed inside views that the PickerHost supplies,
 * shows the chosen date as text and reports it to the host. initView must run first. It records
 * today's date and writes it to the birth_name view. It then docks the host window full-width at
 * the bottom, inflates the wheels into the container and wires the cancel, confirm and toggle
 * clicks. Cancel and the toggle only hide or show the picker rows. Confirm reads the three wheel
 * indices, formats them and calls onDateSelected with a yyyyMMdd string. The shared wheelListener
 * keeps the day wheel's length in step with the chosen year and month.
 */
package app.course.ui;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.WheelView;

import app.adapter.NumericWheelAdapter;
import app.widget.OnWheelChangedListener;

import java.util.Calendar;

public class DatePickerPanel  {
    private TextView confirmView, cancelView,  birthNameView;
    private RelativeLayout dateToggle, pickerRow;
    private View pickerView, baseline, baseline2;
    private LinearLayout wheelContainer;
    /**
     * Stays empty until the first confirm click.
     */
    private String selectedDate = "";
    private String year, month, day;
    private WheelView yearWheel, monthWheel, dayWheel;
    private int curYear, curMonth, curDay;
    private LayoutInflater inflater = null;
    private final int itemTextSize = 25;
    public PickerHost host;


    public DatePickerPanel(PickerHost host) {
        this.host = host;
    }

    public void initView() {
        //选择日期div
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get a month from 1 to 12.
        curMonth = calendar.get(calendar.MONTH) + 1;
        curDay = calendar.get(calendar.DAY_OF_MONTH);

        birthNameView = (TextView) host.onFindViewById(R.id.birth_name);
        year = curYear + "";
        // Month and day below 10 get a leading zero, so month 3 becomes "03".
        month = (curMonth < 10 ? "0" : "") + curMonth;
        day = (curDay < 10 ? "0" : "") + curDay;

        birthNameView.setText(year + "年" + month + "月" + day + "日");

        // The window is widened to full width and pinned to the bottom before the picker is added
        // to it.
        WindowManager.LayoutParams lp = host.getWindow2().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        host.getWindow2().setAttributes(lp);

        //初始化div
        wheelContainer = (LinearLayout)host. onFindViewById(R.id.ll);
        baseline = host.onFindViewById(R.id.baseline);
        baseline2 = host. onFindViewById(R.id.baseline2);
        pickerRow = (RelativeLayout) host.onFindViewById(R.id.riqill);

        // The wheels are built only after curYear, curMonth and curDay are set, because
        // createPickerView reads them for its starting positions.
        wheelContainer.addView(createPickerView());

        //取消确定事件以及控制滚动时间控件的显示
        cancelView = (TextView)host. onFindViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the rows; the shown text and selectedDate keep their last
                // confirmed values.
                pickerRow.setVisibility(View.GONE);
                wheelContainer.setVisibility(View.GONE);
                baseline.setVisibility(View.GONE);
                baseline2.setVisibility(View.GONE);
            }
        });

        confirmView = ((TextView)host. onFindViewById(R.id.tv_confirm));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wheel indices are turned back into values. Year index 0 is 2005, and month and
                // day indices are one less than their number. Month index 2 becomes "03" and day
                // index 8 becomes "09", and selectedDate joins all three with no separator.
                year = (yearWheel.getCurrentItem() + 2005) + "";
                month = (monthWheel.getCurrentItem() + 1 < 10 ? "0" : "") + (monthWheel.getCurrentItem() + 1);
                day = (dayWheel.getCurrentItem() + 1 < 10 ? "0" : "") + (dayWheel.getCurrentItem() + 1);
                selectedDate = year + month + day;
                birthNameView.setText(year + "年" + month + "月" +day + "日");
                //回调接口
                host.onDateSelected(selectedDate);
            }
        });

        dateToggle = (RelativeLayout)host. onFindViewById(R.id.riqi_xianshi);
        dateToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle only shows the rows again; the wheels keep the positions they had
                // before.
                pickerRow.setVisibility(View.VISIBLE);
                wheelContainer.setVisibility(View.VISIBLE);
                baseline.setVisibility(View.VISIBLE);
                baseline2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Attached to the year and month wheels. It rebuilds the day adapter for the selected year and
     * month and moves the day index back to the last day when it is past the month's length.
     */
    public OnWheelChangedListener wheelListener = new OnWheelChangedListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onChanged(WheelView wheel) {

            Log.d("AppLog", "view 测试 " + wheel.getCurrentItem());

            // Year and month are rebuilt as text the same way confirm does and then parsed back,
            // so "03" becomes 3.
            String yearText = (yearWheel.getCurrentItem() + 2005) + "";
            String monthText = (monthWheel.getCurrentItem() + 1 < 10 ? "0" : "") + (monthWheel.getCurrentItem() + 1);
            // The day index is read before the adapter is replaced so it can be clamped
            // afterwards. Example: index 30, the 31st, with April chosen gives a maxDay of 30, so
            // the wheel moves to index 29.
            int dayIndex = dayWheel.getCurrentItem();
            updateDayWheel(Integer.valueOf(yearText), Integer.valueOf(monthText));
            int maxDay = daysInMonth(Integer.valueOf(yearText), Integer.valueOf(monthText));
            if (dayIndex >= maxDay) {
                dayWheel.setCurrentItem(maxDay - 1);
            }
        }
    };

    //创建日期控件
    private View createPickerView() {
        // The year wheel ends at the current year. This local curYear shadows the field and comes
        // from a fresh Calendar.
        int curYear = Calendar.getInstance().get(Calendar.YEAR);//当前年份
        int mYear = this.curYear;//默认选择时间
        // Month and day become zero-based wheel indices.
        int mMonth = this.curMonth - 1;
        int mDay = this.curDay - 1;
        inflater = (LayoutInflater) host.onGetContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pickerView = inflater.inflate(R.layout.wheel_date_picker, null);
        //年
        yearWheel = pickerView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(host.onGetContext(), 2005, curYear);
        numericWheelAdapter1.setTextSize(itemTextSize);
        numericWheelAdapter1.setLabel("年");
        yearWheel.setViewAdapter(numericWheelAdapter1);
        yearWheel.setCyclic(true);
        // Only the year and month wheels get the listener, since turning the day wheel never
        // changes the day count.
        yearWheel.addChangingListener(wheelListener);
        //月
        monthWheel = pickerView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(host.onGetContext(), 1, 12, "%02d");
        numericWheelAdapter2.setTextSize(itemTextSize);
        numericWheelAdapter2.setLabel("月");
        monthWheel.setViewAdapter(numericWheelAdapter2);
        monthWheel.setCyclic(true);
        monthWheel.addChangingListener(wheelListener);
        //日
        dayWheel = pickerView.findViewById(R.id.day);
        // The day adapter is sized for today's month before its start index is set, so that index
        // fits the list.
        updateDayWheel(mYear, mMonth + 1);
        dayWheel.setCyclic(true);

        // Each wheel shows seven rows, and because all three are cyclic they wrap from last entry
        // to first.
        yearWheel.setVisibleItems(7);
        monthWheel.setVisibleItems(7);
        dayWheel.setVisibleItems(7);

        // Year index 0 is 2005, so today's year minus 2005 selects it.
        yearWheel.setCurrentItem(mYear - 2005);
        monthWheel.setCurrentItem(mMonth);
        dayWheel.setCurrentItem(mDay);
        return pickerView;
    }

    private void updateDayWheel(int curYear, int curMonth) {
        // A new adapter with entries from 1 to daysInMonth, two-digit labels and the day suffix
        // replaces the old one on every call.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(host.onGetContext(), 1, daysInMonth(curYear, curMonth), "%02d");
        numericWheelAdapter3.setTextSize(itemTextSize);
        numericWheelAdapter3.setLabel("日");
        dayWheel.setViewAdapter(numericWheelAdapter3);
    }

    private int daysInMonth(int year, int month) {

        // Every year divisible by 4 counts as a leap year here, giving February 29 days then and
        // 28 otherwise.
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
        }
        // Any month outside 1 to 12 gets 30 days.
        return 30;

    }
    /**
     * Supplies view lookup, the context for the inflater and adapters, and the window whose layout
     * is adjusted. It also receives the confirmed yyyyMMdd string.
     */
    public interface PickerHost {
        View onFindViewById(int viewId);

        Context onGetContext();

        Window getWindow2();

        void onDateSelected(String date);
    }

}
