/*
 * Shows answer choices as images, each loaded from its URL or replaced by a default drawable when
 * the URL is empty. The list is held by reference and never changed here. Tapping a row hands the
 * row's image view and its answer to the listener set through setListener. That listener is read
 * at tap time, so it may be set before or after rows are bound.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import app.util2.ThrottledClickListener;

import app.helpers.CommonUtils;

import java.util.List;

public class Exercise1Adapter extends RecyclerView.Adapter<Exercise1Adapter.ReadViewHolder> {

    private final List<ExerciseInfo.AnswerBean> answers;
    private final Context context;
    private final LayoutInflater inflater;
    private OnAnswerClickListener listener;

    public Exercise1Adapter(Context context, List<ExerciseInfo.AnswerBean> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public ReadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_click_read, parent, false);
        return new ReadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReadViewHolder holder, int position) {
        // Binding is skipped for a null list or for a null entry at this position.
        if (answers != null && answers.get(position) != null) {

            ExerciseInfo.AnswerBean item = answers.get(position);

            String imageStr = item.getImageUrl();

            if (!TextUtils.isEmpty(imageStr)) {
                CommonUtils.loadImageWithDefaults(context, holder.image, imageStr, -1);
            } else {
                holder.image.setImageResource(R.drawable.default_glide_load3);
            }

            // Each bind replaces the row's click listener, so a recycled holder reports the answer
            // it currently shows; the answer is captured at bind time.
            holder.layout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    if (listener != null) {
                        listener.onItemClick(holder.image, item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return answers == null ? 0 : answers.size();
    }

    public static class ReadViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout layout;

        public ReadViewHolder(View itemView) {
            super(itemView);
            // Both views must exist in item_click_read; the tap target is the row layout, not the
            // image.
            layout = itemView.findViewById(R.id.ll_base);
            image = itemView.findViewById(R.id.iv_answer);
        }
    }

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tapped row's image view and its answer bean.
     */
    public interface OnAnswerClickListener {
        void onItemClick(ImageView imageView, ExerciseInfo.AnswerBean answer);
    }

}
