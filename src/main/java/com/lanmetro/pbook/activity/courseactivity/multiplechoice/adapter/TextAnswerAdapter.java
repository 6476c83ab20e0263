/*
 * Shows the text options of one question in a RecyclerView and judges the first tap. A row's click
 * handler checks and sets the shared locked flag on the question bean. It then turns the tapped
 * option white on green for a right answer or white on red for a wrong one, and reports the
 * option's correct flag to the listener. A wrong pick flickers for 800 ms, then restores black
 * text on the white background and clears the lock. A right pick keeps the lock, so the green
 * option stays and further taps on that question are ignored.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;

import animation2.FadeFlickerAnimator;

import app.util2.ThrottledClickListener;

import java.util.List;

public class TextAnswerAdapter extends RecyclerView.Adapter<TextAnswerAdapter.TextAnswerViewHolder> {

    private List<MultipleChoiceBean.AnswerBean> answers;  // 选项集合
    private MultipleChoiceBean bean;    // 问题bean
    private Context context;
    private LayoutInflater inflater;
    //回调
    private TextAnswerListener listener;

    public TextAnswerAdapter(Context context, MultipleChoiceBean bean, List<MultipleChoiceBean.AnswerBean> answers) {
        this.context = context;
        this.bean=bean;
        inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public TextAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_text_answer, parent, false);
        return new TextAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TextAnswerViewHolder holder, int position) {

        // Null entries skip binding, so a recycled row keeps its previous text and click handler.
        if (answers == null || answers.get(position) == null) {
            return;
        }

        final MultipleChoiceBean.AnswerBean answer = answers.get(position);
        holder.answerText.setText(answer.getText());

        holder.rootLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Every row of this adapter reads the same bean, so this check lets only one tap
                // be judged until the lock is cleared.
                if (bean.isLocked()) {  // 监听已被锁定，直接返回
                    return;
                }
                // 锁定当前问题的回答监听事件
                bean.setLocked(true);

                // 获取选项的正误标签
                String correctFlag = answer.getCorrectFlag();

                // 选项白字
                holder.answerText.setTextColor(context.getResources().getColor(R.color.white));

                // Only the exact string "1" is correct; a null flag takes the red branch.
                if ("1".equals(correctFlag)) {  // 如果点击了正确答案，用户选项背景为绿色
                    holder.answerText.setBackgroundResource(R.drawable.bg_all_radius_10px_19caad);
                } else {  // 如果点击了错误答案，用户选项背景为红色


                    holder.answerText.setBackgroundResource(R.drawable.bg_btn_radius_10px_red);

                    // 播放动画后恢复选项样式并解锁
                    fadeOutText(holder.answerText);
                }

                //回调
                if(listener!=null){
                    // Called for every judged tap, right or wrong, after the row's colours have
                    // changed.
                    listener.onAnswerSelected(correctFlag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public void setListener(TextAnswerListener listener) {
        this.listener = listener;
    }
    public class TextAnswerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView answerText;

        public TextAnswerViewHolder(View view) {
            super(view);

            rootLayout = view.findViewById(R.id.ll_base);
            answerText = view.findViewById(R.id.tv_answer);
        }
    }

    public interface TextAnswerListener{
        public void onAnswerSelected(String correctFlag);
    }

    /**
     * Keeps the lock for the full 800 ms animation; the end callback resets the colours and
     * background and only then unlocks the question.
     */
    public void fadeOutText(final TextView textView) {
        // 启动动画，设置动画的变化时间
        YoYo.with(new FadeFlickerAnimator()).duration(800).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                // 隐藏用户答案，恢复原样
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                // 恢复监听
                bean.setLocked(false);
            }
        }).playOn(textView);
    }
}
