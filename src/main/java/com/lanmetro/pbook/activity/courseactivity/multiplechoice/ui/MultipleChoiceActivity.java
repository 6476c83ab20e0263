/*
 * Runs a timed multiple-choice step. The models for the step in the "stepinfo" extra arrive in
 * onStepModelsLoaded and are grouped by model_group into one MultipleChoiceBean per page. The
 * beans list is shared by the pager adapter, the page counter and the score count. One main-thread
 * handler carries both the one-second timer and the delayed page change, and onDestroy empties it.
 * onAnswerWrong marks the current bean, and onAnswerRight schedules nextPage. Past the last page,
 * nextPage submits the score and opens ResultCheckoutActivity with the totals.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui.ResultCheckoutActivity;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter.MultipleChoicePagerAdapter;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityMultipleChoiceBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.helpers.CommonUtils;
import coursestep.StepInfoLoader;
import mvp.StepModelPresenter;
import mvp.StepModelView;

/**
 * Step 32, multiple choice: one page per model group, whose first model is the question (text,
 * picture, audio) and the others its options (text or picture; model_validity "1" marks the right
 * one). A right pick moves on; a question answered wrong first no longer counts. After the last
 * page the score "properties:right" is submitted and the shared result screen opens.
 */
public class MultipleChoiceActivity extends MvpBaseActivity<StepModelPresenter, StepModelView>
        implements StepModelView, StepInfoProvider, AudioManager.ProgramCallback {

    private ActivityMultipleChoiceBinding binding;
    private final List<MultipleChoiceBean> beans = new ArrayList<>();
    private MultipleChoicePagerAdapter pagerAdapter;
    private AudioManager audioManager;
    private ActivityHelper tracker;
    private Stepinfo stepInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The timer advances this count every second from onCreate on; onPause does not stop the
     * timer.
     */
    private int elapsedSeconds = 0;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * The runnable reposts itself every second, and only removeCallbacksAndMessages in onDestroy
     * stops it.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            // For example, 75 seconds becomes 75000 ms and shows "01:15". Past an hour the minutes
            // wrap, so 3661 seconds shows "01:01".
            binding.tvTime.setText(timeFormat.format(new Date(elapsedSeconds * 1000L)));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Formatting in UTC keeps the elapsed time from being shifted by the device's zone offset;
        // a +05:30 zone would otherwise add 30 minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        audioManager = new AudioManager(this, this);
        tracker = new ActivityHelper(this);
        binding.ivClose.setOnClickListener(v -> finish());
        // With swiping off, pages change only through setCurrentItem in nextPage.
        binding.vp.setNoScroll(true);
        pagerAdapter = new MultipleChoicePagerAdapter(beans, getSupportFragmentManager());
        binding.vp.setAdapter(pagerAdapter);
        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber();
            }
        });
        Intent intent = getIntent();
        // A missing intent or extra leaves stepInfo null, so nothing is loaded and the pager stays
        // empty, though the timer still runs.
        stepInfo = intent == null ? null : (Stepinfo) intent.getSerializableExtra("stepinfo");
        if (stepInfo != null) {
            presenter.loadStepModels(stepInfo.getStep_id(), stepInfo.getStep_type());
            new StepInfoLoader(this, stepInfo).load();
        }
        // The first tick comes one second after onCreate.
        handler.postDelayed(timerTick, 1000);
    }

    @Override
    public StepModelPresenter createPresenter() {
        return new StepModelPresenter();
    }

    @Override
    public void onStepModelsLoaded(List<Stepmodelinfo> models) {
        beans.clear();
        // A LinkedHashMap keeps groups in the order their first model appears, and that sets the
        // page order. For example, groups A, B, A, C become pages A (two models), B and C.
        Map<String, List<Stepmodelinfo>> groups = new LinkedHashMap<>();
        if (models != null) {
            for (Stepmodelinfo model : models) {
                if (model == null) continue;
                List<Stepmodelinfo> group = groups.get(model.getModel_group());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(model.getModel_group(), group);
                }
                group.add(model);
            }
        }
        for (List<Stepmodelinfo> group : groups.values()) {
            // Every group holds at least one model, so this is safe; a group of one gives a
            // question with no options.
            Stepmodelinfo question = group.get(0);
            MultipleChoiceBean bean = new MultipleChoiceBean();
            bean.setQuestion(question.getModel_text());
            bean.setPic(question.getModel_pic());
            bean.setAudio(question.getModel_audio());
            List<MultipleChoiceBean.AnswerBean> answers = new ArrayList<>();
            // The options start at index 1, after the question model.
            for (int i = 1; i < group.size(); i++) {
                MultipleChoiceBean.AnswerBean answer = new MultipleChoiceBean.AnswerBean();
                answer.setText(group.get(i).getModel_text());
                answer.setImageUrl(group.get(i).getModel_pic());
                // The model_validity value is copied unchanged.
                answer.setCorrectFlag(group.get(i).getModel_validity());
                answers.add(answer);
            }
            bean.setAnswers(answers);
            beans.add(bean);
        }
        // The adapter receives the list after it has been refilled in place.
        pagerAdapter.setBeans(beans);
        showPageNumber();
    }

    private void showPageNumber() {
        // For example, the second of four pages shows "2/4".
        binding.tvPageNumber.setText((binding.vp.getCurrentItem() + 1) + "/" + beans.size());
    }

    /** A wrong pick: the question no longer counts as right. */
    public void onAnswerWrong() {
        // The flag is set on every wrong pick and never cleared, so a later right pick still
        // leaves the question unscored.
        beans.get(binding.vp.getCurrentItem()).setAnswered(true);
    }

    /** A right pick: the next page, or after the last one the submit, 800 ms later. */
    public void onAnswerRight() {
        // The page change is posted to the handler, so onDestroy can still cancel a pending page
        // change or submit.
        handler.postDelayed(this::nextPage, 800);
    }

    /**
     * Counts the pages never marked wrong. For example, 5 pages with wrong picks on 2 of them give
     * 3.
     */
    public int getRightCount() {
        int right = 0;
        for (MultipleChoiceBean bean : beans) {
            if (!bean.isAnswered()) right++;
        }
        return right;
    }

    private void nextPage() {
        int position = binding.vp.getCurrentItem();
        // For example, with 5 pages, positions 0 to 3 move on and position 4 submits.
        if (position < beans.size() - 1) {
            binding.vp.setCurrentItem(position + 1);
            return;
        }
        tracker.init();
        final int right = getRightCount();
        Ask4submithomework ask = new Ask4submithomework();
        ask.setCourse_id(stepInfo.getCourse_id());
        ask.setStep_id(stepInfo.getStep_id());
        // For example, step_properties "listen" with 3 right answers sends "listen:3".
        ask.setStep_properties_scores(stepInfo.getStep_properties() + ":" + right);
        CommonUtils.NetRequester.request(ask, (tag, response, error, extra) -> {
            // On an error a toast is shown and the activity stays on the last page; the result
            // screen opens only when error is null.
            if (error != null) {
                CommonUtils.showShortToast(error.msg);
                return;
            }
            WordMemResultBean result = new WordMemResultBean();
            // The result carries the total page count and the right count, for example 5 and 3.
            result.allNum = beans.size();
            result.yesNum = right;
            result.m_stepinfo = stepInfo;
            ResultCheckoutActivity.start(MultipleChoiceActivity.this, result, "32");
            finish();
        });
    }

    public void playAudio(String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            // The same call toggles playback. If anything is playing it stops, whatever the url;
            // otherwise the url plays as a Program with 18, the same value that stopIfPlaying uses
            // in onDestroy.
            if (audioManager.isPlaying()) {
                audioManager.stop();
            } else {
                audioManager.play(new Program(url, 18));
            }
        } catch (Exception e) {
            // Audio failures are logged, not shown to the user.
            CommonUtils.logException(e);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(TextUtils.isEmpty(msg) ? getString(R.string.net_error) : msg);
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void onProgramChanged(Program program) {
    }

    @Override
    public void onPlayingStatusChanged(Program program) {
    }

    @Override
    public void onProgramComplete(Program program) {
    }

    @Override
    public void onPause() {
        super.onPause();
        tracker.pause();
        // The audio manager is registered again in onResume; a failed register is logged and the
        // screen keeps running.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.resume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks drops the timer and any pending nextPage, so neither runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        try {
            // Stops any playback that playAudio started with 18.
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
