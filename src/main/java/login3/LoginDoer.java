/*
 * Runs the login screen: init looks up the email field, sets up the password field and binds the
 * login button through the Host. Tapping the button or pressing send on the keyboard checks both
 * fields are non-empty and passes email and password to LoginActivity.storeAccount. onLoginResult
 * then handles the reply: it caches the member, reports client info, sends a broadcast, updates
 * the cached device's user id and either opens home or closes the activity. init must run before
 * any input or result arrives, since the fields and loginModel are set only there.
 */
package login3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import app.sso.SystemOnlineReporter;
import app.util.AppCache;
import app.widget.ToastUtil;

/**
 * <p>
 * 登录业务
 * </p>
 * */
public class LoginDoer extends BaseDoer {

    /**
     * 登录model
     */
    public SystemOnlineReporter loginModel;
    /**
     * 邮箱账号输入
     * */
    private WithClearEditTextwithnoborder mailEdit;
    /**
     * 登录密码输入
     * */
    private WithClearEditTextwithnoborder pwdEdit;
    /**
     * 邮箱账号
     * */
    private String email;
    /**
     * 密码
     * */
    private String password;

    /**
     * Supplies view lookup and the choice of where to go after login.
     */
    public Host host;

    public LoginDoer(Host host) {
        super(host);
        this.host = host;
    }

    private void bindLoginButton() {
        View loginButton = host.findView(R.id.btn_login);
        loginButton.setOnClickListener(v -> onLoginClicked(v));
    }

    /**
     * The transformation method is set after the input type, since setting the input type can
     * replace it; it masks the typed characters.
     */
    private void setupPasswordField() {
        pwdEdit = (WithClearEditTextwithnoborder) host.findView(R.id.pwdedit);
        pwdEdit.editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        pwdEdit.editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        pwdEdit.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwdEdit.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The key up of a hardware Enter is skipped, so one press submits once.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the soft keyboard sends the action.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Hardware Enter arrives with action id 0, which equals TYPE_NULL.
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.TYPE_NULL) {
                        InputMethodManager imm = (InputMethodManager) jjBaseContext
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before validating, so it closes even when a toast
                        // then reports an empty field.
                        imm.hideSoftInputFromWindow(((Activity) jjBaseContext)
                                        .getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        if (validateInput()) {
                            email = mailEdit.editText.getText().toString();
                            password = pwdEdit.editText.getText().toString();
                            ((LoginActivity) jjBaseContext).storeAccount(email, password);
                            // Returning true consumes the action; invalid input returns false and
                            // default handling runs.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void onLoginClicked(View startView) {

        if (validateInput()) {
            email = mailEdit.editText.getText().toString();
            password = pwdEdit.editText.getText().toString();
            ((LoginActivity) jjBaseContext).storeAccount(email, password);
        }
    }

    /**
     * The login activity is not finished here.
     */
    private void openHome() {
        Intent loginsucess = new Intent(jjBaseContext, HomeActivity.class);
        jjBaseContext.startActivity(loginsucess);
    }

    @Override
    public void init() {
        loginModel = new SystemOnlineReporter();
        mailEdit = (WithClearEditTextwithnoborder) host.findView(R.id.mailedit);

        setupPasswordField();
        bindLoginButton();
    }

    /**
     * <p>
     * login 返回的结果
     * </p>
     * */
    public void onLoginResult(LoginBackVo result) {
        // A null result is treated as a network error.
        if (result != null) {
            AppCache.saveMember(result);

            loginModel.reportClientInfo(jjBaseContext);
            // 登录状态数据统计
            Intent intent = new Intent();
            intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS");
            jjBaseContext.sendBroadcast(intent);
            // The user id is set from the customer phone only when a device record is cached.
            if (AppCache.getDevice()!=null){
                AppCache.getDevice().userid = result.getCustomer_phone();
            }

            // shouldGoHome chooses between starting the home activity and just closing this one.
            if (host.shouldGoHome()) {
                openHome();
            } else {
                ((LoginActivity) jjBaseContext).finish();
            }

        } else {
            ToastUtil.show(jjBaseContext, jjBaseContext.getString(R.string.net_error));
        }

    }

    /**
     * <p>
     * 校验邮箱和密码输入是否为空
     * </p>
     *
     * @return boolean
     */
    public boolean validateInput() {
        // Input is trimmed, so a field holding only spaces counts as empty. The email field is
        // checked first, so at most one toast shows per call.
        if (mailEdit.editText.getText() != null && mailEdit.editText.getText().toString().trim().length() != 0) {
            if (pwdEdit.editText.getText() != null && pwdEdit.editText.getText().toString().trim().length() != 0) {
                return true;
            } else {
                Toast.makeText(jjBaseContext,
                        jjBaseContext.getString(R.string.inputpwd), Toast.LENGTH_SHORT)
                     .show();
                return false;
            }
        } else {
            Toast.makeText(jjBaseContext,
                    jjBaseContext.getString(R.string.invalidemailformat),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Implemented by the screen that owns the views; findView must return the widgets for the ids
     * init asks for.
     */
    public interface Host extends IBaseListener {
        public View findView(int resId);

        public boolean shouldGoHome();
    }
}
