/*
 * Shows a bottom-anchored window where the user picks a baby's birthday on three wheels and posts
 * it to the server. initView parses the incoming "type" extra, or today's date, into init_year,
 * init_month and init_day. createDatePicker then uses these to build and position the wheels, and
 * wheelListener resizes the day wheel whenever the year or month wheel moves. Confirming reads the
 * three wheel positions into birthdayValue as yyyyMMdd and posts MSG_SAVE. handleMessage then
 * sends the value to user/changedata.json and, when the reply parses, stores the returned account
 * in AppCache.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WheelView;

import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import app.adapter.NumericWheelAdapter;

import java.util.Calendar;

import app.stats.StatisHelper;

import app.logging.Logger;

import app.widget.OnWheelChangedListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

/**
 * @desc 修改宝宝生日界面
 */
public class ModBirthDay2Activity extends BaseActivity {
    private TextView birthNameText;
    // 账号信息
    private LoginBackVo loginUser;
    /**
     * What code posted on confirm and matched in handleMessage to start the save.
     */
    private static final int MSG_SAVE=1;
    // 初始化使用
    private int init_year;
    private int init_month;
    private int init_day;
    private final int wheelTextSize = 25;
    // 年月日滚轮
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * Eight-digit yyyyMMdd string built on confirm and sent as customer_birthday; it stays empty
     * until confirm is pressed.
     */
    private String birthdayValue="";
    // 选中的年月日
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    // 取消、确定
    private TextView cancle;
    private TextView tv_confirm;
    // 选择日期的布局
    private LinearLayout riqi_xianshi_ll;
    // 选择日期LinearLayout
    private LinearLayout ll;
    private RelativeLayout riqi_xianshi;
    private LayoutInflater layoutInflater = null;
    private View pickerView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mod_birthday2);
        setTitleText(getString(R.string.modbabyage));
        initTitleBar();
        loginUser = AppCache.getMember();

        String birthday=getIntent().getStringExtra("type");
        Calendar calendar = Calendar.getInstance();
        birthNameText= findViewById(R.id.birth_name);
        // Values longer than 8 characters are cut at fixed positions 0-4, 5-7 and 8 to one before
        // the end, so 2018年05月07日 gives 2018, 5 and 7. Shorter values are read as yyyyMMdd, so
        // 20180507 gives the same three numbers.
        if (birthday != null) {
            if(birthday.length()>8){
                init_year = Integer.parseInt(birthday.substring(0,4));
                init_month = Integer.parseInt(birthday.substring(5,7));
                init_day = Integer.parseInt(birthday.substring(8,birthday.length()-1));
                birthNameText.setText(birthday);
            }else{
                init_year = Integer.parseInt(birthday.substring(0,4));
                init_month = Integer.parseInt(birthday.substring(4,6));
                init_day = Integer.parseInt(birthday.substring(6,birthday.length()));
                birthNameText.setText(birthday);
            }
        } else {
            // With no extra, the wheels open on today; Calendar.MONTH is zero-based, hence the +1.
            init_year = calendar.get(Calendar.YEAR);
            init_month = calendar.get(Calendar.MONTH) + 1;
            init_day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Stretches the window to full width and pins it to the bottom of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        ll = findViewById(R.id.ll);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // createDatePicker reads the init values parsed above, so this call must come after them.
        ll.addView(createDatePicker());
        cancle= findViewById(R.id.tv_cancle);
        cancle.setOnClickListener(this);
        riqi_xianshi_ll= findViewById(R.id.riqill);
        // 选择时间布局
        riqi_xianshi= findViewById(R.id.riqi_xianshi);
        riqi_xianshi.setOnClickListener(this);
    }

    @Override
    public void onViewClick(int viewId) {
        super.onViewClick(viewId);
        // Tapping the date row shows the picker layout; cancel hides it again without saving
        // anything.
        if (viewId==R.id.riqi_xianshi) {
            riqi_xianshi_ll.setVisibility(View.VISIBLE);
        }
        if (viewId == R.id.tv_cancle) {
            riqi_xianshi_ll.setVisibility(View.GONE);
        }
        if (viewId == R.id.tv_confirm) {

            // Index 0 of the year wheel is 2005, so index 13 means 2018. Month and day indices are
            // zero-based and padded to two digits, so indices 4 and 6 give "05" and "07". That
            // makes birthdayValue "20180507" and the label 2018年05月07日.
            birthYear = year.getCurrentItem() + 2005 + "";
            birthMonth = month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1) + "";
            birthDay = day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1) + "";
            birthdayValue=birthYear+birthMonth+birthDay;
            birthNameText.setText("" + (year.getCurrentItem() + 2005) + "年"
                    + birthMonth + "月"
                    + birthDay + "日");
            // The save runs later in handleMessage through the activity's handler, not inside the
            // click itself.
            sendHandlerMessage(MSG_SAVE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==MSG_SAVE){
            JSONObject jsonObject1 = new JSONObject();

            try {
                // The cached member is read again in case it was missing at initView; if there is
                // still none, the loading indicator is closed and nothing is sent.
                if (loginUser == null) {
                    loginUser = AppCache.getMember();
                }
                if (loginUser == null) {
                    dismissLoading();
                    return;
                }
                // The member's phone and id identify the account, and customer_birthday carries
                // the yyyyMMdd value, together with version, platform type and an is_encrypt flag
                // of "0".
                jsonObject1.put("customer_phone",loginUser.getCustomer_phone());
                jsonObject1.put("customer_id",loginUser.getCustomer_id());
                jsonObject1.put("customer_birthday",birthdayValue);
                jsonObject1.put("version", StatisHelper.getVersion());
                jsonObject1.put("os_type", StatisHelper.platformType);
                jsonObject1.put("is_encrypt", "0");
                FileUploadCallback callback=new FileUploadCallback<Object>() {
                    @Override
                    public void onFailure(String mess) {
                        dismissLoading();
                    }

                    @Override
                    public void postFileResult(final Object resultObject, String process, String returnCode) {
                        JSONObject jsonObj=(JSONObject)resultObject;
                        try {
                            dismissLoading();
                            // The reply's rlt_data is parsed as a LoginBackVo; a non-null result
                            // replaces the cached member and shows a success toast.
                            String dateObject = jsonObj.getString("rlt_data");
                            loginUser= (LoginBackVo) JsonUtil.fromJsonType(dateObject,new TypeToken<LoginBackVo>(){}.getType());
                            if (loginUser!=null) {
                                AppCache.saveMember(loginUser);
                                Toast.makeText(getThis(), getString(R.string.mychangeinfo_successchange), Toast.LENGTH_SHORT).show();
                            } else {
                                // With no parsed member, the return code picks the message: 1 not
                                // logged in, 2 phone does not match the logged-in account, 3
                                // account already exists, 4 bad parameters. Any other code shows
                                // nothing.
                                switch (Integer.parseInt(returnCode)) {
                                    case 1:
                                        Toast.makeText(ModBirthDay2Activity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 2:
                                        Toast.makeText(ModBirthDay2Activity.this, "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 3:
                                        Toast.makeText(ModBirthDay2Activity.this, "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 4:
                                        Toast.makeText(ModBirthDay2Activity.this, "请正确输入参数", Toast.LENGTH_SHORT).show();
                                        break;

                                }
                            }
                        } catch (JSONException e) {
                            Logger.e(e);
                        }
                    }
                };
                // Posts with a 10000 ms timeout; the loading indicator is dismissed right after
                // the request is issued, as well as in each callback path.
                HttpRequestHelper.sendPostJson("user/changedata.json", jsonObject1.toString(), callback, null, 10000);
                dismissLoading();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 月份变化时刷新日的列表
     */
    public OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        // This listener is added to the year and month wheels, so changing either resizes the
        // day list.
        @Override
        public void onChanged(WheelView wheel) {
            Log.d("WheelLog", "view 测试 " + wheel.getCurrentItem());
            // Works out the year and month now shown, as year index plus 2005 and month index plus
            // 1, and resizes the day list to match. Integer.valueOf drops the zero padding again.
            String mYear = "" + (year.getCurrentItem() + 2005);
            String mMonth =  (month.getCurrentItem() + 1) < 10 ? "0" + (month.getCurrentItem() + 1) : "" + (month.getCurrentItem() + 1);
            populateDays(Integer.valueOf(mYear), Integer.valueOf(mMonth));
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
        }
    };


    /**
     * Inflates the wheel layout and sets up the three wheels from the init values. The year wheel
     * spans 2005 to the current year, months run 1-12 and days run 1 to the month's length. All
     * three are cyclic with seven visible rows.
     */
    private View createDatePicker() {
        //获取日期时间
        Calendar c = Calendar.getInstance();
        // The local year is the current calendar year and serves as the year wheel's upper bound,
        // while month and day copy the init values. These locals shadow the fields, which is why
        // the wheels are reached through this.
        int year = c.get(Calendar.YEAR);
        int month = init_month;
        int day = init_day;


        //加载布局文件
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pickerView = layoutInflater.inflate(R.layout.wheel_date_picker, null);


        //年的选择变量
        this.year = pickerView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 2005, year);
        numericWheelAdapter1.setTextSize(wheelTextSize);
        numericWheelAdapter1.setLabel(getString(R.string.modage_year));
        this.year.setViewAdapter(numericWheelAdapter1);
        this.year.setCyclic(true);
        //月的选择变量
        this.month = pickerView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setTextSize(wheelTextSize);
        numericWheelAdapter2.setLabel(getString(R.string.modage_month));
        this.month.setViewAdapter(numericWheelAdapter2);
        this.month.setCyclic(true);
        // Both the year and month wheels report changes to wheelListener, which refreshes the day
        // wheel.
        this.month.addChangingListener(wheelListener);
        this.year.addChangingListener(wheelListener);
        //日的选择变量
        this.day = pickerView.findViewById(R.id.day);
        // Must come after this.day is assigned, since populateDays sets that wheel's adapter.
        populateDays(init_year, month);
        this.day.setCyclic(true);
        this.year.setVisibleItems(7);
        this.month.setVisibleItems(7);
        this.day.setVisibleItems(7);
        // Wheel positions are zero-based offsets: year minus 2005, month minus 1 and day minus 1,
        // so init_year 2010 selects index 5.
        this.year.setCurrentItem(init_year - 2005);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day-1);

        return pickerView;
    }

    /**
     * @Description 返回指定年月的天数
     */
    private int daysInMonth(int year, int month) {
        // Any year divisible by 4 counts as a leap year here, so 2008 and 2100 both give February
        // 29 days. A month outside 1-12 falls through to 30.
        boolean isLeapYear = year % 4 == 0;
        switch (month) {
            case 1:
            case 8:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return isLeapYear ? 29 : 28;
        }
        return 30;
    }

    private void populateDays(int year, int month) {
        // Each call installs a new adapter running from 1 to the month's length with two-digit
        // labels; year 2012, month 2 gives 01-29.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this, 1, daysInMonth(year, month), "%02d");
        numericWheelAdapter3.setTextSize(wheelTextSize);
        numericWheelAdapter3.setLabel(getResources().getString(R.string.modage_day));
        day.setViewAdapter(numericWheelAdapter3);
    }
}
