/*
 * Runs a memory-matching game over answer cards, each an EasyFlipView that flips when its puzzle
 * image is tapped. Open cards collect in flippedItems, two at most. Once two are open, input is
 * locked and their content strings are compared. A match marks both answers matched, fades both
 * cards out, notifies the listener and unlocks input. A mismatch passes the open pair to the
 * listener and leaves input locked until clearFlipped is called.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.customer.RoundImageView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.util2.ThrottledClickListener;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.model.FlipCardHolder;

public class XXLeAdapter extends RecyclerView.Adapter<XXLeAdapter.XXlHolder> {
    private List<ExerciseInfo.AnswerBean> answers;
    private Context context;
    private LayoutInflater inflater;
    private XXLeListener listener;
    /**
     * Holds the open cards, each with its flip view and adapter position; this same list object is
     * what onMismatch receives.
     */
    private List<FlipCardHolder> flippedItems = new ArrayList<>();
    /**
     * Set false once a second card opens and set true again only by clearFlipped.
     */
    private boolean inputEnabled = true;  // 控制用户输入

    public XXLeAdapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
    }


    @NonNull
    @Override
    public XXlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XXlHolder(inflater.inflate(R.layout.item_xx_le, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XXlHolder holder, int position) {
        if (answers == null || answers.get(position) == null) return;

        String imageUrl = answers.get(position).getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The loader is given a fixed 208 by 268 size for the answer image.
            CommonUtils.loadImageSized(context, holder.answerImage, imageUrl, 208, 268);
        } else {
            holder.answerImage.setImageResource(R.drawable.default_glide_load3);
        }

        holder.puzzleImage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // While locked, every tap is ignored, including taps on other cards.
                if (!inputEnabled) return;
                // A card flips only while fewer than two are open; onFirstFlipped is called on
                // each accepted flip, not only the first.
                if (flippedItems.size() < 2) {
                    if (listener != null)
                        listener.onFirstFlipped();
                    holder.flipView.flipTheView();
                    FlipCardHolder flipCardHolder = new FlipCardHolder();
                    flipCardHolder.flipView = holder.flipView;
                    flipCardHolder.position = position;
                    flippedItems.add(flipCardHolder);
                }

                // 翻开两张后比较内容是否相同
                if (flippedItems.size() == 2) {
                    inputEnabled = false;
                    // Example: open cards at positions 2 and 5 with contents "cat" and "cat"
                    // match; "cat" and "dog" go to the mismatch branch.
                    if (answers.get(flippedItems.get(0).position).getContent().equals(answers.get(flippedItems.get(1).position).getContent())) {
                        answers.get(flippedItems.get(0).position).setMatched(true);
                        answers.get(flippedItems.get(1).position).setMatched(true);
                        animateHide(flippedItems.get(0).flipView);
                        animateHide(flippedItems.get(1).flipView);
                        if (listener != null)
                            listener.onAllMatched();
                        // Empties the pair and unlocks input so the next pair can be picked.
                        clearFlipped();
                    } else {
                        // The two cards stay face up and recorded; the listener must flip them
                        // back and call clearFlipped for play to continue.
                        if (listener != null)
                            listener.onMismatch(flippedItems);
                    }

                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the faded card's space, so the remaining cards keep their
     * grid positions.
     */
    private void animateHide(View view) {
        YoYo.with(new FadeOutAnimator()).duration(800)
                .onEnd(animator -> {
                    view.setVisibility(View.INVISIBLE);
                })
                .playOn(view);
    }

    /**
     * Must be called after onMismatch, otherwise every later tap returns at the inputEnabled
     * check.
     */
    public void clearFlipped() {
        flippedItems.clear();
        inputEnabled = true;
    }

    /**
     * Returns the adapter's own list, so matched flags set during play can be read from it.
     */
    public List<ExerciseInfo.AnswerBean> getAnswers() {
        return answers;
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public void setListener(XXLeListener listener) {
        this.listener = listener;
    }

    public interface XXLeListener {
        /**
         * Called after each matched pair.
         */
        void onAllMatched();

        void onFirstFlipped();

        void onMismatch(List<FlipCardHolder> flippedItems);
    }

    public class XXlHolder extends RecyclerView.ViewHolder {
        public EasyFlipView flipView;
        public RoundImageView answerImage, puzzleImage;

        public XXlHolder(@NonNull View itemView) {
            super(itemView);
            flipView = itemView.findViewById(R.id.efv);
            answerImage = itemView.findViewById(R.id.iv_xxl_answer);
            puzzleImage = itemView.findViewById(R.id.iv_xxl_puzzle);
        }
    }


}
