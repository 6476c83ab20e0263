/*
 * Sets a new password for the signed-in member from two matching entries. A finish click validates
 * the entries, records a timestamp in seconds and posts MSG_FETCH_SECRET. handleMessage hands that
 * to onSecretFetched, which posts MSG_SUBMIT_PWD, and that message runs submitNewPassword. The
 * secret field can be filled from outside through setSecret, as SecretResponseHandler does; when
 * present, a signed secret block is added to the request. The new password is sent hashed to
 * /user/initiativechangepwd.json, and on success the server's message is shown and the screen
 * closes.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.net.callback.FileUploadCallback;
import app.helpers.CommonUtils;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HashUtil;
import app.util.HttpRequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改账号密码，设置password
 */
public class ChangePwdSetActivity extends BaseActivity {
    public static final int MSG_SUBMIT_PWD = 0;
    /**
     * SecretResponseHandler posts the literal 0, which equals MSG_SUBMIT_PWD.
     */
    public static final int MSG_FETCH_SECRET = 1;
    /**
     * 再次输入的密码
     */
    private WithClearEditText confirmPwdEdit;
    /**
     * 新密码
     */
    private WithClearEditText newPwdEdit;
    private Button finishButton;
    /**
     * Seconds since the epoch at minute precision, recomputed on every finish click before any
     * message is posted.
     */
    private long timestamp;
    private Secret secret;

    /**
     * Formats the current local time with seconds; parseTimeToSeconds later reads it back with a
     * minute-only pattern.
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Static setter that SecretResponseHandler uses to store a fetched secret; returns the stored
     * value.
     */
    public static Secret setSecret(ChangePwdSetActivity targetActivity, Secret param) {
        targetActivity.secret = param;
        return param;
    }

    /**
     * Acts only on MSG_FETCH_SECRET, and posts MSG_SUBMIT_PWD so submission runs in a later
     * message pass.
     */
    private void onSecretFetched(int i) {
        if (i == MSG_FETCH_SECRET) {
            try {
                sendEmptyMessage(MSG_SUBMIT_PWD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {
        setHeaderTitle("修改密码");
        showHeaderLeft();
        finishButton = findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(this);
        // newPwdEdit is bound to edit_surepwd_again and confirmPwdEdit to
        // edit_surepwd_again_again.
        newPwdEdit = findViewById(R.id.edit_surepwd_again);
        newPwdEdit.setHintRes(R.string.change_pwd_newpwd);
        newPwdEdit.setPasswordInput();
        confirmPwdEdit = findViewById(R.id.edit_surepwd_again_again);
        confirmPwdEdit.setHintRes(R.string.change_pwd_newpwd_again);
        confirmPwdEdit.setPasswordInput();
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        try {
            JSONObject paramObject = new JSONObject();
            // The secret block is added only when a secret was stored; its key is hash(hash(seed)
            // + timestamp), e.g. seed "abc" and timestamp 1700000000 give hash(hash("abc") +
            // "1700000000").
            if (null != secret) {
                String s = HashUtil.hash(HashUtil.hash(secret.getSeed()) + "" + timestamp);
                JSONObject secret_i = new JSONObject();
                secret_i.put("seed", secret.getSeed());
                secret_i.put("timestamp", timestamp + "");
                secret_i.put("secretkey", s);
                // The nested object goes in as a string, with any `"":` removed.
                paramObject.put("secret", secret_i.toString().replace("\"\":", ""));
            }
            // The member must be cached; otherwise the exception is caught at the bottom and only
            // logged, and no request is sent.
            paramObject.put("customer_phone", AppCache.getMember().getCustomer_phone());
            paramObject.put("customer_id", AppCache.getMember().getCustomer_id());
            paramObject.put("is_encrypt", "0");
            // Only the hash of the new password is sent.
            paramObject.put("new_password", HashUtil.hash(newPwdEdit.editText.getText().toString()));
            paramObject.put("timestamp", timestamp);
            paramObject.put("need_checkpwd", "0");
            paramObject.put("version", StatisHelper.getVersion());
            paramObject.put("os_type", StatisHelper.platformType);
            // Unquotes the embedded secret object and strips every backslash from the whole body,
            // so "secret":"{\"seed\":...}" becomes "secret":{"seed":...}.
            String json = paramObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            // The loading indicator is dismissed on every callback path below.
            showLoading();
            HttpRequestHelper.sendPostJson("/user/initiativechangepwd.json",
                    json, new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            dismissLoading();
                        }

                        @Override
                        public void postFileResult(Object result, String requestUrl, String requestId) {
                            try {
                                // When handleResponse rejects the result, the loading indicator is
                                // hidden and the screen stays open.
                                if (!HttpRequestHelper.handleResponse(ChangePwdSetActivity.this, result)) {
                                    dismissLoading();
                                    return;
                                }
                                JSONObject obj = (JSONObject) result;
                                // The server's rlt_msg is shown to the user before the screen
                                // closes.
                                String rlt_msg = obj.getString("rlt_msg");
                                showToast(rlt_msg);
                                dismissLoading();
                                finish();

                            } catch (JSONException e) {
                                dismissLoading();
                            }
                            dismissLoading();

                        }
                    }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onViewClick(int clickViewId) {
        switch (clickViewId) {
            case R.id.btn_finish:
                if (!validateInput())
                    return;
                // The timestamp must be set before the message chain starts, because
                // submitNewPassword signs and sends it.
                timestamp = parseTimeToSeconds(getCurrentTime());
                sendEmptyMessage(MSG_FETCH_SECRET);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FETCH_SECRET:
                onSecretFetched(MSG_FETCH_SECRET);
                break;
            case MSG_SUBMIT_PWD:
                submitNewPassword();
                break;
        }
    }

    @Override
    public void initContent() {
        setContentView(R.layout.change_pwd);
        initViews();
    }

    @Override
    public void setHeaderTitle(String headerTitle) {
        TextView headerText = findViewById(R.id.header_text);
        headerText.setText(headerTitle);
    }

    @Override
    public void showHeaderLeft() {
        ((LinearLayout) findViewById(R.id.header_left)).setVisibility(View.VISIBLE);
    }

    @Override
    public long parseTimeToSeconds(String time) {
        // The pattern has no seconds; parse(String) stops after the minutes, so the trailing ":ss"
        // is ignored, e.g. 10:15:42 yields the epoch second of 10:15:00 in the local time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date date;
        long resultTime = 0;
        try {
            date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            resultTime = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Stays 0 when parsing fails.
        return resultTime;
    }

    /**
     * 检查密码
     */
    public boolean validateInput() {
        if (confirmPwdEdit.editText.getText() == null || confirmPwdEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPwdEdit.editText.getText() == null || newPwdEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!newPwdEdit.editText.getText().toString().equals(confirmPwdEdit.editText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致，请再次尝试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
