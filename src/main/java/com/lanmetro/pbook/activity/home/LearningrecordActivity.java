/*
 * Shows a shared homework result: loadShareDetail posts the share id, fills the course, lesson and
 * period views, loads the share page into the WebView and sets the lock icons. Tapping the course,
 * lesson or period row first requires a member, then records the choice in mode and calls
 * queryCourseOrder, whose response picks the next screen from rlt_code, order_status and mode.
 * cancelOrder reuses the orderId saved by that query. Before each hand-off to login or another
 * screen the static needRefresh flag is set, so onResume reloads the share detail when the user
 * comes back.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.lanmetro.pbook.activity.courseactivity.PeriodlistActivity;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.course.ui.LessonStartChecker;
import app.course.ui.LessonStartChecker.LessonStartListener;
import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;
import app.util2.StringUtil;
import app.widget.ToastUtil;
import login.LoginLauncher;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

/**
 * 查看做任务结果页面
 */
public class LearningrecordActivity extends BaseActivity implements LessonStartListener {
    @ViewInject(R.id.cdl_img_back)
    public ImageView backButton;
    @ViewInject(R.id.web_view)
    public WebView webView;
    public String shareUrl;
    @ViewInject(R.id.courseimg)
    public ImageView courseImg;
    @ViewInject(R.id.lessonimg)
    public ImageView lessonImg;
    @ViewInject(R.id.periodlock)
    public ImageView periodLockImg;
    @ViewInject(R.id.lessonlock)
    public ImageView lessonLockImg;
    @ViewInject(R.id.coursename)
    public TextView courseNameView;
    @ViewInject(R.id.lesson_name)
    public TextView lessonNameView;
    @ViewInject(R.id.period_name)
    public TextView periodNameView;
    @ViewInject(R.id.period_desc)
    public TextView periodDescView;
    @ViewInject(R.id.lay_record)
    public RelativeLayout recordLayout;
    @ViewInject(R.id.lay_course)
    public RelativeLayout courseLayout;
    @ViewInject(R.id.lay_lesson)
    public RelativeLayout lessonLayout;
    @ViewInject(R.id.lay_period)
    public RelativeLayout periodLayout;
    /**
     * Values stored in mode so the order-query callback knows which row was tapped; 0x00 means no
     * pending choice.
     */
    public static int MODE_COURSE = 0x01;
    public static int MODE_LESSON = 0x02;
    public static int MODE_PERIOD = 0x03;
    private String coursePic, courseName;
    private String lessonPic, lessonName;
    private String periodDesc, periodName;
    private String courseId, lessonId, periodId;
    private String isDownload, shareId;
    private String orderId;
    public LessonStartChecker lessonChecker;
    /**
     * Set by a row click just before queryCourseOrder and reset to 0 by the callback branch that
     * handles it.
     */
    private int mode = 0x00;
    /**
     * Refreshed from AppCache in initContent, loadShareDetail and onResume; queryCourseOrder and
     * cancelOrder read the customer fields from it.
     */
    private LoginBackVo loginVo;

    /**
     * 为 true 时，回到本页面（onResume）会重新加载分享详情。
     */
    public static boolean needRefresh = false;

