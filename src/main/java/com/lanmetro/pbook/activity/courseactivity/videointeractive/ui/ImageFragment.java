/*
 * Shows an image-choice exercise: the question stem, then the answers in a horizontal RecyclerView
 * backed by ImageAdapter, which reports each pick back through onAnswerSelected. Picks drive the
 * activity's sounds and a two-step schedule of a retry and then the next page. The speaker button
 * toggles the exercise audio, and setSpeaking switches the speaker icon between an animation and a
 * still image.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.ImageAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.HorizontalItemDecoration;

import me.jessyan.autosize.internal.CancelAdapt;

public class ImageFragment extends VIFragment implements ImageAdapter.OnAnswerSelectedListener, CancelAdapt {

    public Unbinder unbinder;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_speaker)
    public ImageView ivSpeaker;
    @BindView(R.id.tv_question_stem)
    public TextView tvQuestionStem;
    @BindView(R.id.rv)
    public RecyclerView rv;

    private ExerciseInfo exerciseInfo;
    private VideoInteractiveActivity activity;
    /**
     * Counts picks whose flag is not "1"; only the first and second of these have any further
     * effect.
     */
    private int clickCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (VideoInteractiveActivity) getActivity();
        // setupViews reads exerciseInfo, so the arguments must be loaded first. If they hold no
        // ExerciseInfo, the views keep their layout state.
        loadArguments();
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        exerciseInfo = (ExerciseInfo) bundle.getSerializable("InteractiveInfo");
    }

    private void setupViews() {
        if (exerciseInfo == null) return;
        if (TextUtils.isEmpty(exerciseInfo.getQuestionStem())) {
            tvQuestionStem.setVisibility(View.GONE);
        } else {
            tvQuestionStem.setVisibility(View.VISIBLE);
            tvQuestionStem.setText(exerciseInfo.getQuestionStem());
        }
        rv.addItemDecoration(new HorizontalItemDecoration(17, getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(manager);
        // The adapter receives the answers list itself as its data.
        ImageAdapter adapter = new ImageAdapter(getContext(), exerciseInfo.getAnswers());
        rv.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void setSpeaking(boolean isSpeaking) {
        if (isSpeaking) {
            // The resource must inflate to an AnimationDrawable for the cast below, and the
            // animation only runs once start is called.
            ivSpeaker.setImageResource(R.drawable.anim_ff9a30_speaker);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeaker.getDrawable();
            animationDrawable.start();
        } else {
            ivSpeaker.setImageResource(R.drawable.icon_ff9a30_speaker3);
        }
    }

    @Override
    public void onAnswerSelected(String answerIsRight) {
        if ("1".equals(answerIsRight)) {
            if (activity != null) activity.playWrongAnswerSound();
        } else {
            if (activity != null) activity.playErrorSound();
            clickCount++;
            if (clickCount == 1) {
                activity.scheduleTryAgain();
            } else if (clickCount == 2) {
                activity.scheduleNextPage(800L);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_speaker})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.closeActivity();
        } else if (id == R.id.iv_speaker) {
            // With no audio url the click does nothing.
            if (TextUtils.isEmpty(exerciseInfo.getAudioUrl())) return;
            activity.toggleAudio(exerciseInfo.getAudioUrl());
        }
    }
}
