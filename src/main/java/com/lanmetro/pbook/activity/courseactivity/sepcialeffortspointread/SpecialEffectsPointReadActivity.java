/*
 * Runs a point-read course step in one ViewPager with two modes: read mode (mode 2, readAdapter
 * over readItems) and play mode (mode 1, playAdapter over playItems, with a ticking mm:ss timer).
 * initView binds views, builds the helpers, loads the sound effects and requests the step data;
 * when the answer arrives, onStepDataLoaded clears both lists, calls dataHelper.buildPageItems and
 * shows read mode. AudioManager callbacks reach the current read fragment only when isValidProgram
 * accepts the program. In play mode, advanceAfterAnswer either opens the pass layer on the last
 * page or slides mb in and out and turns the page later through pageHandler. onResume and onPause
 * report study time.
 */
package com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread;

import android.animation.Animator;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.playmode.PointPlayAdapter;
import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.readmode.PointReadAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.util.ActivityUtil;
import app.course.ui.LoadingHelper;
import app.helpers.CommonUtils;
import app.pointread2.PointReadDataBuilder;
import app.stats2.StudyTimeTracker;
import app.view.SlideInDownAnimator;
import app.view.SlideOutUpAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import me.jessyan.autosize.internal.CancelAdapt;

import app.anim.AnimDrawable;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

/**
 * 特效点读
 */
