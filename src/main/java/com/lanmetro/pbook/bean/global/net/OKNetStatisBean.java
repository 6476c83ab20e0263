package com.lanmetro.pbook.bean.global.net;

import android.util.Log;

/**
 * Timing of one OkGo request: built when the request starts, filled as the answer comes in.
 */
public class OKNetStatisBean {

	public String ansInfo;
	public int ansInfoLength;
	public String askInfo;
	public long finshTime;
	public boolean isSuccess;
	public long jsonSwitchTime;
	public long startime;
	public String url;

	public OKNetStatisBean(String url, String askInfo) {
		this.url = url;
		this.askInfo = askInfo;
		this.startime = System.currentTimeMillis();
	}

	public void logIt() {
		Log.d("OKNet", url + " success=" + isSuccess + " total=" + finshTime + "ms json=" + jsonSwitchTime
				+ "ms length=" + ansInfoLength);
	}
}
