/*
 * Posts a request for the advertisement list and passes the outcome to the INetinfoListener given
 * to the constructor. The body comes from a Request bean holding the platform type, the app
 * version and the unencrypted flag, serialised by JsonManage and sent with HttpHelper.postJson.
 * The asynchronous callback either parses the reply into Ans4advertisementlistBean or reports a
 * failure, and both outcomes carry the endpoint path so the listener can tell this call apart.
 */
package com.lanmetro.pbook.controller.netinfo;

import android.util.Log;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util2.ApiPaths;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.home.homeadvert.Ans4advertisementlistBean;
import com.lanmetro.pbook.bean.home.homeadvert.Ask4advertisementlistBean;

public class AdvertisementNetInfoDoer {
	/***********************************************************
	 * 接口回调相关
	 ************************************************************/
	public INetinfoListener jjRLTListener;

	/***********************************************************
	 * 1初始化
	 ************************************************************/
	public AdvertisementNetInfoDoer(INetinfoListener jjRLTListener) {
		this.jjRLTListener = jjRLTListener;
	}

	/***********************************************************
	 * 2请求广告列表
	 ************************************************************/
	final String url_4_advertisementlist = "/advertisement/advertisementlist.json";//请求链接

	public void net4advertisementlist(Ask4TrueInfo aatTrueInfo){
		try{
			//准备待转化为json的bean
			Request bean = new Ask4advertisementlistBean();
			bean.setOs_type(StatisHelper.platformType);
			bean.setVersion(StatisHelper.getVersion());
			bean.setIs_encrypt("0");//不是加密数据

			//转化为json
			String bodyJson = JsonManage.getRequestJson(bean);

			//准备完成，通过接口请求数据
			HttpHelper.postJson(ApiPaths.prefixBaseUrl(url_4_advertisementlist), bodyJson, new AbstractResultCallback() {
				@Override
				public void failure(String message) {//请求失败
					// Transport failures are reported with code "-10" and the message from the
					// HTTP layer.
					jjRLTListener.onFailuerAfterNet(url_4_advertisementlist, "-10", message, null);
				}

				@Override
				public void success(JsonObject response) {//请求成功
					try {
						Gson gson = JsonManage.getGson();
						Ans4advertisementlistBean bean = gson.fromJson(response, Ans4advertisementlistBean.class);//查询出的数据
						jjRLTListener.onSuccessAfterNet(url_4_advertisementlist, bean, null);
					} catch (Exception e) {
						// A reply that Gson cannot map also yields "-10", so only the message text
						// tells a parse error from a network error.
						jjRLTListener.onFailuerAfterNet(url_4_advertisementlist, "-10", e.toString(), null);
					}
				}
			},1000L);

		}catch(Exception exception){
			// An exception while building or sending the request is only logged, and the listener
			// is never called.
			Log.e("GXT", exception.getMessage());
		}
	}
}
