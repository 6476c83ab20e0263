/*
 * Builds a read-aloud page from the ExerciseInfo passed in its arguments. It shows the image when
 * there is an image URL and the text block otherwise, and forwards speaker taps, the back button
 * and sounds to VideoInteractiveActivity. The read button's state moves between onTryAgain and
 * onRead, and the activity drives the speaker icon through setSpeaking.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentCombinationBinding;

import app.helpers.CommonUtils;

/**
 * Read-aloud page (type "1"): the picture or the text to read, its sound, and the read button.
 * Reading shows the rank and goes on with the praise; onTryAgain puts the read button back.
 */
public class CombinationFragment extends VIFragment {

    private FragmentCombinationBinding binding;
    private ExerciseInfo exerciseInfo;
    private VideoInteractiveActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCombinationBinding.inflate(inflater, container, false);
        // The host must be a VideoInteractiveActivity, or this cast throws.
        activity = (VideoInteractiveActivity) getActivity();
        // Arguments must be set; a missing "InteractiveInfo" entry leaves the page with default
        // views and a speaker that does nothing.
        exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
        if (exerciseInfo != null) {
            // The question stem is shown if present, and the exercise text otherwise.
            binding.tvQuestionStem.setText(TextUtils.isEmpty(exerciseInfo.getQuestionStem()) ? exerciseInfo.getText() : exerciseInfo.getQuestionStem());
            // Only one of the two areas stays visible: no image hides the image area, and an image
            // hides the text area.
            if (TextUtils.isEmpty(exerciseInfo.getImageUrl())) {
                binding.rlImage.setVisibility(View.GONE);
            } else {
                binding.rlText.setVisibility(View.GONE);
                CommonUtils.loadImageWithDefaults(getContext(), binding.iv, exerciseInfo.getImageUrl(), -1);
            }
        }
        binding.ivBack.setOnClickListener(v -> activity.closeActivity());
        binding.ivSpeaker.setOnClickListener(v -> {
            if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
                activity.toggleAudio(exerciseInfo.getAudioUrl());
            }
        });
        binding.ivRecord1.setOnClickListener(v -> onRead());
        // Every new view starts in the ready-to-read state.
        onTryAgain();
        return binding.getRoot();
    }

    private void onRead() {
        // Any playing model audio is stopped before the rank and the sounds appear.
        activity.stopAudio();
        binding.ivRecord1.setVisibility(View.GONE);
        binding.ivRankImage.setVisibility(View.VISIBLE);
        binding.ivRankText.setVisibility(View.VISIBLE);
        // Two effects start one after the other, the flip sound and then the wrong-answer sound.
        activity.playFlipSound();
        activity.playWrongAnswerSound();
    }

    /** Back to the start of the page: the read button, no rank. */
    public void onTryAgain() {
        binding.ivRecord1.setVisibility(View.VISIBLE);
        binding.ivRecord2.setVisibility(View.GONE);
        binding.ivRankImage.setVisibility(View.GONE);
        binding.ivRankText.setVisibility(View.GONE);
    }

    @Override
    public void setSpeaking(boolean speaking) {
        if (speaking) {
            // The animated speaker drawable is set first so that getDrawable returns that
            // AnimationDrawable, which can then be started.
            binding.ivSpeaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            ((AnimationDrawable) binding.ivSpeaker.getDrawable()).start();
        } else {
            binding.ivSpeaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }
}
