/*
 * Drives the second registration screen, where the user enters a phone number, requests an SMS
 * code and submits it for checking. Clicks reach onViewClick, which validates the phone number and
 * then posts handler messages. handleMessage passes each fetch-secret message to fetchSecret,
 * which posts the matching send or check message; those messages call sendCode or checkCode, which
 * post JSON to the server. When a send or check secret is set, its seed is hashed with the
 * timestamp stored by the next button and nested into the request. The send button is locked for a
 * 60-second countdown driven by a Timer whose ticks run on the UI thread, and a successful check
 * opens the password-setting screen with the phone number.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.HashUtil;
import app.util.HttpRequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNextActivity extends BaseActivity {
    /**
     * Handler message ids. Each fetch id is followed by its request id: 0 then 1 for sending, 3
     * then 2 for checking.
     */
    public static final int MSG_FETCH_SECRET = 0;
    public static final int MSG_SEND_CODE = 1;
    public static final int MSG_CHECK_CODE = 2;
    public static final int MSG_FETCH_SECRET_FOR_CHECK = 3;

    /**
     * Read and cleared in onResume, so a true value finishes the activity the next time it
     * resumes, and only once.
     */
    public static boolean finishRequested = false;

    /**
     * Seconds left on the send-button countdown. It is reset to 60 before each countdown starts
     * and reaches -1 after the final tick.
     */
    private int countdownSeconds = 60;
    /**
     * One Timer per activity schedules every countdown; countdownTask holds the latest task so
     * that its tick can cancel itself.
     */
    private Timer timer = new Timer();
    private WithClearEditText codeInput;
    private WithClearEditText phoneInput;
    private Button btnNext;
    private Button btnSendCode;
    /**
     * Secrets for the send and check requests. When either is null, the matching request is sent
     * without a secret field.
     */
    private Secret sendSecret;
    private Secret checkSecret;
    /**
     * Start of the current minute in epoch seconds, set by the next button. It stays 0 until then,
     * and is also 0 when parsing fails.
     */
    private long timestamp;
    public TimerTask countdownTask;

    /**
     * Binds the header, both inputs and the three clickable views; every click is handled by this
     * activity and arrives in onViewClick.
     */
    private void initViews() {
        setHeaderTitle("欢迎注册绘分享");
        showHeaderLeft();
        btnSendCode = findViewById(R.id.btn_check);
        btnSendCode.setOnClickListener(this);
        phoneInput = findViewById(R.id.edit_login_phone);
        phoneInput.setHintRes(R.string.forget_phone_tip);
        phoneInput.setPhoneInput();
        codeInput = findViewById(R.id.edit_login_check);
        codeInput.setHintRes(R.string.forget_password_tip);
        codeInput.setNumberInput();
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        ((TextView) findViewById(R.id.register_plan)).setOnClickListener(this);
    }

    /**
     * Posts the phone number and the entered code for checking, with a 10-second timeout. On
     * rlt_code "00" it opens RegisterPwdSetActivity; on any other code, or on a JSON error, it
     * shows a retry toast. The loading view is hidden in every response outcome.
     */
    private void checkCode() {
        try {
            JSONObject request = new JSONObject();
            if (this.checkSecret != null) {
                // The inner hash result and the timestamp are joined as text before hashing again:
                // if the inner hash were "h" and the timestamp 600, the outer input would be
                // "h600".
                String secretKey = HashUtil.hash(HashUtil.hash(checkSecret.getSeed()) + timestamp);
                JSONObject secretObj = new JSONObject();
                secretObj.put("seed", checkSecret.getSeed());
                secretObj.put("timestamp", timestamp + "");
                secretObj.put("secretkey", secretKey);
                // The nested object goes in as an object, so toString below gives
                // "secret":{"seed":"s"}, and every other field keeps its escapes.
                request.put("secret", new JSONObject(secretObj.toString().replace("\"\":", "")));
            }
            request.put("customer_phone", phoneInput.editText.getText());
            request.put("check_code", codeInput.editText.getText());
            request.put("version", StatisHelper.getVersion());
            request.put("os_type", StatisHelper.platformType);
            request.put("is_encrypt", "0");
            // The nested secret is sent as a raw object rather than a quoted string
            HttpRequestHelper.sendPostJson("user/checkcode.json", request.toString(),
                    new FileUploadCallback<Object>() {

                        @Override
                        public void onFailure(String msg) {
                            hideLoading();
                        }

                        @Override
                        public void postFileResult(Object json, String xxx, String yyy) {
                            try {
                                String rltCode = ((JSONObject) json).getString("rlt_code");
                                Log.d("GXT", "[CHECKCODE] ans [" + rltCode + "].");
                                // The code is trimmed before the comparison, so " 00 " passes. A
                                // missing rlt_code throws JSONException and ends in the catch
                                // below.
                                if (rltCode == null
                                        || !rltCode.trim().equals("00")) {
                                    Toast.makeText(getApplicationContext(),
                                            "验证码校验失败，请再次尝试下，亲~",
                                            Toast.LENGTH_SHORT).show();
                                    hideLoading();
                                    return;
                                }
                                if (rltCode != null
                                        && rltCode.trim().equals("00")) {
                                    Intent intent = new Intent(RegisterNextActivity.this,
                                            RegisterPwdSetActivity.class);
                                    // The next screen receives the phone text under the "customer"
                                    // extra.
                                    intent.putExtra("customer", RegisterNextActivity.this.phoneInput.editText.getText().toString());
                                    startActivity(intent);
                                }
                                hideLoading();
                            } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                                Toast.makeText(getApplicationContext(),
                                        "验证码校验失败，请再次尝试下，亲~",
                                        Toast.LENGTH_SHORT).show();
                                hideLoading();
                            }
                        }
                    }, null, 10000);
        } catch (Exception exception) {
        }
    }

    /**
     * Asks the server to text a code to the entered phone, with send_type "1" and a 10-second
     * timeout. On a response it hides the loading view first, then shows the confirmation toast
     * only when handleResponse accepts the reply.
     */
    private void sendCode() {
        try {
            JSONObject request = new JSONObject();
            if (this.sendSecret != null) {
                // Uses the same double hash as checkCode, but with the send secret's seed. Before
                // any next-button click the timestamp is 0.
                String secretKey = HashUtil.hash(HashUtil.hash(sendSecret.getSeed()) + timestamp);
                JSONObject secretObj = new JSONObject();
                secretObj.put("seed", sendSecret.getSeed());
                secretObj.put("timestamp", timestamp + "");
                secretObj.put("secretkey", secretKey);
                // Same nesting as in checkCode. The timestamp is whatever the next
                // button last stored.
                request.put("secret", new JSONObject(secretObj.toString().replace("\"\":", "")));
            }
            request.put("customer_phone", phoneInput.editText.getText());
            request.put("send_type", "1");
            request.put("version", StatisHelper.getVersion());
            request.put("os_type", StatisHelper.platformType);
            request.put("is_encrypt", "0");
            // The nested secret is sent as a raw object rather than a quoted string
            HttpRequestHelper.sendPostJson("user/sendcode.json", request.toString(),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            hideLoading();
                        }

                        @Override
                        public void postFileResult(Object json, String xxx, String yyy) {
                            try {
                                JSONObject retObj = (JSONObject) json;
                                String rltCode = retObj.getString("rlt_code");
                                Log.d("GXT", "[SENDCODE] ans [" + rltCode + "].");
                                hideLoading();
                                // A false result from handleResponse skips the confirmation toast;
                                // the loading view was already hidden above.
                                if (!HttpRequestHelper.handleResponse(
                                        RegisterNextActivity.this, json)) return;
                                Toast.makeText(getApplicationContext(),
                                        "我们已发送一条验证短信到您的手机,请注意查收",
                                        Toast.LENGTH_SHORT).show();
                            } catch (JSONException jsonEx) {
                                hideLoading();
                            }
                        }

                    }, null, 10000);
        } catch (Exception exception) {
            // An exception while building or posting the request hides the loading view that the
            // click started.
            hideLoading();
        }
    }

    /**
     * Includes seconds, but dateToSeconds reads only the leading "yyyy-MM-dd HH:mm" part, so the
     * seconds are dropped.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * Static accessors let the countdown task and SecretFetchCallback read and write this
     * activity's private fields; each setter returns the value it assigns.
     */
    public static Button getSendCodeButton(RegisterNextActivity activity) {
        return activity.btnSendCode;
    }

    public static int getCountdownSeconds(RegisterNextActivity activity) {
        return activity.countdownSeconds;
    }

    public static int setCountdownSeconds(RegisterNextActivity activity, int newVal) {
        return activity.countdownSeconds = newVal;
    }

    /**
     * Post-decrement: returns the value from before one is subtracted.
     */
    public static int decrementCountdown(RegisterNextActivity activity) {
        return activity.countdownSeconds--;
    }

    public static Timer getTimer(RegisterNextActivity activity) {
        return activity.timer;
    }

    public static WithClearEditText getPhoneInput(RegisterNextActivity activity) {
        return activity.phoneInput;
    }

    public static Secret getSendSecret(RegisterNextActivity activity) {
        return activity.sendSecret;
    }

    public static Secret setSendSecret(RegisterNextActivity activity, Secret param) {
        return activity.sendSecret = param;
    }

    public static Secret setCheckSecret(RegisterNextActivity activity, Secret param) {
        return activity.checkSecret = param;
    }

    // Moves on from a secret step to the request that belongs to it
    private void fetchSecret(int msg) {
        try {
            // No request is made here. Each fetch id only posts its follow-up id, so the requests
            // use whatever secrets were stored beforehand.
            if (msg == RegisterNextActivity.MSG_FETCH_SECRET) {
                sendHandlerMessage(MSG_SEND_CODE);
            }
            if (msg == RegisterNextActivity.MSG_FETCH_SECRET_FOR_CHECK) {
                sendHandlerMessage(MSG_CHECK_CODE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewClick(int id) {
        // The send button starts CountdownTask, which in turn posts MSG_FETCH_SECRET.
        if (id == R.id.btn_check) {

            if (!validatePhone())
                return;
            showLoading();
            new CountdownTask().execute();

        } else if (id == R.id.btn_next) {

            if (!validatePhone())
                return;
            showLoading();
            // Stored before the check chain starts, so checkCode hashes this value and later send
            // requests reuse it. For example, a current time of 10:15:42 gives the epoch seconds
            // of 10:15:00.
            timestamp = dateToSeconds(getCurrentTime());
            sendHandlerMessage(MSG_FETCH_SECRET_FOR_CHECK);

        } else if (id == R.id.register_plan) {

            Intent intent = new Intent(RegisterNextActivity.this, ReadTaskWebViewActivity.class);
            // The protocol page opens in the web view at the mobile base URL plus a fixed path,
            // along with a marker extra whose key and value are the same.
            intent.putExtra("url", StatisHelper.getMobileUrl() + "/mobile/userprotocol.do");
            intent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
            startActivity(intent);

        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Ids other than the four message constants are ignored.
        int msgId = msg.what;
        switch (msgId) {
            case MSG_CHECK_CODE:
                checkCode();
                break;
            case MSG_FETCH_SECRET_FOR_CHECK:
                fetchSecret(MSG_FETCH_SECRET_FOR_CHECK);
                break;
            case MSG_SEND_CODE:
                sendCode();
                break;
            case MSG_FETCH_SECRET:
                fetchSecret(MSG_FETCH_SECRET);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.register_check);
        initViews();
    }

    @Override
    public void setHeaderTitle(String string) {
        TextView headerText = findViewById(
                R.id.header_text);
        headerText.setText(string);
        headerText.setClickable(true);
    }

    @Override
    public void showHeaderLeft() {
            ((LinearLayout) findViewById(R.id.header_left)).setVisibility(View.VISIBLE);
    }

    /**
     * Parses with minute precision. SimpleDateFormat.parse stops at the end of the pattern and
     * ignores the trailing ":ss", so "… 10:15:42" yields the seconds of 10:15:00. Unparseable
     * input returns 0.
     */
    @Override
    public long dateToSeconds(String date) {
        long result;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        try {
            Date d = simpleDateFormat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            result = cal.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. Clearing the flag first keeps a single request from also
        // finishing a later instance.
        if (finishRequested) {
            finishRequested = false;
            finish();
            return;
        }
    }

    /**
     * Shows a toast and returns false for an empty or blank number, or for one whose trimmed
     * length is not 11. Only the length is checked here.
     */
    public boolean validatePhone() {
        if (phoneInput.editText.getText() == null
                || phoneInput.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        if (phoneInput.editText.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号必须为11位", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * The background step only returns 1. All the work happens in onPostExecute on the UI thread,
     * which locks the send button, starts the countdown and posts MSG_FETCH_SECRET to begin
     * sending.
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {

        private String text;

        @Override
        public Integer doInBackground(Integer... params) {
            return 1;
        }

        @Override
        public void onPostExecute(Integer result) {
            getSendCodeButton(RegisterNextActivity.this).setEnabled(false);
            getSendCodeButton(RegisterNextActivity.this).setBackgroundResource(R.drawable.daojishi);
            countdownTask = new TimerTask() {

                @Override
                public void run() {
                    // The timer thread hands each tick to the UI thread, because the button may
                    // only be changed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The decrement comes after this check on each tick. Starting from 60,
                            // the ticks show 60 down to 1. The 61st tick, about 60 seconds after
                            // the first, re-enables the button, restores its look and cancels the
                            // task, leaving the count at -1.
                            if (getCountdownSeconds(RegisterNextActivity.this) <= 0) {
                                getSendCodeButton(RegisterNextActivity.this).setEnabled(true);
                                getSendCodeButton(RegisterNextActivity.this).setBackgroundResource(R.drawable.btn_yangzhengma_selector);
                                getSendCodeButton(RegisterNextActivity.this).setTextColor(Color.parseColor("#454545"));
                                getSendCodeButton(RegisterNextActivity.this).setText("获取验证码");
                                countdownTask.cancel();
                            } else {
                                getSendCodeButton(RegisterNextActivity.this).setText(getCountdownSeconds(RegisterNextActivity.this) + "秒后重试");
                                getSendCodeButton(RegisterNextActivity.this).setTextColor(Color.rgb(125, 125, 125));
                            }
                            decrementCountdown(RegisterNextActivity.this);
                        }
                    });
                }
            };

            // Reset before scheduling with zero delay, so the first tick reads 60. A value left
            // below zero by an earlier countdown would end the new one at once.
            setCountdownSeconds(RegisterNextActivity.this, 60);
            getTimer(RegisterNextActivity.this).schedule(countdownTask, 0, 1000);
            // Posted after the countdown starts, so the button stays locked while the send request
            // is in flight.
            sendHandlerMessage(MSG_FETCH_SECRET);
        }
    }

}
