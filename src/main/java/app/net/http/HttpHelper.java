/*
 * Static HTTP helpers that report every outcome through a ResultCallback. Uploads go through
 * HttpClient2.getInstance(), and each upload installs its own listener before starting. GET and
 * POST requests each build a new xUtils HttpUtils with a 2500 ms timeout and the caller's cache
 * expiry. Apart from getRequest, a reply must be a JSON object whose rlt_code is "00" or "0" to
 * reach success(obj); anything else reaches failure with rlt_msg or "数据异常", while transport errors
 * reach error(e, msg). postJson also unwraps an "encrypt" field and may broadcast an SSO check.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lanmetro.pbook.activity.bg.SSOCheckActivity;

import app.helpers.CommonUtils;
import app.sso.SystemOnlineReporter;
import app.util.ActivityUtil;
import app.util2.StringUtil;
import app.util2.HttpClient2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * http通用请求
 */
public class HttpHelper {
	/**
	 * Log tag used by every Log call in this class.
	 */
	public final static String TAG="VolleyPatterns";
	
	
	// 用于上传单个文件
	public static void uploadFileRaw(final String url, final String maybeNullCrypter, final File file, final Map<String, String> params, final ResultCallback callback) {
		// The listener has to be set before uploadFileRaw at the end runs, so that its result
		// reaches this callback.
		HttpClient2 httpClient = HttpClient2.getInstance();
		httpClient.setListener(new HttpClient2.Listener() {

			@Override
			public void onStart(int statuCode) {
			}

			@Override
			public void onFinish(int statuCode) {
			}

			@Override
			public void onResult(int statuCode_OKorFAILURE, String apiResult) {
				// 1 表示请求成功
				if (statuCode_OKorFAILURE == 1) {
					try {
					// Non-JSON text makes parse throw, and the catch below turns that into
					// failure("数据异常").
					JsonElement je = (new JsonParser()).parse(apiResult);
					if (je.isJsonObject()) {
						JsonObject obj = je.getAsJsonObject();
						// A missing rlt_code or rlt_msg makes get() return null and throws here.
						// The catch below reports it through failure.
						String rlt_code = obj.get("rlt_code")
								.getAsString();
						// Both "00" and "0" mean success; for example rlt_code "01" reaches
						// failure carrying rlt_msg.
						if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
							callback.success(obj);
						} else {
							callback.failure(obj.get("rlt_msg")
									.getAsString());
						}
					} else {
						callback.failure("数据异常");
					}
					} catch (Exception e) {
						callback.failure("数据异常");
					}
				} else {
					// Any status other than 1 passes apiResult to failure unchanged.
					callback.failure(apiResult);
				}
			}

		});
		httpClient.uploadFileRaw(file, maybeNullCrypter, url, params);
	}
	
	//用于上传文件
		public static void uploadFile(final String url, final String maybeNullCrypter, final File file, final Map<String, String> params, final ResultCallback callback) {
			HttpClient2 httpClient = HttpClient2.getInstance();
			httpClient.setListener(new HttpClient2.Listener() {

				@Override
				public void onStart(int statuCode) {
				}

				@Override
				public void onFinish(int statuCode) {
				}

				@Override
				public void onResult(int statuCode_OKorFAILURE, String apiResult) {
					// 1 表示请求成功
					if (statuCode_OKorFAILURE == 1) {
						// Unlike uploadFileRaw, this parsing has no try/catch, so an exception
						// from JsonParser or from a missing field leaves onResult instead of
						// becoming a failure call.
						JsonElement je = (new JsonParser()).parse(apiResult);
						if (je.isJsonObject()) {
							JsonObject obj = je.getAsJsonObject();
							String rlt_code = obj.get("rlt_code")
									.getAsString();
							if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
								callback.success(obj);
							} else {
								callback.failure(obj.get("rlt_msg")
										.getAsString());
							}
						} else {
							callback.failure("数据异常");
						}
					} else {
						callback.failure(apiResult);
					}
				}

			});
			httpClient.uploadFile(file, maybeNullCrypter, url, params);
		}
		
	//用于上传多个文件
	public static void uploadFiles(final String url, final String maybeNullCrypter, final List<File> files, final Map<String, String> params, final ResultCallback callback) {
		HttpClient2 httpClient = HttpClient2.getInstance();
		httpClient.setListener(new HttpClient2.Listener() {

			@Override
			public void onStart(int statuCode) {
			}

			@Override
			public void onFinish(int statuCode) {
			}

			@Override
			public void onResult(int statuCode_OKorFAILURE, String apiResult) {
				// 1 表示请求成功
				if (statuCode_OKorFAILURE == 1) {
					// Same reply handling as uploadFile, also without a try/catch around parsing.
					JsonElement je = (new JsonParser()).parse(apiResult);
					if (je.isJsonObject()) {
						JsonObject obj = je.getAsJsonObject();
						String rlt_code = obj.get("rlt_code")
								.getAsString();
						if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
							callback.success(obj);
						} else {
							callback.failure(obj.get("rlt_msg")
									.getAsString());
						}
					} else {
						callback.failure("数据异常");
					}
				} else {
					callback.failure(apiResult);
				}
			}

		});
		// All files in the list go in one upload call, with the same params map.
		httpClient.uploadFiles(files, maybeNullCrypter, url, params);
	}
	
	
	/**
	 * 检测网络；无法获取某类网络信息时视为可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);		
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A null NetworkInfo counts as available. Example: wifi DISCONNECTED and mobile CONNECTED
		// gives true, while both DISCONNECTED gives false.
		boolean isWifiAvailable = wifiInfo == null;
		if (!isWifiAvailable) {
			isWifiAvailable = (wifiInfo.getState() == NetworkInfo.State.CONNECTED);
		}
		boolean isConnectedToInternet = mobileInfo == null;
		if (!isConnectedToInternet) {
			isConnectedToInternet = (mobileInfo.getState() == NetworkInfo.State.CONNECTED);
		}
		return isWifiAvailable || isConnectedToInternet;
	}
	
	public static void getRequest(String api, final ResultCallback resultCallback, long cacheMillis) {
		// A null callback throws because no other reporting channel exists; an empty api is
		// reported through failure and no request is sent.
		if (resultCallback == null) {
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		if (TextUtils.isEmpty(api)) {
			resultCallback.failure("请求地址为空");
			return;
		}
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configTimeout(2500);
		// cacheMillis is handed to this HttpUtils as its HTTP cache expiry.
		httpUtils.configCurrentHttpCacheExpiry(cacheMillis);//缓存
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.setHeader("Accept-Charset", "UTF-8");
		httpUtils.send(HttpRequest.HttpMethod.GET, api, params,
			new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException e, String msg) {
					resultCallback.error(e, msg);
				}
				@Override
				public void onSuccess(ResponseInfo<String> obj) {
					// No rlt_code check is made here: success gets a null object and the raw body
					// as tip. AbstractResultCallback ignores this overload, so its subclasses must
					// override it to see GET results.
					resultCallback.success(null, obj.result);
				}
			});
	}


	public static void getRequestWithBody(String api, String body, final ResultCallback resultCallback, long cacheMillis) {
		if (resultCallback == null) {
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		if (TextUtils.isEmpty(api)) {
			resultCallback.failure("请求地址为空");
			return;
		}
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configTimeout(2500);
		httpUtils.configCurrentHttpCacheExpiry(cacheMillis);//缓存
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.setHeader("Accept-Charset", "UTF-8");
		// A body is attached only when non-empty; if building the entity throws, the error is only
		// logged and the request goes out without a body.
		if (!TextUtils.isEmpty(body)) {
			try {
				// As in postJson, the entity is encoded as UTF-8.
				StringEntity entity = new StringEntity(body, "UTF-8");
				params.setBodyEntity(entity);
			} catch (Exception e) {
                Log.e(TAG,e.getMessage());
			}
		}
		// The method stays GET even when a body entity was set.
		httpUtils.send(HttpRequest.HttpMethod.GET, api, params,
			new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException e, String msg) {
					resultCallback.error(e, msg);
					Log.d(TAG, "failure:" + msg + "\n" + e.getMessage());
				}

				@Override
				public void onSuccess(ResponseInfo<String> obj) {
					// Parse errors and a missing rlt_code or rlt_msg are caught here and reported
					// as failure("数据异常").
					try {
					JsonElement je = (new JsonParser()).parse(obj.result);
					if (je.isJsonObject()) {
						JsonObject object = je.getAsJsonObject();
						String rlt_code = object.get("rlt_code").getAsString();
						if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
							resultCallback.success(object);
						} else {
							resultCallback.failure(object.get("rlt_msg").getAsString());
						}
					} else {
						resultCallback.failure("数据异常");
					}
					} catch (Exception e) {
						resultCallback.failure("数据异常");
						Log.e(TAG, e.toString());
					}
				}
			});
	}


	public static void postJson(String api, String body, final ResultCallback resultCallback, long cacheMillis) {
		try {
			if (resultCallback == null) {
				// This throw happens inside the outer try, so a null callback is only logged by
				// the catch at the end and never reaches the caller.
				throw new RuntimeException("回调接口 ICallResult 不能为空");
			}
			// Both api and body are required; either one empty means failure and no request.
			if (TextUtils.isEmpty(api) || TextUtils.isEmpty(body)) {
				resultCallback.failure("请求地址或内容为空");
				return;
			}
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.configTimeout(2500);
			httpUtils.configCurrentHttpCacheExpiry(cacheMillis);
			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json;charset=utf-8");
			try {
				StringEntity entity = new StringEntity(body, "UTF-8");
				params.setBodyEntity(entity);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
			// Captured before send so the success log can report the elapsed milliseconds.
			final long startMillis = System.currentTimeMillis();
			httpUtils.send(HttpRequest.HttpMethod.POST, api, params,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException e, String msg) {
							resultCallback.error(e, msg);
							Log.d(TAG, "failure:" + msg + "\n" + e.getMessage());
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								long endMillis = System.currentTimeMillis();
								// org.json is used only to check for "encrypt"; when present, its
								// string value is parsed in place of the whole reply. For example
								// {"encrypt":"{\"rlt_code\":\"00\"}"} yields the inner object, and
								// encode becomes true for the log.
								JSONObject jsonObject = new JSONObject(arg0.result);
								String resultAns = arg0.result;
								boolean encode = false;
								if (jsonObject.has("encrypt")) {
									resultAns = jsonObject.getString("encrypt");
									encode = true;
								}
								JsonElement je = (new JsonParser()).parse(resultAns);
								if (je.isJsonObject()) {
									JsonObject obj = je.getAsJsonObject();
									CommonUtils.logNotice("NETINFO", "time ["
											+ (endMillis - startMillis) + "],encode ["
											+ encode + "], url [" + api
											+ "], ask [" + body + "], ans [" + obj.toString()
											+ "].");
									Log.i("NETINFO", "url [" + api
											+ "], ask [" + body + "], ans [" + obj.toString()
											+ "].");
									// The SSO broadcast needs SystemOnlineReporter.isUploading
									// plus a non-null, non-empty latest_device_info; the request
									// URL is added to the extras only when present and non-empty.
									// ssoCheckPending is set before the broadcast, and the
									// rlt_code handling below still runs afterwards.
									if (SystemOnlineReporter.isUploading && obj.has("latest_device_info")	&& !obj.get("latest_device_info").isJsonNull()) {
										String latest_device_info = obj.get(
												"latest_device_info").getAsString();
										if (StringUtil.isStringNotEmpty(latest_device_info)) {
											Map<String, String> map = new HashMap<>(5);
											map.put("INTENT_TYPE_SSOCHECKE_KEY", latest_device_info);
											if (obj.has("request")	&& !obj.get("request").isJsonNull()) {
												String url_request = obj.get("request").getAsString();
												if (StringUtil.isStringNotEmpty(url_request)) {
													map.put("INTENT_TYPE_SSOCHECKE_KEY_URL", url_request);
												}
											}
											SSOCheckActivity.ssoCheckPending = true;
											ActivityUtil.sendBroadcastWithExtras(null,"INTENT_TYPE_SSOCHECKE", map);
										}
									}
									// A missing rlt_code throws here and ends in the catch below
									// as failure("数据异常").
									String rlt_code = obj.get("rlt_code").getAsString();
									if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
										resultCallback.success(obj);
									} else {
										// On a non-success code with a missing or empty rlt_msg,
										// failure is called with "数据异常".
										if (obj.has("rlt_msg")) {
											String rlt_msg = obj.get("rlt_msg").getAsString();
											if (!StringUtil.isStringNotEmpty(rlt_msg)) {	resultCallback.failure("数据异常");	return;	}
											resultCallback.failure(rlt_msg);
										} else {resultCallback.failure("数据异常");}

									}
								} else {	resultCallback.failure("数据异常");	}
							} catch (Exception e) {
								resultCallback.failure("数据异常");
								Log.e(TAG, e.toString());
							}
						}
					});
		} catch (Exception e) {
			// Catches errors raised while setting up the request, including the null-callback
			// throw above; nothing is reported to the callback.
			CommonUtils.logException(e);
		}
	}

	/**
	 * Post Json
	 */
	public static void postJsonPlain (String api, String body, final ResultCallback resultCallback, long cacheMillis) {
		// Works like postJson but has no "encrypt" unwrapping, timing log or SSO check. Here a
		// parse exception is logged and reported through failure.
		if (resultCallback == null) {
			// With no outer try here, a null callback throws to the caller, unlike postJson.
			throw new RuntimeException("回调接口 ICallResult 不能为空");
		}
		if (TextUtils.isEmpty(api) || TextUtils.isEmpty(body)) {
			resultCallback.failure("请求地址或内容为空");
			return;
		}
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configTimeout(2500);
		httpUtils .configCurrentHttpCacheExpiry(cacheMillis);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json;charset=utf-8");
		try {
			StringEntity entity = new StringEntity(body, "UTF-8");
			params.setBodyEntity(entity);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, api, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String msg) {
						resultCallback.error(e, msg);
						Log.d(TAG, "failure:" + msg + "\n" + e.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							// The raw body is parsed directly; a body wrapped in "encrypt" is not
							// unwrapped and is checked for rlt_code as it stands.
							JsonElement je = (new JsonParser()).parse(arg0.result);
							if (je.isJsonObject()) {
								JsonObject obj = je.getAsJsonObject();
								Log.i("NETINFO", "url [" + api
										+ "], ask [" + body + "], ans [" + obj.toString()
										+ "].");
								String rlt_code = obj.get("rlt_code").getAsString();
								if ("00".equals(rlt_code) || "0".equals(rlt_code)) {
									resultCallback.success(obj);
								} else {
									if (obj.has("rlt_msg")) {
										String rlt_msg = obj.get("rlt_msg").getAsString();
										if (!StringUtil.isStringNotEmpty(rlt_msg)) {resultCallback.failure("数据异常");	return;	}
										resultCallback.failure(rlt_msg);
									} else {resultCallback.failure("数据异常");}
								}
							} else {resultCallback.failure("数据异常");}
						} catch (Exception e) {
							resultCallback.failure("数据异常");
							Log.e(TAG, e.toString());
						}
					}
				});
	}

}