public class SpecialEffectsPointReadActivity extends BaseActivity
        implements AudioManager.RadioListener,
        StepInfoProvider,
        CancelAdapt {

    /**
     * Swiping is switched off in initView, so pages change only through the img2/img3 listeners,
     * pageHandler and the mode switches.
     */
    @BindView(R.id.pager)
    public NoScrollViewPager pager;
    /**
     * Tapping img1 finishes the activity; img2 and img3 step the pager back and forward, as wired
     * in setClickListeners.
     */
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    /**
     * On the pass layer, showPassPage puts a looping AnimDrawable in img4.
     */
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.pass_ok)
    public ImageView pass_ok;
    @BindView(R.id.pass_restart)
    public ImageView pass_restart;
    /**
     * Shows the final play time as "Time mm:ss" on the pass layer.
     */
    @BindView(R.id.txt_acctime)
    public TextView txt_acctime;
    @BindView(R.id.indicator_lay)
    public RelativeLayout indicator_lay;//引导提示

    @BindView(R.id.lay_pass_bg)
    public RelativeLayout lay_pass_bg;//过关界面
    @BindView(R.id.mb)
    public ImageView mb;
    @BindView(R.id.timelay)
    public RelativeLayout timelay;
    @BindView(R.id.timetxt)
    public TextView timetxt;

    /**
     * Seconds spent in play mode: timerHandler adds one per tick and resetTimer sets it back to
     * zero.
     */
    public int elapsedSeconds = 0;
    /**
     * initView sets this formatter to UTC, so a Date of elapsedSeconds * 1000 is read as a plain
     * duration. For example, 75 s gives "01:15", while a zone with a half-hour offset would shift
     * the minutes.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    public static final int MSG_TICK = 21;
    /**
     * The timer ticks only in mode 1, and img2/img3 act only in modes 1 and 2, so they do nothing
     * until data has loaded.
     */
    public int mode = 3;//3,默认  1，拼图   2，特效点读

    /**
     * These same list objects go to the adapters in initView; the shown code only clears them and
     * never reassigns them.
     */
    public List<PointItemBean> readItems = new ArrayList<PointItemBean>(5);
    public List<PointItemBean> playItems = new ArrayList<PointItemBean>(5);
    private Stepinfo stepInfo;
    private LoadingHelper loader;
    private ActivityHelper presenter;
    public PointPlayAdapter playAdapter;
    public PointReadAdapter readAdapter;
    public AudioManager audioManager;
    public Ans4Stepmodel answer;

    public StudyTimeTracker reporter;
    public PointReadDataBuilder dataHelper;

    /**
     * Order matters: views must be bound before any view access, and stepInfo must be read before
     * initSoundPool and requestStepData use it. The adapters exist before the response can install
     * them. Any exception skips the remaining steps and is only logged.
     */
    @Override
    public void initView() {
        try {
            setContentView(R.layout.activity_specialeffectspointread);
            ButterKnife.bind(this);

            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            reporter = new StudyTimeTracker();
            audioManager = new AudioManager(this, this);

            // If the extra is missing, stepInfo is null and initSoundPool throws on getStep_theme,
            // so requestStepData and setClickListeners never run.
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

            loader = new LoadingHelper(this);
            dataHelper = new PointReadDataBuilder(this);
            presenter = new ActivityHelper(this);
            presenter.init();

            new StepInfoLoader(getThis(), stepInfo).load();

            pager.setNoScroll(true);
            pager.setNoScrollAni(true);
            readAdapter = new PointReadAdapter(readItems, getSupportFragmentManager());
            playAdapter = new PointPlayAdapter(playItems, getSupportFragmentManager());
            initScreenSize();

            initSoundPool();

            requestStepData();
            setClickListeners();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }



    /**
     * Each MSG_TICK adds a second, shows it and posts the next tick one second later. The loop
     * ends when mode leaves 1 or the activity is no longer alive, because neither path posts
     * again.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                if (!CommonUtils.ContextChecker.isAlive(getThis())) return;

                if (msg.what == MSG_TICK) {
                    if (mode != 1) return;

                    // Removing pending ticks before posting keeps at most one tick queued, so a
                    // second start cannot double the speed.
                    timerHandler.removeMessages(MSG_TICK);

                    elapsedSeconds++;
                    // The pattern has no hours field, so 3661 s shows "01:01". The int product
                    // stays in range up to about 2,147,483 s.
                    String formattedTime = timeFormat.format(new Date(elapsedSeconds * 1000));
                    timetxt.setText(formattedTime);

                    timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    /**
     * Duration in ms of both the slide-in and the slide-out of mb.
     */
    public int animDuration = 800;

    //mb
    private YoYo.YoYoString pulseAnim;
    /**
     * Handles to the running slide-in (pulseAnim) and slide-out (fadeAnim) of mb, kept so that a
     * new run can stop the previous one first.
     */
    private YoYo.YoYoString fadeAnim;


    private void setClickListeners() {
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Going back works in both modes; on page 0 the index would be -1, so a first-page
                // toast is shown instead.
                if (mode == 2 || mode == 1) {
                    int prePageIndex = pager.getCurrentItem() - 1;
                    if (prePageIndex < 0) {
                        CommonUtils.showShortToast(getString(R.string.is_first_page));
                        return;
                    }
                    pager.setCurrentItem(prePageIndex);
                }
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The upper bound comes from the list of the current mode. For example, with 3
                // read items on page 2 the next index is 3, which is more than 2, so a last-page
                // toast is shown.
                if (mode == 2) {

                    //演示模式如果是最后一页则无法往下翻页
                    int nextPageIndex = pager.getCurrentItem() + 1;
                    if (nextPageIndex > readItems.size() - 1) {
                        CommonUtils.showShortToast(getString(R.string.is_last_page));
                        return;
                    }
                    pager.setCurrentItem(nextPageIndex);
                }


                if (mode == 1) {

                    int nextPageIndex = pager.getCurrentItem() + 1;
                    if (nextPageIndex > playItems.size() - 1) {
                        CommonUtils.showShortToast(getString(R.string.is_last_page));
                        return;
                    }
                    pager.setCurrentItem(nextPageIndex);
                }
            }
        });
    }

    /**
     * Cancels the pending tick and zeroes the count but leaves the text shown; resetTimerView also
     * hides and resets the display.
     */
    private void resetTimer() {
        timerHandler.removeMessages(MSG_TICK);
        elapsedSeconds = 0;
    }

    //声音
    private final int playSoundCode = 1;
    /**
     * Keys into soundIds, each mapped in initSoundPool to the sample ID returned by loading its
     * asset.
     */
    private final int correctSoundCode = 2;
    private final int wrongSoundCode = 3;
    private final int mbSoundCode = 4;
    private final int passSoundCode = 5;

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    private int maxStreams = 5;//同时支持最大5个音效
    /**
     * Only the stream of the most recent play call is kept, so stopSound can stop just that one.
     */
    public Integer streamId = null;

    /**
     * Only playPromptSound checks this flag; the other sounds always play.
     */
    public boolean soundMuted = false;

    /**
     * On API 21 and later the pool is built with STREAM_MUSIC attributes, and on older versions
     * with the STREAM_SYSTEM constructor. Errors go to initView's catch.
     */
    private void initSoundPool() throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            SoundPool.Builder builderSoundPool = new SoundPool.Builder();
            builderSoundPool.setMaxStreams(maxStreams);
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builderSoundPool.setAudioAttributes(builder.build());

            soundPool = builderSoundPool.build();
        } else {
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }

        // 主题为 "2" 时使用 _h 音效
        boolean defaultTheme = true;
        // A step theme of exactly "2" selects the _h assets. A null or empty theme keeps the
        // defaults, and the mb sound is the same in both themes.
        if (CommonUtils.hasText(stepInfo.getStep_theme())) {
            if (stepInfo.getStep_theme().equals("2")) {
                defaultTheme = false;
            }
        }

        soundIds.put(correctSoundCode, ActivityUtil.loadAssetSound(soundPool, getAssets(), defaultTheme ? "pryes.mp3" : "pryes_h.mp3"));
        soundIds.put(wrongSoundCode, ActivityUtil.loadAssetSound(soundPool, getAssets(), defaultTheme ? "prno.mp3" : "prno_h.mp3"));
        soundIds.put(playSoundCode, ActivityUtil.loadAssetSound(soundPool, getAssets(), defaultTheme ? "prplay.mp3" : "prplay_h.mp3"));

        soundIds.put(mbSoundCode, ActivityUtil.loadAssetSound(soundPool, getAssets(), "pz_mb.mp3"));
        soundIds.put(passSoundCode, ActivityUtil.loadAssetSound(soundPool, getAssets(), defaultTheme ? "pz_pass.mp3" : "pz_pass_h.mp3"));

        // The listener only logs, and it is set after the load calls have been made.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sndPool, int sampleId, int status) {
                CommonUtils.logInfo("加载完毕");
            }
        });
    }

    /**
     * Every callback path dismisses the loader first. An error shows its message, a missing or
     * empty rlt_data shows a load-failed toast, and only a non-empty result is stored in answer
     * before onStepDataLoaded runs.
     */
    private void requestStepData() {
        loader.show();
        Ask4Stepmodel req = new Ask4Stepmodel();
        req.setStep_id(stepInfo.getStep_id());

        CommonUtils.NetRequester.request(req, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String taskTage, Response ans, NetErrorBean err, Object other) {

                loader.dismiss();

                if (err != null) {
                    CommonUtils.showShortToast(err.msg);
                    return;
                }

                answer = (Ans4Stepmodel) ans;
                if (answer == null || answer.getRlt_data() == null || answer.getRlt_data().size() <= 0) {
                    CommonUtils.showShortToast(getString(R.string.data_get_failed));
                    return;
                }
                onStepDataLoaded();
            }
        });
    }

    /**
     * Shows "00:00" and posts the first tick one second later; it does not zero elapsedSeconds,
     * which is resetTimer's job.
     */
    private void startTimer() {
        timelay.setVisibility(View.VISIBLE);
        timetxt.setText("00:00");

        timerHandler.removeMessages(MSG_TICK);
        timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
    }

    /**
     * The null check covers an initView that threw before initSoundPool created the pool.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    private void showPassPage() {
        try {
            lay_pass_bg.setVisibility(View.VISIBLE);

            AnimDrawable animDrawable = new AnimDrawable(getResources(), R.drawable.puzzle_ani3);
            animDrawable.setLoopCount(0xffff);

            img4.setImageDrawable(animDrawable);

            // The time is formatted before resetTimer zeroes elapsedSeconds; in the other order
            // the label would always read "Time 00:00".
            String formattedTime = timeFormat.format(new Date(elapsedSeconds * 1000));
            txt_acctime.setText("Time " + formattedTime);
            resetTimer();

            // Restart unlocks every item and clears its finished flag, skipping pages with a null
            // item list, then repeats the steps of switchToPlayMode to replay from page index 1.
            pass_restart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    lay_pass_bg.setVisibility(View.GONE);


                    for (PointItemBean bean : playItems) {
                        if (bean.getItemList() != null) {
                            for (SelfLocatioBean item : bean.getItemList()) {
                                item.setLocked(false);
                                item.finished = false;
                            }
                        }
                    }

                    mode = 1;
                    indicator_lay.setVisibility(View.GONE);
                    pager.setAdapter(playAdapter);
                    playAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(1);
                    startTimer();
                }
            });

            pass_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            playPassSound();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    private void fadeOutMb() {
        if (fadeAnim != null) {
            fadeAnim.stop(true);
        }
        fadeAnim = YoYo.with(new SlideOutUpAnimator())
                .duration(animDuration)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        mb.setVisibility(View.GONE);
                    }
                })
                .playOn(mb);
    }

    /**
     * Accepts a program only when its pagePos equals the current pager index and its intentype is
     * 6.
     */
    private boolean isValidProgram(Program program) {
        if (getCurrentPageIndex() != program.pagePos) {
            return false;
        }

        if (program.intentInfo.intentype != 6) {
            return false;
        }

        return true;
    }

    private void onStepDataLoaded() {
        try {
            readItems.clear();
            playItems.clear();

            // Called after both lists are cleared and before the timer and adapter are reset.
            dataHelper.buildPageItems();

            resetTimerView();

            // Both branches end in read mode with readAdapter; an empty play list only adds a log
            // line.
            if (hasPlayItems()) {
                mode = 2;//演示
                indicator_lay.setVisibility(View.GONE);
                pager.setAdapter(readAdapter);
                readAdapter.notifyDataSetChanged();
            } else {
                CommonUtils.logInfo("没有");

                mode = 2;
                indicator_lay.setVisibility(View.GONE);
                pager.setAdapter(readAdapter);
                readAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Stores the status bar height and the display size in pixels in the public fields below.
     */
    private void initScreenSize() {
        statusBarHeight = getStatusBarHeight();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public int screenWidth, screenHeight, statusBarHeight;

    /**
     * Message 11 comes when the mb slide-in ends and starts the slide-out; 1 is posted by
     * advanceAfterAnswer to turn the page; 12 also moves forward one page. Any other value is
     * ignored.
     */
    private Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                switch (msg.what) {
                    case 11://动画完毕
                        fadeOutMb();
                        break;
                    case 1://切换下一篇
                        nextPage();
                        break;
                    case 12://切换下一题
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    @Override
    public void onHandleMessage(Message msg) {

    }

    /**
     * Zeroes the count, hides the timer and resets its text, for read mode and for a fresh load.
     */
    private void resetTimerView() {
        resetTimer();

        timelay.setVisibility(View.GONE);
        timetxt.setText("00:00");
    }

    public boolean hasPlayItems() {
        return playItems != null && playItems.size() > 0;
    }

    /**
     * Compares against playItems, so it only holds in play mode. For example, 4 items on page 3
     * gives true; with no items the target is -1, which never matches.
     */
    public boolean isLastPage() {
        return pager.getCurrentItem() == playItems.size() - 1;
    }

    /**
     * Shows mb, stops any earlier slide-in, plays the mb sound and slides mb in over animDuration.
     * The end callback posts message 11, so fadeOutMb follows on the next loop pass.
     */
    public void startMbAnimation() {
        SlideInDownAnimator anim = new SlideInDownAnimator();
        mb.setVisibility(View.VISIBLE);
        if (pulseAnim != null) {
            pulseAnim.stop(true);
        }
        playMbSound();

        pulseAnim = YoYo.with(anim)
                .duration(animDuration)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        pageHandler.sendEmptyMessageDelayed(11, 0);
                    }
                })
                .playOn(mb);
    }

    public void stopSound() {
        try {
            if (streamId != null) {
                soundPool.stop(streamId);
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Arguments are left and right volume 1, priority 0, loop 0 (play once) and rate 1; the other
     * play methods use the same values.
     */
    public void playPromptSound() {
        if (!soundMuted) {
            streamId = soundPool.play(soundIds.get(playSoundCode), 1, 1, 0, 0, 1);
        }
    }

    public void playWrongSound() {
        streamId = soundPool.play(soundIds.get(wrongSoundCode), 1, 1, 0, 0, 1);
    }

    public void playPassSound() {
        streamId = soundPool.play(soundIds.get(passSoundCode), 1, 1, 0, 0, 1);
    }

    public void playMbSound() {
        streamId = soundPool.play(soundIds.get(mbSoundCode), 1, 1, 0, 0, 1);
    }

    public void playCorrectSound() {
        streamId = soundPool.play(soundIds.get(correctSoundCode), 1, 1, 0, 0, 1);
    }


    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Only in read mode: asks the read fragment at the current index to play its zoom animation
     * for this program.
     */
    @Override
    public void onPlaying(Program program) {
        if (!isValidProgram(program)) return;

        if (mode == 2) {
            readAdapter.getFragment(getCurrentPageIndex()).playZoomAnimation(program);
        }
    }

    public void setSoundMuted(boolean muted) {
        soundMuted = muted;
    }

    public void reportStart() {
        reporter.recordStep(stepInfo, 1);
    }

    public void nextPage() {
        int nextPageIndex = pager.getCurrentItem() + 1;
        pager.setCurrentItem(nextPageIndex);
    }

    /**
     * On the last page the pass layer opens. Otherwise the page turns after 1650 ms, which is
     * after both 800 ms slides of mb (1600 ms) have run.
     */
    public void advanceAfterAnswer() {
        if (isLastPage()) {
            showPassPage();
        } else {
            startMbAnimation();
            pageHandler.sendEmptyMessageDelayed(1, 1650);
        }
    }

    /**
     * The read-mode counterpart of onPlaying: stops that fragment's animation for the program.
     */
    @Override
    public void onCompleted(Program program) {
        if (!isValidProgram(program)) return;

        if (mode == 2) {
            readAdapter.getFragment(getCurrentPageIndex()).stopAnimation(program);
        }
    }

    /**
     * Enters play mode at page index 1 and starts the ticking timer.
     */
    public void switchToPlayMode() {
        mode = 1;
        indicator_lay.setVisibility(View.GONE);
        pager.setAdapter(playAdapter);
        playAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
        startTimer();
    }

    /**
     * Enters read mode at page index 1, then stops and hides the timer.
     */
    public void switchToReadMode() {
        mode = 2;
        indicator_lay.setVisibility(View.GONE);
        pager.setAdapter(readAdapter);
        readAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
        resetTimerView();
    }

    /**
     * Stops program type 6 and unbinds the audio service, removes pending ticks and page messages
     * so that no handler touches views after destroy, and then releases the sound pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (audioManager != null) {
                audioManager.stopProgramIfPlaying(6);
                audioManager.unbindRadioService();
            }

            timerHandler.removeMessages(MSG_TICK);
            pageHandler.removeCallbacksAndMessages(null);

            releaseSoundPool();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        reportPause();
    }

    /**
     * Each resume records a start and binds the audio service; onPause records the pause.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            CommonUtils.logInfo("PageTrace");
            reportStart();
            audioManager.bindRadioService();
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }

    }

    public void reportPause() {
        reporter.recordStep(stepInfo, 2);
    }

    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onPaused(Program program) {

    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    public int getCurrentPageIndex() {
        return pager.getCurrentItem();
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when it is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
