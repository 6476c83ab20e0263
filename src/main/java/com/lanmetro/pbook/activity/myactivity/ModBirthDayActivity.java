/*
 * Lets the user choose a baby's birthday on three OSPicker wheels and saves it to the server.
 * initView parses the "type" extra, or today's date, into initYear, initMonth and initDay. The
 * build*Values helpers turn ranges into string lists and also record where those init values fall
 * in yearIndex, monthIndex and dayIndex, which the first setData calls use. Selection listeners
 * keep yearText, monthText and dayText current and rebuild the day list when the year or month
 * changes. Confirm posts MSG_SAVE, and handleMessage sends the joined text to
 * user/changedata.json, caching the returned account and closing the screen on success.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.OSPicker;

import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import app.stats.StatisHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

/**
 * @desc 修改宝宝生日界面
 */
public class ModBirthDayActivity extends BaseActivity {
    private TextView birthNameText;
    // 账号信息
    private LoginBackVo loginUser;
    private static final int MSG_SAVE=1;
    // 初始化使用
    public int initYear;
    public int initMonth;
    public int initDay;
    // 年滚轮集合
    private ArrayList<String> yearList;
    // 月滚轮集合
    private ArrayList<String> monthList;
    // 日滚轮集合
    private ArrayList<String> dayList;
    // 年月日滚轮
    private OSPicker year;
    private OSPicker month;
    private OSPicker day;
    // 选中的年月日
    private int cur_year;
    private int cur_month;
    /**
     * Positions of initYear, initMonth and initDay in their lists, filled in as a side effect by
     * the build*Values helpers. Each stays 0 if its value never matches.
     */
    public int yearIndex;
    public int monthIndex;
    public int dayIndex;
    /**
     * Parts of the yyyyMMdd birthday sent on confirm; month and day are padded to two digits.
     */
    private String yearText="";
    private String monthText="";
    private String dayText="";
    // 取消、确定
    private TextView cancle;
    private TextView tv_confirm;


