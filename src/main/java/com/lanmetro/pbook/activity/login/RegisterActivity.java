/*
 * Runs the email and password registration screen. A valid tap on the button records a timestamp
 * and posts MSG_SEND_CODE. handleMessage turns that into handleSendResult(1), which posts
 * MSG_REGISTER, and that message runs registerUser. registerUser builds the JSON body, adding a
 * signed secret block only when a Secret has been stored through setSecret, and posts it to
 * user/register.json. A good reply is parsed into a LoginBackVo, cached in AppCache and announced
 * by broadcast, and the flow moves on to RegisterPicActivity.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import app.util.JsonUtil;
import app.util.HashUtil;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.stats.StatisHelper;

import app.net.callback.FileUploadCallback;

import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements WithClearEditTextwithnoborder.TextChangeListener {

    /**
     * The messages handleMessage switches on.
     */
    public static final int MSG_REGISTER = 0;
    /**
     * Posted by a valid button tap; it reaches registerUser only after a second hop through
     * MSG_REGISTER.
     */
    public static final int MSG_SEND_CODE = 1;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.mailedit)
    public WithClearEditTextwithnoborder mailEdit;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.pwdedit)
    public WithClearEditTextwithnoborder pwdEdit;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.repwdedit)
    public WithClearEditTextwithnoborder repwdEdit;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.btn_login)
    public TextView loginButton;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.btn_hadancoount)
    public TextView haveAccountButton;
    /**
     * Set on each valid tap from buildTimestamp(getBaseTime()) and mixed into the secret key, so
     * it must be set before MSG_SEND_CODE is posted.
     */
    private long timestamp;
    /**
     * Stays null until setSecret is called; while null, the request carries no "secret" field.
     */
    private Secret secret;
    private LoginBackVo loginBack;

    /**
     * Stores the secret received by {@link RegisterCallback}.
     */
    public static Secret setSecret(RegisterActivity activity, Secret secret) {
        activity.secret = secret;
        return secret;
    }

    /**
     * Only a result of 1 posts MSG_REGISTER; any other value does nothing. A failure to post is
     * logged and dropped.
     */
    private void handleSendResult(int result) {
        if (result == 1) {
            try {
                sendHandlerMessage(MSG_REGISTER);
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_register_pwd);
        ViewUtils.inject(this);
        initEditViews();
        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput()) {
                    timestamp = RegisterActivity.this.buildTimestamp(BaseActivity.getBaseTime());
                    RegisterActivity.this.sendHandlerMessage(MSG_SEND_CODE);
                }
            }
        });
        haveAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initEditViews() {
        View v = getWindow().getDecorView().findViewById(android.R.id.content);
        mailEdit.init();
        mailEdit.setHint(getString(R.string.register_email_hint));
        mailEdit.setContainer(v);
        mailEdit.requestFocus();
        mailEdit.setTextChangeListener(this);
        mailEdit.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
        pwdEdit.setPasswordField();
        pwdEdit.setHint(getString(R.string.password));
        pwdEdit.setContainer(v);
        pwdEdit.setTextChangeListener(this);
        pwdEdit.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
        repwdEdit.setPasswordField();
        repwdEdit.setHint(getString(R.string.repeat_password));
        repwdEdit.setContainer(v);
        repwdEdit.setTextChangeListener(this);
        repwdEdit.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
    }

    private void registerUser() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (this.secret != null) {
                // The key is hash(hash(seed) + timestamp), with the timestamp appended as decimal
                // text. For example, seed "s" and timestamp 12345 give hash(hash("s") + "12345").
                String secretKeyStr = HashUtil.hash(HashUtil.hash(this.secret.getSeed()) + this.timestamp);
                JSONObject secretKeyJsonObj = new JSONObject();
                secretKeyJsonObj.put("seed", this.secret.getSeed());
                secretKeyJsonObj.put("timestamp", "" + this.timestamp);
                secretKeyJsonObj.put("secretkey", secretKeyStr);
                // The secret block is stored as a string, so toString escapes it. The replace
                // chain on sendStr later removes that quoting to turn it back into a nested
                // object.
                jsonObject.put("secret", secretKeyJsonObj.toString().replace("\"\":", ""));
            }
            // The trimmed email text is sent under the key customer_phone.
            jsonObject.put("customer_phone", mailEdit.editText.getText().toString().trim());
            // Only a hash of the password is sent. The repeat field is used, which validateInput
            // has checked equals the password after trimming.
            jsonObject.put("customer_password", HashUtil.hash(repwdEdit.editText.getText().toString()));

            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);
            jsonObject.put("is_encrypt", "0");
            // Unwraps the stringified secret: the quotes around its braces are removed, and every
            // backslash in the whole body is dropped, including escapes org.json adds elsewhere.
            // Example: "secret":"{\"seed\":\"s\"}" becomes "secret":{"seed":"s"}.
            String sendStr = jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            // The dialog opened here is closed on every callback path, including failure and a
            // refused response.
            this.showLoadingDialog();
            HttpRequestHelper.sendPostJson("user/register.json", sendStr, new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String result) {
                    RegisterActivity.this.dismissLoadingDialog();
                }

                @Override
                public void postFileResult(Object response, String txmsg, String succ) {
                    try {
                        // When handleResponse returns false, the reply is abandoned after closing
                        // the dialog.
                        if (!HttpRequestHelper.handleResponse(getThis(), response)) {
                            RegisterActivity.this.dismissLoadingDialog();
                            return;
                        }
                        String returnVal = ((JSONObject) response).getString("rlt_data");
                        Log.d("GXT", "[ANS4REGISTER]: " + returnVal);

                        RegisterActivity.this.loginBack = (LoginBackVo) JsonUtil.fromJsonType(returnVal, new TypeToken<LoginBackVo>() {
                        }.getType());
                        // A missing gender is cached as "2", the same value the birthday screen
                        // sets for its woman option.
                        if (RegisterActivity.this.loginBack != null && RegisterActivity.this.loginBack.getCustomer_gender() == null) {
                            RegisterActivity.this.loginBack.setCustomer_gender("2");
                        }

                        // saveMember runs before the null check, so a reply that parses to null is
                        // still passed to the cache.
                        AppCache.saveMember(RegisterActivity.this.loginBack);
                        if (RegisterActivity.this.loginBack != null) {
                            Intent browse = new Intent();
                            browse.setAction("com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS");
                            RegisterActivity.this.sendBroadcast(browse);
                            // The cached device record, when present, takes the phone as its user
                            // id.
                            if (AppCache.getDevice() != null) {
                                AppCache.getDevice().userid = RegisterActivity.this.loginBack.getCustomer_phone();
                            }
                            // Success moves on to RegisterPicActivity and finishes this screen, so
                            // going back does not reopen the form.
                            Intent registerIntent = new Intent(RegisterActivity.this.getThis(), RegisterPicActivity.class);
                            RegisterActivity.this.startActivity(registerIntent);
                            RegisterActivity.this.getThis().finish();
                        } else {
                            // A reply that parses to null keeps the user here with a retry toast.
                            Toast.makeText(RegisterActivity.this.getThis(), "注册失败请重试！", Toast.LENGTH_SHORT).show();
                        }
                        RegisterActivity.this.dismissLoadingDialog();
                    } catch (JSONException e) {
                        RegisterActivity.this.dismissLoadingDialog();
                    }
                    RegisterActivity.this.dismissLoadingDialog();
                }
            }, null, 10000);
        } catch (Exception e) {
            Log.e("GXT", e.getMessage());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REGISTER:
                registerUser();
                break;
            case MSG_SEND_CODE:
                handleSendResult(1);
                break;
        }
    }

    @Override
    public void onTextChanged(String s) {
        // The background only signals whether all three fields are non-empty; taps are still
        // checked by validateInput.
        if (StringUtil.isStringNotEmpty(this.mailEdit.editText.getText().toString()) && StringUtil.isStringNotEmpty(this.pwdEdit.editText.getText().toString()) && StringUtil.isStringNotEmpty(this.repwdEdit.editText.getText().toString())) {
            this.loginButton.setBackgroundResource(R.drawable.fglogin_click_shape);
        } else {
            this.loginButton.setBackgroundResource(R.drawable.fglogin_unclick_shape);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast: email present, email contains
     * "@", both passwords present, both at least 6 characters, both equal, then the pattern. The
     * pattern needs 6 to 16 letters or digits, not all digits and not all letters. So "abc123"
     * passes, "123456" fails with pwdwordnum, and "abc12" fails earlier on length.
     */
    public boolean validateInput() {
        if (this.mailEdit.editText.getText() == null || this.mailEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.invalidemailformat), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!this.mailEdit.editText.getText().toString().trim().contains("@")) {
            Toast.makeText(this, getString(R.string.invalidemailformat), Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.pwdEdit.editText.getText() == null || this.pwdEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.inputpwd), Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.repwdEdit.editText.getText() == null || this.repwdEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.inputrepeatpwd), Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.pwdEdit.editText.getText().toString().trim().length() < 6 || this.repwdEdit.editText.getText().toString().trim().length() < 6) {
            Toast.makeText(this, getString(R.string.pwdlength6), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!this.pwdEdit.editText.getText().toString().trim().equals(this.repwdEdit.editText.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.unsamepwd), Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.pwdEdit.editText.getText().toString().trim().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
            return true;
        } else {
            Toast.makeText(this, getString(R.string.pwdwordnum), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
