/*
 * A plain holder for an error message and its code, both kept as strings; both fields start null.
 */
package com.lanmetro.pbook.bean.activity.netaskans;

public class NetErrorBean {

	public String msg;

	public String code;

}
