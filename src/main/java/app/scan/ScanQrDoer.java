/*
 * Turns text decoded from a QR scan into navigation. parseScanResult sorts it as a coupon link, a
 * class invite or a course code: it fills qrBean for coupons and course codes, and starts a class
 * lookup for invites. init then either asks to confirm the coupon or fetches course details first,
 * and confirming leads to an order request. A separate course-book request (requestCourseBook)
 * leads to routeScanResult, which opens a step, period, lesson or course screen. Network replies
 * come back through onSuccessAfterNet and onFailuerAfterNet, keyed by the request path, and dead
 * ends report through listener.onScanEnded.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexStepActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.ClassDetailActivity;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.lanmetro.pbook.bean.activity.scancoursebook.Ans4scancoursebookRltData;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.coursescan.Ans4ScanOrderBean;
import com.lanmetro.pbook.bean.home.ScanCourseQRBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.callback.DataCallback;
import app.course.ui.LoadingHelper;
import app.logging.Logger;
import app.util.ToastHelper;
import app.util2.StringUtil;
import app.dialog.AlertDialogBuilder;
import app.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanQrDoer extends BaseDoer implements INetinfoListener, DataCallback {
    /**
     * Result codes understood by showScanResultDialog; any other value leaves the dialog without a
     * message.
     */
    public static final int RESULT_SUCCESS = 4;
    public static final int RESULT_USED = 3;
    public static final int RESULT_INVALID = 2;
    public static final int RESULT_FAILED = 1;
    /**
     * Set by parseScanResult for coupon links and course codes, and read by init,
     * requestCourseDetail and requestOrder, so parsing must come before init.
     */
    public ScanCourseQRBean qrBean;
    public LoadingHelper progress;
    public ScanCallback listener;
    public NetAskAnsDoer netDoer;
    /**
     * Filled from the course-detail reply and used as the screen title when a type-0 order reply
     * opens the course list.
     */
    private String courseName = "";
    /**
     * jjBaseContext is cast to Activity for the loading helper, so the listener's context must be
     * an Activity; netDoer gets this object as its reply callback.
     */
    public ScanQrDoer(ScanCallback listener) {
        super(listener);
        this.listener = listener;
        netDoer = new NetAskAnsDoer(this);
        progress = new LoadingHelper((Activity) jjBaseContext);
    }

    /**
     * Holds the last course-book reply; routeScanResult reads it, so it must be set first.
     */
    private Ans4scancoursebookBean courseBookScan;

    /**
     * Picks the destination by the first non-empty id in the reply, in order: step, period,
     * lesson, course. For example, a reply with lesson_id "5" and course_id "9" but no step or
     * period id opens the lesson branch. Branches that navigate finish the hosting activity, and
     * the others end the scan.
     */
    private void routeScanResult() {
        try {
            final Ans4scancoursebookRltData rltData = courseBookScan.getRlt_data();
            if (StringUtil.isStringNotEmpty(courseBookScan.getRlt_data().getStep_id())) {
                // Only step type "12" is handled: a dialog offers the step screen (positive) or
                // the course list (negative). Any other step type shows a toast and ends the scan.
                // A null step type throws here and is caught below.
                if (rltData.getStep_type().equals("12")) {
                    AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(jjBaseContext);
                    builder.setTitleRes(R.string.app_tip).setMessageRes(R.string.studylistensong).
                            setPositiveButton(R.string.gotolistensong, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each button finishes the activity only after starting its screen and
                            // dismissing the dialog.
                            Stepinfo step = Stepinfo.switch2Stepinfo(rltData);
                            Intent intent = new Intent(getDialogContext(ScanQrDoer.this), BralaBexStepActivity.class);
                            intent.putExtra("stepinfo", step);
                            getStepStartContext(ScanQrDoer.this).startActivity(intent);
                            dialog.dismiss();
                            ((Activity) getFinishContext(ScanQrDoer.this)).finish();
                        }
                    }).setNegativeButton(R.string.study, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getDetailStartContext(ScanQrDoer.this), CourseDetaiListActivity.class);
                            intent.putExtra("courseid", rltData.getCourse_id());
                            intent.putExtra("coursename", rltData.getCourse_name());
                            // The lesson id is passed only when show_lesson is exactly "1", so the
                            // course list can open at that lesson; otherwise only the course id
                            // and name go along.
                            if (StringUtil.isStringNotEmpty(rltData.getShow_lesson()) && rltData.getShow_lesson().equals("1")) {
                                intent.putExtra("lessonid", rltData.getLesson_id());
                            }
                            getCourseStartContext(ScanQrDoer.this).startActivity(intent);
                            dialog.dismiss();
                            ((Activity) getFinishDetailContext(ScanQrDoer.this)).finish();
                        }
                    }).create().show();
                } else {
                    ToastUtil.show(jjBaseContext, "UnKnown Steptype");
                    listener.onScanEnded();
                }
            } else if (StringUtil.isStringNotEmpty(courseBookScan.getRlt_data().getPeriod_id())) {
                // A period id opens the step list, with every id and name packed into one bean
                // under "GEC_INTENT_KEY".
                Intent intent = new Intent(jjBaseContext, SteplistActivity.class);
                Intent2SteplistBean bean = new Intent2SteplistBean();
                bean.courseid = rltData.getCourse_id();
                bean.lessonid = rltData.getLesson_id();
                bean.periodname = rltData.getPeriod_name();
                // The course name comes from the course-book response itself.
                bean.coursename = rltData.getCourse_name();
                bean.periodid = rltData.getPeriod_id();
                intent.putExtra("GEC_INTENT_KEY", bean);
                jjBaseContext.startActivity(intent);
                ((Activity) jjBaseContext).finish();
            } else if (StringUtil.isStringNotEmpty(courseBookScan.getRlt_data().getLesson_id())) {
                Intent intent = new Intent(jjBaseContext, CourseDetaiListActivity.class);
                intent.putExtra("courseid", rltData.getCourse_id());
                intent.putExtra("coursename", rltData.getCourse_name());
                if (StringUtil.isStringNotEmpty(rltData.getShow_lesson()) && rltData.getShow_lesson().equals("1")) {
                    intent.putExtra("lessonid", rltData.getLesson_id());
                }
                jjBaseContext.startActivity(intent);
                ((Activity) jjBaseContext).finish();
            } else if (StringUtil.isStringNotEmpty(courseBookScan.getRlt_data().getCourse_id())) {
                // A reply with only a course id opens the course list without a lesson id;
                // show_lesson is handed to launch as is.
                CourseDetaiListActivity.launch(jjBaseContext,rltData.getCourse_id(),rltData.getCourse_name(),null,rltData.getShow_lesson());
                ((Activity) jjBaseContext).finish();
            } else {
                // No usable id at all: show a generic business-error toast and end the scan.
                ToastUtil.show(jjBaseContext, "业务异常，请稍后再试");
                listener.onScanEnded();
            }
        } catch (Exception e) {
            // Any exception, such as a null field read above, is logged and ends the scan so the
            // caller is not left waiting.
            Logger.e(e);
            listener.onScanEnded();
        }
    }

    /**
     * Shows the loading indicator and sends the scanned code as the only parameter. The reply is
     * matched in onSuccessAfterNet by this exact path string.
     */
    public void requestCourseBook(String code) {
        progress.show();
        List<Object> params = new ArrayList<>();
        params.add(code);
        netDoer.netInfo(params, "/course/getcoursebookforscan.json");
    }

    // Accepts a coupon link (...?qrcode=...), a class invite (class_id=...&class_code=...)
    // or a course code (course_id=...&coupon_code_str=...).
    public boolean parseScanResult(String code) {
        // Null or empty input is rejected before any bean is created.
        if (StringUtil.isStringEmpty(code)) {
            return false;
        }
        // Coupon link: the text must split on "?" into exactly two parts. For example,
        // "a?qrcode=ABC" gives "qrcode=ABC", so coupon_code_str is "ABC" and type is 1. No
        // course_id is set on this path.
        if (code.contains("qrcode")) {
            String[] params_coupon = code.split("\\?");
            if (params_coupon != null && params_coupon.length == 2) {
                qrBean = new ScanCourseQRBean();
                qrBean.type = 1;
                String temp = params_coupon[1];
                // If the part after "?" does not start with "qrcode=", the bean still counts as
                // parsed but has no coupon code.
                if (temp.startsWith("qrcode=")) {
                    qrBean.coupon_code_str = temp.replace("qrcode=", "");
                }
                return true;
            }
            return false;
        } else if (code.contains("class_id") && code.contains("class_code")) {
            // The whole text must match: "class_id=7&class_code=K9" yields id "7" and code "K9".
            // Note that searchClass receives the code first and the id second. Its result comes
            // back through onSuccess or onError, not through qrBean.
            Pattern p = Pattern.compile("^class_id=(.*?)&class_code=(.*?)$");
            Matcher m = p.matcher(code);
            if (m.find()) {
                String class_id = m.group(1);
                String class_code = m.group(2);
                ClassJoinListener listener = new ClassJoinListener(this);
                listener.searchClass(class_code, class_id);
                return true;
            } else {
                return false;
            }
        } else {
            // Course code: every "&"-separated pair is scanned, so key order does not matter. For
            // example, "coupon_code_str=X&course_id=42" gives course_id "42" and coupon "X". The
            // parse succeeds only if course_id ends up non-empty.
            String[] params_course = code.split("\\&");
            if (params_course != null && params_course.length > 0) {
                qrBean = new ScanCourseQRBean();
                for (String temp : params_course) {
                    if (temp.startsWith("course_id=")) {
                        qrBean.course_id = temp.replace("course_id=", "");
                    }
                    if (temp.startsWith("coupon_code_str=")) {
                        qrBean.coupon_code_str = temp.replace("coupon_code_str=", "");
                    }
                }
                if (StringUtil.isStringEmpty(qrBean.course_id)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public void onError(String errorDesc) {
        // Error path of the class lookup: show its message, or the generic network-error text when
        // it is empty, then end the scan.
        if (TextUtils.isEmpty(errorDesc)) {
            ToastUtil.show(jjBaseContext, jjBaseContext.getString(R.string.net_error));
        } else {
            ToastUtil.show(jjBaseContext, errorDesc);
        }
        listener.onScanEnded();
    }

    public void showScanResultDialog(int result) {
        AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(jjBaseContext);
        builder.setTitle("");
        switch (result) {
            case RESULT_SUCCESS:
                builder.setMessage("success");
                break;
            case RESULT_USED:
                builder.setMessage("This QR code has already been used");
                break;
            case RESULT_INVALID:
                builder.setMessage("This QR code is invalid");
                break;
            case RESULT_FAILED:
                builder.setMessage("This QR code recognition failed");
                break;

        }
        // The only button ends the scan before dismissing; setNegativeButton(null, null) leaves no
        // cancel action.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onScanEnded();
                dialog.dismiss();
            }
        }).setNegativeButton(null, null).create().show();
    }

    @Override
    public void onSuccess(String class_id, String class_name, String class_desc) {
        // The class lookup succeeded, so open the class detail with source "0". Unlike the course
        // paths, this neither finishes the activity nor calls onScanEnded.
        Intent intent = new Intent(jjBaseContext, ClassDetailActivity.class);
        intent.putExtra("classId", class_id);
        intent.putExtra("className", class_name);
        intent.putExtra("classDesc", class_desc);
        intent.putExtra("source", "0");
        jjBaseContext.startActivity(intent);
    }

    @Override
    public void init() {
        // Does nothing when nothing was parsed, or when the scan was a class invite handled
        // elsewhere.
        if (qrBean == null) {
            return;
        }
        // Coupons go straight to confirmation. Course codes first load the course details, and
        // that reply shows the same dialog.
        if (qrBean.type == 1) {
            showCouponDialog();
        } else {
            progress.show();
            requestCourseDetail();
        }
    }


    private void requestCourseDetail() {
        List<Object> mparams = new ArrayList<>();
        mparams.add(qrBean.course_id);
        netDoer.netInfo(mparams, "/course/coursedetail.json");
    }

    /**
     * Sends the course id and coupon code together. For coupon links the course id was never set
     * by parseScanResult, so the server relies on the coupon code.
     */
    private void requestOrder() {
        progress.show();
        List<Object> mparams = new ArrayList<>();
        mparams.add(qrBean.course_id);
        mparams.add(qrBean.coupon_code_str);
        netDoer.netInfo(mparams, "/course/courseorderforscan.json");
    }

    /**
     * Confirming calls requestOrder through onCouponConfirmed; cancelling ends the scan with no
     * request sent.
     */
    private void showCouponDialog() {
        AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(jjBaseContext);
        builder.setTitle("Tips");
        builder.setMessage("Use this coupon immediately");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCouponConfirmed(ScanQrDoer.this);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onScanEnded();
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Set by the course-detail reply and read when a type-0 order reply opens the course list, so
     * that reply must arrive before the order reply.
     */
    private Ans4Coursedetails courseDetail;

    private Ans4ScanOrderBean orderBean;

    @Override
    public void onFailuerAfterNet(String routeData, String returnCode, String errorDesc, Object data1) {
        // The indicator is dismissed first so it never stays up after a failure; the empty switch
        // has no effect.
        progress.dismiss();
        switch (routeData) {
        }
        if (StringUtil.isStringNotEmpty(errorDesc)) {
            ToastUtil.show(jjBaseContext, errorDesc);
        } else {
            // An empty server description falls back to a generic network-error toast.
            ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
        }
        listener.onScanEnded();
    }

    @Override
    public void onSuccessAfterNet(String routeData, Object data, Object data1) {
        try {
            progress.dismiss();
            // routeData is the path given to netInfo, so each case label must equal the string
            // used when sending.
            switch (routeData) {
                case "/course/getcoursebookforscan.json":
                    courseBookScan = (Ans4scancoursebookBean) data;
                    // A missing reply or missing payload ends the scan with a network-error toast
                    // instead of routing.
                    if (courseBookScan == null||courseBookScan.getRlt_data()==null) {
                        listener.onScanEnded();
                        ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
                        return;
                    }
                    routeScanResult();
                    break;
                case "/course/coursedetail.json":
                    courseDetail = (Ans4Coursedetails) data;
                    if (courseDetail == null||courseDetail.getRlt_data()==null) {
                        listener.onScanEnded();
                        ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
                        return;
                    }
                    // The course name is kept for the later order reply, and the coupon dialog
                    // then drives the order request.
                    courseName = courseDetail.getRlt_data().getCourse_name();
                    showCouponDialog();
                    break;
                case "/course/courseorderforscan.json":
                    progress.dismiss();
                    orderBean = (Ans4ScanOrderBean) data;
                    // Course-code scans use the stored course name and the course detail's
                    // show_lesson. Other types take both from the order reply itself.
                    if (qrBean.type == 0) {
                        CourseDetaiListActivity.launch(jjBaseContext,qrBean.course_id,courseName,null
                                ,courseDetail.getRlt_data().getShow_lesson());
                        ((Activity) jjBaseContext).finish();
                    } else {
                        // An empty order reply ends the scan with a toast and leaves the activity
                        // open.
                        if (orderBean != null && orderBean.getRlt_data() != null) {
                            String course_id = orderBean.getRlt_data().getCourse_id();
                            String course_name = orderBean.getRlt_data().getCourse_name();
                            String show_lesson = orderBean.getRlt_data().getShow_lesson();
                            CourseDetaiListActivity.launch(jjBaseContext,course_id,course_name,null
                                    ,show_lesson);
                            ((Activity) jjBaseContext).finish();
                        } else {
                            // This branch ends the scan without finishing the activity.
                            ToastHelper.showShortToast("数据获取失败，请稍后再试");
                            listener.onScanEnded();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // A wrong reply type (ClassCastException) or a null read lands here: dismiss, end the
            // scan, log.
            progress.dismiss();
            listener.onScanEnded();
            Logger.e(e);
        }
    }

    // Context accessors used by the dialog button listeners.
    public static Context getDialogContext(ScanQrDoer instance) {
        // Each of these six accessors returns the same jjBaseContext, so swapping one for another
        // changes nothing.
        return instance.jjBaseContext;
    }

    public static Context getStepStartContext(ScanQrDoer instance) {
        return instance.jjBaseContext;
    }

    public static Context getFinishContext(ScanQrDoer instance) {
        return instance.jjBaseContext;
    }

    public static Context getDetailStartContext(ScanQrDoer instance) {
        return instance.jjBaseContext;
    }

    public static Context getCourseStartContext(ScanQrDoer instance) {
        return instance.jjBaseContext;
    }

    public static Context getFinishDetailContext(ScanQrDoer instance) {
        return instance.jjBaseContext;
    }

    public static void onCouponConfirmed(ScanQrDoer instance) {
        // Lets the coupon dialog's click handler reach the private requestOrder, which shows its
        // own loading indicator.
        instance.requestOrder();
    }

    /**
     * onScanEnded is called whenever a scan stops without leaving the screen: a cancel, an error,
     * an empty reply or an unroutable result.
     */
    public interface ScanCallback extends IBaseListener {
        void onScanEnded();
    }
}
