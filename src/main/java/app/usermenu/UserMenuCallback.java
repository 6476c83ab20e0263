/*
 * View callback that receives the user menu information to display.
 */
package app.usermenu;

import app.base.BaseView;

import com.lanmetro.pbook.bean.home.userinfo.UserMenuInfoResultBean;

public interface UserMenuCallback extends BaseView {
    public void showUserMenuInfo(UserMenuInfoResultBean.UserMenuInfoBean data);
}
