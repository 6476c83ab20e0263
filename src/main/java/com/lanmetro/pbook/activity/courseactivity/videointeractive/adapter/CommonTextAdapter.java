/*
 * Shows answer choices as text buttons in the item_text_common layout, with a gravity chosen from
 * a code passed at construction, and reports each pick to a listener. onBindViewHolder passes each
 * row to bindText. bindText sets the gravity and the text and installs a click handler. The
 * handler colors the button green when isRight is "1", otherwise red followed by a flicker back to
 * the default look, and then hands the raw flag to the listener. The answer list and alignment
 * code are kept by reference and read on each bind.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import app.util2.ThrottledClickListener;

import java.util.List;

import animation2.FadeFlickerAnimator;

public class CommonTextAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Optional; with no listener set, clicks still change the button's colors.
     */
    private OnAnswerSelectedListener listener;

    /**
     * A null list yields zero rows; a null element is skipped by bindText and gets no text or
     * handler.
     */
    private List<ExerciseInfo.AnswerBean> answers;
    /**
     * Compared with "5" on every bind: "5" gives left gravity, and any other value, null included,
     * centers the text.
     */
    private String alignment;

    public CommonTextAdapter(Context context, String alignment, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.answers = answers;
        this.alignment = alignment;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(inflater.inflate(R.layout.item_text_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe cast in practice, since onCreateViewHolder here only ever returns TextViewHolder
        // instances.
        TextViewHolder holderT = (TextViewHolder) holder;
        TextView textView = holderT.textView;
        bindText(textView, position);
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    /**
     * 绑定文字
     */
    private void bindText(TextView textView, int position) {
        ExerciseInfo.AnswerBean answer = answers.get(position);
        if (answer != null) {
            String isLeft = alignment;
            // Example: alignment "5" gives Gravity.LEFT; "3" or null gives Gravity.CENTER, because
            // "5".equals(null) is false.
            int aligment = "5".equals(isLeft) ? Gravity.LEFT : Gravity.CENTER;
            //设置居左还是居中
            textView.setGravity(aligment);
            String text = answer.getContent();
            //设置文字
            textView.setText(text);
            textView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    // Read at click time; a null or unexpected flag counts as a wrong answer
                    // because only "1" matches.
                    String isCorrect = answer.getIsRight();
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    if ("1".equals(isCorrect)) {
                        // A correct answer keeps this green background and white text with no
                        // reset afterwards.
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_x30px_3ebc66);
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_x30px_e44848);
                        // The wrong-answer red is shown and then cleared by the flicker in
                        // resetStyle.
                        resetStyle(textView);
                    }

                    // The listener is notified after the style change, with the unmodified flag
                    // string.
                    if (listener != null)
                        listener.onAnswerSelected(isCorrect);
                }
            });

        }
    }

    public void setListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view id here is tv, which must be present in item_text_common.
            textView = itemView.findViewById(R.id.tv);
        }
    }


    /**
     * 恢复默认样式
     */
    public void resetStyle(TextView textView) {
        // After an 800 ms flicker the text goes back to black and the background to the white
        // x30px drawable, the same drawable family the click handler uses.
        YoYo.with(new FadeFlickerAnimator())
                .duration(800)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_x30px_ffffff);
                    }
                }).playOn(textView);
    }

    public interface OnAnswerSelectedListener {
        /**
         * 回调答题结果，"1" 表示正确
         */
        void onAnswerSelected(String isCorrect);
    }
}
