/*
 * Supplies a question's answer options to a list view, each shown as text with an optional audio
 * icon. getView reuses rows through a holder stored in the view's tag. Taps go to one listener in
 * two forms: the icon reports a null view and the text reports its own view.
 * MessageExerciseAdapter uses that difference to tell an audio tap from a reply.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.classinfo.ClassInfo;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;

import java.util.List;

public class TeacherProblemOptionsAdapter extends BaseAdapter {

    private Context context;
    private final LayoutInflater inflater;
    private final List<ClassInfo.StudentItem> list;
    private int[] wh;
    private OnOptionClickListener listener;

    public TeacherProblemOptionsAdapter(Context context, List<ClassInfo.StudentItem> list, int[] wh) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.wh = wh;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ClassInfo.StudentItem getItem(int position) {
        // A null list returns null, which getView skips; otherwise the index must be in range.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionItemHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a reused row takes the
        // holder back from the tag.
        if (convertView == null) {
            holder = new OptionItemHolder();
            convertView = inflater.inflate(R.layout.item_teacher_problem_options, parent, false);
            holder.optionText = convertView.findViewById(R.id.tv_teacher_options);
            convertView.setTag(holder);
        } else {
            holder = (OptionItemHolder) convertView.getTag();
        }

        ClassInfo.StudentItem item = this.getItem(position);
        if (item != null) {

            // Old spans with the AudioTextView tag are removed before the text is set again, since
            // rows are reused.
            holder.optionText.reset();
            holder.optionText.removeImageSpans("AudioTextView");
            holder.optionText.setText(item.getStudentName() + "  ");

            // An icon is added only when the option has a non-empty id.
            if (!TextUtils.isEmpty(item.getStudentId())) {
                holder.optionText.appendImageSpan(R.drawable.icon_f3, 103, wh, "AudioTextView");
                holder.optionText.setOnImageLinkClickListener((v, index, tag) -> {
                    if (listener != null) {
                        listener.onOptionClick(null, item);
                    }
                });
            }

            // The text tap is set for every non-null item, with or without an icon.
            holder.optionText.setOnClickListener(v -> handleItemClick(holder, item, v));

        }
        return convertView;
    }

    public void setOnOptionsClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    private void handleItemClick(OptionItemHolder holder, ClassInfo.StudentItem option, View v) {
        if (listener != null) {
            listener.onOptionClick(holder.optionText, option);
        }
    }

    public static class OptionItemHolder {
        public SpanTextView optionText;
    }

    public interface OnOptionClickListener {
        void onOptionClick(SpanTextView v, ClassInfo.StudentItem option);
    }

}
