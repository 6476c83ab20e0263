/*
 * Shows the words of a drawing step one page at a time, with each word on a new DrawWordsFragment
 * in draw_container. onCreate sends an Ask4Stepmodel for the step in the "stepinfo" extra, passing
 * this activity as the listener, and the answer arrives in onAfterNet. onAfterNet fills words and
 * shows the first word. The words list and the current index are the state that showWord and
 * onNextClick share. The fragment's restart button calls showWord again, so the same word gets a
 * fresh board.
 */
package com.lanmetro.pbook.activity.courseactivity.draw;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.helpers.CommonUtils;

/**
 * Step 29, draw words: one word a page (model_text the word, model_pic its picture) drawn by hand
 * on a board; "next" goes on, and after the last word the step is done (RESULT_OK).
 */
public class DrawWordsActivity extends BaseActivity implements INetinfo2Listener, StepInfoProvider {

    private final List<Stepmodelinfo> words = new ArrayList<>();
    /**
     * This is the index into words of the word on screen. onAfterNet resets it to 0 on each load,
     * and onNextClick keeps it between 0 and words.size() - 1.
     */
    private int current = 0;
    private Stepinfo stepInfo;
    private ActivityHelper activityHelper;
    private TextView tvWord;
    private TextView tvPageNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_words);
        tvWord = findViewById(R.id.tv_word);
        tvPageNumber = findViewById(R.id.tv_page_number);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_next).setOnClickListener(this::onNextClick);
        activityHelper = new ActivityHelper(this);
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        // Without a stepinfo extra no request is sent and words stays empty, so showWord and the
        // next button do nothing.
        if (stepInfo != null) {
            Ask4Stepmodel ask = new Ask4Stepmodel();
            ask.setStep_id(stepInfo.getStep_id());
            ask.setStep_type(stepInfo.getStep_type());
            CommonUtils.NetRequester.request(ask, this);
        }
    }

    @Override
    public void onAfterNet(String tag, Response response, NetErrorBean error, Object extra) {
        // Any answer that is not an Ans4Stepmodel counts as a failure. The error's msg is shown,
        // or the generic network error text when no error object came, and the words list is left
        // as it was.
        if (!(response instanceof Ans4Stepmodel)) {
            CommonUtils.showShortToast(error == null ? getString(R.string.net_error) : error.msg);
            return;
        }
        words.clear();
        // A null rlt_data leaves words empty, so showWord returns without drawing a page.
        if (((Ans4Stepmodel) response).getRlt_data() != null) {
            words.addAll(((Ans4Stepmodel) response).getRlt_data());
        }
        current = 0;
        showWord();
    }

    /** Shows the current word on a fresh board. */
    public void showWord() {
        if (words.isEmpty()) return;
        Stepmodelinfo word = words.get(current);
        tvWord.setText(word.getModel_text());
        // For example, the third of five words shows "3/5".
        tvPageNumber.setText((current + 1) + "/" + words.size());
        // A new fragment replaces the old one, so the old fragment's views, and anything drawn on
        // them, are dropped. commitNow applies the change before this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.draw_container, DrawWordsFragment.newInstance(word.getModel_pic()))
                .commitNow();
    }

    private void onNextClick(View view) {
        if (words.isEmpty()) return;
        // For example, with five words, indices 0 to 3 move on, and index 4 ends the step.
        if (current < words.size() - 1) {
            current++;
            showWord();
        } else {
            activityHelper.init();
            setResult(RESULT_OK);
            finish();
        }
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
    protected void onPause() {
        super.onPause();
        // The helper is paused and resumed along with the activity; it is created in onCreate,
        // before either call can happen.
        activityHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityHelper.resume();
    }
}