    @Override
    public void initContent() {
        setContentView(R.layout.learningrecord);
        ViewUtils.inject(this);
        lessonChecker = new LessonStartChecker(this);
        loginVo = AppCache.getMember();
        
        StatisHelper.ready2 = true;

        // The share id is the only input loadShareDetail needs; every other id used by the clicks
        // comes from its response.
        shareId = getIntent().getStringExtra("shareid");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearningrecordActivity.this.finish();
            }
        });
        // 加载分享页面
        loadShareDetail();
        // 初始化webview
        initWebView();

        // Each row click logs in first when there is no member, marking needRefresh so the detail
        // reloads with member data on return.
        courseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppCache.getMember() == null) {
                    needRefresh = true;
                    LoginLauncher.startLoginActivity(LearningrecordActivity.this);
                    return;
                }

                mode = MODE_COURSE;
                queryCourseOrder();
            }
        });

        lessonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppCache.getMember() == null) {
                    needRefresh = true;
                    LoginLauncher.startLoginActivity(LearningrecordActivity.this);
                    return;
                }

                // The lesson row stays inert unless loadShareDetail has set its lock icon to GONE,
                // so INVISIBLE also blocks it.
                if (lessonLockImg.getVisibility() != View.GONE) {
                    return;
                }

                mode = MODE_LESSON;
                queryCourseOrder();
            }
        });

        periodLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (AppCache.getMember() == null) {
                    needRefresh = true;
                    LoginLauncher.startLoginActivity(LearningrecordActivity.this);
                    return;
                }

                // Same gate as the lesson row, using the period lock that loadShareDetail hides
                // only when period_lock is not "1".
                if (periodLockImg.getVisibility() != View.GONE) {
                    return;
                }

                mode = MODE_PERIOD;
                queryCourseOrder();
            }
        });
    }

    /**
     * Callback from LessonStartChecker; opens the course detail list for the course loaded by
     * loadShareDetail.
     */
    @Override
    public void onLessonUnlocked() {
        openCourseDetail(courseId, courseName);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Gives the LessonStartChecker this activity as its Context.
     */
    @Override
    public Context onGetContext() {
        return this;
    }

    /**
     * Builds a DES key from the password bytes; DESKeySpec needs at least 8 bytes and uses the
     * first 8. Any failure, such as a shorter password, prints the stack trace and returns null.
     */
    public static byte[] encryptDes(byte[] datasource, String password) {
        try {
            SecureRandom random = new SecureRandom();
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            // 正式执行加密操作
            return cipher.doFinal(datasource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server for this member's order on courseId, then routes by the reply; needs
     * loadShareDetail to have filled courseId, lessonId and related fields first. An exception
     * while building the request is swallowed, so nothing is sent.
     */
    private void queryCourseOrder() {
        try {
            JSONObject json = new JSONObject();
            json.put("customer_phone", loginVo.getCustomer_phone());
            json.put("customer_id", loginVo.getCustomer_id());
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("course_id", courseId);
            json.put("is_encrypt", "0");
            // Unquotes nested objects and drops every backslash: a value stored as "{\"b\":1}"
            // becomes {"b":1} in the body.
            String retString = json.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            // The loading dialog is shown only after the body is built, and both callback paths
            // dismiss it.
            showLoadingDialog();
            HttpRequestHelper.sendPostJson("/course/qrycourseorder.json", retString, new FileUploadCallback<Object>() {

                @Override
                public void onFailure(String s) {
                    dismissLoadingDialog();
                    showToast("\u670d\u52a1\u5668\u54cd\u5e94\u5931\u8d25");
                }

                @Override
                public void postFileResult(Object result, String resultMsg, String rltCode) {
                    try {
                        dismissLoadingDialog();
                        // "01" sends the user to the course detail screen instead of reading any
                        // order data.
                        if (((JSONObject) result).getString("rlt_code").trim().equals("01")) {
                            needRefresh = true;
                            Intent intent = new Intent(LearningrecordActivity.this, CoursedetaisActivity.class);
                            intent.putExtra("courseid", courseId);
                            intent.putExtra("coursename", courseName);
                            startActivity(intent);
                        } else {
                        	JSONObject orderObject = ((JSONObject) result).getJSONObject("rlt_data");
                        	String orderStatus = orderObject.getString("order_status");
                            orderId = orderObject.getString("order_id");
                            // Statuses "3" and "1" dispatch on mode; each branch resets mode to 0
                            // before the later checks, so at most one branch runs per reply.
                            if(orderStatus.equals("3") || orderStatus.equals("1")) {
                            	if(mode == MODE_LESSON) {
                            		mode = 0;
                            		// Only when canEnterLesson returns false does this code open
                            		// the period list itself.
                            		if(!lessonChecker.canEnterLesson(courseId, lessonId, isDownload)) {
                            			needRefresh = true;
                            			Intent intent = new Intent(LearningrecordActivity.this, PeriodlistActivity.class);
                            			intent.putExtra("courseid", courseId);
                            			intent.putExtra("coursename", courseName);
                            			intent.putExtra("LESSION_PIC", lessonPic);
                            			intent.putExtra("lessonid", lessonId);
                            			startActivity(intent);
                            		}
                            	}
                            	if(mode == MODE_COURSE) {
                            		openCourseDetail(courseId, courseName);
                            		mode = 0;
                            	}
                            	if(mode == MODE_PERIOD) {
                            		mode = 0;
                            		if(!lessonChecker.canEnterLesson(courseId, lessonId, isDownload)) {
                            			Intent intent = new Intent(LearningrecordActivity.this, SteplistActivity.class);
                            			intent.putExtra("courseid", courseId);
                            			intent.putExtra("lessonid", lessonId);
                            			intent.putExtra("coursename", courseName);
                            			intent.putExtra("LESSION_PIC", lessonPic);
                            			intent.putExtra("periodid", periodId);
                            			startActivity(intent);
                            		}
                            	}
                            }
                            // For status "0", a negative left_second cancels the order, otherwise
                            // the waiting screen opens; other statuses only close the dialog.
                            if(orderStatus.equals("0")){
                            	// A non-numeric left_second throws here and ends in the catch
                            	// below, which dismisses the dialog again.
                            	int leftSecond = Integer.valueOf(orderObject.getString("left_second"));
                            	if(leftSecond < 0) {
                            		cancelOrder(courseId, courseName, "");
                                } else {
                                	needRefresh = true;
                                	Intent intent = new Intent(LearningrecordActivity.this, CourseorderwaitActivity.class);
                                	intent.putExtra("courseid", courseId);
                                	intent.putExtra("coursename", courseName);
                                	intent.putExtra("courserage", "");
                                	startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        dismissLoadingDialog();
                        e.printStackTrace();

                    }
                }

            }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * 未登录时跳转登录，否则查询课程订单
     */
    private void queryCourseOrderIfLoggedIn() {
        // Same login gate the row clicks use, wrapped around queryCourseOrder.
        if (AppCache.getMember() == null) {
            needRefresh = true;
            LoginLauncher.startLoginActivity(this);
            return;
        }
        queryCourseOrder();
    }

    /**
     * Cancels the orderId stored by the last order query, so it must run after queryCourseOrder.
     * A network failure shows a toast; on success it opens course detail with the given values.
     */
    private void cancelOrder(final String courseId, final String courseName, final String courseRage) {
        try {
            JSONObject json = new JSONObject();
            json.put("customer_phone", loginVo.getCustomer_phone());
            json.put("customer_id", loginVo.getCustomer_id());
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("course_id", courseId);
            json.put("order_id", orderId);
            json.put("is_encrypt", "0");
            // Same body rewrite as queryCourseOrder: nested objects are unquoted and all
            // backslashes removed.
            String retString = json.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendPostJson("/course/cancleorder.json", retString, new FileUploadCallback<Object>() {
                @Override
                public void onFailure(String s) {
                    ToastUtil.show(LearningrecordActivity.this, getResources().getString(R.string.neterr_toast));
                }

                @Override
                public void postFileResult(Object result, String resultMsg, String rltCode) {
                    try {
                        // handleResponse decides whether the reply counts as success; when it
                        // returns false nothing more happens here.
                        if (!HttpRequestHelper.handleResponse(LearningrecordActivity.this, result)) {
                            return;
                        }
                        Intent intent = new Intent(LearningrecordActivity.this, CoursedetaisActivity.class);
                        intent.putExtra("courseid", courseId);
                        intent.putExtra("coursename", courseName);
                        intent.putExtra("courserage", courseRage);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history built up by shouldOverrideUrlLoading; only when
        // there is none does the activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 加载分享页面数据
     */
    private void loadShareDetail() {
        // Fetches the share detail and fills the screen; rerun by onResume when needRefresh is
        // set, so the lock icons follow a login or a purchase.
        try {
            JSONObject json = new JSONObject();
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("share_id", shareId);
            // Re-read here so customer fields go in the request only while a member is logged in.
            loginVo = AppCache.getMember();
            if (loginVo != null) {
                json.put("customer_phone", loginVo.getCustomer_phone());
                json.put("customer_id", loginVo.getCustomer_id());
            }
            json.put("is_encrypt", "0");
            String retString = json.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendPostJson("/course/getcoursehomeworksharedetail.json", retString, new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object result, String resultMsg, String rltCode) {
                    try {

                        // Any code other than "00" shows the network-error toast and leaves the
                        // screen as it was.
                        if (!((JSONObject) result).getString("rlt_code").trim().equals("00")) {
                            ToastUtil.show(LearningrecordActivity.this, getResources().getString(R.string.neterr_toast));
                            return;
                        }
                        // Each getString throws if its key is missing, which skips all later
                        // steps, including the page load and lock update.
                        JSONObject jo = ((JSONObject) result).getJSONObject("rlt_data");
                        coursePic = jo.getString("course_detail_pic");
                        courseName = jo.getString("course_name");
                        lessonPic = jo.getString("lesson_pic");
                        lessonName = jo.getString("lesson_name");
                        periodDesc = jo.getString("period_desc");
                        periodName = jo.getString("period_name");
                        courseId = jo.getString("course_id");
                        lessonId = jo.getString("lesson_id");
                        periodId = jo.getString("period_id");
                        isDownload = jo.getString("isdownload");
                        DrawableUtil.displayRoundedBanner(courseImg, coursePic);
                        DrawableUtil.displayRoundedBanner(lessonImg, lessonPic);
                        // 添加数据
                        lessonNameView.setText(lessonName);
                        periodDescView.setText(periodDesc);
                        periodNameView.setText(periodName);
                        courseNameView.setText(courseName);
                        // 分享连接
                        shareUrl = jo.getString("share_url");
                        Log.d("GXT", "当前URL "+ shareUrl);
                        // shareUrl is kept so onResume can reload the same page.
                        webView.loadUrl(shareUrl);

                        // Lock icons change only for a logged-in member and only when both keys
                        // are present; otherwise they keep their current visibility.
                        if(AppCache.getMember() != null){
                            if(jo.has("courseOrderBean") && jo.has("period_lock")) {
                                String periodLock = jo.getString("period_lock");
                                // A null courseOrderBean locks both lesson and period; with an
                                // order, period_lock "1" locks just the period, and any other
                                // value unlocks both.
                                boolean isNull = jo.isNull("courseOrderBean");
                            	if(isNull) {
                                    lessonLockImg.setVisibility(View.VISIBLE);
                                    periodLockImg.setVisibility(View.VISIBLE);
                                } else {
                                    if(periodLock.equals("1")) {
                                        lessonLockImg.setVisibility(View.GONE);
                                        periodLockImg.setVisibility(View.VISIBLE);
                                    } else {
                                        lessonLockImg.setVisibility(View.GONE);
                                        periodLockImg.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GXT", e.getMessage());
                    }
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.show(LearningrecordActivity.this, getResources().getString(R.string.neterr_toast));
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * int 转 4 字节数组（高位在前）
     */
    public static byte[] intToBytes(int value) {
        // Big-endian split: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four bytes of 0xFF, each
        // read back as -1.
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    private void initWebView() {
        WebSettings ws = webView.getSettings();
        // JavaScript is turned on for the share page loaded from shareUrl.
        ws.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView, so they join its back history that onKeyDown
                // walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the load is cancelled and the page is not shown.
                handler.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the reload, so each hand-off triggers exactly one refresh.
        if (needRefresh) {
            needRefresh = false;
            loginVo = AppCache.getMember();
            loadShareDetail();
        }
        // Reloads the last loaded share page on every resume; before the first successful detail
        // response shareUrl is unset and this is skipped.
        if (StringUtil.isStringNotEmpty(shareUrl)) {
            webView.loadUrl(shareUrl);
        }
    }

    private void openCourseDetail(String courseId, String courseName) {
        // Launches the course detail list with only the course id and name; the two other
        // arguments are null.
        CourseDetaiListActivity.launch(LearningrecordActivity.this, courseId, courseName, null, null);
    }

}
