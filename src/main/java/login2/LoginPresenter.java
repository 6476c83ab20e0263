/*
 * Runs a two-step password login. beginLogin saves the name and password and sends a seed request,
 * and onAfterNet, on a security/getSeed.json reply that carries a Secret, stores it and calls
 * submitLogin. submitLogin hashes the password and seed with a Unix timestamp rounded to the
 * minute and posts them to user/login.json. onAfterNet then turns the login reply into
 * onLoginSuccess or showError on the view. The fields carry the state from one step to the next.
 */
package login2;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.util.HashUtil;

import com.google.gson.Gson;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.newlogin.CheckRequestBean;
import com.lanmetro.pbook.bean.activity.newlogin.CheckResultBean;
import com.lanmetro.pbook.bean.activity.newlogin.LoginRequestBean;
import com.lanmetro.pbook.bean.activity.newlogin.LoginResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;

import loginview.LoginView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LoginPresenter extends BasePresenter<LoginView> implements INetinfo2Listener {
    /**
     * Seed from the last good seed reply; while it is null, submitLogin sends no secret.
     */
    private Secret secret;
    private String loginName;
    private String password;
    /**
     * Seconds at the start of the current minute, used in both hashes and sent as text so the
     * server can rebuild them.
     */
    private long timestamp;


    /**
     * Local time to the second; toUnixSeconds keeps only the minute.
     */
    public static String formatNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public void beginLogin(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;

        CheckRequestBean requestBean = new CheckRequestBean();
        CommonUtils.modelCache.request(requestBean, this);
    }

    public void submitLogin() {
        timestamp = toUnixSeconds(formatNow());
        LoginRequestBean requestBean = new LoginRequestBean();

        if(secret != null) {
            // The key is hash(hash(seed) + timestamp), with the long appended as decimal digits,
            // and it goes out as a JSON string beside the timestamp and raw seed.
            String newSecretKey = HashUtil.hash(HashUtil.hash(secret.getSeed())  + timestamp);
            Secret sentSecret = new Secret();
            sentSecret.setSecretkey(newSecretKey);
            sentSecret.setTimestamp(timestamp + "");
            sentSecret.setSeed(secret.getSeed());
            requestBean.setSecret(new Gson().toJson(sentSecret));
        }

        requestBean.setLogin_name(loginName);
        // The same double hash as the key: the password hash joined with the timestamp digits,
        // then hashed again.
        requestBean.setPassword(HashUtil.hash(HashUtil.hash(password)+timestamp));
        requestBean.setTimestamp(timestamp+"");

        CommonUtils.modelCache.postRawJson("user/login.json",
                JsonManage.getRequestJson(requestBean),
                LoginResultBean.class, this, null);
    }

    /**
     * Returns epoch seconds in the default time zone: a string ending 10:15:42 gives the seconds
     * of 10:15:00, and a parse failure prints the stack trace and returns 0.
     */
    public long toUnixSeconds(String sdate) {
        long mills = 0;
        // parsed with minute precision, so the seconds are dropped
        SimpleDateFormat sdf = new
                SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(sdate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            mills = c.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    @Override
    public void onAfterNet(String key, Response ans, NetErrorBean error, Object error_info) {
        // Replies under other keys are ignored; a reply of the wrong type shows the error's
        // message, or an empty one when error is null.
        switch (key) {
            case "user/login.json":
                if (ans instanceof LoginResultBean) {
                    LoginResultBean loginResultBean = (LoginResultBean) ans;
                    LoginBackVo loginBackVo = loginResultBean.getRlt_data();
                    if (loginBackVo != null) {
                        view.onLoginSuccess(loginBackVo);
                    } else {
                        view.showError(loginResultBean.getRlt_msg());
                    }
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;

            case "security/getSeed.json":
                if (ans instanceof CheckResultBean) {
                    CheckResultBean checkResultBean = (CheckResultBean) ans;
                    Secret secret = checkResultBean.getRlt_data();
                    if (secret != null) {
                        // Stored first so that submitLogin can build the secret key from this
                        // seed.
                        this.secret = secret;
                        submitLogin();
                    } else {
                        view.showError("获取登录校验信息失败");
                    }
                } else {
                    view.showError(error != null ? error.msg : "");
                }
                break;
        }
    }
}
