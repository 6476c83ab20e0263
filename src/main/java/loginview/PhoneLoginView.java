package loginview;

import com.lanmetro.pbook.entity.LoginBackVo;

import app.base.BaseView;

/**
 * The sign-in by SMS code screen, as PhoneLoginPresenter reports to it.
 */
public interface PhoneLoginView extends BaseView {
    /** The code was sent: the screen tells the user to look for the SMS. */
    void showSmsWarning();

    void onLoginSuccess(LoginBackVo member);

    void showError(String msg);

    default void onCodeSent() {
        showSmsWarning();
    }
}
