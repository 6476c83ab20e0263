/*
 * Shows one multiple-choice question from the Serializable "MultipleChoiceBean" argument and sends
 * the results to the hosting activity. onCreateView fills the question views and picks an adapter
 * for the options. The adapter calls back onAnswerSelected with the chosen option's flag, and the
 * fragment passes it to MultipleChoiceActivity as right or wrong. Audio playback also goes through
 * that activity. The fragment keeps no answer state of its own.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter.ImageAnswerAdapter;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter.TextAnswerAdapter;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

/**
 * One multiple-choice question: its text, picture and audio, and its options as pictures (two a
 * row) when they have pictures, else as a list of texts. Picks go to MultipleChoiceActivity.
 */
public class MultipleChoiceFragment extends Fragment implements TextAnswerAdapter.TextAnswerListener, ImageAnswerAdapter.ImageAnswerListener {

    public ImageView ivAudio;
    public LinearLayout llAudio;
    public RoundImageView iv;
    public ImageView ivHorn;
    public TextView tvProblem;
    public RecyclerView rv;

    private Unbinder unbinder;
    private MultipleChoiceBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_choice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments the bean stays null, and the inflated view is returned with nothing
        // filled in.
        bean = getArguments() == null ? null : (MultipleChoiceBean) getArguments().getSerializable("MultipleChoiceBean");
        if (bean != null) {
            tvProblem.setText(bean.getQuestion());
            // An empty or null picture address hides the question picture. Otherwise the picture
            // is loaded into it.
            if (TextUtils.isEmpty(bean.getPic())) {
                iv.setVisibility(View.GONE);
            } else {
                CommonUtils.loadImageWithDefaults(getContext(), iv, bean.getPic(), -1);
            }
            // The audio row and the horn are shown together, and only when the question has an
            // audio address.
            llAudio.setVisibility(TextUtils.isEmpty(bean.getAudio()) ? View.GONE : View.VISIBLE);
            ivHorn.setVisibility(TextUtils.isEmpty(bean.getAudio()) ? View.GONE : View.VISIBLE);
            // Only the first option decides the layout. For example, four options whose first has
            // an image URL all go to the two-column image grid, even if later ones have no image.
            boolean pictures = bean.getAnswers() != null && !bean.getAnswers().isEmpty()
                    && !TextUtils.isEmpty(bean.getAnswers().get(0).getImageUrl());
            if (pictures) {
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                ImageAnswerAdapter adapter = new ImageAnswerAdapter(getContext(), bean, bean.getAnswers());
                adapter.setListener(this);
                rv.setAdapter(adapter);
            } else {
                // Null or empty option lists also take this branch, so the text adapter receives
                // the list as it is.
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                TextAnswerAdapter adapter = new TextAnswerAdapter(getContext(), bean, bean.getAnswers());
                adapter.setListener(this);
                rv.setAdapter(adapter);
            }
        }
        return view;
    }

    /**
     * Does nothing when the bean is missing or the host is not MultipleChoiceActivity.
     */
    public void onViewClicked(View view) {
        if (bean != null && getActivity() instanceof MultipleChoiceActivity) {
            ((MultipleChoiceActivity) getActivity()).playAudio(bean.getAudio());
        }
    }

    @Override
    public void onAnswerSelected(String correctFlag) {
        // Picks are dropped when the fragment is not hosted by MultipleChoiceActivity.
        if (!(getActivity() instanceof MultipleChoiceActivity)) return;
        MultipleChoiceActivity activity = (MultipleChoiceActivity) getActivity();
        // Only the exact flag "1" counts as right. Any other value, null included, is reported as
        // wrong.
        if ("1".equals(correctFlag)) {
            activity.onAnswerRight();
        } else {
            activity.onAnswerWrong();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released only if onCreateView got far enough to create it.
        if (unbinder != null) unbinder.unbind();
    }
}
