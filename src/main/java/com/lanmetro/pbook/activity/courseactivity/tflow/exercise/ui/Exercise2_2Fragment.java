/*
 * Shows a reading page whose text ends in an audio icon. bindData sets the paging arrows, text and
 * image from the ExerciseInfo argument. A tap anywhere on the text view plays the exercise audio
 * through the host ExerciseActivity. Implementing CancelAdapt opts this page out of
 * AndroidAutoSize's screen adaptation.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentExercise22Binding;

import app.helpers.CommonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class Exercise2_2Fragment extends ExerciseBaseFragment implements View.OnClickListener, CancelAdapt {

    private FragmentExercise22Binding binding;
    private ExerciseActivity activity;
    private ExerciseInfo exerciseInfo;

    private void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
        if (exerciseInfo == null) {
            return;
        }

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

        // Old spans and the tagged icon are removed before the new text is set, so rebinding does
        // not leave a stale icon behind.
        binding.tv.clearSpans();
        binding.tv.removeSpans("AudioTextView");
        // The two trailing spaces separate the text from the image span added after it.
        binding.tv.setText(exerciseInfo.getText() + "  ");
        // The icon is added only when there is audio to play, and it is sized with the activity's
        // text sizes.
        if (!TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
            binding.tv.addImageSpan(R.drawable.icon_f3, 103,
                    activity.textSizes, "AudioTextView");
        }

        CommonUtils.loadImageWithDefaults(getContext(), binding.ivImage, exerciseInfo.getImageUrl(), -1);
    }

    private void bindListeners() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.tv.setOnClickListener(this);
    }

    /**
     * Gives the base class the text view that carries the audio icon span.
     */
    @Override
    public SpanTextView getSpanTextView() {
        return binding.tv;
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
        } else if (id == R.id.tv) {
            // Without an audio URL, a tap on the text does nothing.
            if (!TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
                activity.startRecordingFromText(exerciseInfo.getAudioUrl());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise22Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();
        // Here data is bound before listeners; both only need the inflated binding.
        bindData();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
