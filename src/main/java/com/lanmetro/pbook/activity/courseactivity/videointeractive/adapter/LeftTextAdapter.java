/*
 * Shows answer choices as text buttons in the item_text_left layout and reports each pick to a
 * listener. Each bind goes through bindText, which sets the text from the answer's content and
 * attaches a click handler. On click the button turns white on green for an isRight of "1", or
 * white on red followed by resetStyle, which flickers it back to black on white. The raw flag is
 * then forwarded through the listener set by setListener.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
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

public class LeftTextAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Optional; if never set, clicks only change the button's look.
     */
    private OnAnswerSelectedListener listener;

    /**
     * Null yields zero rows; a null element leaves that row's text and click handler unset.
     */
    private List<ExerciseInfo.AnswerBean> answers;

    public LeftTextAdapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.answers = answers;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(inflater.inflate(R.layout.item_text_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder creating a TextViewHolder for every view type.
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
        // Position is bounded by getItemCount, so answers is non-null whenever this runs.
        ExerciseInfo.AnswerBean answer = answers.get(position);
        if (answer != null) {
            String text = answer.getContent();
            //设置文字
            textView.setText(text);
            textView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    // The flag is taken from the captured answer when the click happens; anything
                    // other than "1", including null, is treated as wrong.
                    String isCorrect = answer.getIsRight();
                    // The text turns white before either background is set, so both outcomes show
                    // white text.
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    if ("1".equals(isCorrect)) {
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_30px_3ebc66);
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_30px_e44848);
                        // Only the wrong answer is reset; a correct answer keeps its green
                        // background.
                        resetStyle(textView);
                    }

                    // The listener is called after restyling and gets the unmodified flag string.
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
            // tv_left must be present in item_text_left, or textView is null and bindText fails at
            // setText.
            textView = itemView.findViewById(R.id.tv_left);
        }
    }


    /**
     * 恢复默认样式
     */
    public void resetStyle(TextView textView) {
        // Runs an 800 ms flicker and restores black text and the white drawable only in the end
        // callback, so the red state shows until then.
        YoYo.with(new FadeFlickerAnimator())
                .duration(800)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_30px_ffffff);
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
