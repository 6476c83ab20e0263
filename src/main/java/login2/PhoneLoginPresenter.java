/*
 * Drives phone login in two steps. sendVerificationCode posts the phone number to
 * user/sendcode.json, and loginWithPhone sends the phone number and code through the model cache's
 * request call. onAfterNet sorts both replies by key and reports to the view through onCodeSent,
 * onLoginSuccess or showError. The class holds no state of its own, so the calls share nothing but
 * the view.
 */
package login2;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;

import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.newlogin.Ask4PhoneLoginBean;
import com.lanmetro.pbook.bean.activity.newlogin.LoginResultBean;
import com.lanmetro.pbook.bean.activity.newlogin.VerificationCodeRequestBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;

import loginview.PhoneLoginView;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> implements INetinfo2Listener {

    public void sendVerificationCode(String customer_phone) {
        VerificationCodeRequestBean requestBean = new VerificationCodeRequestBean();
        requestBean.setCustomer_phone(customer_phone);
        // Posted as raw JSON and read back as a CommonResultBean, so the reply comes back under
        // the user/sendcode.json key.
        CommonUtils.modelCache.postRawJson("user/sendcode.json", JsonManage.getRequestJson(requestBean), CommonResultBean.class, this, null);
    }

    public void loginWithPhone(String customer_phone, String code) {
        Ask4PhoneLoginBean requestBean = new Ask4PhoneLoginBean();
        requestBean.setCustomer_phone(customer_phone);
        requestBean.setCheck_code(code);
        // The endpoint is not given here; the reply is matched below by the key
        // /user/phonelogin.json.
        CommonUtils.modelCache.request(requestBean, this);
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object error_info) {
        switch (key) {
            case "user/sendcode.json":
                if (ans instanceof CommonResultBean) {
                    CommonResultBean bean = (CommonResultBean) ans;
                    // Only the result code "00" counts as sent; any other code shows the server's
                    // rlt_msg.
                    if ("00".equals(bean.getRlt_code())) {
                        view.onCodeSent();
                    } else {
                        view.showError(bean.getRlt_msg());
                    }
                } else {
                    // A reply of the wrong type shows the error's message, or an empty string when
                    // error is null.
                    view.showError(error != null ? error.msg : "");
                }
                break;
            // The key must match exactly, leading slash included, or the login reply falls through
            // and the view is never told.
            case "/user/phonelogin.json":
                if (ans instanceof LoginResultBean) {
                    LoginResultBean loginResultBean = (LoginResultBean) ans;
                    LoginBackVo loginBackVo = loginResultBean.getRlt_data();
                    // A reply without rlt_data counts as a failed login and shows the server message.
                    if (loginBackVo != null) {
                        view.onLoginSuccess(loginBackVo);
                    } else {
                        view.showError(loginResultBean.getRlt_msg());
                    }
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
        }
    }
}
