/*
 * Sends POST requests through OkGo to paths joined onto the base URL, parses the string replies
 * with Gson into the app's Response beans, and reports each outcome through a listener. Bodies go
 * out as JSON built from a Request bean, as form fields, as a rewritten raw JSON string, or as a
 * multipart upload. In the three JSON-body methods, a reply's "encrypt" field, when present, is
 * parsed in place of the whole body. Most paths treat only rlt_code "00" as success and report
 * failures as a NetErrorBean with code "-10". requestByConfig takes its path and reply class from
 * the static configs map, which is filled at class load.
 */
package app.network;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmetro.pbook.activity.bg.SSOCheckActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.netaskans.NetAskAnsConfigBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ans4PaperDetailBean;
import com.lanmetro.pbook.bean.activity.lanneno.Ask4PaperDeatilBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Courselist;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.encode.Ask4AesBean;
import com.lanmetro.pbook.bean.global.net.OKNetStatisBean;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.paperecommend.Ans4PaperRecommendBean;
import com.lanmetro.pbook.bean.home.paperecommend.Ask4PaperRecommendBean;
import com.lanmetro.pbook.bean.net.FileUploadRequest;
import com.lanmetro.pbook.bean.request.PapercommentRequest;
import com.lanmetro.pbook.bean.response.PapercommentResponse;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.helpers.CommonUtils;
import app.sso.SystemOnlineReporter;
import app.stats.StatisHelper;
import app.util.ActivityUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class NetRequestHelper {

    /**
     * 静态配置缓存
     */
    public static Map<String, NetAskAnsConfigBean> configs = new HashMap<>(100);

    static {
        // 首页，推荐模块
        registerConfig("/readingpaper/paperrecommend.json", Ask4PaperRecommendBean.class,
                Ans4PaperRecommendBean.class);
        // 文档详情
        registerConfig("/readingpaper/paperdetail.json", Ask4PaperDeatilBean.class, Ans4PaperDetailBean.class);

        // 评论列表拉取
        registerConfig("/systemutil/readingpaper/commentlist.json", PapercommentRequest.class,
                PapercommentResponse.class);

        // 精品好课
        registerConfig("/course/courselist.json", Ask4Courselist.class, Ans4HotCourseListBean.class);
        // These two entries, like the rest, are keyed by the request class's fully qualified name.
        // requestByConfig finds a config only when aReq.getRft_classname() returns exactly that
        // name.
        registerConfig("/course/stepmodel.json", Ask4Stepmodel.class, Ans4Stepmodel.class);

        registerConfig("/course/gethomework.json", Ask4gethomework.class, Ans4Gethomework.class);
    }

    /**
     * 注册接口配置，以请求类名为键
     */
    private static void registerConfig(String url, Class ask, Class ans) {
        // Builds one path-to-bean mapping. configs.put keys it by ask.getName(), e.g.
        // "com.lanmetro.pbook.bean.course.Ask4Stepmodel", so registering the same request class
        // twice keeps only the later url and reply class.
        NetAskAnsConfigBean nc = new NetAskAnsConfigBean();
        nc.url = url;
        nc.ask = ask;
        nc.ans = ans;
        configs.put(ask.getName(), nc);
    }

    /**
     * 检测SSO, 是否被挤下线
     */
    private void handleSsoCheck(String result) {
        // Malformed JSON throws here. The caller's catch logs it and reports a "-10" error to the
        // listener.
        JsonParser parser = new JsonParser();
        JsonElement el = parser.parse(result);
        // A reply whose top level is an array or a primitive cannot carry the device fields, so it
        // ends the check.
        if (!el.isJsonObject()) {
            return;
        }
        JsonObject obj = el.getAsJsonObject();
        // The check only acts while SystemOnlineReporter.isUploading is true; otherwise the reply
        // is ignored here even if it holds device info.
        if (!SystemOnlineReporter.isUploading) {
            return;
        }
        // latest_device_info must be present, not JSON null, and a non-empty string. A missing or
        // empty value means nothing is broadcast.
        if (!obj.has("latest_device_info") || obj.get("latest_device_info").isJsonNull()
                || !StringUtil.isStringNotEmpty(obj.get("latest_device_info").getAsString())) {
            return;
        }
        Map<String, String> values = new HashMap<>(5);
        // The device info is sent under INTENT_TYPE_SSOCHECKE_KEY. The request field is added
        // under the _URL key only when it is also a non-empty string.
        values.put("INTENT_TYPE_SSOCHECKE_KEY", obj.get("latest_device_info").getAsString());
        if (obj.has("request") && !obj.get("request").isJsonNull()
                && StringUtil.isStringNotEmpty(obj.get("request").getAsString())) {
            values.put("INTENT_TYPE_SSOCHECKE_KEY_URL", obj.get("request").getAsString());
        }
        // The pending flag is raised before the broadcast is sent, and only on this path. A reply
        // without device info leaves the flag as it was.
        SSOCheckActivity.ssoCheckPending = true;
        ActivityUtil.sendBroadcastWithExtras(null, "INTENT_TYPE_SSOCHECKE", values);
    }

    /**
     * 显示网络错误
     */
    public boolean showNetError(NetErrorBean netErrorBean) {
        // A null bean returns false with no toast. Any non-null bean returns true, even when its
        // msg is empty and nothing is shown.
        if (netErrorBean == null) {
            return false;
        }
        if (CommonUtils.hasText(netErrorBean.msg)) {
            CommonUtils.showShortToast(netErrorBean.msg);
        }
        return true;
    }

    /**
     * 多文件上传
     *
     * @param req              FileUploadRequest
     * @param ansClass         返回的业务请求具体类型
     * @param iNetinfo2Listener 回调接口
     */
    public void uploadFile(final FileUploadRequest req, final Class ansClass, final INetinfo2Listener iNetinfo2Listener) {
        // A null request or an empty URL returns without calling the listener, so the caller gets
        // no callback at all.
        if (req == null || TextUtils.isEmpty(req.getUrl())) {
            return;
        }
        final String url = req.getUrl();
        try {
            PostRequest postRequest = OkGo.post(ApiPaths.prefixBaseUrl(url));
            // Form params and files are both optional. Files are attached under the multiple-file
            // key only when that key is non-empty and the file list is non-null.
            if (req.getParams() != null) {
                postRequest.params(req.getParams());
            }
            if (!TextUtils.isEmpty(req.getMultipleFileUploadKey()) && req.getFiles() != null) {
                postRequest.addFileParams(req.getMultipleFileUploadKey(), req.getFiles());
            }
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // A failed HTTP status, a null response or an empty body skips parsing and
                        // reports "-10" with the fetch-failure text.
                        if (response != null && response.isSuccessful() && CommonUtils.hasText(response.body())) {
                            String resultStr = response.body();
                            // ansClass must describe a subclass of the app's Response bean, or
                            // this cast throws and the catch below reports a "-10" error.
                            com.lanmetro.pbook.bean.Response resp = (com.lanmetro.pbook.bean.Response) JsonManage.getGson().fromJson(resultStr, ansClass);
                            // Only an rlt_code of exactly "00" counts as success. Any other code,
                            // including an empty one, goes to the listener with the server's own
                            // msg and code. A body of literal JSON null makes resp null, and the
                            // call here then throws into the catch.
                            if (CommonUtils.hasText(resp.getRlt_code()) && resp.getRlt_code().equals("00")) {
                                // On success the response bean fills the second argument and the
                                // error slot is null. Uploads take no tag, so the fourth argument
                                // is null in every call here.
                                iNetinfo2Listener.onAfterNet(url, resp, null, null);
                            } else {
                                NetErrorBean netErrorBean = new NetErrorBean();
                                netErrorBean.msg = resp.getRlt_msg();
                                netErrorBean.code = resp.getRlt_code();
                                iNetinfo2Listener.onAfterNet(url, null, netErrorBean, null);
                            }
                            return;
                        } else {
                            NetErrorBean netErrorBean = new NetErrorBean();
                            netErrorBean.msg = "网络获取失败";
                            netErrorBean.code = "-10";
                            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, null);
                        }
                    } catch (Exception e) {
                        // Parse, cast and listener exceptions end here. They are logged and
                        // reported to the listener as "-10".
                        CommonUtils.logException(e);
                        NetErrorBean netErrorBean = new NetErrorBean();
                        netErrorBean.msg = "网络获取失败";
                        netErrorBean.code = "-10";
                        iNetinfo2Listener.onAfterNet(url, null, netErrorBean, null);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // msg is set to the fixed try-later text only when OkGo supplies an exception;
                    // code is "-10" either way.
                    NetErrorBean netErrorBean = new NetErrorBean();
                    if (response.getException() != null) {
                        netErrorBean.msg = "网络问题，请稍后再试";   //异常统一返回 网络问题，请稍后再试
                    }
                    netErrorBean.code = "-10";
                    iNetinfo2Listener.onAfterNet(url, null, netErrorBean, null);
                }

                // onFinish only calls through, because uploads keep no timing statistics.
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {
            // This catch covers failures while building or starting the request, before any reply
            // arrives. They reach the listener as "-10" with the network-exception text.
            Logger.e(e);
            NetErrorBean netErrorBean = new NetErrorBean();
            netErrorBean.msg = "网络异常";
            netErrorBean.code = "-10";
            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, null);
        }
    }

    /**
     * 接口请求
     *
     * @param aRequest          请求类
     * @param iNetinfo2Listener 回调接口
     */
    public void request(final Request aRequest, final INetinfo2Listener iNetinfo2Listener) {
        // Delegates with a null tag. The path and reply class come from aRequest.config, not from
        // the static configs map.
        this.requestWithAes(aRequest, iNetinfo2Listener, null);
    }

    /**
     * 接口请求
     *
     * @param aRequest          请求类
     * @param iNetinfo2Listener 回调接口
     * @param tag               请求的tag值
     */
    public void requestWithAes(final Request aRequest, final INetinfo2Listener iNetinfo2Listener, final Object tag) {
        // aRequest.config is read outside the try, so a request without a config throws to the
        // caller instead of reaching the listener.
        final NetAskAnsConfigBean config = aRequest.config;
        final String url = config.url;
        try {
            // The request JSON is also wrapped in an Ask4AesBean. That wrapped text is only
            // recorded in the statistics bean, while the body actually sent is requestBody itself.
            Ask4AesBean ask4AesBean = new Ask4AesBean();
            String requestBody = JsonManage.getRequestJson(aRequest);
            ask4AesBean.setEncrypt(requestBody);
            String encodeString = JsonManage.getGson().toJson(ask4AesBean);
            // The statistics bean is shared by all three callbacks below and is filled in as the
            // reply is handled.
            final OKNetStatisBean statisBean = new OKNetStatisBean(url, encodeString);
            PostRequest postRequest = OkGo.post(ApiPaths.prefixBaseUrl(url)).upJson(requestBody);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (response != null && response.isSuccessful() && CommonUtils.hasText(response.body())) {
                            statisBean.ansInfo = response.body();
                            statisBean.ansInfoLength = statisBean.ansInfo.length();
                            // timeStart starts the parse timer. jsonSwitchTime below covers the
                            // JSONObject parse, the SSO check and the Gson mapping.
                            long timeStart = System.currentTimeMillis();
                            // The body must be a JSON object. Anything else throws here and ends
                            // in the catch below, which reports a "-10" error.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // 有加密数据，解析
                            String jsonBody = response.body();
                            // When an "encrypt" field exists, its string value becomes the text
                            // for every later step. For example, a body
                            // {"encrypt":"{\"rlt_code\":\"00\"}"} leaves jsonBody as
                            // {"rlt_code":"00"}.
                            if (jsonObject.has("encrypt")) {
                                jsonBody = jsonObject.getString("encrypt");
                                CommonUtils.logNotice("NETINFO", "AESDncode: " + jsonBody);
                            }

                            // Sso检测,是否被挤下线
                            handleSsoCheck(jsonBody);
                            // The SSO check has already run on this same unwrapped text, before
                            // the rlt_code is looked at and whatever its value. config.ans must be
                            // a Response subclass for this cast to succeed.
                            com.lanmetro.pbook.bean.Response resp = (com.lanmetro.pbook.bean.Response) JsonManage.getGson().fromJson(jsonBody, config.ans);
                            statisBean.jsonSwitchTime = System.currentTimeMillis() - timeStart;
                            // rlt_code "00" marks success for both the listener and the statistics
                            // bean. Other codes pass the server's msg and code through unchanged.
                            if (CommonUtils.hasText(resp.getRlt_code()) && resp.getRlt_code().equals("00")) {
                                statisBean.isSuccess = true;
                                iNetinfo2Listener.onAfterNet(url, resp, null, tag);
                            } else {
                                statisBean.isSuccess = false;
                                NetErrorBean netErrorBean = new NetErrorBean();
                                netErrorBean.msg = resp.getRlt_msg();
                                netErrorBean.code = resp.getRlt_code();
                                iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                            }
                            return;
                        } else {
                            // Here the statistics mark failure and the listener gets "-10" with
                            // the fetch-failure text; the body is not recorded.
                            statisBean.isSuccess = false;
                            NetErrorBean netErrorBean = new NetErrorBean();
                            netErrorBean.msg = "网络获取失败";
                            netErrorBean.code = "-10";
                            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                        NetErrorBean netErrorBean = new NetErrorBean();
                        netErrorBean.msg = "网络获取失败";
                        netErrorBean.code = "-10";
                        iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Unlike uploadFile and postForm, msg here is the exception's own message
                    // rather than a fixed text.
                    statisBean.isSuccess = false;
                    NetErrorBean netErrorBean = new NetErrorBean();
                    if (response.getException() != null) {
                        netErrorBean.msg = response.getException().getMessage();
                    }
                    netErrorBean.code = "-10";
                    iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // OkGo calls onFinish after onSuccess or onError, so the statistics are logged
                    // for both outcomes. finshTime is the whole time since statisBean.startime.
                    statisBean.finshTime = System.currentTimeMillis() - statisBean.startime;
                    statisBean.logIt();
                }
            });
        } catch (Exception e) {
            // Reached when building the JSON or starting the request throws. The listener still
            // receives a "-10" error with the network-exception text.
            Logger.e(e);
            NetErrorBean netErrorBean = new NetErrorBean();
            netErrorBean.msg = "网络异常";
            netErrorBean.code = "-10";
            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
        }
    }

    /**
     * 发送请求
     *
     * @param url               请求地址
     * @param httpParams        请求参数
     * @param ansClass          返回的结果类型
     * @param iNetinfo2Listener 回调接口
     */
    public void postForm(final String url, HttpParams httpParams, final Class ansClass,
                         final INetinfo2Listener iNetinfo2Listener, final Object tag) {

        //添加公共参数
        if (httpParams != null) {
            // The common version and os_type fields are added only to a non-null HttpParams, and
            // they are written into the caller's own object.
            httpParams.put("version", StatisHelper.getVersion());
            httpParams.put("os_type", StatisHelper.platformType);
        }

        try {
            PostRequest postRequest = OkGo.post(ApiPaths.prefixBaseUrl(url)).params(httpParams);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (response != null && response.isSuccessful() && CommonUtils.hasText(response.body())) {
                            String resultStr = response.body();
                            // ansClass must name a Response subclass. A cast or parse failure ends
                            // in the catch below as "-10".
                            com.lanmetro.pbook.bean.Response resp = (com.lanmetro.pbook.bean.Response) JsonManage.getGson().fromJson(resultStr, ansClass);
                            if (response == null) {
                                NetErrorBean netErrorBean = new NetErrorBean();
                                netErrorBean.msg = "网络获取失败";
                                netErrorBean.code = "-10";
                                iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                            } else if (CommonUtils.hasText(resp.getRlt_code()) && resp.getRlt_code().equals("00")) {
                                // Success needs an rlt_code of exactly "00"; otherwise the
                                // server's rlt_msg and rlt_code are passed on.
                                iNetinfo2Listener.onAfterNet(url, resp, null, tag);
                            } else {
                                NetErrorBean netErrorBean = new NetErrorBean();
                                netErrorBean.msg = resp.getRlt_msg();
                                netErrorBean.code = resp.getRlt_code();
                                iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                            }
                            return;
                        } else {
                            NetErrorBean netErrorBean = new NetErrorBean();
                            netErrorBean.msg = "网络获取失败";
                            netErrorBean.code = "-10";
                            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                        NetErrorBean netErrorBean = new NetErrorBean();
                        netErrorBean.msg = "网络获取失败";
                        netErrorBean.code = "-10";
                        iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // No statistics are kept for form posts. The error carries code "-10" and,
                    // when an exception exists, the fixed try-later text.
                    NetErrorBean netErrorBean = new NetErrorBean();
                    if (response.getException() != null) {
                        netErrorBean.msg = "网络问题，请稍后再试";   //异常统一返回 网络问题，请稍后再试
                    }
                    netErrorBean.code = "-10";
                    iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {
            Logger.e(e);
            NetErrorBean netErrorBean = new NetErrorBean();
            netErrorBean.msg = "网络异常";
            netErrorBean.code = "-10";
            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
        }
    }

    /**
     * 请求业务接口
     *
     * @param url               请求地址
     * @param jsonBody          请求的json字符串
     * @param ansClass          返回的结果类型
     * @param iNetinfo2Listener 回调接口
     */
    public void postRawJson(final String url, String jsonBody, final Class ansClass,
                            final INetinfo2Listener iNetinfo2Listener, final Object tag) {

        // A null jsonBody makes the matcher below throw, which the outer catch reports as a "-10"
        // network-exception error.
        try {
            Ask4AesBean ask4AesBean = new Ask4AesBean();

            // 处理多余的 ": a string value that holds JSON object text is sent as that object, the
            // escapes of other strings kept
            Matcher token = Pattern.compile("\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"").matcher(jsonBody);
            StringBuffer unwrapped = new StringBuffer();
            while (token.find()) {
                String text = token.group();
                // Only a token that starts with "{ and ends with }" is decoded by Gson into its
                // unquoted content. Other tokens go back verbatim, and quoteReplacement keeps
                // their $ and \ literal. For example, {"data":"{\"id\":1}"} becomes
                // {"data":{"id":1}}. The test looks only at the ends, so a string like "{x}" also
                // loses its quotes.
                token.appendReplacement(unwrapped, Matcher.quoteReplacement(text.startsWith("\"{") && text.endsWith("}\"")
                        ? JsonManage.getGson().fromJson(text, String.class) : text));
            }
            // appendTail copies the text after the last token, such as a closing brace, so nothing
            // outside strings is lost.
            token.appendTail(unwrapped);
            jsonBody = unwrapped.toString();

            ask4AesBean.setEncrypt(jsonBody);
            String encodeString = JsonManage.getGson().toJson(ask4AesBean);
            // Here the statistics record the rewritten plain body, where requestWithAes records
            // the wrapped one. The rewritten text is also what is sent.
            final OKNetStatisBean statisBean = new OKNetStatisBean(url, jsonBody);
            PostRequest postRequest = OkGo.post(ApiPaths.prefixBaseUrl(url)).upJson(jsonBody);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (response != null && response.isSuccessful() && CommonUtils.hasText(response.body())) {
                            statisBean.ansInfo = response.body();
                            statisBean.ansInfoLength = statisBean.ansInfo.length();
                            long timeStart = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // 有加密数据，解析
                            String jsonBody = response.body();
                            if (jsonObject.has("encrypt")) {
                                jsonBody = jsonObject.getString("encrypt");
                                // ansInfo is swapped for the unwrapped text, while ansInfoLength
                                // keeps the raw body's length.
                                statisBean.ansInfo = jsonBody;
                            }
                            // No SSO check runs on these replies. ansClass must name a Response
                            // subclass.
                            com.lanmetro.pbook.bean.Response resp = (com.lanmetro.pbook.bean.Response) JsonManage.getGson().fromJson(jsonBody, ansClass);
                            statisBean.jsonSwitchTime = System.currentTimeMillis() - timeStart;
                            if (CommonUtils.hasText(resp.getRlt_code()) && resp.getRlt_code().equals("00")) {
                                statisBean.isSuccess = true;
                                iNetinfo2Listener.onAfterNet(url, resp, null, tag);
                            } else {
                                statisBean.isSuccess = false;
                                NetErrorBean netErrorBean = new NetErrorBean();
                                netErrorBean.msg = resp.getRlt_msg();
                                netErrorBean.code = resp.getRlt_code();
                                iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                            }
                            return;
                        } else {
                            statisBean.isSuccess = false;
                            NetErrorBean netErrorBean = new NetErrorBean();
                            netErrorBean.msg = "网络获取失败";
                            netErrorBean.code = "-10";
                            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                        }
                    } catch (Exception e) {
                        // Parse and cast failures here are only logged; the listener gets no
                        // onAfterNet call for them.
                        CommonUtils.logException(e);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    statisBean.isSuccess = false;
                    NetErrorBean netErrorBean = new NetErrorBean();
                    if (response.getException() != null) {
                        netErrorBean.msg = "网络问题，请稍后再试";   //异常统一返回 网络问题，请稍后再试
                    }
                    netErrorBean.code = "-10";
                    iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    statisBean.finshTime = System.currentTimeMillis() - statisBean.startime;
                    statisBean.logIt();
                }
            });
        } catch (Exception e) {
            Logger.e(e);
            NetErrorBean netErrorBean = new NetErrorBean();
            netErrorBean.msg = "网络异常";
            netErrorBean.code = "-10";
            iNetinfo2Listener.onAfterNet(url, null, netErrorBean, tag);
        }
    }

    // ============================ 静态配置方式 ======================================= //

    /**
     * 以简单模式，发送请求。只允许处理成功回调
     */
    public void requestSimple(final Request aReq, final INetinfoOnlySuccessListener successListener) {
        // Sends with a null tag. Only successful replies reach successListener.
        requestByConfig(aReq, successListener, null);
    }

    /**
     * 以简单模式，发送请求.
     */
    public void requestByConfig(final Request aReq, final INetinfoOnlySuccessListener successListener, final Object tag) {

        // The config comes from the static map. An unregistered class name gives null, and the
        // next line then throws to the caller, outside the try.
        final NetAskAnsConfigBean config = configs.get(aReq.getRft_classname());
        final String url = config.url;
        try {
            // The plain request JSON is both sent and recorded; no Ask4AesBean wrapper is built
            // here.
            String requestBody = JsonManage.getRequestJson(aReq);
            final OKNetStatisBean statisBean = new OKNetStatisBean(url, requestBody);
            PostRequest postRequest = OkGo.post(ApiPaths.prefixBaseUrl(url)).upJson(requestBody);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (response != null && response.isSuccessful() && CommonUtils.hasText(response.body())) {
                            statisBean.ansInfo = response.body();
                            statisBean.ansInfoLength = statisBean.ansInfo.length();
                            long timeStart = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // 有加密数据，解析
                            String jsonBody = response.body();
                            // As in requestWithAes, an "encrypt" field's string value replaces the
                            // body before mapping, but no SSO check follows.
                            if (jsonObject.has("encrypt")) {
                                jsonBody = jsonObject.getString("encrypt");
                                CommonUtils.logNotice("NETINFO", "AESDncode: " + jsonBody);
                            }

                            // config.ans, the reply class registered for this request, must be a
                            // Response subclass.
                            com.lanmetro.pbook.bean.Response resp = (com.lanmetro.pbook.bean.Response) JsonManage.getGson().fromJson(jsonBody, config.ans);
                            statisBean.jsonSwitchTime = System.currentTimeMillis() - timeStart;
                            // No rlt_code test is made here. Any reply that parses is marked
                            // successful and handed to successListener, whatever code the server
                            // returned.
                            statisBean.isSuccess = true;
                            successListener.onAfterNet(resp, tag);

                        } else {
                            statisBean.isSuccess = false;
                            NetErrorBean netErrorBean = new NetErrorBean();
                            netErrorBean.msg = "网络获取失败";
                            netErrorBean.code = "-10";
                            // Failures go to the shared CommonUtils.netErrorHandler and never to
                            // the caller.
                            CommonUtils.netErrorHandler.handleError(netErrorBean);
                        }
                    } catch (Exception e) {
                        // A parse or listener failure is only logged; neither successListener nor
                        // the error handler hears of it.
                        CommonUtils.logException(e);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    statisBean.isSuccess = false;
                    NetErrorBean netErrorBean = new NetErrorBean();
                    if (response.getException() != null) {
                        // msg is the exception's own message; without an exception it stays as the
                        // new bean left it.
                        netErrorBean.msg = response.getException().getMessage();
                    }
                    netErrorBean.code = "-10";
                    CommonUtils.netErrorHandler.handleError(netErrorBean);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    statisBean.finshTime = System.currentTimeMillis() - statisBean.startime;
                    statisBean.logIt();
                }
            });
        } catch (Exception e) {
            // Covers failures while building the JSON or starting the request. They go to the
            // shared handler as "-10".
            Logger.e(e);
            NetErrorBean netErrorBean = new NetErrorBean();
            netErrorBean.msg = "网络异常";
            netErrorBean.code = "-10";
            CommonUtils.netErrorHandler.handleError(netErrorBean);
        }
    }
}
