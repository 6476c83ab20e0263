/*
 * Runs a card-flip matching exercise inside the video-interactive activity. onCreateView reads the
 * ExerciseInfo from the arguments, resets and shuffles its answers, and lays them out in a grid
 * whose adapter reports flips, mismatches and full matches back through XXLeListener. Each report
 * is turned into a sound or a scheduled step on the activity. The activity then drives the
 * fragment through showCards, flipAllCards, flipBackMismatched and showResultImage. Those calls
 * use the views found in initViews, so they need onCreateView to have run first.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter.XXLeAdapter;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.activity.dictionary.adapter.GridItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import animation.ZoomInAnimator2;

import app.model.FlipCardHolder;

public class XXLeFragment extends VIFragment implements XXLeAdapter.XXLeListener {
    private VideoInteractiveActivity activity;
    private XXLeAdapter adapter;
    private ExerciseInfo exerciseInfo;
    private ImageView imageView;
    private ImageView backButton;
    private RecyclerView recyclerView;
    /**
     * Holds the cards from the latest onMismatch report, so flipBackMismatched knows which adapter
     * positions to turn back.
     */
    private List<FlipCardHolder> mismatched = new ArrayList();

    /**
     * With no arguments, exerciseInfo stays null; initViews then skips the grid setup and the
     * adapter is never created.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.exerciseInfo = (ExerciseInfo) arguments.getSerializable("InteractiveInfo");
        }
    }

    private void setupListeners() {
        ImageView imageView = this.backButton;
        imageView.setOnClickListener(view -> onBackClicked(view));
    }

    private void initViews(View view) {
        this.backButton = view.findViewById(R.id.iv_back);
        this.recyclerView = view.findViewById(R.id.rv);
        this.imageView = view.findViewById(R.id.iv);
        ExerciseInfo exerciseInfo = this.exerciseInfo;
        if (exerciseInfo != null) {
            List<ExerciseInfo.AnswerBean> answers = exerciseInfo.getAnswers();
            // Clears the flipped flag so every card starts face down, even if this answer list was
            // shown before.
            for (int i = 0; i < answers.size(); i++) {
                answers.get(i).setFlipped(false);
            }
            // The shuffle reorders the list in place, and the adapter gets that same list. Any
            // position used by flipAllCards or flipBackMismatched refers to this shuffled order.
            Collections.shuffle(answers);
            // The column count is half the number of answers, which gives two rows for an even
            // count: 8 answers make 4 columns. With 9 answers there are also 4 columns, so a third
            // row holds one card.
            int size = answers.size() / 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, size);
            GridItemDecoration decoration = new GridItemDecoration.Builder(this.activity).setHorizontalSpan(R.dimen.public_space_24px).setVerticalSpan(R.dimen.public_space_14px).setColorResource(R.color.transparent2).setShowLastLine(true).build();
            this.recyclerView.addItemDecoration(decoration);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            XXLeAdapter xXLeAdapter = new XXLeAdapter(getContext(), answers);
            this.adapter = xXLeAdapter;
            xXLeAdapter.setListener(this);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Returns false at the first answer not yet answered. A null list counts as all answered.
     */
    private boolean isAllAnswered() {
        List<ExerciseInfo.AnswerBean> answers = this.adapter.getAnswers();
        if (answers != null) {
            for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).isAnswered()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onBackClicked(View view) {
        this.activity.closeActivity();
    }

    private void onRecyclerAnimationEnd(Animator animator) {
        if (this.activity != null && this.exerciseInfo != null && this.exerciseInfo.getAnswers() != null) {
            // The delay grows by 250 ms per card: 8 answers give 8 × 0.25 × 1000 = 2000 ms before
            // the activity starts the round.
            int size = (int) (this.exerciseInfo.getAnswers().size() * 0.25d * 1000.0d);
            this.activity.scheduleXxleStart(size);
        }
    }

    /**
     * Runs when the result image's zoom-in finishes and hands control back to the activity to stop
     * the exercise.
     */
    private void onImageAnimationEnd(Animator animator) {
        if (this.activity != null) {
            this.activity.scheduleXxleStop();
        }
    }

    /**
     * Shows the result image and zooms it in over 1000 ms with an overshoot; onImageAnimationEnd
     * fires when it ends.
     */
    public void showResultImage() {
        this.imageView.setVisibility(View.VISIBLE);
        YoYo.AnimationComposer duration = YoYo.with(new ZoomInAnimator()).duration(1000L);
        ImageView imageView = this.imageView;
        duration.interpolate(new OvershootInterpolator())
            .onEnd(animator -> onImageAnimationEnd(animator))
            .playOn(imageView);
    }

    /**
     * Cards whose view holder is off screen return null and are skipped. clearFlipped then resets
     * the adapter's flip state whether or not every card was turned.
     */
    public void flipBackMismatched() {
        if (this.mismatched != null && this.adapter != null) {
            for (int i = 0; i < this.mismatched.size(); i++) {
                XXLeAdapter.XXlHolder holder = (XXLeAdapter.XXlHolder) this.recyclerView.findViewHolderForAdapterPosition(this.mismatched.get(i).position);
                if (holder != null) {
                    holder.flipView.flipTheView();
                }
            }
            this.adapter.clearFlipped();
        }
    }

    /**
     * Walks positions 0 to n-1 of the shuffled answers and flips each visible card. It needs
     * exerciseInfo to be non-null.
     */
    public void flipAllCards() {
        for (int i = 0; i < this.exerciseInfo.getAnswers().size(); i++) {
            XXLeAdapter.XXlHolder holder = (XXLeAdapter.XXlHolder) this.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.flipView.flipTheView();
            }
        }
    }

    /**
     * When every answer is answered this calls playWrongAnswerSound; otherwise it calls
     * playIdleSound.
     */
    @Override
    public void onAllMatched() {
        if (isAllAnswered()) {
            if (this.activity != null) {
                this.activity.playWrongAnswerSound();
            }
        } else if (this.activity != null) {
            this.activity.playIdleSound();
        }
    }

    @Override
    public void onFirstFlipped() {
        if (this.activity != null) {
            this.activity.playFlipSound();
        }
    }

    /**
     * Swaps the result image for the grid and zooms the grid in over 800 ms.
     * onRecyclerAnimationEnd then schedules the start.
     */
    public void showCards() {
        this.imageView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        YoYo.with(new ZoomInAnimator2()).duration(800L).interpolate(new AccelerateInterpolator())
            .onEnd(animator -> onRecyclerAnimationEnd(animator))
            .playOn(this.recyclerView);
    }

    /**
     * Stores the reported cards for a later flipBackMismatched, then plays the error sound and
     * asks the activity to schedule a refresh.
     */
    @Override
    public void onMismatch(List<FlipCardHolder> list) {
        this.mismatched = list;
        if (this.activity != null) {
            this.activity.playErrorSound();
            this.activity.scheduleXxleRefresh();
        }
    }

    /**
     * The activity and arguments must be set before initViews, which uses both. setupListeners
     * comes last because backButton is only found inside initViews.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_xx_le, viewGroup, false);
        this.activity = (VideoInteractiveActivity) getActivity();
        readArguments();
        initViews(inflate);
        setupListeners();
        return inflate;
    }

    @Override
    public void setSpeaking(boolean speaking) {
    }
}
