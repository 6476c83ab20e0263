/*
 * A Request paired with UserMenuInfoResultBean on the SYSTEM_MY_MENU path; its constructor also
 * fills version, platform type and is_encrypt "0".
 */
package com.lanmetro.pbook.bean.home.userinfo;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class UserMenuInfoRequestBean extends Request {

	public UserMenuInfoRequestBean() {
		initNetConfig(UserMenuInfoRequestBean.class, UserMenuInfoResultBean.class, ApiPaths.SYSTEM_MY_MENU);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}
}
