/*
 * Reads its exercise from the "InteractiveInfo" argument and fills in the question, picture and
 * option list. Every user action goes to the hosting VideoInteractiveActivity: closing, audio,
 * sounds and page moves. The option adapter reports each pick through onAnswerSelected, and the
 * host calls setSpeaking to switch the speaker icon between animated and still.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.CommonTextAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentMixingBinding;

import app.helpers.CommonUtils;

/**
 * Picture-and-text choice page (types "5", left-aligned options, and "6", centred): the picture,
 * the question, and the options; a wrong pick gets one more try, a second one moves on.
 */
public class MixingFragment extends VIFragment implements CommonTextAdapter.OnAnswerSelectedListener {

    private FragmentMixingBinding binding;
    private ExerciseInfo exerciseInfo;
    private VideoInteractiveActivity activity;
    /**
     * Counts wrong picks for this fragment instance. The first schedules a retry and the second
     * the next page; later ones only play the sound.
     */
    private int wrongCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMixingBinding.inflate(inflater, container, false);
        // The cast requires VideoInteractiveActivity as the host; any other host throws here.
        activity = (VideoInteractiveActivity) getActivity();
        exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
        // Arguments must be set. A null exercise leaves the question, picture and list unfilled,
        // while back and speaker still work.
        if (exerciseInfo != null) {
            if (TextUtils.isEmpty(exerciseInfo.getQuestionStem())) {
                binding.tvQuestionStem.setVisibility(View.GONE);
            } else {
                binding.tvQuestionStem.setText(exerciseInfo.getQuestionStem());
            }
            CommonUtils.loadImageWithDefaults(getContext(), binding.avatar, exerciseInfo.getImageUrl(), -1);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The exercise type is passed to the adapter with the options, so it decides how they
            // are laid out.
            CommonTextAdapter adapter = new CommonTextAdapter(getContext(), exerciseInfo.getType(), exerciseInfo.getAnswers());
            adapter.setListener(this);
            binding.recyclerView.setAdapter(adapter);
        }
        binding.back.setOnClickListener(v -> activity.closeActivity());
        binding.speaker.setOnClickListener(v -> {
            // With no audio URL, tapping the speaker does nothing.
            if (exerciseInfo != null && !TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
                activity.toggleAudio(exerciseInfo.getAudioUrl());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAnswerSelected(String isCorrect) {
        // Only the string "1" counts as correct; any other value, null included, takes the
        // wrong-answer branch.
        if ("1".equals(isCorrect)) {
            activity.playWrongAnswerSound();
        } else {
            activity.playErrorSound();
            wrongCount++;
            if (wrongCount == 1) {
                activity.scheduleTryAgain();
            } else if (wrongCount == 2) {
                activity.scheduleNextPage(800);
            }
        }
    }

    @Override
    public void setSpeaking(boolean speaking) {
        if (speaking) {
            // The animated drawable has to be set before it is started, and the cast requires that
            // resource to be an animation drawable.
            binding.speaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            ((AnimationDrawable) binding.speaker.getDrawable()).start();
        } else {
            binding.speaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }
}
