/*
 * Runs a timed fill-in-the-blank exercise for the step passed in the intent. Step models are
 * paired into questions and shown one per page. The page advances by nextPage, which scores and
 * submits when it is called on the last page. blankInfos is the one question list shared with the
 * pager adapter, and the adapter's fragment map is how audio state reaches the visible page. A
 * Handler ticks once a second to show elapsed time, and a SoundPool plays short feedback effects.
 * After a successful submit, the count of questions never flagged wrong goes to a result screen,
 * and this activity finishes.
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.adapter.FillInTheBlankPagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.NoScrollViewPager;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.helpers.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import mvp.FillInTheBlankPresenter;
import mvp.FillInTheBlankView;

import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

public class FillInTheBlankActivity extends MvpBaseActivity<FillInTheBlankPresenter, FillInTheBlankView> implements StepInfoProvider, AudioManager.ProgramCallback, FillInTheBlankView {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.vp)
    public NoScrollViewPager vp;


    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_page_number)
    public TextView tvPageNumber;

    /** 特殊字符*/
    public final String[] REGEX_SPECIAL_CHARS = {"$", "(", ")", "*", "+", ".", "[", "]", "?", "\\", "^", "{", "}", "|", "'", "\""};


    private FillInTheBlankPagerAdapter pagerAdapter;

    //正确音效
    private final int soundCorrectId = 1;
    //错误音效
    private final int soundErrorId = 2;
    private SoundPool soundPool;
    /**
     * Maps the fixed keys soundCorrectId and soundErrorId to the sample ids that SoundPool.load
     * returned; a key stays absent if initSounds failed before loading it.
     */
    private HashMap<Integer, Integer> soundIds;
    /**
     * At most two effects can sound at the same time.
     */
    private int maxStreams = 2;

    public final static int MSG_TICK = 1;
    private TimerHandler timerHandler;
    private int elapsedSeconds = 0;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Shared by reference with the pager adapter; loadBlankInfos appends to it.
     */
    private List<FillInTheBlankInfo> blankInfos = new ArrayList<>();

    private AudioManager audioManager;

    /**
     * Read from the intent extra "stepinfo"; when it is null, no step is requested or loaded.
     */
    private Stepinfo stepInfo;

    private ActivityHelper activityHelper;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before initViewPager uses vp, and the adapter exists
        // before the step is requested, because loaded models are pushed into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_the_blank);
        ButterKnife.bind(this);
        soundIds = new HashMap<>();
        timerHandler = new TimerHandler();
        audioManager = new AudioManager(this, this);
        activityHelper = new ActivityHelper(this);
        // UTC makes a Date built from elapsed milliseconds read as a plain duration instead of a
        // clock time shifted by the device zone.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        initViewPager();
        readStepFromIntent();
        if (stepInfo != null) {
            StepInfoLoader loader = new StepInfoLoader(this, stepInfo);
            loader.load();
        }
        startTimer();
        // If loading sounds fails, the error is printed and the screen still opens, leaving the
        // play methods to catch the consequences.
        try {
            initSounds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter for the step's models by step id and type; with no intent or no extra,
     * nothing is requested.
     */
    private void readStepFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }
        if (stepInfo != null) {
            presenter.loadStep(stepInfo.getStep_id(), stepInfo.getStep_type());
        }
    }

    @Override
    public void onStepModelsLoaded(List<Stepmodelinfo> modelinfos) {
        loadBlankInfos(modelinfos);
    }

    /**
     * Builds one question from each consecutive pair of models: the first of the pair gives
     * picture, audio and prompt text, the second gives comma-separated choices. A pair is taken
     * when the 1-based position is even, so with five models the pairs (0,1) and (2,3) become two
     * questions and model 4 is ignored. A pair with a null member is skipped, and questions are
     * appended to any already present.
     */
    private void loadBlankInfos(List<Stepmodelinfo> modelinfos) {
        if (modelinfos != null) {
            // 每两条数据组成一道题：题目 + 答案选项
            for (int i = 0; i < modelinfos.size(); i++) {
                int position = i + 1;
                if (position % 2 == 0) {
                    Stepmodelinfo bodyModel = modelinfos.get(i - 1);
                    Stepmodelinfo answerModel = modelinfos.get(i);
                    if (bodyModel != null && answerModel != null) {
                        FillInTheBlankInfo blankInfo = new FillInTheBlankInfo();
                        blankInfo.setPic(bodyModel.getModel_pic());
                        blankInfo.setAudio(bodyModel.getModel_audio());
                        blankInfo.setText(bodyModel.getModel_text());
                        String choicesStr = answerModel.getModel_text();
                        // Null choice text is treated as empty so split does not throw.
                        if (choicesStr == null) {
                            choicesStr = "";
                        }

                        List<FillInTheBlankInfo.AnswerInfo> answers = new ArrayList<>();
                        // For "a,b,c" this gives three choices, then the shuffle makes the shown
                        // order independent of the stored order.
                        String[] split = choicesStr.split(",");
                        for (int j = 0; j < split.length; j++) {
                            FillInTheBlankInfo.AnswerInfo answerInfo = new FillInTheBlankInfo.AnswerInfo();
                            answerInfo.setText(split[j]);
                            answerInfo.setSelected(false);
                            answers.add(answerInfo);
                        }
                        Collections.shuffle(answers);
                        blankInfo.setAnswers(answers);

                        blankInfos.add(blankInfo);
                    }

                }
            }

            // The adapter already holds this same list, so the call mainly triggers
            // notifyDataSetChanged to refresh the page count.
            pagerAdapter.setInfos(blankInfos);
        }
    }


    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    /**
     * From Lollipop on, the builder path plays on the music stream; older devices use the
     * constructor on the system stream. Each asset descriptor is closed right after its load call,
     * and any IO failure propagates to onCreate.
     */
    private void initSounds() throws Exception {
        SoundPool.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new SoundPool.Builder();
            builder.setMaxStreams(maxStreams);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            // 第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音品质
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);
        }
        AssetFileDescriptor fd = getAssets().openFd("wmem_no.mp3");
        int soundIdCorrect = soundPool.load(fd, 1);
        fd.close();
        soundIds.put(soundCorrectId, soundIdCorrect);
        fd = getAssets().openFd("reply_error.mp3");
        int soundIdError = soundPool.load(fd, 1);
        fd.close();
        soundIds.put(soundErrorId, soundIdError);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    private void initViewPager() {
        // ViewPager keeps up to six pages on each side of the current one alive.
        vp.setOffscreenPageLimit(6);
        vp.setNoScroll(true);
        pagerAdapter = new FillInTheBlankPagerAdapter(blankInfos, getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The label is redrawn on every scroll callback as the 1-based position over the
                // total, e.g. "3/10" on the third of ten pages.
                tvPageNumber.setText((i + 1) + "/" + blankInfos.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setCurrentFragmentPlaying(boolean playing) {
        // Requires the pager to have instantiated the current page. Otherwise get returns null and
        // this throws.
        pagerAdapter.fragments.get(vp.getCurrentItem()).setAudioPlaying(playing);
    }


    /**
     * Moves to the next page; on the last page it first scores the exercise and submits the
     * result.
     */
    public void nextPage() {
        int totalNum = blankInfos.size();
        int position = vp.getCurrentItem();
        if (position == (totalNum - 1)) {
            // 最后一个
            activityHelper.init();

            // Counts questions whose answered flag is still false: with 5 questions and 2 flagged
            // by markCurrentAnswered, yesNum is 3 and the submitted score is the step's properties
            // string followed by ":3".
            int yesNum = 0;
            for (int i = 0; i < blankInfos.size(); i++) {
                FillInTheBlankInfo info = blankInfos.get(i);
                if (!info.isAnswered()) {
                    yesNum++;
                }
            }

            Ask4submithomework ask = new Ask4submithomework();
            ask.setCourse_id(stepInfo.getCourse_id());
            ask.setStep_id(stepInfo.getStep_id());
            String myScore = stepInfo.getStep_properties() + ":" + yesNum;
            ask.setStep_properties_scores(myScore);
            // A final copy is needed because the anonymous listener cannot capture yesNum, which
            // the loop modifies.
            final int count = yesNum;
            CommonUtils.NetRequester.request(ask, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String client, Response response, NetErrorBean err, Object obj) {
                    // On error only a toast appears and the activity stays open; on success the
                    // result screen gets total and correct counts and this screen finishes.
                    if (err != null) {
                        CommonUtils.showShortToast(err.msg);
                    } else {
                        WordMemResultBean resultBean = new WordMemResultBean();
                        resultBean.allNum = blankInfos.size();
                        resultBean.yesNum = count;
                        resultBean.m_stepinfo = stepInfo;
                        ResultCheckoutActivity.start(FillInTheBlankActivity.this, resultBean, "31");
                        finish();
                    }
                }
            });

        }
        vp.setCurrentItem(position + 1);
    }

    /**
     * Stops the program if one is playing, otherwise starts the given url, then tells the current
     * page's fragment its new state. Any exception, including one from setCurrentFragmentPlaying,
     * is printed and swallowed.
     */
    public void toggleRecording(String url) {
        try {
            if (audioManager.isPlaying()) {
                audioManager.stop();
                setCurrentFragmentPlaying(false);
            } else {
                Program program = new Program(url, 18);
                audioManager.play(program);
                setCurrentFragmentPlaying(true);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 播放错误音效
     */
    public void playErrorSound() {
        // If initSounds failed, the pool or the looked-up sample id can be null; the resulting
        // exception is logged instead of crashing, and the same holds in playCorrectSound.
        try {
            soundPool.play(soundIds.get(soundErrorId), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 播放正确音效
     */
    public void playCorrectSound() {
        try {
            soundPool.play(soundIds.get(soundCorrectId), 1f, 1f, 0, 0, 1f);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Records a wrong attempt on the visible question: it plays the error effect and sets the flag
     * that removes the question from the count in nextPage. Repeated calls leave the flag true.
     */
    public void markCurrentAnswered() {
        playErrorSound();
        FillInTheBlankInfo blankInfo = blankInfos.get(vp.getCurrentItem());
        blankInfo.setAnswered(true);
    }

    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onProgramComplete(Program program) {
        // Playback that ends on its own resets the page's playing state the same way a manual stop
        // does.
        setCurrentFragmentPlaying(false);
    }

    @Override
    public void onPlayingStatusChanged(Program program) {

    }

    @Override
    public void onLoadError(String message) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Uses the same id 18 that toggleRecording gives each Program.
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        // Clearing every pending message stops the tick chain, so no tick touches views after
        // destruction.
        timerHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityHelper.pause();
        // Audio is unregistered while paused and registered again in onResume, where a failure is
        // only logged.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityHelper.resume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public FillInTheBlankPresenter createPresenter() {
        return new FillInTheBlankPresenter();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }


    /**
     * Each tick adds one second and redraws the label, e.g. 75 seconds becomes "01:15"; since only
     * minutes and seconds are shown, a full hour reads "00:00" again. Removing queued ticks before
     * posting the next keeps at most one tick pending.
     */
    public class TimerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TICK:
                    timerHandler.removeMessages(MSG_TICK);
                    elapsedSeconds++;
                    Date date = new Date(elapsedSeconds * 1000);
                    String time = timeFormat.format(date);
                    tvTime.setText(time);
                    timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    break;
            }
        }
    }

    /**
     * Clears any queued tick first so a repeated call cannot double the rate; the first tick
     * arrives one second later.
     */
    private void startTimer() {
        timerHandler.removeMessages(MSG_TICK);
        timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
    }

}
