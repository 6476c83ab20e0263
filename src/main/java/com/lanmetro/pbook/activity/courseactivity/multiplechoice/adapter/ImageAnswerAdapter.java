/*
 * Shows the picture options of one question in a RecyclerView and judges a tap once. Each row's
 * click handler checks and sets the locked flag on the shared question bean, shows a tick or cross
 * image, and passes the option's correct flag to the listener. A wrong pick flickers the cross for
 * 1000 ms, then hides it and clears the lock so another option can be tried. A right pick leaves
 * the lock set, so later taps on that question return early.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;

import animation2.FadeFlickerAnimator;

import app.helpers.CommonUtils;

import app.util2.ThrottledClickListener;

import java.util.List;

public class ImageAnswerAdapter extends RecyclerView.Adapter<ImageAnswerAdapter.ImageAnswerViewHolder> {

    private List<MultipleChoiceBean.AnswerBean> answers;
    /**
     * Shared by every row, so its locked flag lets only one tap be judged at a time.
     */
    private MultipleChoiceBean bean;
    private Context context;
    private LayoutInflater inflater;
    //回调
    private ImageAnswerListener listener;

    public ImageAnswerAdapter(Context context, MultipleChoiceBean bean, List<MultipleChoiceBean.AnswerBean> answers) {
        this.context = context;
        this.bean=bean;
        inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public ImageAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_answer, parent, false);
        return new ImageAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageAnswerViewHolder holder, int position) {

        // Null entries are skipped, which leaves a recycled row with its previous picture and
        // click handler.
        if (answers == null || answers.get(position) == null) {
            return;
        }

        final MultipleChoiceBean.AnswerBean answer = answers.get(position);
        String imageUrl = answer.getImageUrl();
        // A null or empty URL shows a bundled placeholder instead of calling the loader.
        if (!TextUtils.isEmpty(imageUrl)) {
            CommonUtils.loadImageWithDefaults(context, holder.answerImage, imageUrl,-1);
        } else {
            holder.answerImage.setImageResource(R.drawable.default_glide_load2);
        }

        holder.rootLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Checked before anything changes, so a tap during the cross animation or after a
                // right answer does nothing.
                if (bean.isLocked()) {  // 监听已被锁定，直接返回
                    return;
                }

                // 锁定监听事件
                bean.setLocked(true);

                String correctFlag = answer.getCorrectFlag();
                holder.resultImage.setVisibility(View.VISIBLE);
                // Only the exact string "1" is correct; null or any other value shows the cross
                // and starts the unlock animation.
                if ("1".equals(correctFlag)) {
                    holder.resultImage.setImageResource(R.drawable.wmem_yes);
                } else {
                    holder.resultImage.setImageResource(R.drawable.wmem_no);
                    hideImageAnswer(holder.resultImage);
                }

                //回调
                if(listener!=null){
                    // Called for every judged tap, right or wrong, with the raw flag string.
                    listener.onAnswerSelected(correctFlag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public void setListener(ImageAnswerListener listener) {
        this.listener = listener;
    }
    public class ImageAnswerViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView answerImage;
        public ImageView resultImage;

        public ImageAnswerViewHolder(View view) {
            super(view);

            rootLayout = view.findViewById(R.id.ll_base);
            answerImage = view.findViewById(R.id.iv_answer);
            resultImage = view.findViewById(R.id.iv);
        }
    }

    public interface ImageAnswerListener{
        public void onAnswerSelected(String correctFlag);
    }

    /**
     * The lock stays set for the whole 1000 ms animation; only its end callback hides the cross
     * and unlocks the question.
     */
    private void hideImageAnswer(final ImageView image) {
        // 启动动画  设置动画时间
        YoYo.with(new FadeFlickerAnimator()).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                image.setVisibility(View.GONE);  // 隐藏图片
                bean.setLocked(false);
            }
        }).playOn(image);
    }

}
