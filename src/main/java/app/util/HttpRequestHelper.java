/*
 * Sends asynchronous HTTP requests through a new HttpUtils client per call and turns the JSON
 * reply into a result for a FileUploadCallback. Most replies share an envelope of rlt_code,
 * rlt_msg and rlt_data. When the caller passes a sample object, rlt_data is bound to that object's
 * class through parseData and JsonBinder; otherwise the whole parsed JSONObject is handed on.
 * sendPostJson first asks isRepeatedClick, which keeps per-URL times in the shared static
 * lastClickTimes map, so fast repeats of the order request are dropped. handleResponse and its
 * variants check a reply's code afterwards and can show a toast or start an SSO device-check
 * broadcast.
 */
package app.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.bg.SSOCheckActivity;
import com.lanmetro.pbook.util.reflect.ReflectException;

import app.sso.SystemOnlineReporter;
import app.stats.StatisHelper;
import app.net.callback.FileUploadCallback;
import app.util2.StringUtil;
import binder.JsonBinder;
import app.logging.Logger;
import tracing.TraceLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求帮助类
 */
public class HttpRequestHelper {
    /**
     * Maps each throttled URL to the time in milliseconds of its last accepted request. It is
     * public and static, so it can be replaced or set to null from outside, which is why
     * isRepeatedClick re-creates it when it finds null.
     */
    public static Map<String, Long> lastClickTimes = new HashMap<String, Long>();

    /**
     * 解析JSON数据为某个实体类
     *
     * @param jsonObject JSON字符串
     * @param clazzObject 目标实体类的实例
     * @return 解析得到的实体，失败时为null
     */
    public static Object parseData(String jsonObject, Object clazzObject) {
        // Only the runtime class of clazzObject reaches the binder, so any fresh instance of the
        // target type will do and its field values play no part.
        return convertJsonData(jsonObject, clazzObject);
    }

    /**
     * A malformed JSON string or a ReflectException from binding gives null instead of an
     * exception, so every caller must null-check the result.
     */
    private static Object convertJsonData(String jsonStr, Object clz) {
        Object bean = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            bean = JsonBinder.fromJson(clz.getClass(), jsonObject);
        } catch (ReflectException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
        return bean;
    }
    
    /**
     * 检查服务器返回结果，返回
     * @param act 上下文
     * @param jsonObj 服务器返回数据结构/JSONObject
     * @return rlt_code 为 "00" 时返回 true
     */
    public static boolean handleResponse(Activity act, Object jsonObj) {
    	// Same check as handleResponseWithDeviceCheck with the SSO device check switched on.
    	return handleResponseWithDeviceCheck(act, jsonObj, true);
    }

