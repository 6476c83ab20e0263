/*
 * Shows a question's answer choices as lettered circles. Only options whose chosen flag is set are
 * visible, and each visible one pulses when bound. A tap is judged against that option's valid
 * flag. A correct pick gets a success background, keeps the question locked and reports true at
 * once. A wrong pick shakes for one second, then gets a third background, unlocks the question and
 * reports false. The question's answered flag is the shared lock that stops a second tap from
 * being judged while one is pending.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.PulseAnimator;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.hearing.bean.HearingBean;

import app.util2.DensityUtil;
import app.util2.ThrottledClickListener;

import java.util.List;

/**
 * 听力辨音：Options Adapter
 */
public class HearingOptionsAdapter extends RecyclerView.Adapter<HearingOptionsAdapter.OptionViewHolder> {
    /**
     * The question whose answered flag every option's click handler shares. It is set on the first
     * judged tap and cleared again only after a wrong pick's shake ends.
     */
    private HearingBean bean;
    private LayoutInflater mInflater;
    private List<HearingBean.OptionsBean> options;
    /**
     * Letters by position; an option at index 10 or beyond gets no letter from this code.
     */
    private String[] labels = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    /**
     * Optional; every callback is null-checked, so the adapter works without one.
     */
    private OptionActionListener listener;
    private Context context;

    public HearingOptionsAdapter(Context context, HearingBean bean, List<HearingBean.OptionsBean> options) {
        this.bean = bean;
        this.mInflater = LayoutInflater.from(context);
        this.options = options;
        this.context = context;

    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return new OptionViewHolder(mInflater.inflate(R.layout.item_hearing, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int pos) {
        if (options != null && options.get(pos) != null) {
            //选项多于 3 个时 item 宽高 50
            if (options.size() > 3) {
                // With four or more options the circle is forced to 50dp square so they fit; with
                // three or fewer the layout's own size is kept.
                ViewGroup.LayoutParams layoutParams = holder.tvChoice.getLayoutParams();
                layoutParams.width = DensityUtil.dpToPx(context, 50.0F);
                layoutParams.height = DensityUtil.dpToPx(context, 50.0F);
                holder.tvChoice.setLayoutParams(layoutParams);
            }
            HearingBean.OptionsBean bean = options.get(pos);
            if (pos < labels.length) {
                holder.tvChoice.setText(labels[pos]);
            }
            // Unrevealed options are INVISIBLE rather than GONE, so they keep their slot and
            // revealed ones do not shift.
            if (bean.isChosen()) {
                holder.tvChoice.setVisibility(View.VISIBLE);
                pulseView(holder.tvChoice);
            } else {
                holder.tvChoice.setVisibility(View.INVISIBLE);
            }
            holder.tvChoice.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    // HearingOptionsAdapter.this.bean is the question, while the plain bean below
                    // is this row's option, which shadows the field.
                    if (HearingOptionsAdapter.this.bean.isAnswered()) return;
                    HearingOptionsAdapter.this.bean.setAnswered(true);
                    // Correct pick: answered stays true, so later taps on any option of this
                    // question are ignored.
                    if (bean.isValid()) {
                        holder.tvChoice.setBackgroundResource(R.drawable.bg_radius_100px_31b91f_8px_ffffff);
                        if (listener != null)
                            listener.onOptionResult(true);
                    } else {
                        // Wrong pick: the lock is released only in the shake's end callback, so
                        // taps during the one-second shake are ignored.
                        holder.tvChoice.setBackgroundResource(R.drawable.bg_radius_100px_ec2751_8px_ffffff);
                        shakeView(holder.tvChoice);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public void setOptionListener(OptionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener a wrong-answer animation is starting. After the 1000 ms shake it swaps in
     * another background, clears the question's answered flag to allow another try, and reports
     * false.
     */
    private void shakeView(TextView view) {
        if (listener != null)
            listener.onOptionClickStart();
        YoYo.with(new ShakeAnimator())
                .duration(1000)
                .onEnd(animator -> {
                    view.setBackgroundResource(R.drawable.bg_radius_100px_ffb301_8px_ffffff);
                    //不要...再给个机会...
                    bean.setAnswered(false);
                    if (listener != null)
                        listener.onOptionResult(false);
                })
                .playOn(view);
    }

    private void pulseView(TextView view) {
        YoYo.with(new PulseAnimator())
                .duration(1000)
                .playOn(view);
    }

    /**
     * Holds the single choice TextView that carries the letter, visibility, background and
     * animations.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChoice;

        public OptionViewHolder(View view) {
            super(view);
            tvChoice = view.findViewById(R.id.tv_choice);
        }
    }

    /**
     * onOptionClickStart fires only when a wrong shake begins. onOptionResult(true) fires
     * immediately on a correct tap, and onOptionResult(false) fires when the shake finishes.
     */
    public interface OptionActionListener {
        void onOptionClickStart();

        void onOptionResult(boolean valid);
    }
}
