/*
 * Builds and posts the course and homework requests, one public method per server endpoint, and
 * reports every outcome to the single INetinfoListener given at construction. Seven methods share
 * one path: fill a request bean with os type, version, is_encrypt "0", the caller's course or step
 * id and, when a logged-in member has both phone and id, the customer id; serialize it with
 * JsonManage; post it through HttpHelper; and parse the reply into an answer bean with Gson. The
 * other two, single step and step complete, build an org.json object by hand, send it through
 * HttpRequestHelper and check rlt_code themselves. Every failure, from the transport, a bad reply
 * or an exception while building the request, reaches onFailuerAfterNet with code "-10" and the
 * endpoint path as url. The methods return nothing, so results come back only through the
 * listener.
 */
package com.lanmetro.pbook.controller.netinfo;

import app.net.callback.FileUploadCallback;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ans4submithomework;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.homework.Ans4homeworkcourselistBean;
import com.lanmetro.pbook.bean.course.homework.Ask4homeworkcourselistBean;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.Ans4hperiodlistBean;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.Ask4hperiodlistBean;
import com.lanmetro.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.lanmetro.pbook.bean.course.homeworkrecord.Ask4HomeworkRecordBean;
import com.lanmetro.pbook.bean.course.otherchildrecord.Ans4OtherchildrecordBean;
import com.lanmetro.pbook.bean.course.otherchildrecord.Ask4OtherchildrecordBean;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.json.JSONObject;

/**
 * Holds no state besides the listener, and each call reports with its own endpoint path, so one
 * listener can tell the calls apart by the url argument.
 */
public class CourseStepNetInfoDoer {

    // 回调接口
    public INetinfoListener jjRLTListener = null;

    public CourseStepNetInfoDoer(INetinfoListener jjRLTListener) {
        this.jjRLTListener = jjRLTListener;
    }

    /**
     * 获取作业接口
     */
    public void net4gethomework(final Ask4TrueInfo ask4TrueInfo) {
        // The outer try covers only building and handing off the request; an exception here is
        // reported with the fixed text "网络异常" rather than the exception's own message.
        try {
            Ask4gethomework ask4gethomework = new Ask4gethomework();
            ask4gethomework.setOs_type(StatisHelper.platformType);
            ask4gethomework.setVersion(StatisHelper.getVersion());
            ask4gethomework.setIs_encrypt("0");

            // A customer id is sent only when a member is cached, the member's phone is non-empty
            // and the id is non-empty; for example, a member with an id but an empty phone is sent
            // as if no one were logged in.
            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4gethomework.setCustomer_id(loginInfo.getCustomer_id());
                }
            }
            // ask4TrueInfo must be non-null; its courseid and stepid are copied as they are, with
            // no check for empty values.
            ask4gethomework.setCourse_id(ask4TrueInfo.courseid);
            ask4gethomework.setStep_id(ask4TrueInfo.stepid);

