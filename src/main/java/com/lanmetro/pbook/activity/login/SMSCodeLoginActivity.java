/*
 * Runs a phone-number and SMS-code login screen that hands the requests to PhoneLoginPresenter and
 * reacts through the PhoneLoginView callbacks. onCreate binds the views, then setupListeners wires
 * the inputs. The login button is enabled only while both fields hold text, requesting a code
 * starts a 60-second resend countdown, and a link opens LoginActivity for password login. Sending
 * a code and logging in both accept only a trimmed number that starts with 0 and has exactly 10
 * characters. The "source" extra decides what happens after a successful login.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.sso.SystemOnlineReporter;

import app.util2.ThrottledClickListener;

import login2.PhoneLoginPresenter;

import loginview.PhoneLoginView;

//验证码登录界面

public class SMSCodeLoginActivity extends MvpBaseActivity<PhoneLoginPresenter, PhoneLoginView> implements PhoneLoginView {

    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    @BindView(R.id.btn_login)
    public TextView tvLogin;
    @BindView(R.id.tv_pwd_login)
    public TextView tvApLogin; // 密码登录 点击
    private ImmersionBar immersionBar;
    private SystemOnlineReporter onlineReporter;
    /**
     * Read from the launching intent. It is null when no extra was given, which sends
     * onLoginSuccess down the finish branch.
     */
    private String source;
    /**
     * Created in setupListeners, then cancelled and set to null in onDestroy.
     */
    private SendCodeTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_code_login);
        // Must come after setContentView so the views exist, and before setupListeners, which uses
        // the bound fields.
        ButterKnife.bind(this);
        onlineReporter = new SystemOnlineReporter();
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().init();
        setupListeners();
        readSourceExtra();
    }



    private void readSourceExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            source = getIntent().getStringExtra("source");
        }
    }

    private void setupListeners() {
        // Starts disabled. The two text watchers below check it again after every edit.
        tvLogin.setEnabled(false);
        // 60 000 ms in total with 1 000 ms ticks, which gives a one-minute resend lockout shown in
        // seconds.
        countDownTimer = new SendCodeTimer(60000, 1000);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        tvLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                submitLogin();
            }
        });
        tvApLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Password login receives the same source value, and this screen finishes so the
                // two login screens do not stack.
                Intent intent = new Intent(SMSCodeLoginActivity.this, LoginActivity.class);
                intent.putExtra("source", source);
                startActivity(intent);
                finish();
            }
        });
        tvSendMessage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToastRes2(R.string.phone_enter_warn);
                    return;
                }
                // "0123456789" passes (leading 0, 10 characters), while "123456789" or an 11-digit
                // number gets the phone warning. The countdown starts before the presenter call,
                // whatever the outcome of the send.
                if (account.startsWith("0") && account.length() == 10) {
                    countDownTimer.start();
                    presenter.sendVerificationCode(account);
                } else {
                    showToastRes2(R.string.phone_enter_warn);
                }

            }
        });
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its rectangle,
     * found from getLocationInWindow plus its size. The comparisons are strict, so a touch on an
     * edge counts as outside: with left 100 and width 200, right is 300 and x = 300 is outside.
     * Null or non-EditText focus returns false.
     */
    private boolean isTouchOutsideEdit(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. The event is always passed on, so the tapped view still
        // receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEdit(getCurrentFocus(), event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onLoginSuccess(LoginBackVo vo) {
        // Caches the member and reports client info first. Source "0" opens HomeActivity with a
        // custom fade and leaves this activity running; any other value, including null, just
        // finishes.
        AppCache.saveMember(vo);
        onlineReporter.reportClientInfo(this);
        hideKeyboard();
        if ("0".equals(source)) {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
        } else {
            finish();
        }
    }

    @Override
    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public void showError(String msg) {
        // A null or empty message falls back to the generic network-error string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showSmsWarning() {
        showToastRes2(R.string.sms_warn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelCountDown();
    }

    /**
     * Cancelling stops further onTick and onFinish calls that would touch tvSendMessage after
     * destruction. The null check makes a repeated call do nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Validates in order: empty phone, empty code, then the leading-0 ten-character rule, showing
     * the matching toast at the first failure. Only a passing pair reaches
     * presenter.loginWithPhone.
     */
    private void submitLogin() {
        String account = etAccount.getText().toString().trim();
        String auth = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToastRes2(R.string.phone_enter_warn);
            return;
        }
        if (TextUtils.isEmpty(auth)) {
            showToastRes2(R.string.please_enter_authentication_code);
            return;
        }
        if (account.startsWith("0") && account.length() == 10) {
            presenter.loginWithPhone(account, auth);
        } else {
            showToastRes2(R.string.phone_enter_warn);
        }

    }

    /**
     * Both trimmed values must be non-empty, so a field holding only spaces keeps the button
     * disabled.
     */
    private void updateLoginButton() {
        String account = etAccount.getText().toString().trim();
        String auth = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(auth)) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
    }

    /**
     * An inner class, so its callbacks can update tvSendMessage on the enclosing activity
     * directly.
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the count ends, the label resets and the send view becomes clickable again.
            tvSendMessage.setText(R.string.reacquire);
            tvSendMessage.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, so 59 400 ms left shows 59 followed by the
            // reacquire1 suffix. The view stays unclickable while ticking.
            tvSendMessage.setText((millisUntilFinished / 1000) + getString(R.string.reacquire1));
            tvSendMessage.setClickable(false);
        }
    }
}