    @Override
    public void initView() {
        setContentView(R.layout.activity_mod_birthday);
        setTitleText("宝贝生日");
        initTitleBar();
        loginUser = AppCache.getMember();

        String birthday=getIntent().getStringExtra("type");
        Calendar calendar = Calendar.getInstance();
        birthNameText= findViewById(R.id.birth_name);
        // Values over eight characters have their fields at positions 0-4, 5-7 and 8 to one before
        // the end. Otherwise the value is read as yyyyMMdd, so 20180507 yields 2018, 5 and 7.
        if (birthday != null) {
            if(birthday.length()>8){
                initYear = Integer.parseInt(birthday.substring(0,4));
                initMonth = Integer.parseInt(birthday.substring(5,7));
                initDay = Integer.parseInt(birthday.substring(8,birthday.length()-1));
                birthNameText.setText(birthday);
            }else{
                initYear = Integer.parseInt(birthday.substring(0,4));
                initMonth = Integer.parseInt(birthday.substring(4,6));
                initDay = Integer.parseInt(birthday.substring(6,birthday.length()));
                birthNameText.setText(birthday);
            }
        } else {
            initYear = calendar.get(Calendar.YEAR);
            initMonth = calendar.get(Calendar.MONTH) + 1;
            initDay = calendar.get(Calendar.DAY_OF_MONTH);
        }


        // 获得布局
        year= findViewById(R.id.os_year);
        month= findViewById(R.id.os_month);
        day= findViewById(R.id.os_day);

        tv_confirm = findViewById(R.id.tv_confirm);
        cancle= findViewById(R.id.tv_cancle);

        yearList = new ArrayList<>();
        // Years run from 1970 through the current year inclusive, hence the +1 in the count. This
        // call must come before setData because it fills yearIndex.
        String [] ys = buildYearValues(1970, calendar.get(Calendar.YEAR)-1970+1);
        Collections.addAll(yearList, ys);
        year.setData(yearList, yearIndex);
        year.setVisibleNums(7);
        monthList=new ArrayList<>();
        // Months are unpadded strings "1" to "12"; building them fills monthIndex.
        String [] ms = buildMonthValues(12);
        Collections.addAll(monthList, ms);
        month.setData(monthList, monthIndex);
        month.setVisibleNums(7);
        // The result of getCurrentItem is used as the year and month number itself, not as a list
        // position, both here and when the text is derived below.
        cur_year =year.getCurrentItem();
        cur_month=month.getCurrentItem();

        dayList=new ArrayList<>();
        // The first day list is sized by the initially selected month, and building it sets
        // dayIndex to initDay's position.
        String [] ds = buildDayValues(countDaysOfMonth(cur_year, cur_month));
        Collections.addAll(dayList, ds);
        day.setData(dayList,dayIndex);
        day.setVisibleNums(7);


        // Seeds the birthday text from the first selection, so confirming without touching a wheel
        // still sends a full value. Month and day get a leading zero below 10.
        yearText=""+year.getCurrentItem();
        if(month.getCurrentItem()>=10){
            monthText=month.getCurrentItem()+"";
        }else{
            monthText="0"+month.getCurrentItem();
        }
        if(day.getCurrentItem()>=10){
            dayText=day.getCurrentItem()+"";
        }else{
            dayText="0"+day.getCurrentItem();
        }

        // Picking a year rebuilds the day list too, keeping the shown day where it still exists.
        year.setSelectedListener(new OSPicker.OnSelectedListener() {
            @Override
            public void onSelected(String i) {
                // The chosen year string becomes cur_year, while the month is read from its wheel.
                cur_year=Integer.parseInt(i);
                cur_month=month.getCurrentItem();
                yearText=i;
                dayList=new ArrayList<>();
                Collections.addAll(dayList, buildDayValues(countDaysOfMonth(cur_year, cur_month)));
                // If the day shown is 31 and the new list has 30 entries, min(31, 30) - 1 = 29,
                // which is the last position. A day of 15 gives position 14, which shows 15 again.
                day.setData(dayList, Math.min(day.getCurrentItem(), dayList.size())-1);
                day.setVisibleNums(7);
                dayText=(day.getCurrentItem()<10?"0":"")+day.getCurrentItem();
            }
        });
        month.setSelectedListener(new OSPicker.OnSelectedListener() {
            @Override
            public void onSelected(String i) {
                // Here cur_month comes from the chosen string, and cur_year comes from the year
                // wheel.
                cur_year=year.getCurrentItem();
                cur_month=Integer.parseInt(i);
                dayList=new ArrayList<>();
                String [] ds = buildDayValues(countDaysOfMonth(cur_year, cur_month));
                Collections.addAll(dayList, ds);
                Calendar c = Calendar.getInstance();
                // The rebuilt list is positioned at dayIndex, the initial day's position (or the
                // last day if the month is shorter), not at the day currently shown.
                day.setData(dayList,Math.min(dayIndex, dayList.size()-1));
                day.setVisibleNums(7);
                dayText=(day.getCurrentItem()<10?"0":"")+day.getCurrentItem();
                // Pads single-digit months, so "5" becomes "05".
                if(Integer.parseInt(i)<10){
                    monthText="0"+Integer.parseInt(i);
                }else{
                    monthText=i;
                }
            }
        });
        day.setSelectedListener(new OSPicker.OnSelectedListener() {
            @Override
            public void onSelected(String i) {
                // Choosing a day only updates dayText, padded the same way.
                if(Integer.parseInt(i)<10){
                    dayText="0"+Integer.parseInt(i);
                }else{
                    dayText=i;
                }
            }
        });

        tv_confirm.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onViewClick(int viewId) {
        super.onViewClick(viewId);
        if (viewId == R.id.tv_confirm) {
            sendHandlerMessage(MSG_SAVE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==MSG_SAVE){
            // With no cached member, the save stops at a login prompt before anything is sent.
            if (loginUser == null) {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonObject1 = new JSONObject();

            try {
                jsonObject1.put("customer_phone",loginUser.getCustomer_phone());
                jsonObject1.put("customer_id",loginUser.getCustomer_id());
                // customer_birthday is the three parts joined, e.g. "2018"+"05"+"07" = "20180507".
                jsonObject1.put("customer_birthday",yearText+monthText+dayText);
                jsonObject1.put("version", StatisHelper.getVersion());
                jsonObject1.put("os_type", StatisHelper.platformType);
                jsonObject1.put("is_encrypt", "0");
                Log.d("BirthdayLog",jsonObject1.toString()+"++++jsonObject.toString()");
                FileUploadCallback callback=new FileUploadCallback<Object>() {
                    @Override
                    public void onFailure(String mess) {
                        dismissLoading();
                    }

                    @Override
                    public void postFileResult(final Object resultObject, String process, String returnCode) {
                        JSONObject jsonObj=(JSONObject)resultObject;
                        try {
                            // rlt_data is parsed as a LoginBackVo; on success it replaces the
                            // cached member, shows a toast and closes the activity.
                            String dateObject = jsonObj.getString("rlt_data");

                            Log.d("BirthdayLog",returnCode+"sex==" + dateObject);
                            loginUser= (LoginBackVo) JsonUtil.fromJsonType(dateObject,new TypeToken<LoginBackVo>(){}.getType());
                            if (loginUser!=null) {
                                AppCache.saveMember(loginUser);
                                Toast.makeText(ModBirthDayActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                // With no parsed member, return codes 1-4 map to messages for not
                                // logged in, phone not matching the account, account already
                                // exists and bad parameters. Any other code shows nothing.
                                switch (Integer.parseInt(returnCode)) {
                                    case 1:
                                        Toast.makeText(ModBirthDayActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 2:
                                        Toast.makeText(ModBirthDayActivity.this, "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 3:
                                        Toast.makeText(ModBirthDayActivity.this, "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 4:
                                        Toast.makeText(ModBirthDayActivity.this, "请正确输入参数", Toast.LENGTH_SHORT).show();
                                        break;

                                }
                            }
                        } catch (JSONException e) {
                            // A reply without rlt_data, or with JSON that cannot be read, ends in
                            // a failure toast.
                            e.printStackTrace();
                            Toast.makeText(ModBirthDayActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // Posts with a 10000 ms timeout; the loading indicator is dismissed right after
                // the request is issued, and again in onFailure.
                HttpRequestHelper.sendPostJson("user/changedata.json", jsonObject1.toString(), callback, null, 10000);
                dismissLoading();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * 返回某年某月的天数
     * @param year 年份
     * @param month 月份
     * @return 天数
     */
    private int countDaysOfMonth(int year, int month) {
        int days;
        boolean isRunNian = false;
        // Uses the Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400, is a
        // leap year, so 2000 is leap and 1900 is not. Months not listed and not 2 get 30 days,
        // including values outside 1-12.
        if (0 == year % 4 && 0 != year % 100) {
            isRunNian = true;
        } else if (0 == year % 400) {
            isRunNian = true;
        }
        switch(month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                if(isRunNian){
                    days = 29;
                }else {
                    days = 28;
                }
                break;
            default:
                days = 30;
        }
        return days;
    }

    /**
     * 建立一个遍历设置年份集合的方法
     */
    private String[] buildYearValues(int min, int maxGap) {
        // Entries are consecutive years starting at min, and the entry equal to initYear records
        // its position; min 1970 with initYear 1975 sets yearIndex to 5.
        String [] results = new String[maxGap];
        for (int i = 0; i < maxGap; i++) {
            results[i] = (min + i)+"";
            if(results[i].equals(initYear+"")){
                yearIndex=i;
            }
        }
        return results;
    }
    /**
     * 建立一个遍历设置月份集合的方法
     */
    private String[] buildMonthValues(int maxGap) {
        String [] results = new String[maxGap];
        for (int i = 0; i < maxGap; i++) {
            // Month entries are "1" to "12", so initMonth 3 sets monthIndex to 2.
            results[i] = (i+1)+"";
            if(results[i].equals(initMonth+"")){
                monthIndex=i;
            }
        }
        return results;
    }
    /**
     * 建立一个遍历设置日期集合的方法
     */
    private String[] buildDayValues(int maxGap) {
        String [] results = new String[maxGap];
        for (int i = 0; i < maxGap; i++) {
            // Day entries run from "1" to maxGap, and dayIndex changes only when initDay falls
            // inside that range. So for initDay 31 in a 30-day list, dayIndex keeps its previous
            // value.
            results[i] = ((i+1))+"";
            if(results[i].equals(initDay+"")){
                dayIndex=i;
            }
        }
        return results;
    }

    // 空实现
    public void initData() {}

}
