/*
 * Builds JSON requests for five course endpoints (cancel an order, query an order, list courses,
 * list the member's courses, search courses) and hands each result or error to the single
 * listener, keyed by the endpoint path. The two order methods build an org.json body, send it
 * through HttpRequestHelper and check rlt_code and rlt_data by hand. The three list methods fill
 * an Ask4Courselist bean, post it through HttpHelper and map the reply with Gson. Every method
 * except the cancel method reloads loginmodel from AppCache, and the cancel method only reads it,
 * so it must follow one of the others. Failures carry the server's rlt_code, or "-10" for
 * transport, parsing and request-building errors.
 */
package com.lanmetro.pbook.controller.netinfo;

import app.logging.Logger;
import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Courselist;
import com.lanmetro.pbook.bean.course.Ask4Courselist;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.bean.request.BannerlistRequest;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import org.json.JSONObject;

/**
 * 课程相关的网络编程
 */
public class CourseNetInfoDoer implements IGxtConstants {

    private BannerlistRequest bannerlistRequest;
    /**
     * Receives every outcome; the first argument is always the endpoint path, so one listener can
     * tell the requests apart. The list methods and the order success branches call it without a
     * null check, so it must be set before those run.
     */
    public INetinfoListener jjRLTListener;

    /**
     * Member snapshot from AppCache, overwritten (even with null) by the query and list methods
     * and read by the cancel method.
     */
    private LoginBackVo loginmodel;


    public CourseNetInfoDoer(INetinfoListener jjRLTListener) {
        this.jjRLTListener = jjRLTListener;
    }

