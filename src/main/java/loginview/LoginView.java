/*
 * Callbacks for the password sign-in screen: the signed-in member, or an error message.
 */
package loginview;

import com.lanmetro.pbook.entity.LoginBackVo;

import app.base.BaseView;

/**
 * 密码登录界面
 */
public interface LoginView extends BaseView {

    void onLoginSuccess(LoginBackVo vo);

    void showError(String message);
}
