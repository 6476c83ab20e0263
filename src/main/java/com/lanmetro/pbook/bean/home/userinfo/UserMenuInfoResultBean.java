/*
 * A Response whose rlt_data is the empty nested UserMenuInfoBean, exposed through a getter only.
 */
package com.lanmetro.pbook.bean.home.userinfo;

import com.lanmetro.pbook.bean.Response;

public class UserMenuInfoResultBean extends Response {

	private UserMenuInfoBean rlt_data;

	public UserMenuInfoBean getRlt_data() {
		return rlt_data;
	}

	public static class UserMenuInfoBean {
	}
}
