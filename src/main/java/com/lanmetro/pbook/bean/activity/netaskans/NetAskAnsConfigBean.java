/*
 * A plain holder for the URL path, request class, reply class and owning class that initNetConfig
 * fills in.
 */
package com.lanmetro.pbook.bean.activity.netaskans;

public class NetAskAnsConfigBean {

	public String url;

	public Class ans, ask, selfClass;

}
