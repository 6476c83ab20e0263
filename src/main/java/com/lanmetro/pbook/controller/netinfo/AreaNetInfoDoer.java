/*
 * Fetches region data from the server and hands the parsed Ans4AreaBean, or a failure, to the
 * INetinfoListener supplied at construction. The request carries the platform type, the app
 * version, the unencrypted flag and, when available, the area version cached in AppCache. The body
 * is serialised by JsonManage and posted with HttpHelper.postJson. Replies are handled
 * asynchronously, and each callback names the getmarea path.
 */
package com.lanmetro.pbook.controller.netinfo;

import android.util.Log;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.area.Ans4AreaBean;
import com.lanmetro.pbook.bean.area.Ask4AreaBean;

public class AreaNetInfoDoer {
	/***********************************************************
	 * 接口回调相关
	 ************************************************************/
	public INetinfoListener jjRLTListener;

	/***********************************************************
	 * 1初始化
	 ************************************************************/
	public AreaNetInfoDoer(INetinfoListener jjRLTListener) {
		this.jjRLTListener = jjRLTListener;
	}

	/***********************************************************
	 * 1接口请求数据
	 ************************************************************/
	final String url_4_getMArea = "/area/getmarea.json";//请求链接

	public void net4getmarea(Ask4TrueInfo aatTrueInfo){
		try{
			//准备待转化为json的bean
			Ask4AreaBean bean = new Ask4AreaBean();
			bean.setOs_type(StatisHelper.platformType);
			// Further down, area_version is added only when AppCache holds area info with a
			// non-empty version; with nothing cached, the field stays unset.
			bean.setVersion(StatisHelper.getVersion());
			//获取本地化的地域信息
			if(null != AppCache.getCountryAreaInfo() && StringUtil.isStringNotEmpty(AppCache.getCountryAreaInfo().getArea_version())){
				//将地域版本添加进去
				bean.setArea_version(AppCache.getCountryAreaInfo().getArea_version());
			}
			bean.setIs_encrypt("0");//不是加密数据

			//转化为json
			String bodyJson = JsonManage.getRequestJson(bean);

			//准备完成，通过接口请求数据
			HttpHelper.postJson(ApiPaths.prefixBaseUrl(url_4_getMArea), bodyJson, new AbstractResultCallback() {
				@Override
				public void failure(String message) {//请求失败
					// A network failure is reported as "-10" together with the HTTP layer's
					// message.
					jjRLTListener.onFailuerAfterNet(url_4_getMArea, "-10", message, null);
				}

				@Override
				public void success(JsonObject response) {//请求成功
					try {
						Gson gson = JsonManage.getGson();
						// The whole JSON reply is mapped onto Ans4AreaBean.
						Ans4AreaBean bean = gson.fromJson(response, Ans4AreaBean.class);//查询出的数据
						jjRLTListener.onSuccessAfterNet(url_4_getMArea, bean, null);
					} catch (Exception e) {
						// A mapping error is also reported as "-10", using the exception text.
						jjRLTListener.onFailuerAfterNet(url_4_getMArea, "-10", e.toString(), null);
					}
				}
			},1000L);

		}catch(Exception exception){
			// Exceptions raised before the request is sent are only logged, so the listener hears
			// nothing.
			Log.e("GXT", exception.getMessage());
		}
	}
}
