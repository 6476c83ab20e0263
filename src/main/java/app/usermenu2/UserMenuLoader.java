/*
 * Presenter that requests the user's menu info through the shared modelCache with a new request
 * bean and passes the rlt_data of a UserMenuInfoResultBean to its UserMenuCallback view. Only the
 * mymenu path is handled. A failed or differently typed response is dropped without calling the
 * view.
 */
package app.usermenu2;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.home.userinfo.UserMenuInfoRequestBean;
import com.lanmetro.pbook.bean.home.userinfo.UserMenuInfoResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;
import app.presenter.BasePresenter;
import app.usermenu.UserMenuCallback;

/**
 * 请求用户菜单信息
 */
public class UserMenuLoader extends BasePresenter<UserMenuCallback> implements INetinfo2Listener {

    public void requestUserMenu() {
        UserMenuInfoRequestBean userMenuInfoRequestBean = new UserMenuInfoRequestBean();

        CommonUtils.modelCache
                .request(userMenuInfoRequestBean,UserMenuLoader.this);
    }

    @Override
    public void onAfterNet(String urlFlag, Response objReturn, NetErrorBean objException, Object objOther) {
        switch (urlFlag) {
            case "/system/mymenu.json":
                if (objReturn != null && objReturn instanceof UserMenuInfoResultBean) {
                    UserMenuInfoResultBean data = (UserMenuInfoResultBean) objReturn;
                    // Whatever getRlt_data returns, null included, is passed to showUserMenuInfo
                    // unchanged.
                    UserMenuInfoResultBean.UserMenuInfoBean info = data.getRlt_data();

                    view.showUserMenuInfo(info);
                }
                break;
        }

    }
}
