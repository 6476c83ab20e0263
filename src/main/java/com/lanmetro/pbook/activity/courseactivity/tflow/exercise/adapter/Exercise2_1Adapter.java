/*
 * Lays out answer options as text buttons and marks a tapped option as right or wrong. bindOption
 * fills each row and attaches the tap logic. A wrong pick runs animateReset, which restores the
 * option's idle look after the flicker so another option can be tried; a right pick keeps its
 * marked look. Either way the listener receives the option's raw isRight string.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import app.util2.ThrottledClickListener;

import java.util.List;

import animation2.FadeFlickerAnimator;

public class Exercise2_1Adapter extends RecyclerView.Adapter{
    private final Context context;
    private final List<ExerciseInfo.AnswerBean> answers;
    private final LayoutInflater inflater;
    private OnSelectListener listener;

    public Exercise2_1Adapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.answers = answers;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null entry returns before any text or listener is set.
     */
    private void bindOption(TextView textView, int position) {
        ExerciseInfo.AnswerBean item = answers.get(position);
        if (item == null) {
            return;
        }
        textView.setText(item.getContent());
        textView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                String value = item.getIsRight();
                // Text turns white for both outcomes; animateReset turns it back to black only for
                // wrong ones.
                textView.setTextColor(context.getResources().getColor(R.color.white));
                // Only the exact string "1" counts as right; null, empty or any other value takes
                // the wrong-answer branch.
                if ("1".equals(value)) {
                    textView.setBackgroundResource(R.drawable.bg_btn_radius_x10px_3ebc66);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_btn_radius_x10px_e44848);
                    animateReset(textView);
                }
                // 回调
                if (listener != null) {
                    // The value is passed on unchanged, so it is null when the bean has no
                    // isRight.
                    listener.onSelect(value);
                }
            }
        });
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 动画：复位
     */
    public void animateReset(TextView view) {
        // Plays the flicker for 800 ms; the end callback then restores black text and the idle
        // background, undoing the wrong-answer look set by the tap.
        YoYo.with(new FadeFlickerAnimator())
                .duration(800)
                .onEnd(animator -> {
                    view.setTextColor(Color.parseColor("#000000"));
                    view.setBackgroundResource(R.drawable.bg_btn_radius_x10px_ffffff);
                })
                .playOn(view);
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OptionViewHolder.
        OptionViewHolder h = (OptionViewHolder) holder;
        bindOption(h.text, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(inflater.inflate(R.layout.item_exercise2_1, parent, false));
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public OptionViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.tv_left);
        }
    }

    public interface OnSelectListener {
        void onSelect(String result);
    }

}
