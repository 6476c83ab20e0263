/*
 * Runs the profile step after registration. The user picks a gender by tapping one of two layouts
 * and a birthday through a DatePickerPanel that reports back in onDateSelected. Either confirm
 * button checks that at least one was given, records a timestamp, shows the loading dialog and
 * posts MSG_SUBMIT. handleMessage then builds the change request, signed with a Secret when
 * BirthDayCallback has stored one, and posts it to user/changedata.json. A reply that parses to a
 * LoginBackVo is cached, sets RegisterPicActivity.finishFlag and closes the screen; otherwise the
 * succ code chooses an error toast.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.OSPicker;

import app.util.JsonUtil;
import app.util.HashUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.stats.StatisHelper;

import app.net.callback.FileUploadCallback;

import app.course.ui.DatePickerPanel;

import app.freecourse.FreeRmdCourseLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterBirthDayActivity extends BaseActivity implements DatePickerPanel.PickerHost {

    /**
     * The messages handleMessage switches on.
     */
    private static final int MSG_SECRET_RESULT = 20;
    /**
     * BirthDayCallback posts this value as a bare 2, so the two must stay equal.
     */
    private static final int MSG_SUBMIT = 2;
    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;
    /**
     * Set from buildTimestamp(getBaseTime()) on each confirm, before MSG_SUBMIT is posted, because
     * the secret key is built from it.
     */
    private long timestamp;
    private TextView yearText, monthText;
    private ImageView womanRadio;
    private ImageView manRadio;
    private int yearIndex;
    private int monthIndex;
    private LinearLayout manLayout, womanLayout;
    private String seedText = "";
    /**
     * Null until setSecret stores one; while null, the change request has no "secret" field.
     */
    private Secret secret;
    private TextView confirmButton;
    private String emptyText = "";
    private String emptyText2 = "";
    private OSPicker yearPicker;
    private OSPicker monthPicker;
    private OSPicker dayPicker;
    /**
     * Empty until a gender layout is tapped: "1" for layout_man, "2" for layout_women.
     */
    private String gender = "";
    /**
     * Holds the last date from onDateSelected; empty means no birthday is sent.
     */
    private String birthday = "";
    private RadioGroup sexGroup;
    public int currentYear, currentMonth, currentDay, selectedIndex, selectedMonth, selectedDay;
    private TextView birthdayText;
    private TextView headerText;
    /**
     * Starts as the cached member and is replaced by the parsed reply. Its phone and id identify
     * the account in the change request.
     */
    private LoginBackVo loginBack;
    public DatePickerPanel presenter;
    public FreeRmdCourseLoader pickerAttacher;

    /**
     * Reads the secret for {@link BirthDayCallback}.
     */
    public static Secret getSecret(RegisterBirthDayActivity activity) {
        return activity.secret;
    }

    /**
     * Stores the secret received by {@link BirthDayCallback}.
     */
    public static Secret setSecret(RegisterBirthDayActivity activity, Secret secret) {
        activity.secret = secret;
        return secret;
    }

    /**
     * Builds count consecutive numbers as strings, starting at start, and records in selectedIndex
     * the position of currentYear. Example: start 10 and count 5 give "10" to "14"; with
     * currentYear 12, selectedIndex becomes 2. If currentYear is out of range, selectedIndex keeps
     * its old value.
     */
    private String[] buildRange(int start, int count) {
        String[] ret = new String[count];
        for (int i = 0; i < count; i++) {
            ret[i] = "" + (start + i);
            if (ret[i].equals("" + this.currentYear)) {
                this.selectedIndex = i;
            }
        }
        return ret;
    }

    /**
     * Only a result of 20 posts MSG_SUBMIT; any other value does nothing.
     */
    private void handleSecretResult(int result) {
        if (result == 20) {
            try {
                sendHandlerMessage(MSG_SUBMIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Window getWindow2() {
        return getWindow();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUBMIT:
                showLoadingDialog();
                JSONObject jsonObject = new JSONObject();
                // Tracks whether the request was handed off, so the finally block closes the
                // dialog only when building the body failed.
                boolean queued = false;
                try {
                    if (this.secret != null) {
                        // Same key as registration: hash(hash(seed) + timestamp). Unlike
                        // registration, the body is sent as plain toString, so the secret block
                        // stays a quoted JSON string.
                        String secretKeyStr = HashUtil.hash(HashUtil.hash(this.secret.getSeed()) + this.timestamp);
                        JSONObject secretKeyJsonObj = new JSONObject();
                        secretKeyJsonObj.put("seed", this.secret.getSeed());
                        secretKeyJsonObj.put("timestamp", "" + this.timestamp);
                        secretKeyJsonObj.put("secretkey", secretKeyStr);
                        jsonObject.put("secret", secretKeyJsonObj.toString().replace("\"\":", ""));
                    }
                    // Without a cached member, the fixed phone and id literals are sent.
                    jsonObject.put("customer_phone", this.loginBack != null ? this.loginBack.getCustomer_phone() : "10000000000");
                    jsonObject.put("customer_id", this.loginBack != null ? this.loginBack.getCustomer_id() : "2");
                    // Gender and birthday are each sent only when filled in; validateInput has
                    // ensured at least one is.
                    if (this.gender != null && !this.gender.trim().equals("")) {
                        jsonObject.put("customer_gender", this.gender);
                    }
                    if (StringUtil.isStringNotEmpty(this.birthday)) {
                        jsonObject.put("customer_birthday", this.birthday);
                    }

                    jsonObject.put("version", StatisHelper.getVersion());
                    jsonObject.put("os_type", StatisHelper.platformType);
                    jsonObject.put("is_encrypt", "0");
                    Log.d("tester", "++++changedata request");
                    HttpRequestHelper.sendPostJson("user/changedata.json", jsonObject.toString(), new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String result) {
                            RegisterBirthDayActivity.this.dismissLoadingDialog();
                        }

                        @Override
                        public void postFileResult(Object response, String txmsg, String succ) {
                            try {
                                // Closed first so every reply path, including a parse error,
                                // leaves no dialog open.
                                RegisterBirthDayActivity.this.dismissLoadingDialog();
                                String returnVal = ((JSONObject) response).getString("rlt_data");
                                Log.d("tester", succ + "sex==" + returnVal);
                                RegisterBirthDayActivity.this.loginBack = (LoginBackVo) JsonUtil.fromJsonType(returnVal, new TypeToken<LoginBackVo>() {
                                }.getType());
                                // A parsed member means success: it is cached, finishFlag is
                                // raised for RegisterPicActivity and this screen closes.
                                if (RegisterBirthDayActivity.this.loginBack != null) {
                                    AppCache.saveMember(RegisterBirthDayActivity.this.loginBack);
                                    Toast.makeText(RegisterBirthDayActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                    RegisterPicActivity.finishFlag = true;
                                    RegisterBirthDayActivity.this.finish();
                                } else {
                                    // Otherwise succ is read as a number: 1, 2, 3 and 4 each show
                                    // their own toast, and any other number shows nothing.
                                    int i = Integer.parseInt(succ);
                                    if (i != 1) {
                                        if (i != 2) {
                                            if (i != 3) {
                                                if (i == 4) {
                                                    Toast.makeText(RegisterBirthDayActivity.this, "请正确输入参数", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                return;
                                            }
                                            Toast.makeText(RegisterBirthDayActivity.this, "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Toast.makeText(RegisterBirthDayActivity.this, "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(RegisterBirthDayActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
                    // Set only after sendPostJson returned without throwing; the return inside try
                    // still runs the finally block.
                    queued = true;
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Once the request is queued, the callback dismisses the dialog instead.
                    if (!queued) {
                        dismissLoadingDialog();
                    }
                }
            case MSG_SECRET_RESULT:
                handleSecretResult(2);
                return;
            default:
                return;
        }
    }

    @Override
    public void initContent() {
        setContentView(R.layout.register_birthday);
        setHeaderTitle("完善宝宝资料");
        pickerAttacher = new FreeRmdCourseLoader();
        pickerAttacher.loadCourses(this);
        initTopBar();
        presenter = new DatePickerPanel(this);
        this.manLayout = findViewById(R.id.layout_man);
        this.womanLayout = (LinearLayout) findViewById(R.id.layout_women);
        this.manRadio = findViewById(R.id.radio_man);
        this.womanRadio = findViewById(R.id.radio_woman);
        this.loginBack = AppCache.getMember();
        // Both layouts, the close button and the confirm button share onClick, which switches on
        // the view id.
        this.manLayout.setOnClickListener(this);
        this.womanLayout.setOnClickListener(this);
        this.loginBack = AppCache.getMember();
        // Called after this screen's views and loginBack are set; the panel was given this
        // activity as its host.
        presenter.initView();
    }

    @Override
    public void setHeaderTitle(String title) {
        TextView titleView = findViewById(R.id.header_text);
        titleView.setText(title);
        titleView.setClickable(true);
    }

    @Override
    public void initTopBar() {
        TextView close = findViewById(R.id.register_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(this);
        this.confirmButton = findViewById(R.id.txt_confirm);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText("完成");
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_man:
                this.manRadio.setBackgroundResource(R.drawable.ic_checkbox_pressed);
                this.womanRadio.setBackgroundResource(R.drawable.ic_checkbox_normal);
                this.gender = "1";
                return;
            case R.id.layout_women:
                this.womanRadio.setBackgroundResource(R.drawable.ic_checkbox_pressed);
                this.manRadio.setBackgroundResource(R.drawable.ic_checkbox_normal);
                this.gender = "2";
                return;
            case R.id.register_close:
                // Closing without saving also raises finishFlag, the same as a successful save.
                RegisterPicActivity.finishFlag = true;
                finish();
                return;
            case R.id.txt_confirm:
                if (validateInput()) {
                    // The timestamp is recorded before MSG_SUBMIT is posted because the handler
                    // reads it to build the secret key; the tv_confirm case below does the same.
                    this.timestamp = buildTimestamp(BaseActivity.getBaseTime());
                    showLoadingDialog();
                    sendHandlerMessage(MSG_SUBMIT);
                    return;
                }
                return;
            case R.id.tv_confirm:
                if (validateInput()) {
                    showLoadingDialog();
                    this.timestamp = buildTimestamp(BaseActivity.getBaseTime());
                    sendHandlerMessage(MSG_SUBMIT);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public View onFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Passes when either a gender or a birthday is set, so gender "1" with no birthday is enough.
     * If both are empty, it shows a toast and returns false.
     */
    public boolean validateInput() {
        if (!this.gender.equals("") || !StringUtil.isStringEmpty(this.birthday)) {
            return true;
        }
        Toast.makeText(this, "请输入生日或者性别，亲~", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onDateSelected(String date) {
        this.birthday = date;
    }

    @Override
    public Context onGetContext() {
        return this;
    }
}
