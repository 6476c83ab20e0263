/*
 * Lets a user who is registering by phone set and confirm a password, then submits the
 * registration and moves on to RegisterPicActivity. A click on the finish button validates both
 * fields, records a minute-resolution timestamp and posts MSG_FETCH_SECRET. handleMessage sends
 * that through requestSecret, which posts MSG_SUBMIT, and that message runs submitRegister. The
 * request body carries the phone number from the launching intent, the hashed confirmation
 * password and, when a Secret has been set, a nested secret object. The parsed response is cached
 * in loginBackVo and AppCache before the screen navigates.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.util.AppCache;
import app.util.HashUtil;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import app.net.callback.FileUploadCallback;

import app.stats.StatisHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPwdSetActivity extends BaseActivity {
    private Button btnFinish;
    /**
     * Message codes read by handleMessage. MSG_FETCH_SECRET is posted first and leads to
     * MSG_SUBMIT, which performs the network call.
     */
    public static final int MSG_SUBMIT = 0;
    public static final int MSG_FETCH_SECRET = 1;
    private WithClearEditText etSurePwd;
    private WithClearEditText etSurePwdAgain;
    /**
     * Assigned only through setSecret. While it is null, submitRegister leaves the secret field
     * out of the request.
     */
    private Secret secret;
    private LoginBackVo loginBackVo;
    /**
     * Seconds since the epoch, cut down to the whole minute. It is set on each valid finish click
     * and used both as the sent timestamp and inside the secretkey hash.
     */
    private long timestamp;
    /**
     * Replaced in initData by the "customer" intent extra, which is null when the launching intent
     * has no such extra.
     */
    private String customerPhone = "";
    private String draftString;
    private String draftString2;

    @Override
    public void initData() {
        // The layout must be set before initViews looks up its views by ID.
        setContentView(R.layout.register_setpwd);
        customerPhone = getIntent().getStringExtra("customer");
        initViews();
    }

    /**
     * Acts only on MSG_FETCH_SECRET. For that mode it just posts MSG_SUBMIT, which handleMessage
     * turns into submitRegister.
     */
    private void requestSecret(int mode) {
        if (mode == MSG_FETCH_SECRET) {
            try {
                sendMessage(MSG_SUBMIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initViews() {
        setHeaderTitle("欢迎注册乐读园");
        showHeaderLeft();
        btnFinish = findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(this);
        etSurePwd = findViewById(R.id.edit_surepwd);
        etSurePwd.setHintRes(R.string.forget_password_finishsure_tip);
        etSurePwd.setPasswordMode();
        etSurePwdAgain = findViewById(R.id.edit_surepwd_again);
        etSurePwdAgain.setHintRes(R.string.forget_password_finishsureagain_tip);
        etSurePwdAgain.setPasswordMode();
    }

    /**
     * 注册登录
     */
    private void submitRegister() {
        try {
            JSONObject jsonParams = new JSONObject();
            if (secret != null) {
                // secretkey is HashUtil.hash applied to hash(seed) followed by the decimal
                // timestamp text, so the same seed gives a different key in each minute.
                String secretKey = HashUtil.hash(HashUtil.hash(secret.getSeed()) + timestamp);
                JSONObject secretObj = new JSONObject();
                secretObj.put("seed", secret.getSeed());
                secretObj.put("timestamp", timestamp + "");
                secretObj.put("secretkey", secretKey);
                // The secret object goes in as a string value, with every "": sequence removed
                // from its text. The replacements on the whole body below turn it back into a
                // nested object.
                jsonParams.put("secret", secretObj.toString().replace("\"\":", ""));
            }
            jsonParams.put("customer_phone", customerPhone);
            // Only HashUtil.hash of the confirmation field is sent. validateInputs has already
            // required its trimmed text to equal the first field's.
            jsonParams.put("customer_password", HashUtil.hash(etSurePwdAgain.editText.getText().toString()));
            jsonParams.put("version", StatisHelper.getVersion());
            jsonParams.put("os_type", StatisHelper.platformType);
            jsonParams.put("is_encrypt", "0");
            // jsonParams.toString() escapes the embedded secret string as "{\"seed\":...}".
            // Dropping the quotes around its braces and every backslash makes it a nested JSON
            // object in the posted text.
            String params = jsonParams.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            showProgress();
            // Posts the body to user/register.json. The progress dialog shown just before is
            // hidden in onFailure and after postFileResult handles a result.
            HttpRequestHelper.sendPostJson("user/register.json", params, new FileUploadCallback<Object>() {

                @Override
                public void onFailure(String error) {
                    dismissProgress();
                }

                @Override
                public void postFileResult(Object t, String tag, String error) {
                    try {
                        // handleResponse decides whether t counts as success. On false the
                        // callback stops after hiding progress.
                        boolean responseSuccess = HttpRequestHelper.handleResponse(RegisterPwdSetActivity.this, t);
                        if (!responseSuccess) {
                            dismissProgress();
                            return;
                        }
                        // The new user's record is the string under rlt_data, which is
                        // deserialized into LoginBackVo through a TypeToken.
                        final String jsonData = ((JSONObject) t).getString("rlt_data");
                        Log.d("GXT", "[ANS4REGISTER]");
                        setLoginBackVo((LoginBackVo) JsonUtil.fromJsonType(jsonData, new TypeToken<LoginBackVo>() {
                        }.getType()));
                        // A missing gender is set to "2" before the record is cached.
                        if (null != getLoginBackVo() && getLoginBackVo().getCustomer_gender() == null) {
                            getLoginBackVo().setCustomer_gender("2");
                        }
                        // saveMember runs before the null checks below, so it also receives a null
                        // parse result.
                        AppCache.saveMember(getLoginBackVo());
                        // 登陆请求后，设置标志位
                        if (null != getLoginBackVo()) {
                            // Sets the static RegisterNextActivity.finishRequested flag and
                            // broadcasts the course-statistics action. If a device record is
                            // cached, it is labelled with the new user's phone.
                            RegisterNextActivity.finishRequested = true;
                            Intent intent = new Intent();
                            intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS");
                            sendBroadcast(intent);
                            if (null != AppCache.getDevice()) {
                                AppCache.getDevice().userid = getLoginBackVo().getCustomer_phone();
                            }
                        }

                        // On success, RegisterPicActivity opens and this screen finishes, so Back
                        // does not return to the password form. A null result keeps the user here
                        // with a retry toast.
                        if (null != getLoginBackVo()) {
                            Intent intent = new Intent(RegisterPwdSetActivity.this,
                                    RegisterPicActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(RegisterPwdSetActivity.this, "注册失败请重试！",
                                    Toast.LENGTH_SHORT).show();
                        }
                        dismissProgress();
                        // Event code 100, named "register", is recorded whether or not the parse
                        // result was null.
                        Info4EventStatis info = new Info4EventStatis();
                        info.eventCode = 100;
                        info.eventName = "register";
                        StatisHelper.startStatisPage(RegisterPwdSetActivity.this, info);
                    } catch (JSONException e) {
                        dismissProgress();
                        Toast.makeText(RegisterPwdSetActivity.this, "注册失败请重试！",
                                Toast.LENGTH_SHORT).show();
                    }
                    dismissProgress();
                }
            }, null, 10000);
        } catch (Exception e) {
            // Any exception while building or sending the request is only logged, and nothing else
            // follows the click.
            Log.e("GXT", e.getMessage());
        }
    }

    @Override
    public void onClick(int v) {
        // Only btn_finish is handled. A valid form records the timestamp now and starts the
        // two-message chain that ends in submitRegister.
        if (v == R.id.btn_finish) {
            boolean b = validateInputs();
            if (b) {
                timestamp = toTimestamp(getCurrentTime());
                sendMessage(MSG_FETCH_SECRET);
            }
        }


    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUBMIT:
                submitRegister();
                break;
            case MSG_FETCH_SECRET:
                requestSecret(MSG_FETCH_SECRET);
                break;
        }
    }

    /**
     * Formats the current local time including seconds. toTimestamp reads it only up to the
     * minutes.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    /**
     * Set header title
     */
    @Override
    public void setHeaderTitle(String title) {
        TextView headerTitle = findViewById(R.id.header_text);
        headerTitle.setText(title);
    }

    /**
     * Show headerLeft
     */
    @Override
    public void showHeaderLeft() {
        LinearLayout headerLeft = findViewById(R.id.header_left);
        headerLeft.setVisibility(View.VISIBLE);
    }

    /**
     * time to second
     */
    @Override
    public long toTimestamp(String time) {
        // The pattern stops at minutes, and SimpleDateFormat.parse reads only the start of the
        // text. Trailing ":ss" is therefore ignored, so 10:15:42 yields the epoch second of
        // 10:15:00. On a ParseException the result stays 0.
        long second = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        try {
            date = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            second = cal.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * Checks in order that the first field is non-blank, then the confirmation, then that the two
     * trimmed values match. It shows a toast and returns false at the first failure. Input made
     * only of spaces counts as empty.
     */
    public boolean validateInputs() {
        if (etSurePwd.editText.getText() == null
                || etSurePwd.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etSurePwdAgain.editText.getText() == null
                || etSurePwdAgain.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!etSurePwdAgain.editText.getText().toString().trim()
                    .equals(etSurePwd.editText.getText().toString().trim())) {
                Toast.makeText(this, "两次输入的密码不一致，请再次尝试",
                        Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }

    public void setSecret(Secret secret) {
        this.secret = secret;
    }

    public LoginBackVo getLoginBackVo() {
        return loginBackVo;
    }

    public void setLoginBackVo(LoginBackVo loginBackVo) {
        this.loginBackVo = loginBackVo;
    }

}