    /**
     * Cancels a course order. This method never loads the member itself; it reads loginmodel as
     * left by an earlier handleQrycourseorder, net4CourseList or net4SearchCourseList call. If
     * none has run, the first put throws and the outer catch reports a failure to the listener.
     */
    public void handleCanclecourseorder(final String m_courseid,
                                        final String m_coursename, final String m_courseage, String orderId) {
        try {
            JSONObject jsonobj = new JSONObject();

            jsonobj.put("customer_phone", loginmodel.getCustomer_phone());
            jsonobj.put("customer_id", loginmodel.getCustomer_id());
            jsonobj.put("version", StatisHelper.getVersion());
            jsonobj.put("os_type", StatisHelper.platformType);
            jsonobj.put("course_id", m_courseid);
            jsonobj.put("order_id", orderId);
            jsonobj.put("is_encrypt", "0");

            // Unwraps values that are themselves serialized JSON objects: "\"{" becomes "{", "}\""
            // becomes "}", and every backslash is dropped. For example "{\"a\":\"b\"}" as a string
            // value becomes the nested object {"a":"b"}. The last replace repeats the second
            // because dropping backslashes can create new pairs, e.g. }\" turns into }".
            String requestBody = jsonobj.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            // The reply reaches postFileResult as an Object that is cast to JSONObject; a reply of
            // any other type throws there and lands in the inner catch.
            HttpRequestHelper.sendPostJson("/course/cancleorder.json", requestBody,
                    new FileUploadCallback<Object>() {

                        // Transport failures are reported to the listener with the "-10" code.
                        @Override
                        public void onFailure(String error) {
                            if (jjRLTListener != null) {
                                jjRLTListener.onFailuerAfterNet("/course/cancleorder.json",
                                        "-10", error, m_courseid);
                            }
                        }

                        @Override
                        public void postFileResult(Object attribute1,
                                                   String urlPath, String key) {
                            try {


                                // getString throws when rlt_code is absent, which sends control to
                                // the catch below.
                                String rlt_code = ((JSONObject) attribute1)
                                        .getString("rlt_code");

                                // "00" is the only success code; a failure without rlt_msg is
                                // reported with a generic message.
                                if (!rlt_code.trim().equals("00")) {
                                    String rlt_msg = ((JSONObject) attribute1).isNull("rlt_msg")
                                            ? "网络异常" : ((JSONObject) attribute1).getString("rlt_msg");

                                    if (jjRLTListener != null) {
                                        jjRLTListener.onFailuerAfterNet(
                                                "/course/cancleorder.json",
                                                rlt_code, rlt_msg, m_courseid);
                                    }
                                } else {



                                    // The success bean carries only the caller's three arguments;
                                    // rlt_data from the reply is not read. This lets the listener
                                    // identify the cancelled course.
                                    Query4CourseCancleBean resMsg = new Query4CourseCancleBean();

                                    resMsg.m_courseage = m_courseage;
                                    resMsg.m_courseid = m_courseid;
                                    resMsg.m_coursename = m_coursename;

                                    // Reported under the same path as failures, with null as the
                                    // extra argument.
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/cancleorder.json", resMsg,
                                            null);

                                }
                            } catch (Exception e) {
                                // A response without rlt_code, or one that is not a JSONObject,
                                // ends here and is reported to the listener as a failure.
                                e.printStackTrace();
                                if (jjRLTListener != null) {
                                    jjRLTListener.onFailuerAfterNet("/course/cancleorder.json",
                                            "-10", "网络异常", m_courseid);
                                }
                            }
                        }

                    }, null, 10000);

        } catch (Exception e) {
            // Catches errors while building the request, including a null loginmodel, and anything
            // sendPostJson throws before it returns. As on every failure path here, the course id
            // is passed so the listener can match the error to its row.
            if (jjRLTListener != null) {
                jjRLTListener.onFailuerAfterNet("/course/cancleorder.json", "-10", "网络异常", m_courseid);
            }
        }
    }

    public void handleQrycourseorder(final String m_courseid) {
        try {
            JSONObject jsonobj = new JSONObject();

            // Refreshes the cached member. A null member throws on the next line, and the outer
            // catch reports a failure to the listener.
            this.loginmodel = AppCache.getMember();
            jsonobj.put("customer_phone", loginmodel.getCustomer_phone());
            jsonobj.put("customer_id", loginmodel.getCustomer_id());
            jsonobj.put("version", StatisHelper.getVersion());
            jsonobj.put("os_type", StatisHelper.platformType);
            jsonobj.put("course_id", m_courseid);
            jsonobj.put("is_encrypt", "0");

            // Same unwrapping of nested JSON strings as in the cancel request.
            String requestBody = jsonobj.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/course/qrycourseorder.json",
                    requestBody, new FileUploadCallback<Object>() {

                        // Transport failures are reported to the listener with the "-10" code.
                        @Override
                        public void onFailure(String error) {
                            if (jjRLTListener != null) {
                                jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json",
                                        "-10", error, m_courseid);
                            }
                        }

                        @Override
                        public void postFileResult(Object attribute1,
                                                   String urlPath, String key) {
                            try {

                                String rlt_code = ((JSONObject) attribute1)
                                        .getString("rlt_code");

                                // On success, rlt_data must be an object; getJSONObject throws
                                // otherwise, and the inner catch reports "-10".
                                if (rlt_code.trim().equals("00")) {
                                    JSONObject jsonObj = ((JSONObject) attribute1)
                                            .getJSONObject("rlt_data");

                                    // order_status, course_id and course_name are required; a
                                    // missing one throws and the whole reply is reported as a
                                    // failure.
                                    String order_status = jsonObj
                                            .getString("order_status");
                                    String p_courseid = jsonObj
                                            .getString("course_id");

                                    String p_coursename = jsonObj
                                            .getString("course_name");


                                    Query4orderBean loginModel = new Query4orderBean();

                                    loginModel.course_order_status = order_status;
                                    loginModel.courseid = p_courseid;
                                    loginModel.coursename = p_coursename;
                                    // isNull is true both for a missing key and for JSON null, so
                                    // an optional field is copied only when it has a value. For
                                    // example, rlt_data
                                    // {"order_status":"1","course_id":"7","course_name":"A","left_second":null}
                                    // yields a bean with order_id, left_second and show_lesson
                                    // left unset.
                                    if (!jsonObj.isNull("order_id")) {
                                        String order_id = jsonObj
                                                .getString("order_id");

                                        loginModel.order_id = order_id;
                                    }
                                    if (!jsonObj.isNull("left_second")) {
                                        String left_second = jsonObj
                                                .getString("left_second");

                                        loginModel.left_second = left_second;

                                    }
                                    if (!jsonObj.isNull("show_lesson")) {
                                        String show_lesson = jsonObj
                                                .getString("show_lesson");

                                        loginModel.show_lesson = show_lesson;

                                    }

                                    // Unlike the failure calls, no course id is passed here; the
                                    // bean's courseid comes from the reply.
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/qrycourseorder.json",
                                            loginModel, null);

                                } else {

                                    // A failure response without rlt_msg is reported with a
                                    // generic message.
                                    if (!((JSONObject) attribute1)
                                            .isNull("rlt_msg")) {
                                        String rlt_msg = ((JSONObject) attribute1)
                                                .getString("rlt_msg");

                                        if (jjRLTListener != null) {
                                            jjRLTListener.onFailuerAfterNet(
                                                    "/course/qrycourseorder.json",
                                                    rlt_code, rlt_msg, m_courseid);
                                        }
                                    } else if (jjRLTListener != null) {
                                        jjRLTListener.onFailuerAfterNet(
                                                "/course/qrycourseorder.json",
                                                rlt_code, "网络异常", m_courseid);
                                    }

                                }
                            } catch (Exception e) {
                                // A missing rlt_data, order_status, course_id or course_name ends
                                // here and is reported to the listener as a failure.
                                Logger.e(e);
                                if (jjRLTListener != null) {
                                    jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json",
                                            "-10", "网络异常", m_courseid);
                                }
                            }
                        }

                    }, null, 10000);

        } catch (Exception e) {
            if (jjRLTListener != null) {
                jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json", "-10", "网络异常", m_courseid);
            }
        }
    }



    /**
     * 课程列表
     *
     * @param pageId
     */
    public void net4CourseList(int pageId, int pageCount, String categoryCode) {
        try {
            // os_type, version and is_encrypt are sent here just as in the order requests, but
            // through bean setters rather than org.json puts.
            Ask4Courselist reqObj = new Ask4Courselist();
            reqObj.setOs_type(StatisHelper.platformType);
            reqObj.setVersion(StatisHelper.getVersion());
            reqObj.setCount(pageCount);
            reqObj.setPage_id(pageId);
            reqObj.setIs_encrypt("0");
            reqObj.setCourse_category(categoryCode);

            // customer_id is sent only when the member exists and has both a non-empty phone and a
            // non-empty id. A member whose phone is "" therefore gets the same list as a
            // logged-out user.
            this.loginmodel = AppCache.getMember();
            if (loginmodel != null && StringUtil.isStringNotEmpty(loginmodel.getCustomer_phone())
                    && StringUtil.isStringNotEmpty(loginmodel.getCustomer_id())) {
                reqObj.setCustomer_id(loginmodel.getCustomer_id());
            }
            // The request is serialized by JsonManage from the bean, so no string unwrapping is
            // applied as in the order methods.
            String sendContent = JsonManage.getRequestJson(reqObj);

            // The list methods pass a full URL built by ApiPaths.prefixBaseUrl, while the order
            // methods pass a bare path to HttpRequestHelper.
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/courselist.json"), sendContent, new AbstractResultCallback() {
                @Override
                public void failure(String message) {
                    // The transport message is forwarded unchanged with code "-10"; there is no id
                    // to attach, so the last argument is null.
                    jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", message, null);
                }

                @Override
                public void success(JsonObject result) {
                    // Gson maps the reply onto the bean, so fields absent from the reply keep
                    // their defaults instead of raising an error as in the order methods.
                    Ans4HotCourseListBean bean =
                            JsonManage.getGson().fromJson(result, Ans4HotCourseListBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/courselist.json", bean, null);
                }
            }, 1000L);
        } catch (Exception E) {
            // Reached if building or serializing the request throws, or if postJson throws before
            // it returns.
            jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", "网络异常", null);
        }
    }

    /**
     * 我的课程列表
     */
    public void net4mycourselist(Ask4TrueInfo ask4TrueInfo) {
        try {
            // Only count, page and, when logged in, customer_id are set; unlike the other two list
            // methods, no os_type, version or is_encrypt is sent.
            Ask4Courselist reqObj = new Ask4Courselist();
            // A null ask4TrueInfo throws here, and the catch below reports it as a "-10" failure.
            reqObj.setCount(ask4TrueInfo.count);
            reqObj.setPage_id(ask4TrueInfo.page);
            this.loginmodel = AppCache.getMember();
            if (loginmodel != null && StringUtil.isStringNotEmpty(loginmodel.getCustomer_phone())
                    && StringUtil.isStringNotEmpty(loginmodel.getCustomer_id())) {
                reqObj.setCustomer_id(loginmodel.getCustomer_id());
            }
            String sendContent = JsonManage.getRequestJson(reqObj);
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/mycourselist.json"), sendContent, new AbstractResultCallback() {
                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/mycourselist.json", "-10", message, null);
                }

                @Override
                public void success(JsonObject result) {
                    // Mapped to Ans4Courselist, not to the hot-course bean used by the other two
                    // list methods.
                    Ans4Courselist bean = JsonManage.getGson().fromJson(result, Ans4Courselist.class);
                    jjRLTListener.onSuccessAfterNet("/course/mycourselist.json", bean, null);
                }
            }, 1000L);
        } catch (Exception E) {
            jjRLTListener.onFailuerAfterNet("/course/mycourselist.json", "-10", "网络异常", null);
        }
    }

    /**
     * 搜索课程
     *
     * @param pageId
     * @param pageCount
     * @param course_name
     */
    public void net4SearchCourseList(int pageId, int pageCount, String course_name) {
        try {
            Ask4Courselist reqObj = new Ask4Courselist();
            reqObj.setOs_type(StatisHelper.platformType);
            reqObj.setVersion(StatisHelper.getVersion());
            reqObj.setCount(pageCount);
            reqObj.setPage_id(pageId);
            reqObj.setIs_encrypt("0");
            // The search term goes in course_name, where net4CourseList sets course_category;
            // everything else in the request matches.
            reqObj.setCourse_name(course_name);

            this.loginmodel = AppCache.getMember();
            if (loginmodel != null && StringUtil.isStringNotEmpty(loginmodel.getCustomer_phone())
                    && StringUtil.isStringNotEmpty(loginmodel.getCustomer_id())) {
                reqObj.setCustomer_id(loginmodel.getCustomer_id());
            }

            String sendContent = JsonManage.getRequestJson(reqObj);

            // Posts to the same endpoint as net4CourseList and reports under the same path, so the
            // listener gets search and browse results under one key and must itself track which
            // request it made.
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/courselist.json"), sendContent, new AbstractResultCallback() {
                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", message, null);
                }

                @Override
                public void success(JsonObject result) {
                    Ans4HotCourseListBean bean =
                            JsonManage.getGson().fromJson(result, Ans4HotCourseListBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/courselist.json", bean, null);
                }
            }, 1000L);
        } catch (Exception E) {
            // Same handling as net4CourseList: any synchronous error becomes a "-10" failure with
            // a generic message.
            jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", "网络异常", null);
        }
    }


}
