/*
 * Runs a timed grouping exercise: step info comes in as an intent extra, the step's answer data is
 * fetched and turned into pager pages, and the learner works through them one page at a time. A
 * one-second handler chain shows the elapsed time. A second handler moves the pager forward and
 * hides the mb banner, and a SoundPool plays short themed effects. After the last page, a pass
 * overlay shows the total time and offers restart or close; restart reshuffles each page's drag
 * list and starts again at page zero. Page fragments are told when grouping audio programs start
 * and stop, and study time is recorded on each resume and pause.
 */
package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import app.util.ActivityUtil;
import app.grouping.GroupingPageBuilder;

import android.animation.Animator;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.stats2.StudyTimeTracker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePageBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.helpers.CommonUtils;

import app.anim.AnimDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

public class GroupingCourseActivity extends FragmentActivity implements AudioManager.RadioListener, IGxtConstants, CustomAdapt,
        StepInfoProvider {
    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.timelay)
    public RelativeLayout timelay;
    @BindView(R.id.timetxt)
    public TextView timetxt;
    @BindView(R.id.txt_acctime)
    public TextView txt_acctime;
    @BindView(R.id.lay_pass_bg)
    public RelativeLayout lay_pass_bg;
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.pass_ok)
    public ImageView pass_ok;
    @BindView(R.id.pass_restart)
    public ImageView pass_restart;
    @BindView(R.id.mb)
    public ImageView mb;
    /**
     * Page data shown by the pager; refreshPages refills it in place and restart shuffles each
     * page's drag list, while the field itself is never reassigned.
     */
    public List<GroupingCoursePageBean> pageBeans = new ArrayList<>(5);
    public GroupingCoursePageAdapter pagerAdapter;
    public GroupingPageBuilder answerPageBuilder;
    public AudioManager audioManager;
    public StudyTimeTracker stepTracker;
    private Stepinfo stepInfo;
    private com.gyf.immersionbar.ImmersionBar immersionBar;
    private View avvView;
    private ActivityHelper presenter;
    /**
     * Reply for this step; it stays null until loadAnswerData receives a usable response, and
     * refreshPages builds the pages from it.
     */
    public Ans4Stepmodel answerModel;
    /**
     * Elapsed seconds are formatted as if they were a time of day, so 90 seconds becomes 00:01:30
     * UTC and shows as 01:30.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Seconds counted by the timer ticks; only resetTimer sets it back to zero, so startTimer by
     * itself continues from the current count.
     */
    public int elapsedSeconds = 0;
    /**
     * Self-rescheduling one-second ticker: each tick bumps the count, updates timetxt and posts
     * the next tick. Returning early once the activity is no longer alive ends the chain, because
     * nothing is reposted.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (!CommonUtils.appHelper.isActivityAlive(GroupingCourseActivity.this)) {
                    return;
                }
                if (msg.what == MSG_TIMER_TICK) {
                    // Dropping any queued tick first keeps a single tick pending even if
                    // startTimer posted one in the meantime.
                    GroupingCourseActivity.this.timerHandler.removeMessages(MSG_TIMER_TICK);
                    GroupingCourseActivity.this.elapsedSeconds++;
                    // The count becomes milliseconds since the epoch; 75 seconds gives 75000 ms,
                    // which formats as 01:15.
                    String formatted = GroupingCourseActivity.this.timeFormat.format(new Date(GroupingCourseActivity.this.elapsedSeconds * 1000));
                    GroupingCourseActivity.this.timetxt.setText(formatted);
                    GroupingCourseActivity.this.timerHandler.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000L);
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };
    /**
     * Milliseconds used for both the slide-in and the slide-out of mb.
     */
    public int animDuration = 800;
    /**
     * Message 11 hides mb; messages 1 and 12 both move the pager forward one page.
     */
    private Handler actionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        int current = GroupingCourseActivity.this.pager.getCurrentItem();
                        GroupingCourseActivity.this.pager.setCurrentItem(current + 1);
                        break;

                    case 11:
                        GroupingCourseActivity.hideMbForHandler(GroupingCourseActivity.this);
                        break;

                    case 12:
                        NoScrollViewPager np = GroupingCourseActivity.this.pager;
                        np.setCurrentItem(np.getCurrentItem() + 1);
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };
    /**
     * Code shared by startTimer, resetTimer and the ticker; it does not clash with the
     * actionHandler codes 1, 11 and 12.
     */
    public static final int MSG_TIMER_TICK = 21;
    /**
     * Handles to running mb animations, kept so that a new run can stop the previous one first.
     */
    private YoYo.YoYoString showAnim;
    private YoYo.YoYoString hideAnim;
    /**
     * Maps the sound keys below to SoundPool sample ids filled in by initSounds.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * Upper bound on SoundPool streams playing at the same time.
     */
    private int maxStreams = 6;
    private final int soundPlayKey = 1;
    private final int soundPassStartKey = 2;
    private final int soundNoKey = 3;
    private final int soundMbKey = 4;
    private final int soundComeOnKey = 5;
    private final int soundPassEndKey = 6;
    private SoundPool soundPool;
    /**
     * Stream id of the most recently started effect. It stays null until a sound plays, and
     * stopSound can stop only this stream.
     */
    public Integer streamId = null;

    /**
     * Lets the slide-in end callback post to the private actionHandler.
     */
    public static Handler getActionHandler(GroupingCourseActivity activity) {
        return activity.actionHandler;
    }

    public static void hideMbForHandler(GroupingCourseActivity activity) {
        activity.hideMbAnim();
    }

    public static void refreshPagesForHandler(GroupingCourseActivity activity) {
        activity.refreshPages();
    }

    public static void startTimerForHandler(GroupingCourseActivity activity) {
        activity.startTimer();
    }

    /**
     * Order matters here. Views must be bound before the pager is set up and the timer is started.
     * stepInfo must be read from the intent before the loader, initSounds and loadAnswerData use
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupingcourse);
        ButterKnife.bind(this);
        // The timer formats elapsed seconds as a date; UTC keeps the zone offset out of it
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        avvView = findViewById(R.id.avv);
        immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarView(avvView).statusBarDarkFont(true, 0.2F).init();
        this.stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        this.audioManager = new AudioManager(GroupingCourseActivity.this, GroupingCourseActivity.this);
        this.stepTracker = new StudyTimeTracker();
        this.answerPageBuilder = new GroupingPageBuilder();
        this.pagerAdapter = new GroupingCoursePageAdapter(pageBeans,
                GroupingCourseActivity.this.getSupportFragmentManager());
        this.pager.setAdapter(GroupingCourseActivity.this.pagerAdapter);
        this.pager.setNoScroll(true);
        this.pager.setNoScrollAni(true);
        presenter = new ActivityHelper(this);
        presenter.init();
        new StepInfoLoader(this, stepInfo).load();

        // A sound loading failure is only printed, so the activity still opens.
        try {
            initSounds();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Hands the real screen size to AutoSize, which scales layouts to the 640 dp design height
        // given by getSizeInDp and isBaseOnWidth.
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(this)[0]);
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(this)[1]);
        // Display size and a few dp conversions are only logged.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        CommonUtils.logInfo("高度 " + dm.heightPixels);
        CommonUtils.logInfo("宽度 " + dm.widthPixels);
        CommonUtils.logInfo("640DP： " + CommonUtils.deviceInfo.dpToPxFloat(640.0F));
        CommonUtils.logInfo("450DP： " + CommonUtils.deviceInfo.dpToPxFloat(450.0F));
        CommonUtils.logInfo("190DP： " + CommonUtils.deviceInfo.dpToPxFloat(190.0F));
        // Loading is asynchronous: the pager stays empty until the reply arrives, while the timer
        // starts counting right away.
        loadAnswerData();
        bindClickListeners();
        startTimer();
    }

    /**
     * Stops pending ticks and zeroes the count without touching the views; showPassPage calls it
     * after reading the final count.
     */
    private void resetTimer() {
        timerHandler.removeMessages(MSG_TIMER_TICK);
        elapsedSeconds = 0;
    }

    /**
     * Zeroes the count, hides the timer bar and puts its text back to 00:00.
     */
    private void hideTimer() {
        resetTimer();
        timelay.setVisibility(View.GONE);
        timetxt.setText("00:00");
    }

    @Override
    public void onDestroy() {
        // Sounds are freed first. The audio steps are wrapped so that a failure while stopping
        // programs is logged rather than thrown from onDestroy.
        super.onDestroy();
        releaseSoundPool();
        try {
            if (this.audioManager != null) {
                // Stops programs of the two listed types, then unbinds the radio service that
                // onResume binds.
                List<Integer> programTypes = new ArrayList<>();
                programTypes.add(27);
                programTypes.add(28);
                this.audioManager.stopPrograms(programTypes);
                this.audioManager.unbindRadioService();
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Only programs of intent type GroupingCourse_bg or GroupingCourse_drag are forwarded to the
     * current page's fragment.
     */
    private boolean isGroupingIntent(Program program) {
        int currentPage = this.getCurrentPageIndex();
        return program.g.intentype == Programintent.GroupingCourse_bg || program.g.intentype == Programintent.GroupingCourse_drag;
    }

    /**
     * Rebuilds every page from answerModel and notifies the adapter. answerModel must be set
     * first, as loadAnswerData does after checking that it holds data.
     */
    private void refreshPages() {
        this.pageBeans.clear();
        this.pageBeans.addAll(this.answerPageBuilder.buildGroupingPages(this.answerModel));
        this.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    /**
     * A grouping program's start is passed to the fragment at the pager's current index at
     * callback time; programs of other intents are ignored.
     */
    @Override
    public void onPlaying(Program program) {
        if (!isGroupingIntent(program)) {
            return;
        }
        this.pagerAdapter.getFragment(getCurrentPageIndex()).onVoiceProgramStart(program);
    }

    @Override
    public void onPaused(Program program) {
    }

    /**
     * Mirrors onPlaying for the end of a grouping program.
     */
    @Override
    public void onCompleted(Program program) {
        if (!isGroupingIntent(program)) {
            return;
        }
        this.pagerAdapter.getFragment(getCurrentPageIndex()).onVoiceProgramStop(program);
    }

    /**
     * Slides mb in from above with the pass-start sound. When the slide-in ends it posts message
     * 11, which starts the slide-out, so one call shows and then hides the banner over about 1600
     * ms.
     */
    public void playShowAnimation() {
        com.daimajia.androidanimations.library.sliders.SlideInDownAnimator enterAnimator = new com.daimajia.androidanimations.library.sliders.SlideInDownAnimator();
        // Made visible before animating, because hideMbAnim leaves it GONE.
        this.mb.setVisibility(View.VISIBLE);
        // stop(true) ends a slide-in that is still running and resets the view before the new one
        // starts.
        if (this.showAnim != null) {
            this.showAnim.stop(true);
        }
        playSoundPassStart();
        this.showAnim = YoYo.with(enterAnimator).duration(animDuration).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        getActionHandler(GroupingCourseActivity.this).sendEmptyMessageDelayed(11, 0);
                    }
                }).playOn(this.mb);
    }

    /**
     * Only the stream recorded in streamId is stopped, and any exception is logged.
     */
    public void stopSound() {
        try {
            if (this.streamId != null) {
                this.soundPool.stop(this.streamId);
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Each play method starts its sample at full volume on both sides, priority 0, no loop and
     * normal rate, and records the stream so stopSound can stop it.
     */
    public void playSoundPlay() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundPlayKey), 1f, 1, 0, 0, 1f);
    }

    public void playSoundComeOn() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundComeOnKey), 1f, 1, 0, 0, 1f);
    }

    public void playSoundNo() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundNoKey), 1f, 1, 0, 0, 1f);
    }

    public void playSoundPassEnd() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundPassEndKey), 1f, 1, 0, 0, 1f);
    }

    public void playSoundMb() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundMbKey), 1f, 1, 0, 0, 1f);
    }

    public void playSoundPassStart() {
        this.streamId = this.soundPool.play(this.soundIds.get(this.soundPassStartKey), 1f, 1, 0, 0, 1f);
    }

    /**
     * Records marker 1 for this step on each resume; reportPageEnd records marker 2 on each pause,
     * so the two bracket every visible period.
     */
    public void reportPageStart() {
        this.stepTracker.recordStep(this.stepInfo, 1);
    }

    public void reportPageEnd() {
        this.stepTracker.recordStep(this.stepInfo, 2);
    }

    public int getCurrentPageIndex() {
        return this.pager.getCurrentItem();
    }

    /**
     * Called when a page is done. On the last index it shows the pass overlay; otherwise it plays
     * the mb banner and advances after 1650 ms, just after the 800 ms slide-in and 800 ms
     * slide-out finish. With 4 pages, index 3 ends the course and indices 0 to 2 advance.
     */
    public void advanceOrFinish() {
        if (getCurrentPageIndex() == this.pageBeans.size() - 1) {
            this.showPassPage();
        } else {
            this.playShowAnimation();
            this.actionHandler.sendEmptyMessageDelayed(1, 1650);
        }
    }

    /**
     * Shows the timer bar and posts the first tick one second later; the count is not zeroed here,
     * so a fresh run relies on resetTimer having run first.
     */
    private void startTimer() {
        timelay.setVisibility(View.VISIBLE);
        timetxt.setText("00:00");
        // Removing any queued tick first keeps two tick chains from running together and counting
        // twice per second.
        timerHandler.removeMessages(MSG_TIMER_TICK);
        timerHandler.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000);
    }

    private void releaseSoundPool() {
        if (this.soundPool != null) {
            this.soundPool.release();
        }
    }

    /**
     * Shows the completion overlay with a looping animation and the final time, then zeroes the
     * timer so a restart counts from zero. The two click listeners are set again on every call,
     * replacing earlier ones.
     */
    private void showPassPage() {
        try {
            lay_pass_bg.setVisibility(View.VISIBLE);
            AnimDrawable anim = new AnimDrawable(this.getResources(), R.drawable.puzzle_ani3);
            anim.setLoopCount(65535);
            img4.setImageDrawable(anim);
            // Read before resetTimer zeroes elapsedSeconds; in the other order the overlay would
            // show 00:00.
            String formatted = timeFormat.format(new Date(elapsedSeconds * 1000));
            txt_acctime.setText("Time " + formatted);
            resetTimer();
            // Restart hides the overlay and shuffles each page's drag list in place. It then sets
            // the adapter again so the pager rebuilds its pages, goes back to page 0 and starts a
            // new timer.
            pass_restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lay_pass_bg.setVisibility(View.GONE);
                    if (pageBeans != null) {
                        for (GroupingCoursePageBean b : pageBeans) {
                            if (b.getDragList() != null) {
                                Collections.shuffle(b.getDragList());
                            }
                        }
                    }
                    GroupingCourseActivity.this.pager.setAdapter(GroupingCourseActivity.this.pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(0);
                    startTimerForHandler(GroupingCourseActivity.this);
                }
            });
            pass_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Plays the same file as the pass-start sound, since initSounds loads one file for
            // both keys.
            playSoundPassEnd();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * mb is hidden only when the slide-out ends, so it stays visible for the whole 800 ms.
     */
    private void hideMbAnim() {
        // A slide-out still in progress is stopped and reset before a new one begins.
        if (this.hideAnim != null) {
            this.hideAnim.stop(true);
        }
        this.hideAnim = YoYo.with(new com.daimajia.androidanimations.library.sliders.SlideOutUpAnimator()).duration(this.animDuration).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                mb.setVisibility(View.GONE);
            }
        }).playOn(this.mb);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Design size for AutoSize: 640 dp along the screen height, because isBaseOnWidth returns
     * false.
     */
    @Override
    public float getSizeInDp() {
        return 640;
    }

    /**
     * img1 closes the activity. Tapping the timer bar steps through the pages and wraps from the
     * last to the first, so with 3 pages the order is 0, 1, 2, 0.
     */
    private void bindClickListeners() {
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = getCurrentPageIndex();
                if (currentPosition == pageBeans.size() - 1) {
                    pager.setCurrentItem(0);
                } else {
                    pager.setCurrentItem(currentPosition + 1);
                }
            }
        });
    }

    /**
     * Requests this step's answer data by step id through the shared model cache. A network error,
     * or a reply without any rlt_data entries, only shows a toast and leaves the pager empty. A
     * usable reply is stored in answerModel and the pages are rebuilt.
     */
    private void loadAnswerData() {
        Ask4Stepmodel askModel = new Ask4Stepmodel();
        askModel.setStep_id(this.stepInfo.getStep_id());
        CommonUtils.modelCache.request(askModel, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String tag, Response response, NetErrorBean error, Object object) {
                if (error != null) {
                    CommonUtils.showShortToast(error.msg);
                    return;
                }
                answerModel = (Ans4Stepmodel) response;
                if (answerModel == null || answerModel.getRlt_data() == null || answerModel.getRlt_data().size() <= 0) {
                    CommonUtils.showShortToast("数据不完整");
                    return;
                }
                refreshPagesForHandler(GroupingCourseActivity.this);
            }
        });
    }

    /**
     * Step info taken from the intent extra, exposed through StepInfoProvider.
     */
    @Override
    public Stepinfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Each resume records a step start and binds the radio service; failures are logged so the
     * resume goes on.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            CommonUtils.logInfo("PageTrace");
            reportPageStart();
            this.audioManager.bindRadioService();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Pairs with onResume: each pause records the step end.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportPageEnd();
    }

    /**
     * Builds the pool and loads six samples keyed by the sound keys. Any theme other than "2",
     * including a missing one, picks the default files, and pz_mb.mp3 is shared by both themes.
     * Loading is asynchronous, and the completion listener only logs.
     */
    private void initSounds() throws Exception {
        // API 21 and above use the legacy stream type STREAM_MUSIC. The older constructor passes
        // the same stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_MUSIC, 5);
        }
        // Theme "2" uses the "_h" sound set
        boolean isDefaultTheme;
        if (CommonUtils.hasText(stepInfo.getStep_theme()) && stepInfo.getStep_theme().equals("2")) {
            isDefaultTheme = false;
        } else {
            isDefaultTheme = true;
        }
        this.soundIds.put(this.soundPassStartKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), isDefaultTheme ? "pz_pass.mp3" : "pz_pass_h.mp3"));
        this.soundIds.put(this.soundNoKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), isDefaultTheme ? "prno2.mp3" : "prno_h.mp3"));
        this.soundIds.put(this.soundPlayKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), isDefaultTheme ? "prplay.mp3" : "prplay_h.mp3"));
        this.soundIds.put(this.soundComeOnKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), isDefaultTheme ? "comeon.mp3" : "comeon_h.mp3"));
        this.soundIds.put(this.soundMbKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_mb.mp3"));
        this.soundIds.put(this.soundPassEndKey, ActivityUtil.loadAssetSound(soundPool, getAssets(), isDefaultTheme ? "pz_pass.mp3" : "pz_pass_h.mp3"));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
            }
        });
    }
}
