/*
 * Runs a timed right-or-wrong card drill. The step in the launching intent is used to fetch its
 * models over the network, and those models fill a swipeable card stack with a page counter. Each
 * swipe, made by gesture or by the correct and error buttons, plays a sound, removes the front
 * card and scores the judgment against the model's validity flag. When the stack is empty the
 * score is submitted; on success the result screen opens and this one finishes. A Handler updates
 * an elapsed-time label once a second until the activity is destroyed.
 */
package com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.customer.cardswipelayout.StackCardsView;

import app.helpers.CommonUtils;
import judgment.JudgmentCardAdapter;
import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as its own listener for the step-model request and for card-stack events; the homework
 * submission uses a separate anonymous listener.
 */
public class DragJudgmentActivity extends MvpBaseActivity implements StepInfoProvider, INetinfo2Listener, StackCardsView.SwipeListener {

    public @BindView(R.id.tv_time)       TextView        tvTime;
    public @BindView(R.id.iv_close)      ImageView       ivClose;
    public @BindView(R.id.cards)         StackCardsView  cardsView;
    public @BindView(R.id.iv_error)      ImageView       ivError;
    public @BindView(R.id.iv_correct)    ImageView       ivCorrect;
    public @BindView(R.id.tv_page_number)    TextView    tvPageNumber;

    private TimerHandler    timerHandler;
    private ActivityHelper  activityHelper;
    /**
     * Counted by the tick handler, not read from the clock, so the label shows how many ticks have
     * run rather than wall time.
     */
    private int             elapsedSeconds = 0;
    /**
     * Formats elapsed milliseconds as if they were a Date; onCreate sets this formatter to UTC so
     * the label starts at 00:00.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private JudgmentCardAdapter cardsAdapter;
    private int swipeDirection; // 1 = judged wrong, 2 = judged correct
    /**
     * Score sent on submit; raised only when a swipe direction matches the current model's
     * validity flag.
     */
    private int correctCount = 0;
    private int totalCount;
    /**
     * One-based position of the front card, also used as currentPage - 1 to index stepModels.
     */
    private int currentPage = 1;
    /**
     * Appended to on each load and read by page index, so its order must match the card order
     * given to the adapter.
     */
    private List<Stepmodelinfo> stepModels = new ArrayList<>();
    private Stepinfo         stepInfo;

    /**
     * Loaded sound ids by key.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * The max number of audio streams that can be played at the same time.
     */
    private int maxStreams = 1;
    private final int streamCount = 1;
    private SoundPool soundPool;

    /**
     * A null list is ignored, leaving the counter and the adapter untouched.
     */
    private void loadStepModels(List<Stepmodelinfo> modelInfos) {
        if(modelInfos == null) {
            return;
        }

        for(int i = 0; i < modelInfos.size(); i++) {
            stepModels.add(modelInfos.get(i));
        }
        // Set from this list alone, not from the accumulated stepModels, so it counts only the
        // most recent load.
        totalCount = modelInfos.size();
        tvPageNumber.setText(currentPage+"/"+totalCount);

        // Needs cardsAdapter to exist already, which is why onCreate calls initCardStack before
        // requesting the models.
        cardsAdapter.setData(modelInfos);
    }

    /**
     * Also sets stepInfo as a side effect; onCreate reads stepInfo right after this call, and
     * submitHomework relies on it later.
     */
    private void requestStepModels() {

        Intent intent = getIntent();
        if(intent != null) {
            stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        }

        if(stepInfo != null) {
            Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
            ask4Stepmodel.setStep_id(stepInfo.getStep_id());
            ask4Stepmodel.setStep_type(stepInfo.getStep_type());

            CommonUtils.NetRequester.request(ask4Stepmodel, this);
        }
    }

    /**
     * Sets up the SoundPool and loads the swipe sound.
     */
    private void initSoundPool() throws Exception{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            SoundPool.Builder builder = new SoundPool.Builder();
            // With a single stream, at most one sound plays at a time.
            builder.setMaxStreams(maxStreams);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //STREAM_MUSIC
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());

