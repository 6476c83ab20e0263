/*
 * Holds a single public string id for an account record.
 */
package com.lanmetro.pbook.bean.activity.thirdparty;

public class FacebookAccountBean {
	public String id;

}
