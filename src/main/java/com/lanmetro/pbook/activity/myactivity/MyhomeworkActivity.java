/*
 * Shows the signed-in student's homework as a paged pull-to-refresh list, filtered through a
 * drop-down popup of courses or lesson periods. initView wires the views and asks NetAskAnsDoer
 * for the filter entries, which come back to onSuccessAfterNet or onFailuerAfterNet and rebuild
 * classList; it then calls loadHomework for page one. loadHomework posts the shared courseRequest
 * as JSON and either replaces or appends homeworkItems, and currentPage together with the last
 * homeworkAns decides whether a pull-up may fetch another page. Tapping a homework row builds a
 * Stepinfo and opens the screen that matches its step type. A bound RadioPlaybackService, a
 * broadcast receiver and radioHandler keep the current audio button's wave and duration in step
 * with playback; the receiver and binding are set up in onResume and released in onPause.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import app.radio.RadioBroadcaster;
import app.radio.RadioService;

import app.stats.StatisHelper;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.helpers.CommonUtils;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.Texthomework;
import com.lanmetro.pbook.activity.courseactivity.garbedor.GarbeDorActivity;
import com.lanmetro.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.lanmetro.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.adapter.indexapt.HomeworkCourselistAdapter;
import com.lanmetro.pbook.adapter.indexapt.MyhomeworkAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4getmycoursehomework;
import com.lanmetro.pbook.bean.course.Ask4Courselist;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.GetmycoursehomeworkRltData;
import com.lanmetro.pbook.bean.course.Getmycoursehomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.homework.Ans4homeworkcourselistBean;
import com.lanmetro.pbook.bean.course.homework.HomeworkCourselistRltData;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.Ans4hperiodlistBean;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.HPLBean;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.MyhomeworkClassBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

import app.widget.ToastUtil;

/**
 * Serves as the listener for the filter-list requests made through netDoer, which call back into
 * onSuccessAfterNet and onFailuerAfterNet with the request path as reqUrl.
 */
public class MyhomeworkActivity extends BaseActivity implements INetinfoListener{

    @ViewInject(R.id.desktop_taskbar)
    public RelativeLayout taskbar;
    @ViewInject(R.id.header_text)
    public TextView headerText;
    @ViewInject(R.id.headerline)
    public View headerLine;
    @ViewInject(R.id.right_one_img)
    public ImageView dropdownArrow;
    //沉浸式状态栏
    private ImmersionBar immersionBar;

    private PullToRefreshListView pullToRefreshList;

    private MyhomeworkAdapter homeworkAdapter = null;

    private ListView homeworkListView;

    /**
     * Backing list for homeworkAdapter, which is built over this list. A first-page load clears
     * and refills it, and later pages are appended, so the list shows every page fetched since the
     * last reset.
     */
    private List<Getmycoursehomeworkinfo> homeworkItems = new ArrayList<Getmycoursehomeworkinfo>(5);

    private LoginBackVo loginInfo;

    /**
     * Sent as the request's count, and also the threshold in hasMorePages: a page shorter than
     * this means the server has nothing further.
     */
    private final int pageSize = 10;

    /**
     * One-based page of the last request that did not fail. It is reset to 1 on pull-down and on a new filter, and
     * advanced only when hasMorePages allows it.
     */
    private int currentPage = 1;

    /**
     * Request reused for every page of the current filter; only its page id and customer id are
     * changed between calls. requestHomeworkForClass replaces it with a new one when the filter
     * changes.
     */
    private Ask4Courselist courseRequest;

    private LinearLayout noneLayout;

    /**
     * The last successful homework response, kept so that hasMorePages can check its page size and
     * total before a pull-up advances currentPage.
     */
    private Ans4getmycoursehomework homeworkAns;

    //动画背景
    private AnimationDrawable loadingAnimation;

    private LinearLayout defaultAnimBg;

    private ImageView loadingImage;

    private final int typeNone = 0;
    private final int typeAll = 0;
    private final int typeOther = 1;