            soundPool = builder.build();
        } else {
            // Pre-Lollipop path uses the legacy constructor on the system stream rather than the
            // music stream used by the builder path.
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 5);
        }
        AssetFileDescriptor afd = getAssets().openFd("shua.mp3");
        // Stored under key 1, the same key playSound reads; loading is asynchronous, so a swipe
        // made before it completes may be silent.
        soundIds.put(1, soundPool.load(afd, 1));
        // An exception from openFd or load skips this close and is passed up to onCreate, which
        // only prints it.
        afd.close();

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool sound, int sampleId, int status)
            {
            }
        });
    }


    private void initCardStack() {
        cardsView.setSwipeListener(this);
        cardsAdapter = new JudgmentCardAdapter(this);
        cardsView.setAdapter(cardsAdapter);
    }

    private void startTimer() {
        // Removing any pending tick first keeps only one tick queued, so the timer does not run
        // faster if started twice.
        timerHandler.removeMessages(TIMER_MESSAGE);
        timerHandler.sendEmptyMessageDelayed(TIMER_MESSAGE, 1000l);
    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER_MESSAGE) {
                // Clears any other pending tick before posting the next one, keeping only one tick
                // in the queue.
                getTimerHandler(DragJudgmentActivity.this).removeMessages(TIMER_MESSAGE);
                incrementElapsedSeconds(DragJudgmentActivity.this);
                // The field is incremented before formatting, so the first tick shows 00:01; after
                // 75 ticks, 75000 ms formats as 01:15.
                String timeStr = getTimeFormat(DragJudgmentActivity.this).format(new java.util.Date(getElapsedSeconds(DragJudgmentActivity.this)*1000));
                tvTime.setText(timeStr);
                getTimerHandler(DragJudgmentActivity.this).sendEmptyMessageDelayed(TIMER_MESSAGE, 1000l);
            }
        }
    }


    private void submitHomework() {
        // Called before the request is sent.
        activityHelper.init();
        Ask4submithomework ask4submithomework = new Ask4submithomework();
        ask4submithomework.setCourse_id(stepInfo.getCourse_id());
        ask4submithomework.setStep_id(stepInfo.getStep_id());
        // Sent as the step properties joined to the score by a colon; for example, properties p
        // with 7 correct gives p:7.
        ask4submithomework.setStep_properties_scores(stepInfo.getStep_properties()+":"+correctCount);

        // Captures the score at send time, so the result screen gets the value from when the
        // request was made.
        final int correct = correctCount;

        CommonUtils.NetRequester.request(ask4submithomework, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String tag, Response response, NetErrorBean error, Object extralData) {
                // On failure the activity stays open on its empty stack and shows the error as a
                // toast.
                if (error != null) {
                    CommonUtils.showShortToast(error.msg);
                    return;
                }

                WordMemResultBean rlt_data = new WordMemResultBean();
                rlt_data.allNum = getTotalCount(DragJudgmentActivity.this);
                rlt_data.yesNum = correct;
                rlt_data.m_stepinfo = getStepInfoOf(DragJudgmentActivity.this);

                ResultCheckoutActivity.start(DragJudgmentActivity.this, rlt_data, "30");
                finish();
            }
        });

    }

    /**
     * A missing sound id (failed load) or a released pool makes this throw; the exception is only
     * logged, so the swipe still proceeds.
     */
    public void playSound() {
        try{
            soundPool.play(soundIds.get(1), 1.0f, 1.0f, 0, 0, 1.0f);
        }catch(Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    @Override
    public void onCardSwiped(int front) {

            playSound();

            // The front card is removed before scoring, but scoring reads stepModels by
            // currentPage, not the adapter.
            cardsAdapter.removeItem(0);

            if(stepModels != null){
                // Direction 1 (judged wrong) scores when the model's validity is "0", and
                // direction 2 (judged correct) scores when it is "1"; for example, a right swipe
                // of 2 on a model marked "1" adds one point.
                if (swipeDirection == 1 && "0".equals(stepModels.get(currentPage - 1).getModel_validity())) {//take error
                    correctCount++;
                } else if (swipeDirection == 2 && "1".equals(stepModels.get(currentPage - 1).getModel_validity())) {//take correct
                    correctCount++;
                }

                // Stops at the last page, so after the final swipe the counter still reads
                // total/total.
                if (currentPage < totalCount) {
                    currentPage++;
                    tvPageNumber.setText(currentPage + "/" + totalCount);
                }
            }

            // Submission is triggered only when the final card has been removed.
            if (cardsAdapter.getCount() == 0){
                submitHomework();
            }

    }

    @Override
    public void onCardMoved(View contentView, float xPercent, int direction) {
        // Stores the most recent drag direction; onCardSwiped reads this value to score the swipe.
        this.swipeDirection = direction;
    }

    @Override
    public void onAfterNet(String tag, Response response, NetErrorBean error, Object extralData) {
        if (error != null) {
            CommonUtils.showShortToast(error.msg);
            return;
        }
        // Responses other than Ans4Stepmodel are ignored, so this listener acts only on the
        // step-model reply.
        if (response != null && response instanceof Ans4Stepmodel) {
            Ans4Stepmodel stepModel = (Ans4Stepmodel) response;

            if (stepModel != null) {
                loadStepModels(stepModel.getRlt_data());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_judgment);
        ButterKnife.bind(this);

        timerHandler = new TimerHandler();

        activityHelper = new ActivityHelper(this);

        // Must run before requestStepModels, because the network callback fills cardsAdapter.
        initCardStack();

        requestStepModels();

        // stepInfo is set only if the intent carried it; without it, no models and no step details
        // are requested.
        if(stepInfo != null) {
            StepInfoLoader loader = new StepInfoLoader(this, stepInfo);
            loader.load();
        }

        // Elapsed time must not be shifted by the device time zone
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        startTimer();

        // Sound setup failure is only printed; the drill continues without sound, and playSound
        // logs each failed play.
        try{
            initSoundPool();
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the handler no longer writes to the views after destroy.
        timerHandler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityHelper.resume();
    }

    @OnClick({R.id.iv_close, R.id.iv_correct, R.id.iv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_error:
                // The buttons use the same direction codes as a drag, 1 for error and 2 for
                // correct.
                cardsView.swipeCard(1);
                break;
            case R.id.iv_correct:
                cardsView.swipeCard(2);
                break;
        }
    }

    @Override
    public Stepinfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    //////// Getters///////

    public static int getTotalCount(DragJudgmentActivity activity) {
        return activity.totalCount;
    }

    public static Stepinfo getStepInfoOf(DragJudgmentActivity activity){
        return activity.stepInfo;
    }

    public static TimerHandler getTimerHandler(DragJudgmentActivity activity) {
        return activity.timerHandler;
    }

    public static int getElapsedSeconds(DragJudgmentActivity activity) {
        return activity.elapsedSeconds;
    }

    /**
     * Returns the value before incrementing; the tick handler ignores the return and reads the new
     * value through getElapsedSeconds.
     */
    public static int incrementElapsedSeconds(DragJudgmentActivity activity) {
        return activity.elapsedSeconds++;
    }

    public static SimpleDateFormat getTimeFormat(DragJudgmentActivity activity) {
        return activity.timeFormat;
    }

    public static final int TIMER_MESSAGE = 1;

}
