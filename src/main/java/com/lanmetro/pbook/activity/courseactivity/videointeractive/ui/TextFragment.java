/*
 * Shows one text-based multiple-choice exercise page inside the interactive activity. It reads its
 * exercise from the arguments, shows the question stem, and lists the options in a left-aligned or
 * centered list depending on the exercise type. Both option adapters call onAnswerSelected, which
 * hands sound playback and page timing to the host activity's delayed messages. The host drives
 * the speaker icon through setSpeaking while audio plays.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.CenterTextAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.LeftTextAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import me.jessyan.autosize.internal.CancelAdapt;

public class TextFragment extends VIFragment implements LeftTextAdapter.OnAnswerSelectedListener, CenterTextAdapter.OnAnswerSelectedListener, CancelAdapt {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_speaker)
    public ImageView ivSpeaker;
    @BindView(R.id.tv_question_stem)
    public TextView tvQuestionStem;
    @BindView(R.id.rv_center)
    public RecyclerView rvCenter;
    @BindView(R.id.rv_left)
    public RecyclerView rvLeft;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the bound view fields.
     */
    public Unbinder unbinder;
    private ExerciseInfo exerciseInfo;
    /**
     * Cast in onCreateView, so a host of any other class makes that cast throw ClassCastException.
     */
    private VideoInteractiveActivity activity;
    /**
     * Counts wrong picks for the life of this fragment instance; it is not reset when the view is
     * rebuilt.
     */
    private int wrongCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_text, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = (VideoInteractiveActivity) getActivity();
        // Arguments must be read before setupList, which returns early while exerciseInfo is null.
        loadExerciseInfo();
        setupList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAnswerSelected(String answer) {

        // Option value "1" takes this branch: playWrongAnswerSound plays sound key 1, and the
        // activity's message chain then plays the excellent sound after 800 ms and turns the page
        // 1800 ms after that.
        if ("1".equals(answer)) {
            // 选择的正确答案
            if (null != activity) {
                activity.playWrongAnswerSound();
            }
        } else {
            // 选择的错误答案
            if (null != activity) {
                activity.playErrorSound();
            }
            // The first wrong pick schedules the try-again sound and the second schedules the next
            // page, each after 800 ms; a third or later pick only plays the error sound.
            wrongCount += 1;
            if (1 == wrongCount) {
                activity.scheduleTryAgain();
            } else if (2 == wrongCount) {
                activity.scheduleNextPage(800);
            }
        }
    }

    @Override
    public void setSpeaking(boolean speaking) {
        if (speaking) {
            // The animated drawable must be set before getDrawable is cast to AnimationDrawable
            // and started; switching back to the static icon replaces it.
            ivSpeaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            AnimationDrawable drawable = (AnimationDrawable) ivSpeaker.getDrawable();
            drawable.start();
        } else {
            ivSpeaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }

    private void setupList() {
        // Without an exercise, both lists keep their layout visibility and get no adapter.
        if (null == exerciseInfo) return;
        if (TextUtils.isEmpty(exerciseInfo.getQuestionStem())) {
            tvQuestionStem.setVisibility(View.GONE);
        } else {
            tvQuestionStem.setVisibility(View.VISIBLE);
            tvQuestionStem.setText(exerciseInfo.getQuestionStem());
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        DividerItemDecoration divider = new DividerItemDecoration(activity, LinearLayout.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_divider));

        // Type "3" uses the left-aligned list and any other type the centered one; the activity
        // creates this fragment only for types "3" and "4".
        if ("3".equals(exerciseInfo.getType())) {
            rvLeft.setVisibility(View.VISIBLE);
            rvCenter.setVisibility(View.GONE);

            rvLeft.addItemDecoration(divider);
            rvLeft.setLayoutManager(manager);
            LeftTextAdapter adapter = new LeftTextAdapter(activity, exerciseInfo.getOptions());
            adapter.setListener(this);
            rvLeft.setAdapter(adapter);
        } else {
            rvLeft.setVisibility(View.GONE);
            rvCenter.setVisibility(View.VISIBLE);

            rvCenter.addItemDecoration(divider);
            rvCenter.setLayoutManager(manager);
            CenterTextAdapter adapter = new CenterTextAdapter(activity, exerciseInfo.getOptions());
            adapter.setListener(this);
            rvCenter.setAdapter(adapter);
        }
    }

    private void loadExerciseInfo() {
        // The key matches the one the activity uses when it builds each page.
        exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
    }

    @OnClick({R.id.iv_back, R.id.iv_speaker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.closeActivity();
                break;
            case R.id.iv_speaker:
                // With an empty URL the tap does nothing; otherwise toggleAudio stops audio that
                // is already playing, or else starts this URL.
                if (!TextUtils.isEmpty(exerciseInfo.getAudioUrl())) {
                    activity.toggleAudio(exerciseInfo.getAudioUrl());
                }
                break;
        }
    }
}
