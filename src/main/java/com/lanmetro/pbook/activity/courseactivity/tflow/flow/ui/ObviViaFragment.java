/*
 * Shows one bean of the teaching flow: header and side images, the point text with an optional
 * speaker icon, and the detail text. Taps on the text or its image link play the bean's audio
 * through the host activity, which also swaps this fragment's icon frames through getTextView. The
 * binding exists only between onCreateView and onDestroyView, and the bean comes from the fragment
 * arguments set by the activity.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideInUpAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.activity.courseactivity.tflow.flow.bean.ObviViaBean;
import com.lanmetro.pbook.databinding.FragmentTeacherFlowBinding;

import app.helpers.CommonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Must be hosted by ObviViaActivity, since onCreateView casts the host to it.
 */
public class ObviViaFragment extends Fragment implements View.OnClickListener, CancelAdapt {

    /**
     * Set in onCreateView, so it is null before the view is created.
     */
    private ObviViaActivity activity;
    private ObviViaBean bean;

    private FragmentTeacherFlowBinding binding;

    /**
     * A missing bundle leaves bean null, and bindData then draws nothing.
     */
    private void loadArguments(){

        Bundle bundle = getArguments();
        if(bundle != null){
            bean = (ObviViaBean) bundle.getSerializable("ObviViaBean");
        }
    }

    private void bindListeners() {

        binding.tvTeacherPoint.setOnClickListener(this::onClick);
        binding.tvTeacherPoint.setOnImageLinkClickListener((v, position, source)
                -> onImageLinkClick(v, position, source));
    }

    /**
     * Spans are cleared before the text is set, so a recreated view never keeps an old icon. The
     * two trailing spaces separate the text from the icon, which is added only when an audio URL
     * exists and carries the "AudioTextView" tag that the activity's showIcon replaces.
     */
    private void bindData() {

        if(bean == null) return;

        CommonUtils.loadImageWithShadowedProgress(getContext(), binding.ivHeader, bean.getBgImage(), -1);
        CommonUtils.loadImageWithShadowedProgress(getContext(), binding.ivBg, bean.getSideImage(), -1);
        binding.tvTeacherPoint.clearSpans();

        binding.tvTeacherPoint.removeSpan("AudioTextView");
        binding.tvTeacherPoint.setText(bean.getImage()+"  ");

        if(!TextUtils.isEmpty(bean.getAudioUrl()))
            binding.tvTeacherPoint.appendImage(R.drawable.icon_f3, 103, activity.iconSizes, "AudioTextView");

        binding.tvTeacherName.setText(bean.getDetail());
    }

    private void onImageLinkClick(View v, int position, String source) {
        playBeanAudio();
    }

    /**
     * Reveals the bottom panel sliding up over 400 ms and plays the bean's audio once the
     * animation ends.
     */
    public void showAnimated(){

        binding.clBottom.setVisibility(View.VISIBLE);
        YoYo.with(new SlideInUpAnimator()).duration(400).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                playBeanAudio();
            }
        }).playOn(binding.clBottom);
    }

    /**
     * Returns null after onDestroyView has cleared the binding.
     */
    public SpanTextView getTextView() { return binding.tvTeacherPoint; }

    /**
     * A page without an audio URL plays nothing.
     */
    public void playBeanAudio(){
        if(!TextUtils.isEmpty(bean.getAudioUrl())) activity.playAudioUrl(bean.getAudioUrl());
    }

    @Override
    public void onClick(View v) {
        if(activity == null) return;
        if(v.getId() == R.id.tv_teacher_point)   playBeanAudio();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding and the host are set before bindData, because bindData writes to the views
        // and reads activity.iconSizes.
        binding = FragmentTeacherFlowBinding.inflate(inflater, container, false);
        activity = (ObviViaActivity) getActivity();

        loadArguments(); bindData();  bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so destroyed views are not held while the fragment lives on in
        // the state adapter.
        binding = null;
    }

}