    /**
     * 检查服务器返回结果，返回
     * @param act 上下文
     * @param jsonObj 服务器返回数据结构/JSONObject
     * @param ssoCheck 是否启用sso校验
     * @return rlt_code 为 "00" 时返回 true
     */
    public static boolean handleResponseWithDeviceCheck(Activity act, Object jsonObj, boolean ssoCheck) {
        // jsonObj must really be a JSONObject: any other type throws a ClassCastException that
        // this try does not catch. A missing rlt_code is a JSONException, which is logged and ends
        // in false with no toast.
        try {
            String rlt_code = ((JSONObject)jsonObj).getString("rlt_code");
            
            // SSO登录设备检查
            if(SystemOnlineReporter.isUploading&&ssoCheck){
	            // The device check runs only while SystemOnlineReporter.isUploading is set and the
	            // caller enabled it. It needs latest_device_info to be present, not JSON null and
	            // non-empty. It does not stop the code check below, so one reply can both start
	            // the broadcast and return true.
	            if(((JSONObject) jsonObj).has("latest_device_info") 
	            		&& !((JSONObject) jsonObj).isNull("latest_device_info")
	            		&& StringUtil.isStringNotEmpty( ((JSONObject) jsonObj).getString("latest_device_info"))){
	            	Map<String, String> extras = new HashMap<String, String>(5);
	            	extras.put("INTENT_TYPE_SSOCHECKE_KEY", ((JSONObject) jsonObj).getString("latest_device_info"));
	            	// The request value is added only when it passes the same three tests;
	            	// otherwise the broadcast carries the device info alone.
	            	if(((JSONObject) jsonObj).has("request") 
	            			&& !((JSONObject) jsonObj).isNull("request") 
	            			&& StringUtil.isStringNotEmpty(((JSONObject) jsonObj).getString("request"))){
	            		extras.put("INTENT_TYPE_SSOCHECKE_KEY_URL", ((JSONObject) jsonObj).getString("request"));
	            	}
	            	// The flag is set before the broadcast is sent, so it is already true when the
	            	// broadcast goes out.
	            	SSOCheckActivity.ssoCheckPending = true;	// set SSO Check inner activity config
	            	ActivityUtil.sendBroadcastWithExtras(act, "INTENT_TYPE_SSOCHECKE", extras);
	            }
            }
            // The code is trimmed first, so " 00 " counts as success while "0" or "000" does not.
            if (rlt_code.trim().equals("00")) {
                return true;
            } else {
                // 跳出提示
                if (((JSONObject) jsonObj).has("rlt_msg")) {
                    // Toast needs a thread with a Looper, so callers must invoke this from one,
                    // normally the main thread.
                    Toast.makeText(act, ((JSONObject) jsonObj).getString("rlt_msg").trim(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(act, act.getResources().getString(R.string.neterr_toast), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
        	Logger.e(e);
        }
        return false;
    }

    /**
     * 检查服务器返回结果，返回
     * @param act 上下文
     * @param jsonObj 服务器返回数据结构/JSONObject
     * @return rlt_code 为 "00" 时返回 true
     */
    public static boolean isSuccessResponse(Activity act, Object jsonObj) {
        // Same success test as handleResponseWithDeviceCheck, but with no SSO handling and no
        // toast, so nothing is shown to the user on failure.
        try {
            String rlt_code = ((JSONObject) jsonObj).getString("rlt_code");
            if (rlt_code.trim().equals("00")) {
                return true;
            } else {
                if (((JSONObject) jsonObj).has("rlt_msg")) {
                    ((JSONObject) jsonObj).getString("rlt_msg");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 下载文件
     * 
     * @param url
     */
    public static void downloadFile(String url) {
        HttpUtils http = new HttpUtils();
        http.download(url, // 請求地址
                "", // 保存的文件地址
                true, // 支持断点续传
                true, // 服务器支持续传，则根据请求响应头中的Content-Disposition确定文件名（保存时会使用该文件名）
                new RequestCallBack<File>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {

                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {

                    }
                });
    }

    /**
     * GET方法
     * 
     * @param url
     */
    public static void sendGetRequest(final String url, final String params,
            final FileUploadCallback<Object> callback, final Object clazzObject, int cacheExpiry) {
        // Each call builds its own RequestParams and HttpUtils, giving the request a 2500 ms
        // timeout and the caller's cacheExpiry.
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Accept-Charset", "UTF-8");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configTimeout(2500);
        httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);

        // A body is attached only when params is non-null and non-empty. StringEntity(String)
        // without a charset uses the HTTP client's default ISO-8859-1, whereas the POST methods
        // below pass UTF-8.
        if (params != null && !"".equals(params)) {
            StringEntity stringEntity = null;
            try {
                stringEntity = new StringEntity(params);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // If the entity could not be built, the error is printed and null is set as the body.
            requestParams.setBodyEntity(stringEntity);
        }
        // url is appended to StatisHelper.getApiUrl(), so callers pass a path relative to that
        // base.
        httpUtils.send(HttpRequest.HttpMethod.GET, StatisHelper.getApiUrl() + url, requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        try {
                            // With a clazzObject the callback receives the bound rlt_data bean, or
                            // null when rlt_data is missing, not an object, or fails to bind.
                            // Without one, it receives the whole parsed reply. Both branches
                            // require rlt_msg and rlt_code. A missing key throws a JSONException
                            // that is only printed, and then neither postFileResult nor onFailure
                            // is called.
                            if (clazzObject != null) {

                                JSONObject jsObject = new JSONObject(info.result);
                                // optJSONObject returns null for an absent rlt_data or one that is
                                // an array or string, so only object payloads are bound. That test
                                // also keeps the following getJSONObject from throwing.
                                Object jsonBean = jsObject.optJSONObject("rlt_data") == null ? null : parseData(jsObject
                                        .getJSONObject("rlt_data").toString(), clazzObject);
                                String rltMsg = jsObject.getString("rlt_msg");
                                String rltCode = jsObject.getString("rlt_code");
                                if (callback != null) {
                                    callback.postFileResult(jsonBean, rltMsg, rltCode);
                                }
                            } else {
                                JSONObject jsObject = new JSONObject(info.result);
                                String rltCode = jsObject.getString("rlt_code");
                                String rltMsg = jsObject.getString("rlt_msg");
                                if (callback != null) {
                                    callback.postFileResult(jsObject, rltMsg, rltCode);
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // Only the library's message string reaches the callback; the
                        // HttpException itself is not passed on.
                        if(callback!=null){
                            callback.onFailure(arg1);
                        }
                    }
                });
    }

    /**
     * POST方法
     * 
     * @param url
     * @param params
     */
    public static void sendPostJson(final String url, final String params,
            final FileUploadCallback<Object> callback, final Object clazzObject, int cacheExpiry) {
        // isRepeatedClick returns true when the request may go ahead. A false result drops the
        // call silently: the callback gets neither postFileResult nor onFailure.
        if (!isRepeatedClick(url)) { // 防止快速重复点击校验
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json;charset=utf-8");
        requestParams.addHeader("Accept-Charset", "UTF-8");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configTimeout(2500);
        httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);
        // The body is always set here and encoded as UTF-8. If building the entity fails, the
        // exception is logged and a null entity is set.
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(params, "UTF-8");
        } catch (Exception ex) {
            Logger.e(ex);
        }
        requestParams.setBodyEntity(stringEntity);
        // The full URL and start time are kept in finals so the callback can put them in the trace
        // log.
        final String finalUrl = StatisHelper.getApiUrl() + url;
        // startTime is taken just before send, so the logged time covers the span from sending to
        // onSuccess, in milliseconds.
        final long startTime = System.currentTimeMillis();
        httpUtils.send(HttpRequest.HttpMethod.POST, finalUrl, requestParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        try {
                        	long endTime = System.currentTimeMillis();
                        	boolean encode = false;	// used to tag whether the ans has been encoded.
                        	String ansString = info.result;
                            JSONObject jsObject = new JSONObject(info.result);
                            // A reply shaped like {"encrypt": "..."} has its inner string parsed
                            // directly as the real envelope. The encode flag only feeds the trace
                            // log.
                            if (jsObject.has("encrypt")) {
                                ansString = jsObject.getString("encrypt");
                                encode = true;
                            }
                            if (clazzObject != null) {
                                // The envelope is parsed from ansString, which is either the raw
                                // reply or the unwrapped encrypt value, and is then handled as in
                                // sendGetRequest.
                                jsObject = new JSONObject(ansString); 
                                Object jsonBean = jsObject.optJSONObject("rlt_data") == null ? null : parseData(jsObject
                                        .getJSONObject("rlt_data").toString(), clazzObject);
                                String rltMsg = jsObject.getString("rlt_msg");
                                String rltCode = jsObject.getString("rlt_code");

                                if (callback != null) {
                                    callback.postFileResult(jsonBean, rltMsg, rltCode);
                                }
                            } else {
                                jsObject = new JSONObject(ansString);
                                String rltCode = jsObject.getString("rlt_code");
                                // Written only in the untyped branch, for example "encode
                                // [false],time [120],url [...], ask [...], ans [...]." It runs
                                // before rlt_msg is read, so a reply missing rlt_msg is still
                                // traced before the JSONException.
                                TraceLog.write("NETINFO", "encode ["+encode+"],time ["+(endTime-startTime)+"],url ["+finalUrl+"], ask ["+params+"], ans ["+jsObject.toString()+"].");
                                String rltMsg = jsObject.getString("rlt_msg");
                                if (callback != null) {
                                    callback.postFileResult(jsObject, rltMsg, rltCode);
                                }
                            }
                        } catch (JSONException ex) {
                            Logger.e(ex);
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    // Network failures reach the callback with the library's error message.
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        if(callback!=null){
                            // The callback is told first and the exception is logged afterwards.
                            callback.onFailure(arg1);
                        }
                        Logger.e(arg0);
                    }
                });
    }

    /**
     * POST 上传内容方法
     * 
     * @param url
     * @param params
     */
    public static void sendPostRaw(String url, String params,
            final FileUploadCallback<Object> callback, final Object clazzObject, int cacheExpiry) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json;charset=utf-8");
        requestParams.addHeader("Accept-Charset", "UTF-8");
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configTimeout(2500);
        httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(params, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        requestParams.setBodyEntity(stringEntity);
        // url is sent as given, without the StatisHelper.getApiUrl() prefix, and no
        // isRepeatedClick check applies, so callers pass a full URL.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        try {
                            // The typed branch handles the reply the same way as sendGetRequest.
                            if (clazzObject != null) {
                                JSONObject jsObject = new JSONObject(info.result);
                                Log.d("wenbo", "json--" + jsObject);
                                Object jsonBean = jsObject.optJSONObject("rlt_data") == null ? null : parseData(jsObject
                                        .getJSONObject("rlt_data").toString(), clazzObject);
                                String rltMsg = jsObject.getString("rlt_msg");
                                String rltCode = jsObject.getString("rlt_code");

                                if (callback != null) {
                                    callback.postFileResult(jsonBean, rltMsg, rltCode);
                                }
                            } else {
                                JSONObject jsObject = new JSONObject(info.result);
                                Log.i("QMR", "[ans4server] " + jsObject.toString());
                                // The untyped branch reads the code from the key rlt instead of
                                // rlt_code and passes an empty message, so rlt_msg is not required
                                // here.
                                String rltCode = jsObject.getString("rlt");
                                if (callback != null) {
                                    callback.postFileResult(jsObject, "", rltCode);
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // The callback hears of the failure before the message and stack trace are
                        // logged.
                        if(callback!=null){
                            callback.onFailure(arg1);
                        }
                        Log.d("=error=", arg1);
                        arg0.printStackTrace();
                    }
                });
    }

    /**
     * 上传文件方法
     * 
     * @param url
     */
    public static void uploadTestFile(String url) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("method", "upload");
        params.addQueryStringParameter("path", "/apps/测试应用/test.zip");
        params.addQueryStringParameter("access_token",
                "YOUR_ACCESS_TOKEN");
        params.addBodyParameter("file", new File("/sdcard/test.zip"));

        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
            }
        });
    }

    /**
     * 防止快速重复点击<br />
     * 目前只是针对订购接口（/course/courseorder.json）进行防重复校验
     * 
     * @param urlString
     * @return true, 非重复点击；false，重复点击
     */
    public static synchronized boolean isRepeatedClick(String urlString){
    	// synchronized on the class makes the read-compare-update of lastClickTimes atomic across
    	// threads. result starts true, so an exception inside the try is logged and lets the
    	// request through.
    	boolean result = true;
    	try {
			// Only URLs containing the order path are throttled. Empty URLs and all other URLs
			// pass at once without touching the map.
			if (StringUtil.isStringEmpty(urlString)
					|| !urlString.contains("/course/courseorder.json")) { // 非订购接口不做验证
				Logger.log("重复点击校验结果: " + "非订购接口  " + urlString);
				return true;
			}
			// 实例化 lastClickTimes
			if (lastClickTimes == null) {
				lastClickTimes = new HashMap<String, Long>();
			}
			// 获取当前时间
			long currentTime = System.currentTimeMillis();
			// The first request seen for a URL records its time and passes.
			if (!lastClickTimes.containsKey(urlString)) {
				lastClickTimes.put(urlString, currentTime);
				Logger.log("第一次MAP重复点击校验结果: " + "true  " + urlString);
				return true;
			}
			// 计算时间差
			long dev = currentTime - lastClickTimes.get(urlString);
			// dev <= 1100, 认为重复点击
			if (dev <= 1100) {
				result = false;
			} else {
				// dev > 1100, 认为不重复点击，更新 MAP
				lastClickTimes.put(urlString, currentTime);
			}
    	} catch (Exception e) {
    		Logger.e(e);
		}
    	// Reached only for order URLs, whether they were accepted or rejected, including after an
    	// exception.
    	Logger.log("重复点击校验结果: " + result + "  " + urlString);
		return result;
    }
    
    /**
     * POST方法头像上传
     * 
     * @param url
     * @param params
     */
    public static void uploadPhoto(String url, String imgPath, String params,
    		final FileUploadCallback<Object> callback, final Object clazzObject, int cacheExpiry) {
           RequestParams requestParams = new RequestParams();
           requestParams.addHeader("Accept-Charset", "UTF-8");
           // The file makes the body multipart, so no JSON Content-Type header is added, unlike
           // the other POST methods.
           requestParams.addBodyParameter("photo", new File(imgPath));
           HttpUtils httpUtils = new HttpUtils();
           httpUtils.configTimeout(2500);
           httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);
           try {
               // The fields of the JSON params go beside the photo in the multipart body.
               JSONObject fields = new JSONObject(params);
               // Each value is sent as its string form, so {"uid":12,"vip":true} becomes the
               // fields uid="12" and vip="true". If params is not valid JSON, the error is printed
               // and the photo goes without extra fields. Fields added before a failure stay.
               for (Iterator<String> keys = fields.keys(); keys.hasNext();) {
                   String key = keys.next();
                   requestParams.addBodyParameter(key, fields.getString(key));
               }
           } catch (Exception ex) {
               ex.printStackTrace();
           }
           // url is relative to StatisHelper.getApiUrl(), as in sendGetRequest and sendPostJson.
           httpUtils.send(HttpRequest.HttpMethod.POST, StatisHelper.getApiUrl() + url, requestParams,
                   new RequestCallBack<String>() {

                       @Override
                       public void onStart() {

                       }

                       @Override
                       public void onSuccess(ResponseInfo<String> info) {
                           try {
                               // Reply handling matches sendGetRequest: there is no encrypt
                               // unwrapping, and both rlt_msg and rlt_code must be present for the
                               // callback to run.
                               if (clazzObject != null) {
                                   JSONObject jsObject = new JSONObject(info.result);
                                   Log.d("wenbo", "json--" + jsObject);
                                   Object jsonBean = jsObject.optJSONObject("rlt_data") == null ? null : parseData(jsObject
                                           .getJSONObject("rlt_data").toString(), clazzObject);
                                   String rltMsg = jsObject.getString("rlt_msg");
                                   String rltCode = jsObject.getString("rlt_code");

                                   if (callback != null) {
                                       callback.postFileResult(jsonBean, rltMsg, rltCode);
                                   }
                               } else {
                                   JSONObject jsObject = new JSONObject(info.result);
                                   String rltCode = jsObject.getString("rlt_code");
                                   String rltMsg = jsObject.getString("rlt_msg");
                                   if (callback != null) {
                                       callback.postFileResult(jsObject, rltMsg, rltCode);
                                   }
                               }
                           } catch (JSONException ex) {
                               ex.printStackTrace();
                           }
                       }

                       @Override
                       public void onLoading(long total, long current, boolean isUploading) {

                       }

                       @Override
                       public void onFailure(HttpException arg0, String arg1) {
                           // Upload failures reach the callback with the library's message, then
                           // are logged.
                           if(callback!=null){
                               callback.onFailure(arg1);
                           }
                           Log.d("=error=", arg1);
                           arg0.printStackTrace();
                       }
                   });
       }

}
