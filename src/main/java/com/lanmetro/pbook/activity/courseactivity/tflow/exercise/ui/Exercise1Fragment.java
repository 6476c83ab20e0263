/*
 * Runs a listen-and-tap exercise. Answers flagged "1" are shuffled into a queue, each one's audio
 * is played, and the learner taps the matching tile in a grid that shows all answers. loadAnswers
 * builds the grid in onCreateView, but the quiz starts only when onFragmentShown calls
 * showNextAnswer. Each correct tap may animate the tile by its animation type and then advances
 * the queue. Once the queue is empty, the activity plays a success sound and moves on after one
 * second. The shuffled queue, its position and the answer being asked are shared across these
 * calls.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter.Exercise1Adapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.lanmetro.pbook.databinding.FragmentExercise1Binding;

import app.helpers.CommonUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Exercise1Fragment extends ExerciseBaseFragment implements View.OnClickListener, Exercise1Adapter.OnAnswerClickListener {

    private FragmentExercise1Binding binding;
    private ExerciseActivity activity;

    /**
     * Set to false once the host activity is no longer alive, after which taps are ignored.
     */
    private boolean answerEnabled = true;

    /**
     * Answer whose audio was last played. It is null before the first prompt and after the queue
     * runs out, and taps are ignored while it is null.
     */
    private ExerciseInfo.AnswerBean currentAnswer;
    private final List<ExerciseInfo.AnswerBean> correctAnswers = new ArrayList<>();
    private ExerciseInfo exerciseInfo;

    /**
     * Position in correctAnswers of the next answer to ask.
     */
    private int answerIndex = 0;

    /**
     * Draws the source through the color matrix into a new ARGB_8888 bitmap of the same size, so
     * the original bitmap stays unchanged.
     */
    private Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        //保留红、绿和透明通道，去掉蓝色通道
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(new float[]{
                1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, new Matrix(), paint);
        return bmpGrayscale;
    }

    private void loadAnswers() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
        if (exerciseInfo == null) {
            return;
        }

        // Cleared first so that a rebuilt view does not append a second copy of the correct
        // answers.
        this.correctAnswers.clear();
        for (ExerciseInfo.AnswerBean answerBean : exerciseInfo.getAnswers()) {
            if ("1".equals(answerBean.getFlag())) {
                correctAnswers.add(answerBean);
            }
        }
        // Only the prompt order is shuffled; the grid keeps the original answer order.
        Collections.shuffle(this.correctAnswers);

        if (exerciseInfo.getIndex() == 0) {
            binding.ivPrevious.setVisibility(View.GONE);
        } else {
            binding.ivPrevious.setVisibility(View.VISIBLE);
        }

        if (exerciseInfo.getIndex() == exerciseInfo.getTotal() - 1) {
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }

        // Columns are half the answer count, rounded down, so six answers give three columns in
        // two rows, and five answers give two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, exerciseInfo.getAnswers().size() / 2);

        GridItemDecoration spacingDecoration = new GridItemDecoration.Builder(activity)
                .setHorizontalSpan(R.dimen.public_space_24px)
                .setVerticalSpan(R.dimen.public_space_18px)
                .setColorResource(R.color.transparent2)
                .setShowLastLine(true)
                .build();
        binding.rv.addItemDecoration(spacingDecoration);
        binding.rv.setLayoutManager(gridLayoutManager);
        binding.rv.setItemAnimator(new DefaultItemAnimator());

        Exercise1Adapter exercise1Adapter = new Exercise1Adapter(activity, exerciseInfo.getAnswers());
        binding.rv.setAdapter(exercise1Adapter);
        exercise1Adapter.setListener(this);
    }

    private void bindListeners() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
    }

    /**
     * Takes the next queued answer and plays its audio. At the end of the queue currentAnswer
     * stays null, so the completion branch runs and later taps are ignored. A dead host instead
     * disables answering for good.
     */
    private void showNextAnswer() {
        if (!CommonUtils.ContextChecker.isAlive(getActivity())) {
            answerEnabled = false;
            return;
        }

        currentAnswer = null;
        if (answerIndex < correctAnswers.size()) {
            currentAnswer = correctAnswers.get(answerIndex);
            answerIndex++;
        }

        if (currentAnswer == null) {
            activity.playExcellentSound();
            activity.scheduleNextPage(1000L);
        } else {
            activity.startRecordingFromText(currentAnswer.getAudioUrl());
        }
    }

    @Override
    public void onItemClick(ImageView view, ExerciseInfo.AnswerBean clickItem) {
        if (!answerEnabled || currentAnswer == null) {
            return;
        }

        //判断哪个答案
        if (!clickItem.getText().equals(currentAnswer.getText()) && !clickItem.getImageUrl().equals(currentAnswer.getImageUrl())) {
            activity.playErrorSound();
            return;
        }

        activity.playPromptSound();
        // Type "2" marks the tile in place. With a color set, "#64" is put in front of a six-digit
        // RGB value as the alpha byte, so "FF0000" becomes "#64FF0000". Without a color, the
        // bitmap is redrawn through toGrayscale.
        if ("2".equals(currentAnswer.getAnimType())) {
            // The cast expects the tile's drawable to be a BitmapDrawable.
            BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            if (StringUtil.isStringNotEmpty(currentAnswer.getAnimColor())) {
                view.setColorFilter(Color.parseColor("#64" + currentAnswer.getAnimColor()));
            } else {
                view.setImageBitmap(toGrayscale(bitmap));
            }
        }
        if ("3".equals(currentAnswer.getAnimType())) {
            // Type "3" fades the tile out over 600 ms and then removes it from the layout.
            YoYo.with(new FadeOutAnimator())
                    .duration(600L)
                    .onEnd(animator -> view.setVisibility(View.GONE))
                    .playOn(view);
        }

        // The next prompt starts right after a correct tap, even while the fade is still running.
        showNextAnswer();
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        showNextAnswer();
    }

    @Override
    public void onClick(View view) {
        if (activity == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_next) {
            activity.next();
        } else if (id == R.id.iv_previous) {
            activity.previous();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise1Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();
        // bindListeners and loadAnswers both need binding, and loadAnswers also uses activity, so
        // both are assigned first.
        bindListeners();
        loadAnswers();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