            String requestJson = JsonManage.getRequestJson(ask4gethomework);
            // The relative path is turned into a full URL here, and the same relative path is
            // passed back to the listener as url so it can match the reply to this call.
            HttpHelper.postJson(
                    ApiPaths.prefixBaseUrl("/course/gethomework.json"),
                    requestJson,
                    new AbstractResultCallback() {
                        @Override
                        public void failure(String errorMsg) {
                            // Passes extradotype back as extra, so the caller gets on both success
                            // and failure the value it supplied with the request.
                            jjRLTListener.onFailuerAfterNet("/course/gethomework.json",
                                    "-10", errorMsg, ask4TrueInfo.extradotype);
                        }

                        @Override
                        public void success(JsonObject result) {
                            // The reply goes straight into Ans4Gethomework without any rlt_code
                            // check, so a server-side error still arrives through
                            // onSuccessAfterNet and the listener must inspect the bean.
                            Ans4Gethomework ans4gethomework = JsonManage
                                    .getGson().fromJson(result, Ans4Gethomework.class);
                            jjRLTListener.onSuccessAfterNet("/course/gethomework.json",
                                    ans4gethomework, ask4TrueInfo.extradotype);
                        }
                    }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet("/course/gethomework.json", "-10",
                    "网络异常", ask4TrueInfo.extradotype);
        }
    }

    /**
     * 获取单个步骤信息
     */
    public void net4getsinglestep(final Ask4TrueInfo ask4TrueInfo) {
        try {
            // Unlike the bean-based methods, this only checks that a member is cached, so the
            // customer id is sent even when the member's phone is empty.
            LoginBackVo member = AppCache.getMember();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", ask4TrueInfo.courseid);
            jsonObject.put("step_id", ask4TrueInfo.stepid);
            jsonObject.put("is_encrypt", "0");
            if (member != null) {
                jsonObject.put("customer_id", member.getCustomer_id());
            }

            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);
            String json = jsonObject.toString();
            // Removes every backslash and the quotes directly before an opening brace or after a
            // closing brace; for example a value stored as the string {"a":1}, which toString
            // writes as "{\"a\":1}", is sent as the inline object {"a":1}.
            json = json.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            // Takes the bare path, not a prefixed URL, and hands the reply over as a plain Object
            // that is cast below.
            HttpRequestHelper.sendPostJson("/course/getsinglestep.json", json,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String errorMsg) {
                            jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json",
                                    "-10", errorMsg, null);
                        }

                        @Override
                        public void postFileResult(Object result, String requestUrl,
                                                   String requestJson) {
                            try {
                                // The reply must be a JSONObject holding rlt_code; any other type
                                // or a missing key throws and ends in the catch below.
                                String rlt_code = ((JSONObject) result)
                                        .getString("rlt_code");
                                // Only "00", after trimming surrounding spaces, counts as success;
                                // for example " 00 " passes and "0" fails.
                                if (rlt_code.trim().equals("00")) {

                                    // 成功获取
                                    JSONObject jb = ((JSONObject) result)
                                            .getJSONObject("rlt_data");
                                    // step_status, step_name, step_type and course_name are
                                    // required: getString throws when any is absent, and the
                                    // failure then carries the exception text.
                                    String step_status = jb
                                            .getString("step_status");
                                    String stepname = jb.getString("step_name");
                                    String steptype = jb.getString("step_type");
                                    String coursename = jb
                                            .getString("course_name");

                                    Stepinfo stepinfo = new Stepinfo();
                                    stepinfo.setStep_status(step_status);
                                    // Step and course ids are taken from the request, not from the
                                    // reply.
                                    stepinfo.setStep_id(ask4TrueInfo.stepid);

                                    stepinfo.setCourse_id(ask4TrueInfo.courseid);

                                    stepinfo.setStep_name(stepname);
                                    stepinfo.setStep_type(steptype);
                                    // step_pic, lesson_id and period_id are optional; when absent
                                    // Stepinfo keeps whatever its default is.
                                    if (jb.has("step_pic")) {
                                        stepinfo.setStep_pic(jb
                                                .getString("step_pic"));
                                    }
                                    stepinfo.setCourse_name(coursename);

                                    if (jb.has("lesson_id")) {
                                        stepinfo.setLesson_id(jb
                                                .getString("lesson_id"));
                                    }
                                    if (jb.has("period_id")) {
                                        stepinfo.setPeriod_id(jb
                                                .getString("period_id"));
                                    }

                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/getsinglestep.json", stepinfo,
                                            null);

                                } else {
                                    // 获取错误
                                    String rlt_msg = null;
                                    // A refusal without rlt_msg reaches the listener with a null
                                    // message, unlike step complete, which substitutes "网络异常".
                                    if (((JSONObject) result).has("rlt_msg")) {
                                        rlt_msg = ((JSONObject) result)
                                                .getString("rlt_msg");
                                    }
                                    jjRLTListener.onFailuerAfterNet(
                                            "/course/getsinglestep.json",
                                            "-10", rlt_msg, null);
                                }
                            } catch (Exception ex) {
                                // Reply parsing errors report the exception's text, while the
                                // outer catch reports "网络异常".
                                jjRLTListener.onFailuerAfterNet(
                                        "/course/getsinglestep.json",
                                        "-10", ex.toString(),
                                        null);
                            }
                        }
                    }, null, 10000);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json",
                    "-10", "网络异常", null);
        }
    }

    /**
     * 获取作业课程列表接口
     */
    public void net4homeworkcourselist(final Ask4TrueInfo ask4TrueInfo) {
        try {
            // The request carries only client info and the customer id; no course or step id is
            // read from ask4TrueInfo.
            Ask4homeworkcourselistBean ask4homeworkcourselistBean = new Ask4homeworkcourselistBean();
            ask4homeworkcourselistBean.setOs_type(StatisHelper.platformType);
            ask4homeworkcourselistBean.setIs_encrypt("0");
            ask4homeworkcourselistBean.setVersion(StatisHelper.getVersion());
            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4homeworkcourselistBean.setCustomer_id(loginInfo
                            .getCustomer_id());
                }
            }

            String requestJson = JsonManage.getRequestJson(ask4homeworkcourselistBean);
            HttpHelper
                    .postJson(
                            ApiPaths.prefixBaseUrl("/course/homeworkcourselist.json"),
                            requestJson, new AbstractResultCallback() {
                                @Override
                                public void failure(String errorMsg) {
                                    jjRLTListener.onFailuerAfterNet(
                                            "/course/homeworkcourselist.json", "-10",
                                            errorMsg, null);

                                }

                                @Override
                                public void success(JsonObject result) {
                                    // As with the other Gson-parsed replies, the bean is passed on
                                    // with extra null and no rlt_code check.
                                    Ans4homeworkcourselistBean ans4homeworkcourselistBean = JsonManage
                                            .getGson()
                                            .fromJson(
                                                    result,
                                                    Ans4homeworkcourselistBean.class);
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/homeworkcourselist.json",
                                            ans4homeworkcourselistBean, null);
                                }
                            }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet(
                    "/course/homeworkcourselist.json", "-10", "网络异常",
                    null);
        }
    }

    /**
     * 获得作业周次接口
     */
    public void net4homeworkperiodlist(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4hperiodlistBean ask4hperiodlistBean = new Ask4hperiodlistBean();
            ask4hperiodlistBean.setOs_type(StatisHelper.platformType);
            ask4hperiodlistBean.setVersion(StatisHelper.getVersion());
            ask4hperiodlistBean.setIs_encrypt("0");

            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4hperiodlistBean
                            .setCustomer_id(loginInfo.getCustomer_id());
                }
            }
            // Only the course id is sent; the step id is not part of this request.
            ask4hperiodlistBean.setCourse_id(ask4TrueInfo.courseid);

            String requestJson = JsonManage.getRequestJson(ask4hperiodlistBean);
            HttpHelper
                    .postJson(
                            ApiPaths.prefixBaseUrl("/course/gethomeworkperiodlist.json"),
                            requestJson, new AbstractResultCallback() {
                                @Override
                                public void failure(String errorMsg) {
                                    jjRLTListener.onFailuerAfterNet(
                                            "/course/gethomeworkperiodlist.json", "-10",
                                            errorMsg, null);
                                }

                                @Override
                                public void success(JsonObject result) {
                                    Ans4hperiodlistBean ans4hperiodlistBean = JsonManage
                                            .getGson().fromJson(result,
                                                    Ans4hperiodlistBean.class);
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/gethomeworkperiodlist.json",
                                            ans4hperiodlistBean, null);

                                }
                            }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet(
                    "/course/gethomeworkperiodlist.json", "-10", "网络异常", null);
        }
    }

    /**
     * 获得历史做题记录接口
     */
    public void net4homeworkrecord(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4HomeworkRecordBean ask4HomeworkRecordBean = new Ask4HomeworkRecordBean();
            ask4HomeworkRecordBean.setOs_type(StatisHelper.platformType);
            ask4HomeworkRecordBean.setVersion(StatisHelper.getVersion());
            ask4HomeworkRecordBean.setIs_encrypt("0");

            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4HomeworkRecordBean.setCustomer_id(loginInfo.getCustomer_id());
                }
            }

            // Both course and step ids are sent, so history is asked for one step of one course.
            ask4HomeworkRecordBean.setCourse_id(ask4TrueInfo.courseid);
            ask4HomeworkRecordBean.setStep_id(ask4TrueInfo.stepid);

            String requestJson = JsonManage.getRequestJson(ask4HomeworkRecordBean);
            HttpHelper
                    .postJson(
                            ApiPaths.prefixBaseUrl("/course/gethistoryhomework.json"),
                            requestJson, new AbstractResultCallback() {
                                @Override
                                public void failure(String errorMsg) {
                                    jjRLTListener.onFailuerAfterNet(
                                            "/course/gethistoryhomework.json", "-10",
                                            errorMsg, null);
                                }

                                @Override
                                public void success(JsonObject result) {
                                    Ans4HomeworkRecordBean ans4HomeworkRecordBean = JsonManage
                                            .getGson().fromJson(result,
                                                    Ans4HomeworkRecordBean.class);
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/gethistoryhomework.json",
                                            ans4HomeworkRecordBean, null);
                                }
                            }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet(
                    "/course/gethistoryhomework.json", "-10", "网络异常", null);
        }
    }

    /**
     * 其他孩子做题记录接口
     */
    public void net4otherchildrecord(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4OtherchildrecordBean ask4OtherchildrecordBean = new Ask4OtherchildrecordBean();
            ask4OtherchildrecordBean.setOs_type(StatisHelper.platformType);
            ask4OtherchildrecordBean.setVersion(StatisHelper.getVersion());
            ask4OtherchildrecordBean.setIs_encrypt("0");

            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4OtherchildrecordBean.setCustomer_id(loginInfo.getCustomer_id());
                }
            }

            // Same course and step fields as the history request, but posted to the other-children
            // endpoint.
            ask4OtherchildrecordBean.setCourse_id(ask4TrueInfo.courseid);
            ask4OtherchildrecordBean.setStep_id(ask4TrueInfo.stepid);

            String requestJson = JsonManage.getRequestJson(ask4OtherchildrecordBean);
            HttpHelper.postJson(
                    ApiPaths.prefixBaseUrl("/course/getotherhomework.json"),
                    requestJson,
                    new AbstractResultCallback() {
                        @Override
                        public void failure(String errorMsg) {
                            jjRLTListener.onFailuerAfterNet(
                                    "/course/getotherhomework.json", "-10", errorMsg, null);
                        }

                        @Override
                        public void success(JsonObject result) {
                            Ans4OtherchildrecordBean ans4OtherchildrecordBean = JsonManage
                                    .getGson().fromJson(result,
                                            Ans4OtherchildrecordBean.class);
                            jjRLTListener.onSuccessAfterNet(
                                    "/course/getotherhomework.json",
                                    ans4OtherchildrecordBean, null);

                        }
                    }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet(
                    "/course/getotherhomework.json", "-10", "网络异常", null);
        }
    }

    /**
     * 通知后台该步骤已学习完成
     */
    public void net4stepcomplete(final Ask4TrueInfo ask4TrueInfo) {
        try {
            // Built by hand like the single-step request, with the same brace and backslash
            // rewriting below, and sent through the same helper.
            JSONObject jb = new JSONObject();
            jb.put("course_id", ask4TrueInfo.courseid);
            jb.put("step_id", ask4TrueInfo.stepid);
            jb.put("is_encrypt", "0");

            LoginBackVo member = AppCache.getMember();
            if (member != null) {
                jb.put("customer_id", member.getCustomer_id());
            }

            jb.put("version", StatisHelper.getVersion());
            jb.put("os_type", StatisHelper.platformType);
            String jbs = jb.toString();
            jbs = jbs.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");

            HttpRequestHelper.sendPostJson("/course/stepcomplete.json", jbs,
                    new FileUploadCallback<Object>() {
                        @Override
                        public void postFileResult(Object result, String requestUrl,
                                                   String requestJson) {
                            try {
                                String rlt_code = ((JSONObject) result)
                                        .getString("rlt_code");
                                // Success carries an empty string as the answer, since nothing is
                                // read from the reply beyond rlt_code.
                                if (rlt_code.trim().equals("00")) {
                                    jjRLTListener.onSuccessAfterNet(
                                            "/course/stepcomplete.json", "", null);
                                } else {
                                    // A refusal without rlt_msg falls back to "网络异常", so the
                                    // listener always receives a non-null message here.
                                    if (((JSONObject) result).has("rlt_msg")) {
                                        String rlt_msg = ((JSONObject) result)
                                                .getString("rlt_msg");
                                        jjRLTListener.onFailuerAfterNet(
                                                "/course/stepcomplete.json",
                                                "-10", rlt_msg,
                                                null);
                                    } else {
                                        jjRLTListener.onFailuerAfterNet(
                                                "/course/stepcomplete.json",
                                                "-10", "网络异常",
                                                null);
                                    }
                                }
                            } catch (Exception ex) {
                                // Any parse or cast error in the reply is reported with the
                                // generic message, not the exception text.
                                jjRLTListener.onFailuerAfterNet(
                                        "/course/stepcomplete.json",
                                        "-10", "网络异常", null);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            jjRLTListener.onFailuerAfterNet(
                                    "/course/stepcomplete.json",
                                    "-10", errorMsg, null);
                        }

                    }, null, 10000);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet("/course/stepcomplete.json",
                    "-10", "网络异常", null);
        }
    }

    /**
     * 获得步骤发布模式接口
     */
    public void net4stepmodel(final Ask4TrueInfo ask4TrueInfo) {
        try {
            Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
            // Only the step id is sent; no course id is set on this request.
            ask4Stepmodel.setStep_id(ask4TrueInfo.stepid);
            ask4Stepmodel.setOs_type(StatisHelper.platformType);
            ask4Stepmodel.setVersion(StatisHelper.getVersion());
            ask4Stepmodel.setIs_encrypt("0");
            LoginBackVo loginInfo = AppCache.getMember();
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4Stepmodel.setCustomer_id(loginInfo.getCustomer_id());
                }
            }

            String requestJson = JsonManage.getRequestJson(ask4Stepmodel);
            HttpHelper.postJson(
                    ApiPaths.prefixBaseUrl("/course/stepmodel.json"),
                    requestJson,
                    new AbstractResultCallback() {
                        @Override
                        public void failure(String errorMsg) {
                            jjRLTListener.onFailuerAfterNet(
                                    "/course/stepmodel.json", "-10",
                                    errorMsg, null);
                        }

                        @Override
                        public void success(JsonObject result) {
                            Ans4Stepmodel ans4Stepmodel = JsonManage.getGson()
                                    .fromJson(result, Ans4Stepmodel.class);
                            jjRLTListener.onSuccessAfterNet(
                                    "/course/stepmodel.json", ans4Stepmodel, null);
                        }
                    }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet("/course/stepmodel.json", "-10",
                    "网络异常", null);
        }
    }

    /**
     * 提交作业接口（包括自动评分调用）
     */
    public void net4submitwork(final Ask4TrueInfo ask4TrueInfo) {
        try {
            LoginBackVo loginInfo = AppCache.getMember();
            Ask4submithomework ask4submithomework = new Ask4submithomework();
            ask4submithomework.setStep_id(ask4TrueInfo.stepid);
            // isautocomment is copied into the request unchanged, telling the server whether to
            // score the submission automatically.
            ask4submithomework.setIs_autocomment(ask4TrueInfo.isautocomment);
            ask4submithomework.setOs_type(StatisHelper.platformType);
            ask4submithomework.setVersion(StatisHelper.getVersion());
            ask4submithomework.setCourse_id(ask4TrueInfo.courseid);
            ask4submithomework.setIs_encrypt("0");
            if (null != loginInfo
                    && StringUtil.isStringNotEmpty(loginInfo
                    .getCustomer_phone())) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                    ask4submithomework.setCustomer_id(loginInfo.getCustomer_id());
                }
            }
            // extradotype here holds step property scores rather than a value echoed back to the
            // listener; when it is empty or null the field is left unset on the request.
            if (StringUtil.isStringNotEmpty(ask4TrueInfo.extradotype)) {
                ask4submithomework
                        .setStep_properties_scores(ask4TrueInfo.extradotype);
            }

            String requestJson = JsonManage.getRequestJson(ask4submithomework);
            HttpHelper.postJson(
                    ApiPaths.prefixBaseUrl("/course/submithomework.json"),
                    requestJson,
                    new AbstractResultCallback() {
                        @Override
                        public void failure(String errorMsg) {
                            jjRLTListener.onFailuerAfterNet(
                                    "/course/submithomework.json", "-10", errorMsg, null);
                        }

                        @Override
                        public void success(JsonObject result) {
                            // The submission result is handed on with extra null, so scores sent
                            // in extradotype are not echoed back to the listener.
                            Ans4submithomework ans4submithomework = JsonManage
                                    .getGson().fromJson(result,
                                            Ans4submithomework.class);
                            jjRLTListener.onSuccessAfterNet(
                                    "/course/submithomework.json",
                                    ans4submithomework, null);
                        }
                    }, 1000L);
        } catch (Exception ex) {
            jjRLTListener.onFailuerAfterNet(
                    "/course/submithomework.json", "-10", "网络异常", null);
        }
    }

}
