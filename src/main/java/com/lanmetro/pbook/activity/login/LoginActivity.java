/*
 * Shows the email and password login screen and connects it to LoginPresenter and LoginDoer. The
 * activity is the view for the presenter and the Host for LoginDoer. storeAccount starts
 * presenter.beginLogin, a successful result comes back through onLoginSuccess and goes to
 * loginDoer.onLoginResult, and errors reach showError as toasts. The "source" extra of the
 * launching intent decides shouldGoHome and is passed on when the user switches to SMS login. A
 * touch outside the focused text field hides the keyboard.
 */
package com.lanmetro.pbook.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import com.lidroid.xutils.ViewUtils;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import login3.LoginDoer;

import login2.LoginPresenter;

import loginview.LoginView;

import app.widget.ToastUtil;

public class LoginActivity extends MvpBaseActivity<LoginPresenter, LoginView> implements WithClearEditTextwithnoborder.TextChangeListener, LoginDoer.Host, LoginView {

    private String source;
    /**
     * True only when the launching intent's "source" extra is "0"; LoginDoer reads it through
     * shouldGoHome.
     */
    public boolean fromSourceZero = false;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.mailedit)
    public WithClearEditTextwithnoborder mailEdit;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.pwdedit)
    public WithClearEditTextwithnoborder pwdEdit;
    @com.lidroid.xutils.view.annotation.ViewInject(R.id.tv_sms_login)
    public TextView smsLoginText;
    public LoginDoer loginDoer;
    public ImmersionBar immersionBar;

    /**
     * Starts a login by handing the credentials to the presenter's beginLogin.
     */
    public void storeAccount(String account, String password) {
        presenter.beginLogin(account, password);
    }

    @Override
    public View findView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to the generic network error text, so the user still
        // sees a toast.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show(this, getString(R.string.net_error));
        } else {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public boolean shouldGoHome() {
        return fromSourceZero;
    }

    @Override
    public void onLoginSuccess(LoginBackVo vo) {
        loginDoer.onLoginResult(vo);
    }

    private void readSourceExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("source");
            // Comparing from the literal is null-safe: a missing extra leaves source null and
            // fromSourceZero false.
            if ("0".equals(source))
                fromSourceZero = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fg);
        // Injection binds the @ViewInject fields and must follow setContentView, because
        // initEditViews and the click listener below use those fields.
        ViewUtils.inject(this);

        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().init();
        readSourceExtra();

        initEditViews();
        initPresenter();
        smsLoginText.setOnClickListener(view -> openSmsLogin(view));
    }

    private void initEditViews() {
        View v = getWindow().getDecorView().findViewById(android.R.id.content);
        mailEdit.init();
        mailEdit.setHint(getString(R.string.e_mail));
        mailEdit.setContainer(v);

        mailEdit.requestFocus();
        mailEdit.setTextChangeListener(this);
        mailEdit.editText.setBackgroundResource(R.drawable.editxt_radius_noborder_touming);
        mailEdit.editText.setTextColor(getResources().getColor(R.color.white));
        mailEdit.editText.setHintTextColor(getResources().getColor(R.color.white));
        pwdEdit.setPasswordField();
        pwdEdit.setHint(getString(R.string.password));
        pwdEdit.setContainer(v);
        pwdEdit.setTextChangeListener(this);
        pwdEdit.editText.setBackgroundResource(R.drawable.editxt_radius_noborder_touming);
        pwdEdit.editText.setTextColor(getResources().getColor(R.color.white));
        pwdEdit.editText.setHintTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void onTextChanged(String arg) {
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    private void initPresenter() {
        // LoginDoer is created with this activity as its Host. onLoginSuccess forwards to it, so
        // it must exist before any login completes.
        loginDoer = new LoginDoer(this);
        loginDoer.init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger-down is checked, and the event is passed on to super either way, so views
        // still receive the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断输入框是否需要隐藏
     */
    private boolean isTouchOutside(View v, MotionEvent event) {
        // Only an EditText holding focus can trigger hiding; no focus returns false.
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        int left = l[0];
        int top = l[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // The bounds are exclusive, and at activity level the event coordinates are relative to
        // the window, matching getLocationInWindow. Example: a field at left 40, top 100, 200 wide
        // and 50 high counts as touched only for 40 < x < 240 and 100 < y < 150, so a touch at x
        // 40 is outside.
        return !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
    }

    private void openSmsLogin(View view) {
        Intent intent = new Intent(this, SMSCodeLoginActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
        // Finishing removes the login screen, so going back from SMS login does not return here.
        finish();
    }
}
