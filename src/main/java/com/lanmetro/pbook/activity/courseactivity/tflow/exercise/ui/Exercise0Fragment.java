/*
 * Shows one illustrated exercise page. onCreateView inflates the binding, wires the previous, next
 * and speaker clicks, then bindData reads the ExerciseInfo argument to fill the image and text and
 * to hide the arrows at either end. Clicks are passed to the hosting ExerciseActivity, which does
 * the paging and audio playback. The speaker plays only when the exercise has an audio URL.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentExerciseBinding;

import app.helpers.CommonUtils;

public class Exercise0Fragment extends ExerciseBaseFragment implements View.OnClickListener {

    private FragmentExerciseBinding binding;
    private ExerciseActivity activity;
    private ExerciseInfo exerciseInfo;

    private void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }

        CommonUtils.loadImageWithDefaults(getContext(), binding.ivImage, exerciseInfo.getImageUrl(), -1);

        binding.tvContent.setText(exerciseInfo.getText());
        // The previous arrow hides on the first page and the next arrow on the last; with index 2
        // and total 3, next is hidden and previous shown.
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
    }

    private void bindListeners() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
    }

    /**
     * Base-class hooks that expose the speaker view and its normal and active drawable resources.
     */
    @Override
    public ImageView getIconView() {
        return binding.ivAudio;
    }

    @Override
    public int getNormalIconRes() {
        return R.drawable.icon_ff9a30_speaker3;
    }

    @Override
    public int getActiveIconRes() {
        return R.drawable.anim_ff9a30_speaker;
    }

    @Override
    public void onClick(View view) {
        // activity is captured in onCreateView and is null if getActivity() returned null there,
        // so clicks are ignored in that case.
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
        binding = FragmentExerciseBinding.inflate(inflater, container, false);
        // The cast assumes the host is an ExerciseActivity; any other host throws
        // ClassCastException.
        activity = (ExerciseActivity) getActivity();
        // Listeners and data both write to the freshly inflated binding, so they run only after
        // inflate.
        bindListeners();
        bindData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held; binding must not be used after this
        // until the next onCreateView.
        binding = null;
    }

}
