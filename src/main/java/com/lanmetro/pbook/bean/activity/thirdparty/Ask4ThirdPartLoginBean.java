/*
 * Request holding an open id and a platform name for third-party login. It declares no
 * constructor, so no endpoint or net config is registered in this class.
 */
package com.lanmetro.pbook.bean.activity.thirdparty;

import com.lanmetro.pbook.bean.Request;

public class Ask4ThirdPartLoginBean extends Request {

	private String _openId, _platformName;

	public String get_openId() {
		return _openId;
	}

	public String get_platformName() {
		return _platformName;
	}

	public void set_openId(String openId) {
		this._openId = openId;
	}

	public void set_platformName(String platformName) {
		this._platformName = platformName;
	}

}
