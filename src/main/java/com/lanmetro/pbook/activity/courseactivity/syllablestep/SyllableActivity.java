/*
 * Runs a syllable lesson step as a series of pages in a NoScrollViewPager, one SyllableFragment
 * per DataBean. Pages only move forward through goNextPage, and the step ends by submitting a
 * score and opening SyllableRltActivity. initView creates the helpers and then calls initPager,
 * runBusFlows and loadStepModel in that order. The step-model callback fills dataList, restores
 * the saved page index and moves the pager there. AudioManager callbacks are forwarded to the
 * current page's fragment through adapter.fragments, and the page index is saved in onDestroy
 * unless goToResultPage has already cleared it.
 */
package com.lanmetro.pbook.activity.courseactivity.syllablestep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen.SyllableAdapter;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen.SyllableFragment;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.syllable.DataBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.helpers.CommonUtils;
import app.db.CourseProcessApi;
import app.syllable3.DataKeys;
import app.syllable3.ResultCallback;
import app.syllable3.StudyInfoUploader;
import app.syllable3.SyllablePresenter;
import app.syllable3.SyllableUI;

import java.util.ArrayList;
import java.util.List;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class SyllableActivity extends BaseActivity implements AudioManager.RadioListener, DataKeys ,StepInfoProvider {

    public SyllableAdapter adapter;
    public int layoutId = R.layout.activity_sylable;
    public DataBean flowBean;
    public NoScrollViewPager pager;
    public SyllablePresenter dataCenter;
    public CourseProcessApi processDao;
    /**
     * Page the pager moves to once the step model has loaded; only loadProgress changes it.
     */
    public int currentPage = 0;
    /**
     * The same list object is handed to SyllableAdapter, so loadStepModel refills it in place and
     * then calls notifyDataSetChanged.
     */
    public List<DataBean> dataList = new ArrayList<>(5);
    public ActivityHelper resultHelper;
    public AudioManager audioManager;
    public SyllableUI buttonBar;
    public StudyInfoUploader studyInfoUploader;
    /**
     * True from initView until goToResultPage starts, so a finished step is not saved again by
     * onDestroy.
     */
    private boolean saveOnExit;

    // 1：当前音频若为本页自动播放的音频，则等其播完再翻页，否则直接翻页；2：翻页
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:

                        if (!audioManager.isPlaying()) {
                            nextPageOrFinish(SyllableActivity.this);
                            return;
                        }
                        // Only a program that SyllableFragment.playSong tagged with paperid
                        // Enum_IsPlaying4NextPage makes the page wait; any other program, or one
                        // with no intentInfo, turns the page at once.
                        if (audioManager.getCurrentProgram().intentInfo == null ||
                                !CommonUtils.hasText(audioManager.getCurrentProgram().intentInfo.paperid) ||
                                !audioManager.getCurrentProgram().intentInfo.paperid.equals("Enum_IsPlaying4NextPage")) {
                            nextPageOrFinish(SyllableActivity.this);
                            return;
                        }

                        // The value from getDuration is used as a delay in milliseconds, e.g. 3000
                        // turns the page 3 seconds after this check; case 2 then turns it without
                        // checking the audio again.
                        sendEmptyMessageDelayed(2,audioManager.getDuration());
                        break;
                    case 2:
                        nextPageOrFinish(SyllableActivity.this);
                        break;
                }
            } catch (Exception ex) {
                // Exceptions such as getCurrentProgram returning null are logged instead of
                // crashing the message loop.
                CommonUtils.logException(ex);
            }
        }
    };

    /**
     * Uses the adapter's fragment map, so the pager must already have instantiated the current
     * item.
     */
    private void dispatchStartSong(String busName,Program program) {
        // Forwards the start of playback to the fragment at the pager's current index, so that
        // page's picture cycling follows the audio.
        flowBean.resBusFlow(busName);
        //开始播放歌曲调用当前页Fragment的函数，可以实现动画同步
        int currentItem = pager.getCurrentItem();
        SyllableFragment fragment = adapter.fragments.get(currentItem);
        fragment.onStartPlaySong(program);
    }

    /**
     * Each name in flowBean.busFlows goes to handleBusFlow. This runs after initPager because
     * Bus_ClosePage sets a click listener on buttonBar.get(1), which initPager bound with
     * bindUi(1).
     */
    private void runBusFlows() {
        flowBean.resBusFlow("Bus_ChangePage");
        for (String name : flowBean.busFlows) {
            handleBusFlow(name);
        }
    }

    /**
     * Builds the adapter over the shared dataList, which is still empty here, and binds close
     * button 1 and page-mark view 101 in buttonBar with their bus flow and data key.
     */
    private void initPager() {
        adapter = new SyllableAdapter(dataList, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to 8 pages on each side of the current one attached, so fragments looked up
        // through adapter.fragments still have their views.
        pager.setOffscreenPageLimit(8);
        pager.setNoScroll(true);

        buttonBar.bindUi(1)
                .withBusFlow("Bus_ClosePage")
                .withDescription("关闭页面");

        buttonBar.bindUi(101)
                .withData("DA_pagemark")
                .withDescription("页数标记");
    }

    /**
     * Counts pages whose objMap maps DA_Homework_Rlt to Enum_Rlt_OK, then submits that count. The
     * result screen opens only after the request succeeds; e.g. 5 pages with 3 OK send
     * step_properties_scores as the step properties plus ":3" and show 3 of 5.
     */
    private void goToResultPage() {
        CommonUtils.logInfo("移动到结果页");
        studyInfoUploader.uploadStudyInfo();
        //音节原始星星个数算法
        int successNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            DataBean bean = dataList.get(i);
            if (bean.objMap.containsKey("DA_Homework_Rlt") &&
                    ((String) bean.objMap.get("DA_Homework_Rlt")).equals("Enum_Rlt_OK")) {
                successNum += 1;
            }
        }

        // Saving is disabled and the stored index deleted before the request is sent, so even if
        // it fails, a later onDestroy will not resume the learner on the last page of this step.
        saveOnExit = false;
        clearProgress();
        resultHelper.init();

        Stepinfo stepinfo = (Stepinfo) dataCenter.getValue("DA_StepInfo");
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepinfo.getCourse_id());
        ask.setStep_id(stepinfo.getStep_id());
        ask.setStep_properties_scores(stepinfo.getStep_properties() + ":" + successNum);
        // Final copy so the anonymous listener can read the count.
        final int successCount = successNum;
        CommonUtils.modelCache.request(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String asktag, Response response, NetErrorBean errorBean, Object extObj) {
                // On a failed request only a toast is shown, and the activity stays on the last
                // page.
                if (errorBean != null) {
                    //发生逻辑错误- 错误信息处理及显示
                    CommonUtils.showShortToast(errorBean.msg);
                    return;
                }
                /* 针对上传接口成功后再跳结果页 等逻辑*/
                WordMemResultBean wordMemResultBean = new WordMemResultBean();
                wordMemResultBean.allNum = dataList.size();
                wordMemResultBean.yesNum = successCount;
                wordMemResultBean.m_stepinfo = (Stepinfo) dataCenter.getValue("DA_StepInfo");
                SyllableRltActivity.launch(SyllableActivity.this, wordMemResultBean);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(layoutId);
        audioManager = new AudioManager(this, this);
        pager = findViewById(R.id.pager);
        resultHelper = new ActivityHelper(this);
        // 初始化辅助数据池
        flowBean = new DataBean();
        // 初始化课程步骤进度保存的操作对象
        processDao = new CourseProcessApi();
        processDao.setExpireTime(IGxtConstants.UserCourseProcessType.syllable_process, 864000L);
        saveOnExit = true;
        // 初始化数据池
        dataCenter = new SyllablePresenter(this);
        buttonBar = new SyllableUI(this);
        studyInfoUploader = new StudyInfoUploader();
        Stepinfo stepinfo = (Stepinfo) dataCenter.getValue("DA_StepInfo");

        // Order matters: initPager creates the adapter and binds buttonBar views, and both
        // runBusFlows and the loadStepModel callback use them.
        initPager();
        runBusFlows();
        loadStepModel();
    }

    /**
     * 开始时调用
     */
    public static void start(Context context, Stepinfo stepinfo) {
        Intent intent = new Intent(context, SyllableActivity.class);
        if (stepinfo != null) {
            intent.putExtra("stepinfo", stepinfo);
        }

        context.startActivity(intent);
    }


    /**
     * 加载恢复功能
     */
    public static void restorePosition(SyllableActivity act) {
        act.loadProgress();
    }


    /**
     * 翻页，或完成时页面功能
     */
    public static void nextPageOrFinish(SyllableActivity act) {
        act.goNextPage();
    }

    /**
     * Only Bus_ClosePage and Bus_ChangePage are implemented; any other name is logged as
     * unimplemented. Exceptions are caught per name, so the rest of the loop in runBusFlows still
     * runs.
     */
    private void handleBusFlow(String name) {
        try {
            flowBean.resBusFlow(name);
            switch (name) {
                case "Bus_ClosePage":
                    bindBackButton();
                    break;
                case "Bus_ChangePage":
                    addPageChangeListener();
                    break;
                default:
                    CommonUtils.logErrorMessage("存在未实现的业务流 ： " + name);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Upserts the current pager index, as a string in value1, into the syllable_process row keyed
     * by course, step and customer. A new row also copies the step's ids and both timestamps,
     * while an existing row keeps its createtime and lastasktime. A missing DA_StepInfo throws and
     * is logged.
     */
    private void saveProgress() {
        try {
            Stepinfo stepinfo = (Stepinfo) dataCenter.getValue("DA_StepInfo");
            IGxtConstants.UserCourseProcessType syllable_process = IGxtConstants.UserCourseProcessType.syllable_process;
            UserCourseProcessBean bean = processDao.query(syllable_process,
                    stepinfo.getCourse_id(), stepinfo.getStep_id(), CommonUtils.appHelper.getCustomerId());
            if (bean != null) {
                bean.value1 = String.valueOf(this.pager.getCurrentItem());
            } else {
                bean = new UserCourseProcessBean();
                bean.customerid = CommonUtils.appHelper.getCustomerId();
                bean.value1 = String.valueOf(this.pager.getCurrentItem());
                bean.stepid = stepinfo.getStep_id();
                bean.steptype = stepinfo.getStep_type();
                bean.createtime = System.currentTimeMillis();
                bean.lastasktime = System.currentTimeMillis();
                bean.lessonid = stepinfo.getLesson_id();
                bean.courseid = stepinfo.getCourse_id();
                bean.periodid = stepinfo.getPeriod_id();
                bean.type = syllable_process.name();
            }
            processDao.save(bean);
        } catch (Exception e2) {
            CommonUtils.logException(e2);
        }
    }

    /**
     * Deletes that same row, so the next launch keeps currentPage at 0.
     */
    private void clearProgress() {
        try {
            Stepinfo info = (Stepinfo) dataCenter.getValue("DA_StepInfo");
            processDao.delete(IGxtConstants.UserCourseProcessType.syllable_process, info.getCourse_id(), info.getStep_id(),
                    CommonUtils.appHelper.getCustomerId());
        } catch (Exception e2) {
            CommonUtils.logException(e2);
        }
    }

    /**
     * Must run after dataList is filled, because the range check uses its size. Accepted values
     * run from 0 through dataList.size() inclusive; e.g. "3" with 6 pages gives currentPage 3,
     * while "9" leaves currentPage unchanged. A non-numeric value1 throws NumberFormatException,
     * which is logged.
     */
    private void loadProgress() {
        try {
            Stepinfo info = (Stepinfo) dataCenter.getValue("DA_StepInfo");
            UserCourseProcessBean saved = processDao.query(IGxtConstants.UserCourseProcessType.syllable_process,
                    info.getCourse_id(), info.getStep_id(), CommonUtils.appHelper.getCustomerId());
            if (saved != null) {
                int position = Integer.valueOf(saved.value1);
                if (position >= 0 && position <= dataList.size()) {
                    currentPage = position;
                }
            }
        } catch (Exception e2) {
            CommonUtils.logException(e2);
        }
    }

    private void addPageChangeListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each selected page calls audioManager.play() and updates DA_pagemark from
            // DA_PageList, e.g. position 2 of 7 entries gives "3/7".
            @Override
            public void onPageSelected(int position) {
                audioManager.play();
                //自动更新分页标注
                List items = (List) dataCenter.getValue("DA_PageList");
                dataCenter.putValue("DA_pagemark", (position + 1) + "/" + items.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 绑定关闭按钮
     */
    private void bindBackButton() {
        // Study info is uploaded before closePage; the back key does the same in onKeyDown.
        buttonBar.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyInfoUploader.uploadStudyInfo();
                closePage();
            }
        });
    }

    private void dispatchFinishSong(String busName,Program program) {
        // Same current-index lookup as dispatchStartSong, for the end of playback.
        flowBean.resBusFlow(busName);
        //播放完歌曲调用当前页Fragment的函数，可以实现动画同步
        SyllableFragment fragment = adapter.fragments.get(pager.getCurrentItem());
        fragment.onFinishPlaySong(program);
    }


    /**
     * Registers a callback for DA_StepModel. On success the pages built by fillPages replace
     * dataList in place and the saved index is restored. notifyDataSetChanged runs before
     * setCurrentItem so that the pager already knows the new page count; a failed result changes
     * nothing.
     */
    private void loadStepModel() {
        dataCenter.onDataChanged("DA_StepModel", new ResultCallback() {
            @Override
            public void onResult(boolean ok, Object arg) {
                if (ok) {
                    Ans4Stepmodel model = (Ans4Stepmodel) arg;
                    //生成页面逻辑
                    dataCenter.fillPages(model);
                    //数据变更完成
                    List items = (List) dataCenter.getValue("DA_PageList");
                    dataList.clear();
                    dataList.addAll(items);
                    //恢复上次位置
                    restorePosition(SyllableActivity.this);
                    adapter.notifyDataSetChanged();
                    pager.setCurrentItem(currentPage);

                }
            }
        });
    }

    /**
     * E.g. with 4 pages, index 2 moves to 3 and index 3 goes to goToResultPage; an empty list also
     * goes to the result page, since 0 < -1 is false.
     */
    private void goNextPage() {
        int page = pager.getCurrentItem();
        if (page < dataList.size() - 1) {
            pager.setCurrentItem(page + 1);
        } else {
            goToResultPage();
        }
    }

    /**
     * Starts the current page's song, then after 500 ms posts message 1, which either turns the
     * page at once or waits for the tagged song to end.
     */
    public void playCurrentSong() {
        SyllableFragment fragment = adapter.fragments.get(pager.getCurrentItem());
        fragment.playSong();
        //歌曲播放 延迟一段时间发送音频完成消息
        handler.sendEmptyMessageDelayed(1, 500);
    }


    @Override
    public void onPlaying(Program program) {
        dispatchStartSong("Bus_StartPlaySong",program);

    }

    @Override
    public void onHandleMessage(Message message) {

    }

    @Override
    public void onPaused(Program program) {

    }

    @Override
    public void onProgramChanged(Program program) {
    }

    @Override
    public void onCompleted(Program program) {
        dispatchFinishSong("Bus_FinishPlaySong",program);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped first, so no delayed page turn runs after destruction. 24
        // is the same value SyllableFragment.onStartPlaySong requires as intentype.
        handler.removeCallbacksAndMessages(null);
        audioManager.stopProgramIfPlaying(24);
        audioManager.unbindRadioService();
        if (saveOnExit) {
            saveProgress();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            studyInfoUploader.uploadStudyInfo();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.bindRadioService();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Returns whatever the presenter holds under DA_StepInfo; that same value keys the progress
     * row and the score request.
     */
    @Override
    public Stepinfo getStepInfo() {
        return (Stepinfo) dataCenter.getValue("DA_StepInfo");
    }
}
