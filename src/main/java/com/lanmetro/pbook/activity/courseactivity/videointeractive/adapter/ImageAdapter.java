/*
 * Shows answer choices as images and marks each tapped choice with a tick or cross image.
 * onBindViewHolder loads the answer image or a placeholder, hides the mark, and puts a click
 * handler on the row container. A tap shows the yes mark for an isRight of "1", or the no mark,
 * which animateHide flickers away. The raw flag is then passed to the listener.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import app.util2.ThrottledClickListener;

import app.helpers.CommonUtils;

import java.util.List;

import animation2.FadeFlickerAnimator;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    /**
     * Kept by reference; null gives zero rows, and onBindViewHolder returns early for null
     * elements.
     */
    private List<ExerciseInfo.AnswerBean> answers;
    private Context context;
    private LayoutInflater inflater;
    private OnAnswerSelectedListener listener;

    public ImageAdapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Returns before any view is touched when the list or the element is null, so such a row
        // gets no image, no mark reset and no click handler.
        if (answers == null || answers.get(position) == null) return;
        ExerciseInfo.AnswerBean answer = answers.get(position);

        String imageUrl = answer.getImageUrl();
        // An empty or null URL shows the bundled placeholder instead of calling the loader.
        if (!TextUtils.isEmpty(imageUrl)) {
            CommonUtils.loadImageWithDefaults(context, holder.answerImage, imageUrl, -1);
        } else {
            holder.answerImage.setImageResource(R.drawable.default_glide_load3);
        }

        // Hidden on every bind so that a recycled row does not keep the mark from an earlier
        // answer.
        holder.image.setVisibility(View.GONE);
        // The whole container is the tap target, not just the answer image.
        holder.container.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                String isCorrect = answer.getIsRight();
                // The mark becomes visible for both outcomes; the branch below only picks which
                // drawable it shows.
                holder.image.setVisibility(View.VISIBLE);

                // Only "1" counts as correct; null or any other value shows the no mark.
                if ("1".equals(isCorrect)) {
                    holder.image.setImageResource(R.drawable.wmem_yes);
                } else {
                    holder.image.setImageResource(R.drawable.wmem_no);
                    // A wrong mark is removed after its flicker, while a correct mark stays on
                    // screen.
                    animateHide(holder.image);
                }
                if (listener != null) {
                    listener.onAnswerSelected(isCorrect);
                }
            }
        });
    }

    /**
     * Flickers the view for 1000 ms and sets it GONE only when the animation ends.
     */
    private void animateHide(ImageView view) {
        YoYo.with(new FadeFlickerAnimator()).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                view.setVisibility(View.GONE);
            }
        }).playOn(view);
    }

    @Override
    public int getItemCount() {
        return (answers == null) ? 0 : answers.size();
    }

    public void setListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView answerImage, image;
        public RelativeLayout container;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_base);
            answerImage = itemView.findViewById(R.id.iv_answer);
            image = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Receives the answer's raw isRight string, where "1" marks a correct choice.
     */
    public interface OnAnswerSelectedListener {
        void onAnswerSelected(String isCorrect);
    }
}
