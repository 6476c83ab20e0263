/*
 * Shows one course's periods in a pull-to-refresh list and opens a period's step list when an
 * unlocked row is tapped. If the launching intent carries no course name, the course detail is
 * fetched first, and its reply fills courseName and showLesson before setupList runs. Otherwise
 * setupList runs at once. Network replies return through onSuccessAfterNet, keyed by endpoint
 * path, and any reply that is not the detail one is stored as periodList and pushed into the list.
 * The header and download helpers are built in setupList and read the shared periodList, name and
 * id back through this class's interface getters.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetailist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.bean.Intent2LessonList2Bean;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.ui.holder.ViewHolder;

import app.util.AppCache;

import app.util2.StringUtil;

import app.helpers.CommonUtils;

import app.widget.ToastUtil;

import course.download.CourseDownloadDoer;
import course.download.CourseHeaderDoer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CourseDetaiListActivity extends BaseActivity implements INetinfoListener
        , NetRefreshListView.INetRefreshListListener, CourseHeaderDoer.HeaderView, CourseDownloadDoer.DownloadView, NetRefreshListView.IAdapterRefrshListener {





    /**
     * Last period-list reply, null until the first one arrives; binding, click handling, header
     * and download helpers all read it.
     */
    private Ans4Periodlist periodList;
    @ViewInject(R.id.list_view)
    public PullToRefreshListView pullListView;
    /**
     * Created only in setupList; it wraps pullListView and owns the adapter whose list the click
     * and update callbacks index into.
     */
    public NetRefreshListView refreshList;
    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;
    public CourseHeaderDoer pageHelper;
    public CourseDownloadDoer downloadHelper;
    public NetAskAnsDoer netDoer;

    private String courseId;
    private String paperId;
    private String courseName;
    private ImmersionBar statusBar;
    /**
     * Picks the trial endpoints and is copied onto each period item and into the step-list
     * request.
     */
    private boolean isTry = false;

    /**
     * Empty means the whole course is shown. When set, it is sent as a second request parameter
     * and it suppresses both the guide broadcast and the lesson-list redirect.
     */
    public String lessonId = "";
    private String lessonPic;
    public String showLesson;
    /**
     * Set when the step list is opened and consumed once in onResume, so the list reloads after
     * returning.
     */
    public boolean needRefresh = false;

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getSubtitle() {
        // The course id, not a display string, is handed out as the subtitle.
        return courseId;
    }

    @Override
    public String getActionText() {
        // Returns the course detail picture from the last reply only when it is non-empty; before
        // any reply, or without a picture, the result is null.
        if (periodList != null && periodList.getRlt_data() != null
                && StringUtil.isStringNotEmpty(periodList.getRlt_data().getCourse_detail_pic())) {
            return periodList.getRlt_data().getCourse_detail_pic();
        }
        return null;
    }


    @Override
    public void initContent() {
        setContentView(R.layout.activity_coursedetailist_layout);
        ViewUtils.inject(this);
        View view = findViewById(R.id.avv);
        statusBar = ImmersionBar.with(this);
        // The view with id avv serves as the status-bar placeholder, and dark font is requested
        // with 0.2 alpha as the fallback for devices that cannot darken it.
        statusBar.statusBarView(view).statusBarDarkFont(true, 0.2F).init();
        netDoer = new NetAskAnsDoer(this);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseid");
        // Only the key's presence counts, so any value, even false, turns on trial mode.
        if (intent.hasExtra("istry")) isTry = true;

        if (intent.hasExtra("paperid")) {
            paperId = intent.getStringExtra("paperid");
        }

        if (intent.hasExtra("lessonid")) {
            lessonId = intent.getStringExtra("lessonid");
        }

        // Without a course name the course details are fetched first
        courseName = intent.getStringExtra("coursename");
        // On the named path showLesson stays null, so showLesson() never redirects; only the
        // detail reply can set it.
        if (StringUtil.isStringEmpty(courseName)) {
            List<Object> objects = new ArrayList<Object>();
            objects.add(courseId);
            // The reply arrives in onSuccessAfterNet with this same path as its thread name, which
            // routes it to the detail case.
            netDoer.netInfo(objects, "/course/coursedetail.json");
        } else {
            setupList();
        }

    }


    @Override
    public View findViewById2(int id) {
        return findViewById(id);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void drawUIWithEmptyList(String key) {
        emptyLayout.setVisibility(View.VISIBLE);
        pullListView.setVisibility(View.GONE);
    }


    @Override
    public void drawUIWithList(String key) {
        emptyLayout.setVisibility(View.GONE);
        pullListView.setVisibility(View.VISIBLE);
    }

    /**
     * The paper id serves as the empty-list text: null until it comes from the intent or from a
     * period-list reply.
     */
    @Override
    public String getEmptyText() {
        return paperId;
    }

    @Override
    public int getDataTotalSize(String key) {
        if (periodList != null && periodList.getRlt_data() != null) {
            return periodList.getRlt_data().getList().size();
        }
        return 0;
    }

    @Override
    public void isEnd(String key) {
        ToastUtil.show(this, getString(R.string.no_more));
    }

    @Override
    public void netList(int page, String key) {
        List<Object> objects = new ArrayList<>();
        objects.add(courseId);
        if (StringUtil.isStringNotEmpty(lessonId)) {
            objects.add(lessonId);
        }
        netDoer.netInfo(objects, isTry ? "/course/trialperiodlist.json" : "/course/periodlist.json");
    }


    /**
     * Builds the helpers before the list, since the list's callbacks bind rows through
     * downloadHelper. The lesson redirect is checked before the first refresh, and the download
     * receiver is registered last.
     */
    private void setupList() {
        Intent intent = getIntent();

        if (intent.hasExtra("LESSION_PIC")) {
            lessonPic = intent.getStringExtra("LESSION_PIC");
        }

        pageHelper = new CourseHeaderDoer(this);
        pageHelper.init();

        downloadHelper = new CourseDownloadDoer(this);

        refreshList = new NetRefreshListView<>(isTry ? "/course/trialperiodlist.json" : "/course/periodlist.json"
                , R.layout.activity_coursedetailist_item_layout, this);

        refreshList.initeAdapterListener(this);
        showLesson();
        refreshList.refresh();
        downloadHelper.registerReceiver();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver that setupList registered.
        downloadHelper.unregisterReceiver();
    }

    @Override
    public void onFailuerAfterNet(String threadName, String resultId, String msg, Object key) {
        // A failure from either endpoint ends the loading state. The server's message is
        // preferred, and an empty one falls back to the generic retry text.
        hideLoading();
        if (StringUtil.isStringNotEmpty(msg)) {
            ToastUtil.show(this, msg);
        } else {
            ToastUtil.show(this, getString(R.string.network_adverse_retry));
        }
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String key) {
        return pullListView;
    }


    @Override
    public void onItemClickListener(int position, String key) {
        // The row's item comes from the adapter list at the tapped position.
        final Periodlistinfo item = (Periodlistinfo) refreshList.getAdapterList().get(position);

        // For a downloadable course the download helper sees the tap first, and a false return
        // stops navigation.
        if (periodList.getRlt_data().getIsdownload().equals("1")) {
            if (!downloadHelper.handleDownloadClick(item)) {
                return;
            }
        }


        // A lock value of "1" blocks entry, and the toast text differs between trial mode and a
        // regular locked period.
        if (!item.getPeriod_lock().equals("1")) {
            Intent intent = new Intent(this, SteplistActivity.class);
            Intent2SteplistBean bean = new Intent2SteplistBean();
            bean.courseid = courseId;
            bean.lessonid = lessonId;
            bean.periodname = item.getPeriod_name();
            bean.coursename = courseName;
            bean.periodid = item.getPeriod_id();
            if (StringUtil.isStringNotEmpty(item.getTraining_id())) {
                bean.training_id = item.getTraining_id();
            }
            if (StringUtil.isStringNotEmpty(item.getTraining_name())) {
                bean.training_name = item.getTraining_name();
            }
            if (StringUtil.isStringNotEmpty(lessonPic)) {
                bean.lessonpic = lessonPic;
            }
            // Only the exact text "100%" marks a finished period for sharing; "99%" or an empty
            // value leaves the share flag unset.
            if (StringUtil.isStringNotEmpty(item.getPeriod_percent()) && item.getPeriod_percent().equals("100%")) {
                bean.periodlistshare = "PERIODLIST4SHARE";
            }
            bean.downLoadType = periodList.getRlt_data().getIsdownload();
            if (isTry) {
                bean.istry = "true";
            }
            intent.putExtra("GEC_INTENT_KEY", bean);
            // Makes onResume reload progress and locks when the step list closes.
            needRefresh = true;
            startActivity(intent);
        } else {
            ToastUtil.show(this, isTry ? "您还未购买正式课程哦" : "您还没有学到这里，请先完成前面的课程哦");
        }

    }


    @Override
    public void onSuccessAfterNet(String threadName, Object result, Object apk) {
        // Only the course-detail path has its own case; both period-list endpoints fall through to
        // default.
        switch (threadName) {
            case "/course/coursedetail.json":
                Ans4Coursedetails coursedetails = (Ans4Coursedetails) result;
                // Only a detail reply with data sets the name and layout flag and builds the list.
                if (coursedetails != null && coursedetails.getRlt_data() != null) {
                    courseName = coursedetails.getRlt_data().getCourse_name();
                    showLesson = coursedetails.getRlt_data().getShow_lesson();
                    setupList();
                }
                break;
            default:
                onPeriodListLoaded(result, apk);
                break;
        }
    }

    /**
     * Stamps each period with the trial flag, course id and name so rows and later screens carry
     * that context. It then refreshes download state before handing the list to the adapter, so
     * rows bind with current status, and reloads the header from the new periodList.
     */
    private void onPeriodListLoaded(Object result, Object apk) {
        hideLoading();
        periodList = (Ans4Periodlist) result;
        if (periodList != null && periodList.getRlt_data() != null) {
            // The paper id from the reply replaces any value taken from the intent.
            paperId = periodList.getRlt_data().getPaper_id();
        }

        for (Periodlistinfo item : periodList.getRlt_data().getList()) {
            item.istry = isTry;
            item.courseid = courseId;
            item.coursename = courseName;
        }
        downloadHelper.refreshDownloadStatus();
        // Without reply data a null list is passed to the list helper.
        refreshList.doUIAfternet(periodList != null && periodList.getRlt_data() != null ? periodList.getRlt_data().getList() : null);
        pageHelper.loadPeriodList();
        // The guide is only offered when the whole course is shown.
        if (StringUtil.isStringEmpty(lessonId)) {
            showHomeGuide(periodList);
        }
    }

    /**
     * Skips only when the cache marks both the download and the open guide as seen; with just one
     * of them seen, the broadcast is still sent. The download flag is added when the course is
     * downloadable.
     */
    private void showHomeGuide(Ans4Periodlist periodList) {
        HomeGuideCacheBean homeGuideCache = AppCache.getHomeGuide();
        if (homeGuideCache != null) {
            if (homeGuideCache.getCourseDetailistDownload() && homeGuideCache.getCourseDetailistOpen()) {
                return;
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_BGM_GUIDEVIEW");
        intent.putExtra("HOMEGUIDEVIEW_INTENT_TYPE", "HOMEGUIDEVIEW_COURESEDETAILIST_PROGRESS");
        if (periodList.getRlt_data() != null && periodList.getRlt_data().getIsdownload().equals("1")) {
            intent.putExtra("HOMEGUIDEVIEW_INTENT_TYPE_DOWNLOAD", "HOMEGUIDEVIEW_INTENT_TYPE_DOWNLOAD");
        }
        sendBroadcast(intent);
    }


    /**
     * Rebinds one visible row in place, using the view's holder and the adapter item at that
     * position. Any binding error, such as a date that fails to parse, is logged and the row stays
     * partly bound.
     */
    @Override
    public void onUpdateView(View view, int position) {
        try {
            ViewHolder vh = (ViewHolder) view.getTag();
            Periodlistinfo item = (Periodlistinfo) refreshList.adapter.getList().get(position);
            bindPeriodItem(item, vh);
        } catch (Exception e) {
            CommonUtils.logWarning("GXT", e.toString());
        }
    }

    @Override
    public Ans4Periodlist getPeriodList() {
        return periodList;
    }

    @Override
    public AdapterView getListView() {
        // The inner list view of the pull-to-refresh wrapper, not the wrapper itself.
        return (AdapterView) refreshList.listView.getRefreshableView();
    }

    @Override
    public void setAdapterConvert(ViewHolder holder, Object item, String key) {
        try {
            bindPeriodItem(item, holder);
        } catch (Exception e) {
            CommonUtils.logWarning("GXT", e.toString());
        }
    }

    @Override
    public NetRefreshListView.ListAdapter getListAdapter() {
        return (NetRefreshListView.ListAdapter) refreshList.adapter;
    }

    /**
     * Throws ParseException when period_date_eng does not match "yyyy-MM-dd HH:mm:ss". Fields set
     * before the time line stay bound, and both callers log the error. The suggested date shows
     * only month and day.
     */
    private void bindPeriodItem(Object item, ViewHolder vh) throws ParseException {
        Periodlistinfo period = (Periodlistinfo) item;
        vh.setCharSequence(R.id.name, period.getPeriod_name());
        vh.setCharSequence(R.id.time, getString(R.string.proposal) + StringUtil.formatDate(StringUtil.parseDateWithPattern(period.getPeriod_date_eng()
                , "yyyy-MM-dd HH:mm:ss"), "MM月dd日") + "學習");
        vh.setCharSequence(R.id.desc, period.getPeriod_desc());
        // An empty percentage hides the completion label; setting visibility both ways matters
        // because row views are reused.
        if (StringUtil.isStringEmpty(period.getPeriod_percent())) {
            vh.findView(R.id.finishrate).setVisibility(View.GONE);
        } else {
            vh.findView(R.id.finishrate).setVisibility(View.VISIBLE);
            vh.setCharSequence(R.id.finishrate, getString(R.string.completed) + period.getPeriod_percent());
        }
        // Locked periods are greyed out
        if (period.getPeriod_lock().equals("1")) {
            // A locked row shows the fixed lock icon instead of loading the period picture.
            vh.setImageResource2(R.id.img, R.drawable.coursedetailslist_lock);
            ((TextView) vh.findView(R.id.name)).setTextColor(Color.parseColor("#BEBEBE"));
            ((TextView) vh.findView(R.id.time)).setTextColor(Color.parseColor("#BEBEBE"));
            ((TextView) vh.findView(R.id.desc)).setTextColor(Color.parseColor("#BEBEBE"));
        } else {
            // Unlocked rows load the period picture into a circular image and restore the normal
            // colours that a reused locked row may have greyed.
            CommonUtils.loadCircleImage(getThis(), (ImageView) vh.findView(R.id.img), period.getPeriod_pic());
            ((TextView) vh.findView(R.id.name)).setTextColor(Color.parseColor("#585858"));
            ((TextView) vh.findView(R.id.time)).setTextColor(Color.parseColor("#585858"));
            ((TextView) vh.findView(R.id.desc)).setTextColor(Color.parseColor("#8d8d8d"));
        }

        // Download widgets appear only for a downloadable course; otherwise both are hidden
        // explicitly, since a recycled row may still show them.
        if (periodList.getRlt_data().getIsdownload().equals("1")) {
            downloadHelper.bindDownloadStatus(vh, period);
        } else {
            vh.findView(R.id.downloadstatus).setVisibility(View.GONE);
            vh.findView(R.id.downinglay).setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one return from the step list causes one
        // refresh.
        if (needRefresh) {
            needRefresh = false;
            showLesson();
            refreshList.refresh();
        }
    }

    // A download type of "1" opens the lesson list screen instead of this one
    /** A course laid out in lessons (show_lesson "1") opened as a whole shows its lesson list instead. */
    private void showLesson() {
        // Because showLesson is passed as launch's downloadType, its value "1" takes the
        // lesson-list branch and never re-opens this screen; finish then closes this one.
        if ("1".equals(showLesson) && StringUtil.isStringEmpty(lessonId)) {
            launch(this, courseId, courseName, isTry ? Boolean.TRUE : null, showLesson);
            finish();
        }
    }

    /**
     * A downloadType of "1" opens the lesson list with a request bean; any other value, including
     * null, opens this screen with plain extras. A non-null istry marks trial in both branches
     * whatever its value, so Boolean.FALSE still turns trial mode on, since initContent checks
     * only that the key is present.
     */
    public static void launch(Context context, String courseId, String coursename, Boolean istry, String downloadType) {
        if (StringUtil.isStringNotEmpty(downloadType) && downloadType.equals("1")) {
            Intent2LessonList2Bean requestBean = new Intent2LessonList2Bean();
            requestBean.courseId = courseId;
            requestBean.courseName = coursename;
            if (istry != null) {
                requestBean.istry = true;
            }
            Intent intent = new Intent(context, Lessionlist2Activity.class);
            intent.putExtra("GEC_INTENT_KEY", requestBean);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CourseDetaiListActivity.class);
            intent.putExtra("courseid", courseId);
            intent.putExtra("coursename", coursename);
            if (istry != null) {
                intent.putExtra("istry", istry);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Answers the context request of one implemented interface; onGetContext below does the same
     * for another.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context onGetContext() {
        return this;
    }

}
