/*
 * Shows one listening question (optional prompt text, picture and speaker button) and a horizontal
 * list of answer options, all read from the HearingBean in the fragment arguments, and passes
 * playback and answer events to the hosting HearingActivity. The activity steps through the
 * options by calling showNextOption, which advances optionIndex, and switches the speaker icon
 * through setSpeakerAnimating. A false option result hides the list behind a fading "Try again!"
 * label. Clicking that label clears every option's chosen flag, rewinds optionIndex and asks the
 * activity to play the current audio again.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.ui;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.hearing.adapter.HearingOptionsAdapter;
import com.lanmetro.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;
import app.util2.ThrottledClickListener;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class HearingFragment extends Fragment implements CancelAdapt,
        HearingOptionsAdapter.OptionActionListener {

    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.iv_speaker)
    public ImageView ivSpeaker;
    @BindView(R.id.iv_speaker1)
    public ImageView ivSpeaker1;
    @BindView(R.id.tv_try)
    public TextView tvTry;
    @BindView(R.id.tv_problem)
    public TextView tvProblem;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields, so
     * view code must not run after onDestroyView.
     */
    public Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private HearingBean bean;
    private HearingOptionsAdapter optionsAdapter;
    /**
     * Cast from getActivity(), so the fragment must be hosted by a HearingActivity or the cast in
     * onCreateView throws.
     */
    private HearingActivity activity;
    /**
     * Index of the next option showNextOption will mark; it is reset to 0 by bindContent and by
     * the try-again path.
     */
    private int optionIndex;
    /**
     * Toggled by speaker clicks and overwritten by setSpeakerAnimating; nothing in this class
     * reads it.
     */
    private boolean speaking = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hearing, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (HearingActivity) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the arguments are missing, bean stays null, bindContent binds nothing, and
            // optionsAdapter is never created.
            bean = (HearingBean) bundle.getSerializable("HearingBean");
        }

        // Must run after ButterKnife.bind, because it writes to the bound views.
        bindContent();
        setupTryButton();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void bindContent() {
        optionIndex = 0;
        if (bean != null) {
            String problem = bean.getText();
            String pic = bean.getPic();
            String audio = bean.getAudio();
            if (!TextUtils.isEmpty(problem)) {
                tvProblem.setVisibility(View.VISIBLE);
                tvProblem.setText(problem);
            } else {
                tvProblem.setVisibility(View.GONE);
                tvProblem.setText("");
            }
            // The picture decides which speaker appears: with a picture, ivSpeaker is shown;
            // without one, ivSpeaker1 is shown. Neither appears when the audio is empty.
            if (!TextUtils.isEmpty(pic)) {
                iv.setVisibility(View.VISIBLE);
                CommonUtils.loadImageWithDefaults(activity, iv, bean.getPic(), -1);
                if (!TextUtils.isEmpty(audio)) {
                    ivSpeaker.setVisibility(View.VISIBLE);
                    ivSpeaker1.setVisibility(View.GONE);
                } else {
                    ivSpeaker.setVisibility(View.GONE);
                    ivSpeaker1.setVisibility(View.GONE);
                }
            } else {
                iv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(audio)) {
                    ivSpeaker.setVisibility(View.GONE);
                    ivSpeaker1.setVisibility(View.VISIBLE);
                } else {
                    ivSpeaker.setVisibility(View.GONE);
                    ivSpeaker1.setVisibility(View.GONE);
                }
            }

            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            // The adapter gets both the bean and its option list, and reports clicks and results
            // back through the listener set below.
            optionsAdapter = new HearingOptionsAdapter(activity, bean, bean.getOptions());
            optionsAdapter.setOptionListener(this);
            rv.setAdapter(optionsAdapter);
        }
    }

    private void setupTryButton() {
        tvTry.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // After the 500 ms fade-out, onTryFadeEnd swaps the label back for the option
                // list; the throttled listener limits repeated taps while the fade runs.
                YoYo.with(new FadeOutAnimator())
                        .duration(500)
                        .onEnd(animator ->
                        {
                            onTryFadeEnd(animator);
                        })
                        .playOn(tvTry);
            }

            // Resets all options and replays the question once the "Try again" hint has faded out
            private void onTryFadeEnd(Animator animator) {
                tvTry.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                // Clears the chosen flag on the shared option objects so the adapter redraws every
                // option as unchosen.
                for (int i = 0; i < bean.getOptions().size(); i++) {
                    bean.getOptions().get(i).setChosen(false);
                }
                optionsAdapter.notifyDataSetChanged();
                optionIndex = 0;
                if (activity != null) {
                    activity.playCurrentAudio();
                }
            }
        });
    }

    @OnClick({R.id.iv_speaker, R.id.iv_speaker1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_speaker:
            case R.id.iv_speaker1:
                // 播放题目音频
                if (activity != null) {
                    // Plays the question audio regardless of which speaker icon was tapped.
                    activity.playAudioUrl(bean.getAudio());
                    speaking = !speaking;
                }
                break;
        }
    }

    @Override
    public void onOptionClickStart() {
        if (activity != null) {
            // Called when an option click starts; it only forwards the event to the activity.
            activity.onAnswerWrong();
        }
    }

    @Override
    public void onOptionResult(boolean valid) {
        if (valid) {
            if (activity != null) {
                // On a true result the activity is told the answer is done and asked to schedule
                // the next page; the fragment itself changes no views here.
                activity.onAnswerSkipped();
                activity.scheduleNextPage();
            }
        } else {
            if (activity != null) {
                // Hides the options so that only the fading-in label is visible until it is
                // clicked.
                rv.setVisibility(View.GONE);
                tvTry.setText("Try again!");
                tvTry.setVisibility(View.VISIBLE);
                YoYo.with(new FadeInAnimator())
                        .duration(500)
                        .playOn(tvTry);
            }
        }
    }

    /**
     * Each call marks one more option as chosen and queues its audio. With three options, calls
     * one to three mark indexes 0, 1 and 2. A fourth call does nothing until optionIndex is reset.
     */
    public void showNextOption() {
        List<HearingBean.OptionsBean> options = bean.getOptions();
        if (optionIndex < options.size()) {
            HearingBean.OptionsBean optionsBean = options.get(optionIndex);
            optionsBean.setChosen(true);
            optionsAdapter.notifyItemChanged(optionIndex);
            // Unlike the other callbacks, this one does not check activity for null.
            activity.queueAudio(optionsBean.getAudio());

            optionIndex++;
        }
    }

    /**
     * Only changes speaker views that are currently visible, so hidden speakers keep their icon.
     */
    public void setSpeakerAnimating(boolean animating) {
        speaking = animating;
        if (speaking) {
            if (ivSpeaker.getVisibility() == View.VISIBLE) {
                ivSpeaker.setImageResource(R.drawable.anim_white_speaker);
                // The cast assumes anim_white_speaker inflates to an AnimationDrawable; start()
                // begins its frame loop.
                AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeaker.getDrawable();
                animationDrawable.start();
            }
            if (ivSpeaker1.getVisibility() == View.VISIBLE) {
                ivSpeaker1.setImageResource(R.drawable.anim_white_speaker);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivSpeaker1.getDrawable();
                animationDrawable.start();
            }
        } else {
            // Replacing the drawable with the static icon ends the animation instead of calling
            // stop().
            if (ivSpeaker.getVisibility() == View.VISIBLE) {
                ivSpeaker.setImageResource(R.drawable.icon_white_speaker3);
            }
            if (ivSpeaker1.getVisibility() == View.VISIBLE) {
                ivSpeaker1.setImageResource(R.drawable.icon_white_speaker3);
            }
        }
    }

}
