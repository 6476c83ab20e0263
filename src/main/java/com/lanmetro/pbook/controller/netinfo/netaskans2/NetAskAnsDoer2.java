/*
 * Sends typed request beans to the server as JSON POSTs and parses each reply into the response
 * class registered for that request. A static table, filled once when the class loads, maps a
 * request class name to a config bean that holds the server path and the response class. Both
 * entry points look up the config by rft.getRft_classname(), serialize the request with
 * JsonManage, and post it to ApiPaths.prefixBaseUrl(path). netInfo hands each outcome to one
 * listener, with either a response or an error bean, while successNetInfo gives its listener only
 * non-null responses and sends failures to CommonUtils.netErrorHandler; every locally built error
 * uses code "-10".
 */
package com.lanmetro.pbook.controller.netinfo.netaskans2;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetAskAnsConfigBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ans4PaperDetailBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ask4PaperDeatilBean;
import com.lanmetro.pbook.bean.course.Ask4Courselist;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.paperecommend.Ans4PaperRecommendBean;
import com.lanmetro.pbook.bean.home.paperecommend.Ask4PaperRecommendBean;
import com.lanmetro.pbook.bean.request.PapercommentRequest;
import com.lanmetro.pbook.bean.response.PapercommentResponse;

import app.util2.ApiPaths;

import app.helpers.CommonUtils;

import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class NetAskAnsDoer2 {
	/**
	 * Keyed by the request class's getName(); the initial capacity is 100.
	 */
	public static Map<String, NetAskAnsConfigBean> map=new HashMap<String, NetAskAnsConfigBean>(100);
	
	static {
		// Each request class maps to one path, so registering the same request class twice keeps
		// only the later entry.
		addMap("/readingpaper/paperrecommend.json", Ask4PaperRecommendBean.class, Ans4PaperRecommendBean.class);//正规杂志推荐
		addMap("/readingpaper/paperdetail.json", Ask4PaperDeatilBean.class, Ans4PaperDetailBean.class);//开发阅读
		addMap("/systemutil/readingpaper/commentlist.json", PapercommentRequest.class, PapercommentResponse.class);//评论列表
		addMap("/course/courselist.json", Ask4Courselist.class, Ans4HotCourseListBean.class);
	}
	
	/**
	 * Builds the config bean and stores it under the request class name, not under the url.
	 */
	private static void addMap(String url,Class ask,Class ans){
		NetAskAnsConfigBean bean=new NetAskAnsConfigBean();
		bean.url=url;
		bean.ask=ask;
		bean.ans=ans;
		map.put(ask.getName(), bean);
	}
	
	/**
	 * Same as the three-argument form with a null extra, which the listener then receives
	 * unchanged.
	 */
	public static void netInfo(Request rft, INetinfo2Listener listener){
		netInfo(rft, listener, null);
	}
	
	/**
	 * Same as the three-argument form with a null extra.
	 */
	public static void successNetInfo(Request rft, final INetinfoOnlySuccessListener iNetinfoOnlySuccessListener){
		successNetInfo(rft, iNetinfoOnlySuccessListener, null);
	}
	
	/**
	 * A name that was never registered makes config null, and reading config.url throws
	 * NullPointerException to the caller before the try block, so the listener is not called.
	 */
	public static void netInfo(Request rft, final INetinfo2Listener in_listener, final Object in_extra){
		final NetAskAnsConfigBean config = map.get(rft.getRft_classname());
		final String urlType = config.url;
		try {
			String json = JsonManage.getRequestJson(rft);
			HttpHelper.postJson(ApiPaths.prefixBaseUrl(urlType), json, new AbstractResultCallback() {

				@Override
				public void success(JsonObject response) {
					// config.ans must be a Response subtype or this cast throws; if Gson yields
					// null, the listener gets a null response together with a null error bean.
					Response response1 = (Response) JsonManage.getGson().fromJson(response, config.ans);
					in_listener.onAfterNet(urlType, response1, null, in_extra);
				}

				@Override
				public void failure(String errorResponse) {
					// Server or transport failures reach the listener with the failure text as msg
					// and a null response.
					NetErrorBean bean = new NetErrorBean();
					bean.msg = errorResponse;
					bean.code = "-10";
					in_listener.onAfterNet(urlType, null, bean, in_extra);
				}

			}, 1000);
		} catch (Exception e) {
			// Catches exceptions thrown while building the JSON or starting the post; the listener
			// gets a fixed message and the same "-10" code.
			Logger.error(e);
			NetErrorBean bean = new NetErrorBean();
			bean.msg = "网络异常";
			bean.code = "-10";
			in_listener.onAfterNet(urlType, null,bean, in_extra);
		}
		
	}
	
	/**
	 * The listener is only called on a non-null parsed response; every failure path, including
	 * this method's own catch, goes to CommonUtils.netErrorHandler instead.
	 */
	public static void successNetInfo(Request rft, final INetinfoOnlySuccessListener iNetinfoOnlySuccessListener, final Object in_extra){
		final NetAskAnsConfigBean config = map.get(rft.getRft_classname());
		final String url=config.url;
		try {
			String json = JsonManage.getRequestJson(rft);
			HttpHelper.postJson(ApiPaths.prefixBaseUrl(url), json, new AbstractResultCallback() {

				@Override
				public void success(JsonObject response) {
					Response response1 = (Response) JsonManage.getGson().fromJson(response, config.ans);
					// A null parse result counts as a failure here, unlike in netInfo.
					if(response1==null){
						NetErrorBean bean = new NetErrorBean();
						bean.msg = "网络获取失败";
						bean.code = "-10";
						CommonUtils.netErrorHandler.handleError(bean);
					}else {
						iNetinfoOnlySuccessListener.onAfterNet(response1, in_extra);
					}
					
				}

				@Override
				public void failure(String errorResponse) {
					NetErrorBean bean = new NetErrorBean();
					bean.msg = errorResponse;
					bean.code = "-10";
					CommonUtils.netErrorHandler.handleError(bean);
				}

			}, 1000);
		} catch (Exception e) {
			Logger.error(e);
			NetErrorBean bean = new NetErrorBean();
			bean.msg = "网络异常";
			bean.code = "-10";
			CommonUtils.netErrorHandler.handleError(bean);
		}
		
	}
	
}