    /**
     * Full-screen popup that holds courseListView. It is created once in initCourseFilter and
     * dismissed after a filter is picked.
     */
    private PopupWindow filterPopup = null;

    private ListView courseListView;

    public HomeworkCourselistAdapter courseListAdapter;

    /**
     * Entries of the filter popup, shared with courseListAdapter. Index 0 is always the synthetic
     * "all" entry with id "-100" after a successful load.
     */
    public List<MyhomeworkClassBean> classList = new ArrayList<MyhomeworkClassBean>(5);

    public NetAskAnsDoer netDoer;

    private Ans4hperiodlistBean periodListAns;

    private Ans4homeworkcourselistBean courseListAns;

    private String pendingCourseId;

    /**
     * Course the screen was opened for, taken from the launch intent. Empty means the filter lists
     * the student's courses; non-empty means it lists periods of this course.
     */
    public String courseId = "";

    @Override
    public void onFailuerAfterNet(String reqUrl, String errCode,
                                  String errMsg, Object netTag) {
        // A failed filter request still leaves the user an "all" choice. The type matches the
        // request: "2" for the period list, "1" for the course list, so requestHomeworkForClass
        // treats it the same way as the entry added on success.
        MyhomeworkClassBean classBean;
        switch (reqUrl) {
            case "/course/gethomeworkperiodlist.json":
                classBean = new MyhomeworkClassBean();
                classBean.id = "-100";
                classBean.type = "2";
                classBean.name = this.getString(R.string.myhomework_all);
                classList.add(classBean);
                break;
            case "/course/homeworkcourselist.json":
                classBean = new MyhomeworkClassBean();
                classBean.id = "-100";
                classBean.type = "1";
                classBean.name = this.getString(R.string.myhomework_all);
                classList.add(classBean);
                break;
        }
        courseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessAfterNet(String reqUrl, Object netAns, Object netModel) {
        // Cleared first so a repeated filter request does not duplicate entries; the adapter is
        // notified once at the end, after the list is rebuilt.
        classList.clear();
        MyhomeworkClassBean classBean ;
        switch (reqUrl) {
            case "/course/gethomeworkperiodlist.json":
                // Period entries carry type "2", which makes requestHomeworkForClass keep courseId
                // and send the period id as period_id.
                periodListAns = (Ans4hperiodlistBean) netAns;
                classBean = new MyhomeworkClassBean();
                //添加全部分类
                classBean.id = "-100";
                classBean.type = "2";
                classBean.name = this.getString(R.string.myhomework_all);
                classList.add(classBean);

                //遍历全部课时
                for (HPLBean hplbean : periodListAns.getRlt_data()) {
                    classBean = new MyhomeworkClassBean();
                    classBean.id = hplbean.getPeriod_id();
                    classBean.name = hplbean.getPeriod_name();
                    classBean.type = "2";
                    classList.add(classBean);
                }
                break;
            case "/course/homeworkcourselist.json":
                // Course entries carry type "1", so picking one sends its id as course_id and no
                // period filter.
                courseListAns = (Ans4homeworkcourselistBean )netAns;
                //添加全部课程
                classBean = new MyhomeworkClassBean();
                classBean.type = "1";
                classBean.id = "-100";
                classBean.name = this.getString(R.string.myhomework_all);
                classList.add(classBean);
                //遍历全部课程
                for (HomeworkCourselistRltData courseIntro : courseListAns.getRlt_data()) {
                    classBean = new MyhomeworkClassBean();
                    classBean.type = "1";
                    classBean.id = courseIntro.getCourse_id();
                    classBean.name = courseIntro.getCourse_name();
                    classList.add(classBean);
                }
                break;
        }
        courseListAdapter.notifyDataSetChanged();
    }

    /**
     * 作业分类
     */
    private void initCourseFilter() {
        // Requests the filter entries before the popup exists; the callbacks only touch classList
        // and courseListAdapter, which are created further down in this same call on the UI
        // thread.
        netDoer = new NetAskAnsDoer(this);
        if (StringUtil.isStringNotEmpty(courseId)){//只请求此课程下的作业课时列表
            ArrayList<Object> paramWrap = new ArrayList<Object>();
            paramWrap.add(courseId);
            netDoer.netInfo(paramWrap, "/course/gethomeworkperiodlist.json");
        }else {//请求此学生所有作业课程列表
            netDoer.netInfo(null, "/course/homeworkcourselist.json");
        }

        // The content view is inflated without a parent and the popup is sized to fill the window,
        // so the list sits in a full-size overlay below the header line.
        filterPopup = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.pop_homeworkcourselist_layout, null);

        filterPopup.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        filterPopup.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setContentView(view);

        courseListView = view.findViewById(R.id.listview);

        courseListAdapter = new HomeworkCourselistAdapter(
                MyhomeworkActivity.this, R.layout.item_homeworkcourselist_layout, classList);
        courseListView.setAdapter(courseListAdapter);
        // Restores the down arrow on every dismissal, including taps outside the popup, so the
        // arrow stays in step with the popup's visibility.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropdownArrow.setImageResource(R.drawable.dropdown);
            }
        });
        // The header title and the arrow share the same toggle: dismiss when shown, otherwise flip
        // the arrow up and drop the popup under headerLine.
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    dropdownArrow.setImageResource(R.drawable.dropup);
                    filterPopup.showAsDropDown(headerLine, 0, 0);
                }
            }
        });
        dropdownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    dropdownArrow.setImageResource(R.drawable.dropup);
                    filterPopup.showAsDropDown(headerLine, 0, 0);
                }
            }
        });

        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped entry's type and id choose the filter; requestHomeworkForClass
                // reloads page one and closes the popup.
                MyhomeworkClassBean bean = courseListAdapter.getItem(position);
                requestHomeworkForClass(bean);
            }
        });
    }

    /**
     * 作业列表
     */
    private  void initHomeworkList(){
        // The adapter receives radioHandler now, but radioService is usually still null at this
        // point; onServiceConnected passes the bound service again once a current button exists.
        homeworkAdapter = new MyhomeworkAdapter(this,
                R.layout.myhomework_item_layout, homeworkItems);

        pullToRefreshList = this.findViewById(R.id.list_view);
        homeworkListView = pullToRefreshList.getRefreshableView();
        homeworkListView.setAdapter(homeworkAdapter);
        homeworkAdapter.initRadioInfo(radioHandler, radioService);
        homeworkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops audio before leaving for a homework screen, so playback from a row does
                // not continue into the next activity.
                stopPlayerIfPlaying();
                String course_id = homeworkAdapter.getList().get(position).getCourse_id();
                String step_id = homeworkAdapter.getList().get(position).getStep_id();
                String step_type = homeworkAdapter.getList().get(position).getStep_type();
                String lesson_id = homeworkAdapter.getList().get(position).getLesson_id();
                String period_id = homeworkAdapter.getList().get(position).getPeriod_id();
                String status = homeworkAdapter.getList().get(position).getStatus();
                String course_name = homeworkAdapter.getList().get(position).getCourse_name();
                String step_name = homeworkAdapter.getList().get(position).getStep_name();
                String step_pic = homeworkAdapter.getList().get(position).getStep_pic();
                String period_name = homeworkAdapter.getList().get(position).getPeriod_name();
                Stepinfo stepinfo = new Stepinfo();
                stepinfo.setStep_id(step_id);
                stepinfo.setCourse_id(course_id);
                stepinfo.setLesson_id(lesson_id);
                stepinfo.setPeriod_id(period_id);
                stepinfo.setCourse_name(course_name);
                stepinfo.setStep_name(step_name);
                stepinfo.setStep_pic(step_pic);
                stepinfo.setStep_type(step_type);
                stepinfo.setPeriod_name(period_name);
                // step_properties is copied only when non-empty, leaving the Stepinfo default
                // otherwise.
                if (StringUtil.isStringNotEmpty(homeworkAdapter.getList().get(position).getStep_properties())){
                    stepinfo.setStep_properties(homeworkAdapter.getList().get(position).getStep_properties());
                }
                stepinfo.setSubmit_homework(homeworkAdapter.getList().get(position).getSubmit_homework());
                // step_type is already stored in stepinfo above; most cases set the same value
                // again. Case "24" is the exception: it stores "22" before loading the syllable
                // step.
                switch (step_type) {
                    case "2"://图片作业
                        stepinfo.setStep_type("2");
                        Intent intent = new Intent(MyhomeworkActivity.this, HomeworkpicActivity.class);
                        intent.putExtra("stepinfo", stepinfo);
                        // The picture homework screen receives the period id under the key
                        // "isfirst".
                        intent.putExtra("isfirst", period_id);
                        intent.putExtra("myhomeworkstatus", status);
                        startActivity(intent);
                        break;
                    case "5":
                        stepinfo.setStep_type("5");
                        Intent intentQ = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
                        intentQ.putExtra("stepinfo", stepinfo);
                        intentQ.putExtra("myhomeworkstatus", status);
                        startActivity(intentQ);

                        break;
                    case "6":
                        stepinfo.setStep_type("6");
                        Intent intentText = new Intent(MyhomeworkActivity.this, Texthomework.class);
                        intentText.putExtra("stepinfo", stepinfo);
                        intentText.putExtra("myhomeworkstatus", status);
                        startActivity(intentText);
                        break;
                    case "11":
                        stepinfo.setStep_type("11");
                        Intent intentZ = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
                        intentZ.putExtra("stepinfo", stepinfo);
                        intentZ.putExtra("myhomeworkstatus", status);
                        startActivity(intentZ);
                        break;
                    case "14":
                        // Types "5", "11" and "14" all open the repeat-read screen with the status
                        // extra; "14" relies on the step type already copied into stepinfo.
                        Intent intentR = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
                        intentR.putExtra("stepinfo", stepinfo);
                        intentR.putExtra("myhomeworkstatus", status);
                        startActivity(intentR);
                        break;
                    case "18":

                        stepinfo.setStep_type("18");
                        Intent intentF = new Intent(MyhomeworkActivity.this, FollowReadActivity.class);
                        intentF.putExtra("stepinfo", stepinfo);
                        startActivity(intentF);

                        break;
                    case "19":
                        stepinfo.setStep_type("19");
                        Intent intentA = new Intent(MyhomeworkActivity.this, QAActivity.class);
                        intentA.putExtra("stepinfo", stepinfo);
                        startActivity(intentA);
                        break;
                    case "23":
                        stepinfo.setStep_type("23");
                        Intent intentFe = new Intent(MyhomeworkActivity.this, GarbeDorActivity.class);
                        intentFe.putExtra("stepinfo", stepinfo);
                        startActivity(intentFe);
                        break;
                    case "24":
                        // Unlike the other cases, this one opens no screen directly:
                        // loadSyllableStep fetches the step first and picks the result screen or
                        // the exercise screen from the reply.
                        stepinfo.setStep_type("22");
                        loadSyllableStep(stepinfo);

                        break;

                    default:
                        ToastUtil.show(MyhomeworkActivity.this, "unkown task type");
                        break;
                }

            }
        });
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only arg1 is read by loadHomework: 0 replaces the list with page one, 1 appends
                // the next page.
                Message msg = new Message();
                msg.what = 0;
                // Pull-down always restarts from page 1, even if earlier pages were loaded,
                // because the success handler clears homeworkItems when arg1 is 0.
                if (pullToRefreshList.isPullFromTop()) {// 下拉刷新
                    msg.arg1 = 0;// 第一页
                    currentPage = 1;
                } else {// 上拉刷新
                    msg.arg1 = 1;// 显示更多
                    // currentPage is raised only after hasMorePages checks it. For example, at
                    // page 2 with a full page and a total of 25, it moves to 3; if that request
                    // then fails, the failure handler steps it back to 2.
                    if (hasMorePages()) {
                        currentPage++;
                    } else {
                        pullToRefreshList.onRefreshComplete();
                        ToastUtil.show(MyhomeworkActivity.this, getThis().getString(R.string.nomoredata));
                        return;
                    }
                }

                // The request is asynchronous, so the refresh indicator is closed straight after
                // sending rather than when the reply arrives.
                loadHomework(msg);
                pullToRefreshList.onRefreshComplete();

            }
        });
    }

    /**
     * 声明播放广播
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The program extra is read before the action is checked; onRadioProgramChanged
            // ignores a null program.
            Program p = (Program) intent.getSerializableExtra("program");

            if (intent.getAction().equals(
                    "com.huisharing.pbook.intent.action.PROGRAM_CHANGED")
                    || intent
                    .getAction()
                    .equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                onRadioProgramChanged(p);
            }
            if (intent.getAction().equals(
                    "com.huisharing.pbook.intent.action.COMPLETE")) {
                // On completion, playback is paused through a broadcast, and for items whose
                // intentype is 5 the current button reloads its duration display.
                RadioBroadcaster.sendPause(MyhomeworkActivity.this);
                if (p.item.intentype == 5) {
                    if (currentRadioBtn != null) {
                        currentRadioBtn.loadDuration();
                    }
                }
            }
        }
    }

    /**
     * 当前播放按钮
     */
    public TwolevercmtRadioBtn currentRadioBtn;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every use in this class
     * checks it for null first.
     */
    public RadioService radioService;

    //声明广播接收器，在声明这个内部类的时候，还需要在onresume和onpause中注册和注销它们
    public RadioReceiver radioReceiver ;

    /**
     * Bound from registerRadioReceiver and from handler message 322, and unbound in
     * unregisterRadioReceiver.
     */
    private ServiceConnection radioConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("GXT", "服务建立连接");
            radioService = RadioService.RadioServiceStub.asInterface(service);
            // The service is handed to the button and adapter only when a button is already
            // current; otherwise message 60 picks the button later and the adapter keeps the
            // service from its earlier init.
            if (currentRadioBtn != null) {
                currentRadioBtn.setPlayer(radioService);
                homeworkAdapter.initRadioInfo(radioHandler, radioService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("GXT", "服务连接关闭");
            radioService = null;
        }
    };
    /**
     * Runs on the main thread. Message 60 switches the current button, 322 binds the playback
     * service if needed, and 323 is a self-rescheduling duration poll.
     */
    public Handler radioHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // arg1 is the view id of the button now playing. The previous button's wave is
                // reset only if it is a different view; the new button is then looked up by that
                // id.
                case 60:
                    int pragramId = msg.arg1;
                    if (currentRadioBtn != null
                            && currentRadioBtn.getId() != pragramId) {
                        currentRadioBtn.resetWave();
                    }

                    currentRadioBtn = findViewById(pragramId);
                    break;
                case 322:
                    if (radioService == null) {
                        Intent intent = new Intent(MyhomeworkActivity.this, RadioPlaybackService.class);
                        // Binds with flags 0, so no BIND_AUTO_CREATE is passed and the binding
                        // does not create the service itself.
                        MyhomeworkActivity.this.bindService(intent, radioConnection,
                                0);
                    }
                    break;
                case 323:
                    try {
                        if (currentRadioBtn != null && radioService != null) {
                            long duration = radioService.getDuration();

                            currentRadioBtn.showDuration(duration);
                        }

                        // Re-posts itself every 800 ms even when there is no button or service
                        // yet. The loop stops only when removeMessages(323) clears it, as in
                        // onDestroy or before a restart in onRadioProgramChanged.
                        radioHandler.sendEmptyMessageDelayed(
                                323, 800);
                    } catch (Exception e) {
                        Logger.e(e);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理播放状态变化
     */
    private void onRadioProgramChanged(Program program) {
        // Broadcasts without a program extra are ignored here.
        if (program == null) {
            return;
        }

        try {
            if (radioService == null) {
                radioHandler.sendEmptyMessage(322);
            }

            if (program.item.intentype == 5) {
                // Pending 323 messages are removed before a new one is posted after 500 ms, so a
                // burst of program changes restarts the duration poll instead of stacking extra
                // polling chains.
                radioHandler.removeMessages(323);
                radioHandler.sendEmptyMessageDelayed(323,
                        500);
            }
        } catch (Exception e) {
            Log.e("GXT", e.toString());
        }
    }

    /**
     * 按照分类请求网络数据
     */
    private void requestHomeworkForClass(MyhomeworkClassBean classBean){
        // Builds a new request for the chosen filter from page 1, copying platform and version as
        // initView does; customer_id is set only when the member has both a phone and an id.
        loginInfo = AppCache.getMember();
        currentPage = 1;
        courseRequest = new Ask4Courselist();
        courseRequest.setOs_type(StatisHelper.platformType);
        courseRequest.setVersion(StatisHelper.getVersion());
        // 需要用户登录
        if (loginInfo != null
                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            courseRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        courseRequest.setCount(pageSize);
        courseRequest.setPage_id(currentPage);
        String id = classBean.id;
        // Type "1" comes from the course list: the id becomes course_id unless it is empty or the
        // "all" id "-100", which leaves the course unfiltered.
        if(classBean.type.equals("1")){
            if (!StringUtil.isStringEmpty(id)&&!id.equals("-100")){
                courseRequest.setCourse_id(id);
            }
        }else {
            // Any other type comes from the period list and always keeps courseId. For example,
            // picking period "7" under course "C" sends course_id "C" and period_id "7", while the
            // "all" entry sends only course_id "C".
            courseRequest.setCourse_id(courseId);
            if (!StringUtil.isStringEmpty(id)&&!id.equals("-100")){
                courseRequest.setPeriod_id(id);
            }
        }
        // A new filter replaces the list, so arg1 is 0 and the success handler clears
        // homeworkItems.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;// 第一页
        loadHomework( msg);
        filterPopup.dismiss();
    }

    private void loadSyllableStep(Stepinfo step){

        // Loads the step's data through CommonUtils.modelCache with AES; the Stepinfo is passed on
        // as the callback's model.
        Ask4gethomework ask4getStep=new Ask4gethomework();
        ask4getStep.setCourse_id(step.getCourse_id());
        ask4getStep.setStep_id(step.getStep_id());
        CommonUtils.modelCache.requestWithAes(ask4getStep, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String reqUrl, Response model, NetErrorBean err, Object netModel) {

                // On error, no screen is opened.
                if (err != null) {
                    return;
                } else {
                    Ans4Gethomework pls = (Ans4Gethomework) model;
                    // The result screen is chosen only when the step has exactly one property and
                    // that property's hotspot is non-empty; every other reply opens the syllable
                    // exercise.
                    if (pls != null && pls.getRlt_data()!=null && pls.getRlt_data().getSteppropertylist() !=null && pls.getRlt_data().getSteppropertylist().size()==1&&CommonUtils.isNotEmpty(pls.getRlt_data().getSteppropertylist().get(0).getHotspot())){
                        WordMemResultBean wordMemResultBean=new WordMemResultBean();
                        wordMemResultBean.m_stepinfo=step;
                        // Integer.valueOf needs hotspot to be a decimal integer string. allNum is
                        // set to -1, and yesNum takes the parsed hotspot.
                        wordMemResultBean.yesNum = Integer.valueOf(pls.getRlt_data().getSteppropertylist().get(0).getHotspot());
                        wordMemResultBean.allNum = -1;
                        SyllableRltActivity.launch(getThis(), wordMemResultBean);

                    }else{
                        launchStepActivity(SyllableActivity.class,step);
                    }
                }

            }
        }, step);
    }

    /**
     * Opens the given step screen with the Stepinfo under "stepinfo", started for a result with
     * request code 10.
     */
    private void launchStepActivity(Class<?> cls, Stepinfo step) {
        Intent intent = new Intent(this.getThis(), cls);
        intent.putExtra("stepinfo", step);
        startActivityForResult(intent, 10);
    }

    private void unregisterRadioReceiver() {
        // Reverses registerRadioReceiver, so the two calls must stay paired across onPause and
        // onResume.
        unregisterReceiver(radioReceiver);
        unbindService(radioConnection);
    }

    private void registerRadioReceiver() {
        Intent i = new Intent(MyhomeworkActivity.this,
                RadioPlaybackService.class);
        // Binds before the receiver is registered; broadcasts that arrive before the connection is
        // made find radioService null and go through message 322.
        bindService(i, radioConnection, 0);
        IntentFilter filterRadiomsg = new IntentFilter();
        filterRadiomsg
                .addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filterRadiomsg
                .addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filterRadiomsg.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        registerReceiver(radioReceiver, filterRadiomsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending duration poll so the self-rescheduling 323 loop stops with the
        // activity.
        radioHandler.removeMessages(323);
        stopPlayerIfPlaying();
    }

    private void stopPlayerIfPlaying() {
        if (radioService != null) {
            try {
                // Sends a stop broadcast only when the service reports a program count of 5; a
                // remote error is logged and ignored.
                if (radioService.getProgramCount() == 5) {
                    RadioBroadcaster.sendStop(this);
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver and service binding live only while the activity is in the foreground.
        unregisterRadioReceiver();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the receiver and re-binds each time the screen returns to the foreground.
        registerRadioReceiver();
    }

    @Override
    public void initView() {
        setContentView(R.layout.myhomework_layout);
        // Injection must run before anything else here, because initCourseFilter and the header
        // setup use the injected views.
        ViewUtils.inject(this);

        // 沉浸状态栏
        View viewt = this.findViewById(R.id.view);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(viewt)
                .statusBarDarkFont(true, 0.2f).init();

        taskbar.setVisibility(View.VISIBLE);

        noneLayout = findViewById(R.id.nonelay);
        noneLayout.setVisibility(View.GONE);

        // Created before onResume registers it, so registerReceiver never gets a null receiver.
        radioReceiver = new RadioReceiver();
        courseRequest = new Ask4Courselist();

        // A course id from the launching screen is put on the initial request and also decides
        // which filter list initCourseFilter asks for.
        if (getIntent().hasExtra("INTENTKEY_COUSEDETAILS_HOMEWORK")) {
            courseId = getIntent().getStringExtra("INTENTKEY_COUSEDETAILS_HOMEWORK");
            courseRequest.setCourse_id(courseId);
        }

        // Order matters: the loading animation views must exist before a loadHomework reply hides
        // defaultAnimBg, and initHomeworkList must set homeworkListView before the first reply
        // arrives.
        initCourseFilter();
        initLoadingAnimation();
        initHomeworkList();
        // 请求网络数据
        loginInfo = AppCache.getMember();
        courseRequest.setOs_type(StatisHelper.platformType);
        courseRequest.setVersion(StatisHelper.getVersion());
        if (loginInfo != null
                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            courseRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        courseRequest.setCount(pageSize);
        courseRequest.setPage_id(currentPage);
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;// 第一页
        loadHomework(msg);

    }


    /**
     * 加载作业列表
     */
    @Override
    public void loadHomework(final Message msg) {
        // Captured for the callbacks: 0 replaces the list with this page, any other value appends
        // to it.
        int resultStatus = msg.arg1;

        if (loginInfo == null) {
            loginInfo = AppCache.getMember();
        }

        // customer_id is refreshed from the cached member on every load, which also picks up a
        // member who signed in after the screen opened.
        if (loginInfo != null) {
            courseRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        // The page id is taken from currentPage at send time, so callers adjust currentPage before
        // calling.
        courseRequest.setPage_id(currentPage);
        courseRequest.setIs_encrypt("0");
        String reqjson = JsonManage.getRequestJson(courseRequest);


        String api = ApiPaths.prefixBaseUrl("/course/getmycoursehomework.json");

        // The request body is the JSON of courseRequest, posted to the homework endpoint with the
        // base URL prefixed.
        HttpHelper.postJson(api,reqjson,new AbstractResultCallback(){


            @Override
            public void failure(String msg) {

                // A failed append steps currentPage back, so the next pull-up asks for the same
                // page again; a failed first page keeps page 1.
                if (resultStatus != 0) {
                    currentPage--;
                }
                // The loading background is hidden on both outcomes so it never stays over the
                // list.
                defaultAnimBg.setVisibility(View.GONE);
                showNetError();
            }

            @Override
            public void success(JsonObject response) {
                defaultAnimBg.setVisibility(View.GONE);

                // Stored even when it carries no items, so hasMorePages sees the newest reply and
                // reports no further pages after an empty one.
                homeworkAns = JsonManage.getGson().fromJson(response,Ans4getmycoursehomework.class);

                // A non-empty page makes the list visible and hides the empty layout, which an
                // earlier empty first page may have shown.
                if (homeworkAns != null && homeworkAns.getRlt_data() != null && homeworkAns.getRlt_data().getList()!= null&& homeworkAns.getRlt_data().getList().size()!= 0) {
                    noneLayout.setVisibility(View.GONE);
                    if (homeworkListView.getVisibility() != View.VISIBLE) {
                        homeworkListView.setVisibility(View.VISIBLE);
                    }
                    // A first page clears the old items so a refresh or filter change does not mix
                    // results.
                    if (resultStatus == 0) {
                        homeworkItems.clear();
                    }
                    homeworkItems.addAll(homeworkAns.getRlt_data().getList());
                    homeworkAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page swaps the list for the empty layout; an empty later page
                    // keeps the existing items and only shows a toast.
                    if (resultStatus == 0) {
                        homeworkListView.setVisibility(View.GONE);
                        noneLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(MyhomeworkActivity.this,"no task");
                    }
                }
            }
        },1000L);
    }

    /**
     * 初始化动画背景
     */
    private void initLoadingAnimation() {

        // Loads the frame drawable as the image background and keeps it as an AnimationDrawable
        // for starting.
        loadingImage = findViewById(R.id.loadingIv);
        defaultAnimBg = findViewById(R.id.default_anim_bg);
        // 初始化动画背景
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

        // The start is posted to the view's queue so it runs after the view is attached; starting
        // a frame animation during activity creation may not animate.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });
    }

    /**
     * 是否还有更多
     * <p>
     * 单页数量小于每页数量，或 当前页码*每页数量 不少于总数时，没有更多
     * </p>
     */
    private boolean hasMorePages() {
        //如果没有作业
        if (homeworkAns ==null||homeworkAns.getRlt_data() == null || homeworkAns.getRlt_data().getList() == null || homeworkAns.getRlt_data().getList().size() <= 0) {
            return false;
        }
        // Only the latest reply's page size and total are used; its page id is read into x as
        // well.
        GetmycoursehomeworkRltData rltData=homeworkAns.getRlt_data();
        int y =rltData.getList().size();// 单页数量
        int x =rltData.getPage_id();// 页码
        int sumtotal=rltData.getTotal();//总数
        // A short page ends paging. For example, a reply of 7 items against a page size of 10
        // returns false even if the total is larger.
        if (y == 0||y<pageSize){
            return false;
        }

        // Uses currentPage before it is raised. With a total of 25: page 2 gives 20, which is
        // below 25, so another page is requested. With a total of 20, page 2 gives 20, so there
        // is no more.
        if (currentPage * pageSize >= sumtotal) {
            return false;
        }
        return true;
    }



}
