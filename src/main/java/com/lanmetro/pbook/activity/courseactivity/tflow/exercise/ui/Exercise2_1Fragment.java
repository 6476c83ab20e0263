/*
 * Presents a single-choice question. bindData reads the ExerciseInfo argument, shows its text and
 * image, sets the paging arrows and lists the answers vertically through Exercise2_1Adapter. The
 * adapter reports the picked answer's flag to onSelect, where flag "1" counts as correct. Arrow
 * and speaker clicks go to the hosting ExerciseActivity.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter.Exercise2_1Adapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentExercise21Binding;

import app.helpers.CommonUtils;

import java.util.Objects;

public class Exercise2_1Fragment extends ExerciseBaseFragment implements View.OnClickListener, Exercise2_1Adapter.OnSelectListener {

    private FragmentExercise21Binding binding;
    private ExerciseActivity activity;
    private ExerciseInfo exerciseInfo;

    private void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
        // Without exercise data the page stays empty, but its listeners are already bound because
        // bindListeners runs first in onCreateView.
        if (exerciseInfo == null) {
            return;
        }

        // The first page hides previous and the last page hides next; index 0 with total 1 hides
        // both.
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

        binding.tvContent.setText(exerciseInfo.getText());

        CommonUtils.loadImageWithDefaults(getContext(), binding.ivImage, exerciseInfo.getImageUrl(), -1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull throws a NullPointerException at once if the transparent divider drawable
        // cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_divider)));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        Exercise2_1Adapter exercise2_1Adapter = new Exercise2_1Adapter(activity, exerciseInfo.getAnswers());
        // The adapter calls back into onSelect with the flag of the chosen answer.
        exercise2_1Adapter.setListener(this);
        binding.recyclerView.setAdapter(exercise2_1Adapter);
    }

    private void bindListeners() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
    }

    /**
     * Hooks that give the base class the white speaker view and its normal and active drawable
     * resources.
     */
    @Override
    public ImageView getIconView() {
        return binding.ivAudio;
    }

    @Override
    public int getNormalIconRes() {
        return R.drawable.icon_ffffff_speaker3;
    }

    @Override
    public int getActiveIconRes() {
        return R.drawable.anim_ffffff_speaker;
    }

    @Override
    public void onSelect(String flag) {
        if (activity == null) {
            return;
        }

        // A correct pick plays the prompt sound and asks the activity to move to the next page
        // after one second. Any other flag, null included, only plays the error sound, so the
        // learner can try again.
        if ("1".equals(flag)) {
            activity.playPromptSound();
            activity.scheduleNextPage(1000L);
        } else {
            activity.playErrorSound();
        }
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
        } else if (id == R.id.iv_audio) {
            // The speaker does nothing when the exercise has no audio URL.
            if (!TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
                activity.startRecordingFromText(exerciseInfo.getAudioUrl());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise21Binding.inflate(inflater, container, false);
        // The cast assumes an ExerciseActivity host; onSelect and onClick check it for null before
        // use.
        activity = (ExerciseActivity) getActivity();
        bindListeners();
        bindData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
