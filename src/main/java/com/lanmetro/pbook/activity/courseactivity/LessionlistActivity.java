/*
 * Shows a course's lessons in a pull-to-refresh grid and routes each tap either to the lesson's
 * period list or to the course-resource download flow. initLayout reads the course id, name and
 * trial flag, registers a DownloadStateTracker, builds the header and grid, and then fetches the
 * list. loadLessonList builds the request once; handleMessage posts it to the trial or normal
 * endpoint, and a non-empty reply replaces lessonList in place, is handed to the tracker, and sets
 * paperId. Download events arrive through onDownloadStateChanged, which maps the broadcast action
 * to a resource state on the matching lesson and redraws only that grid cell. The tracker
 * registered in initLayout is unregistered in onDestroy.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import app.course.ui.DownloadStateTracker;

import app.cache.download.DownloadController;

import app.stats.StatisHelper;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.WebViewActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.adapter.indexapt.LessionlistAdapter;
import com.lanmetro.pbook.bean.GXTDevice;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Ans4Lessonlist;
import com.lanmetro.pbook.bean.course.Ask4Coursedetails;
import com.lanmetro.pbook.bean.course.Ask4Lessonlist;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;

import app.widget.ToastUtil;
import app.cache.download.CourseResManager;

import java.util.ArrayList;
import java.util.List;

// 课程目录
public class LessionlistActivity extends BaseActivity implements DownloadStateTracker.DownloadListener {
    /**
     * These views are filled by ViewUtils.inject in initLayout and are null before that call.
     */
    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;
    @ViewInject(R.id.header_text)
    private TextView headerText;
    @ViewInject(R.id.right_one_img)
    private ImageView rightOneImg;
    @ViewInject(R.id.right_two_img)
    private ImageView rightTwoImg;
    @ViewInject(R.id.pull_refresh_grid)
    private PullToRefreshGridView refreshGrid;
    /**
     * Inner grid of refreshGrid; its first visible position is used to find a lesson's cell when
     * redrawing.
     */
    private GridView gridView;
    private LessionlistAdapter adapter;

    private String courseId, courseName, lessonDesc;
    /**
     * Taken from the latest non-empty lesson list reply; while it is empty, the discussion button
     * only shows a toast.
     */
    private String paperId;

    /**
     * Receives each list reply and reports download changes back through this activity's listener
     * methods.
     */
    public DownloadStateTracker presenter;
    public Ask4Coursedetails courseDetailsRequest;
    public Ans4Coursedetails courseDetailsResponse;

    private Ask4Lessonlist lessonListRequest;
    private Ans4Lessonlist lessonListResponse;
    /**
     * The adapter is built over this same list, so it is only cleared and refilled in place, never
     * replaced.
     */
    public List<Lessonlistinfo> lessonList = new ArrayList<Lessonlistinfo>();

    private final int modeDefault = 0;
    private final int modeNormal = 0;
    private final int modeTry = 1;
    /**
     * Set by the mere presence of an "istry" extra, whatever its value; it picks the trial
     * endpoint and is passed on to the period list.
     */
    private boolean isTry = false;

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public void onFrontItemClicked(Lessonlistinfo item) {
        // A front-item click is handed on as the same broadcast used by the grid's resource flow.
        broadcastLesson(item);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.lessonlist_layout);
        ViewUtils.inject(this);

        Intent intent = getIntent();

        courseId = intent.getStringExtra("courseid");
        courseName = intent.getStringExtra("coursename");

        if (intent.hasExtra("istry")) {
            isTry = true;
        }

        // The tracker is registered before the first request, and header and grid are built first
        // because the reply callback uses the adapter.
        presenter = new DownloadStateTracker(this, this);
        presenter.register();

        initHeader();
        initGridView();
        loadLessonList();
    }

    private void broadcastLesson(Lessonlistinfo lessonlistinfo) {
        Intent intent = new Intent();
        // The lesson travels under KEY_LESSON_OBJ to whichever receiver handles this action.
        intent.putExtra("KEY_LESSON_OBJ", lessonlistinfo);
        intent.setAction("com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO");
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A one-shot flag: it is cleared before reloading so that a single request to refresh
        // causes a single reload.
        if (StatisHelper.refreshing) {
            StatisHelper.refreshing = false;
            loadLessonList();
        }
    }

    private void initGridView() {
        gridView = refreshGrid.getRefreshableView();
        // Color value 0 is fully transparent, so a tapped cell shows no selection highlight.
        gridView.setSelector(new ColorDrawable(0));
        adapter = new LessionlistAdapter(this, R.layout.lesson_item_layout, lessonList);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                // The adapter's list is lessonList, so positions match the last reply.
                Lessonlistinfo currentListinfo = adapter.getList().get(position);

                // Without any network every tap is refused with a toast, before any state check.
                if (DownloadController.isNetworkAvailable(LessionlistActivity.this) == false) {
                    ToastUtil.show(LessionlistActivity.this, "网络不可用，请稍后尝试");
                    return;
                }

                // The resource flow applies only after the tracker has taken a list and
                // StatisHelper.enabled is set; failed, cancelled and finished lessons fall through
                // to the period list.
                if (presenter.isLessonListApplied() && StatisHelper.enabled) {
                    if (currentListinfo.getRestate() != CourseResManager.STATE_FAILED && currentListinfo.getRestate() != CourseResManager.STATE_CANCELLED && currentListinfo.getRestate() != CourseResManager.STATE_FINISHED) {
                        // With a mobile connection, the resource dialog opens in "TYPE_FRONT4NET"
                        // mode. Without one, restate 9 only shows a wait toast, and any other
                        // state is broadcast directly.
                        if (DownloadController.isMobileConnected(LessionlistActivity.this)) {
                            Intent classIntent = new Intent(LessionlistActivity.this, CourseResDialogActivity.class);
                            classIntent.putExtra("KEY_ISBACKGROUND", "TYPE_FRONT4NET");
                            classIntent.putExtra("KEY_FRONTITEM", currentListinfo);
                            classIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(classIntent);
                            overridePendingTransition(0, 0);
                        } else {
                            if (currentListinfo.getRestate() == CourseResManager.STATE_RETRYING) {
                                ToastUtil.show(LessionlistActivity.this, "更新资源目录中,请稍后再试...");
                            } else {
                                broadcastLessonItem(LessionlistActivity.this, currentListinfo);
                            }
                        }
                        // Returning here keeps the resource flow from also opening the period
                        // list.
                        return;
                    }
                }

                Intent intent = new Intent(LessionlistActivity.this, PeriodlistActivity.class);

                intent.putExtra("courseid", courseId);
                intent.putExtra("paperid", paperId);
                intent.putExtra("coursename", courseName);
                intent.putExtra("LESSION_PIC", adapter.getList().get(position).getLesson_pic());
                intent.putExtra("lessonid", adapter.getList().get(position).getLesson_id());
                // In trial mode the course id itself is sent as the "istry" value.
                if (isTry) {
                    intent.putExtra("istry", courseId);
                }
                startActivity(intent);

            }
        });
    }

    private void initHeader() {
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        rightOneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringNotEmpty(paperId)) {
                    Intent intent = new Intent(LessionlistActivity.this, LanneNoActivity.class);
                    intent.putExtra("paperid", paperId);
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(R.string.period_no_discuss));
                }
            }
        });

        rightTwoImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openCourseDescription(LessionlistActivity.this);

            }
        });

        // Fallback title used when no course name was passed.
        String textstring = "lesson课程";

        if (StringUtil.isStringNotEmpty(courseName)) {
            // Names of 13 or more characters keep their first 11 plus "..."; for example, a
            // 15-character name is shown as 14 characters, and a 12-character name is shown whole.
            if (courseName.length() >= 13) {
                textstring = courseName.substring(0, 11) + "...";
            } else {
                textstring = courseName;
            }

            GXTDevice device = AppCache.getDevice();
            // On a 320 by 480 dp screen the limit is tighter and overrides the rule above: a
            // 10-character name becomes its first 9 characters plus "...".
            if (device != null && device.width4dp.intValue() == 320 && device.height4dp.intValue() == 480 && courseName.length() >= 10) {
                textstring = courseName.substring(0, 9) + "...";
            }
        }
        headerText.setText(textstring);
    }

    private void requestCourseDetail() {
        loginInfo = AppCache.getMember();

        courseDetailsRequest = new Ask4Coursedetails();
        courseDetailsRequest.setCourse_id(courseId);
        courseDetailsRequest.setOs_type(StatisHelper.platformType);
        courseDetailsRequest.setVersion(StatisHelper.getVersion());

        // A customer id is sent only when both phone and id are non-empty; otherwise the request
        // goes out without one.
        if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            courseDetailsRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        courseDetailsRequest.setIs_encrypt("0");
        String jsonString = JsonManage.getRequestJson(courseDetailsRequest);
        String url = ApiPaths.prefixBaseUrl("/course/coursedetail.json");
        HttpHelper.postJson(url, jsonString, new AbstractResultCallback() {

            @Override
            public void success(JsonObject jsonData) {
                courseDetailsResponse = JsonManage.getGson().fromJson(jsonData, Ans4Coursedetails.class);

                // The web page and the share link are both built from courseId on the mobile host,
                // the share link adding "?share=". Failures are ignored, so a failed request opens
                // nothing.
                if (courseDetailsResponse != null && courseDetailsResponse.getRlt_data() != null) {
                    Intent intent = new Intent(LessionlistActivity.this, WebViewActivity.class);
                    String webtype = "1";
                    courseDetailsResponse.getRlt_data().getCourse_desc_url();
                    intent.putExtra("url", StatisHelper.getMobileUrl() + "/mobile/course/show_" + courseId + ".do");
                    intent.putExtra("webtype", webtype);
                    intent.putExtra("coursename", courseName);
                    intent.putExtra("sharephoto", courseDetailsResponse.getRlt_data().getCourse_detail_pic());
                    intent.putExtra("shareurl", StatisHelper.getMobileUrl() + "/mobile/course/show_" + courseId + ".do?share=");
                    startActivity(intent);
                }

            }

            @Override
            public void failure(String errorMsg) {
            }

        }, 1000);
    }

    /**
     * Refreshed from AppCache by each request builder before it is read.
     */
    private LoginBackVo loginInfo;

    private void loadLessonList() {
        loginInfo = AppCache.getMember();

        lessonListRequest = new Ask4Lessonlist();
        lessonListRequest.setOs_type(StatisHelper.platformType);
        lessonListRequest.setVersion(StatisHelper.getVersion());

        if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            lessonListRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        lessonListRequest.setIs_encrypt("0");
        lessonListRequest.setCourse_id(courseId);

        // onRefreshComplete is called right after the request is dispatched, not from the reply
        // callback.
        refreshGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Message request = new Message();
                request.what = 0;
                request.arg1 = modeDefault;
                handleMessage(request);
                refreshGrid.onRefreshComplete();
            }
        });

        // The first load calls handleMessage directly instead of going through a Handler queue.
        Message request = new Message();
        request.what = 0;
        request.arg1 = modeDefault;
        handleMessage(request);
    }

    @Override
    public void handleMessage(Message msg) {
        int mode = msg.arg1;

        // lessonListRequest is built in loadLessonList, so this method depends on that call having
        // run first.
        String jsonString = JsonManage.getRequestJson(lessonListRequest);

        String urlPath = isTry ? "/course/triallessonlist.json" : "/course/lessonlist.json";
        String url = ApiPaths.prefixBaseUrl(urlPath);

        HttpHelper.postJson(url, jsonString, new AbstractResultCallback() {

            @Override
            public void success(JsonObject data) {
                lessonListResponse = JsonManage.getGson().fromJson(data, Ans4Lessonlist.class);

                // A missing or empty list returns early, keeping the previous lessons and paperId
                // and leaving the tracker unchanged.
                if (lessonListResponse == null || lessonListResponse.getRlt_data() == null || lessonListResponse.getRlt_data().getList().size() == 0)
                    return;

                // The tracker sees the reply before the grid's list is swapped.
                presenter.applyLessonList(lessonListResponse, courseId, isTry);

                paperId = lessonListResponse.getRlt_data().getPaper_id();
                // Refilling in place keeps the adapter's reference valid before it is told to
                // redraw.
                lessonList.clear();
                lessonList.addAll(lessonListResponse.getRlt_data().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String content) {
            }
        }, 1000L);
    }

    @Override
    public void onDownloadStateChanged(String currentLessonId, String actionType) {
        updateLessonState(currentLessonId, actionType);
    }

    /**
     * Works in two steps: the action string becomes a local code, then the code becomes a
     * CourseResManager state on the first lesson whose id matches.
     */
    private void updateLessonState(String currentLessonId, String actionType) {
        int index = -1;
        int newState = -1;

        int NONE = 0;
        int DOWNLOADING = 1;
        int DOWNLOADPAUSE = 2;
        int DOWNLOADFINISH = 3;
        int DOWNLOADWAIT = 4;
        int FAILURE_REFRESHCATALOG = 5;
        int DOWNLOADPERCENTREFRESH = 6;
        int DOWNLOADREMOVE = 7;
        int NET_DOWNLOADPAUSE = 8;

        // 更新状态值
        for (int i = 0; i <= adapter.getList().size() - 1; i++) {
            if (adapter.getList().get(i).getLesson_id().equals(currentLessonId)) {
                switch (actionType) {
                    case "com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG":
                        newState = NONE;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADING":
                        newState = DOWNLOADING;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE":
                        newState = DOWNLOADPAUSE;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH":
                        newState = DOWNLOADFINISH;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT":
                        newState = DOWNLOADWAIT;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG":
                        newState = FAILURE_REFRESHCATALOG;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH":
                        newState = DOWNLOADPERCENTREFRESH;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE":
                        newState = DOWNLOADREMOVE;
                        break;
                    case "com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE":
                        newState = NET_DOWNLOADPAUSE;
                        break;
                    // An unknown action leaves newState at -1, so no state changes, yet the
                    // matched cell is still redrawn.
                    default:
                        break;
                }
                index = i;
                break;
            }
        }

        // An id that is not in the list, for example after a reload dropped it, changes nothing.
        if (index == -1) {
            return;
        }

        switch (newState) {
            case 0:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_NOT_DOWNLOADED);
                break;
            case 1:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_DOWNLOADING);
                break;
            case 2:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_PAUSED);
                break;
            case 3:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_FINISHED);
                break;
            case 4:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_WAITING);
                break;
            case 5:
                // A failed catalog refresh resets the lesson to not-downloaded and tells the user.
                adapter.getList().get(index).setRestate(CourseResManager.STATE_NOT_DOWNLOADED);
                ToastUtil.show(this, "更新资源目录失败，请稍后尝试");
                break;
            case 6:
                // A percent update keeps the downloading state so that the redraw can show new
                // progress.
                adapter.getList().get(index).setRestate(CourseResManager.STATE_DOWNLOADING);
                break;
            case 7:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_NOT_DOWNLOADED);
                break;
            case 8:
                adapter.getList().get(index).setRestate(CourseResManager.STATE_NET_PAUSED);
                break;
        }

        // Grid children exist only for visible cells; for example, lesson 7 with first visible
        // position 4 is child 3, and a negative result means the cell is scrolled above and is
        // skipped.
        int visibleIndex = index - gridView.getFirstVisiblePosition();

        if (visibleIndex >= 0) {
            // 获取指定要更新的view;
            View view = gridView.getChildAt(visibleIndex);
            adapter.updateView(view, index);
        }
    }

    /**
     * Static accessors that give other classes access to the activity's private fields and
     * helpers.
     */
    public static PullToRefreshGridView getRefreshGrid(LessionlistActivity activity) {
        return activity.refreshGrid;
    }

    public static LessionlistAdapter getAdapter(LessionlistActivity activity) {
        return activity.adapter;
    }

    public static String getCourseId(LessionlistActivity activity) {
        return activity.courseId;
    }

    public static String getPaperId(LessionlistActivity activity) {
        return activity.paperId;
    }

    public static String setPaperId(LessionlistActivity activity, String paperId) {
        activity.paperId = paperId;
        return paperId;
    }

    public static String getCourseNameOf(LessionlistActivity activity) {
        return activity.courseName;
    }

    public static boolean isTryMode(LessionlistActivity activity) {
        return activity.isTry;
    }

    public static Ans4Lessonlist getLessonListResponse(LessionlistActivity activity) {
        return activity.lessonListResponse;
    }

    public static Ans4Lessonlist setLessonListResponse(LessionlistActivity activity, Ans4Lessonlist response) {
        activity.lessonListResponse = response;
        return response;
    }

    public static void broadcastLessonItem(LessionlistActivity activity, Lessonlistinfo lessonlistinfo) {
        activity.broadcastLesson(lessonlistinfo);
    }

    /**
     * Fetches the course details first and opens the description page only from the reply.
     */
    public static void openCourseDescription(LessionlistActivity activity) {
        activity.requestCourseDetail();
    }
}
