/*
 * setData copies the sentences into the adapter's list and refreshes the rows. getView numbers
 * rows from 1 and wires both buttons to the listener. The listener is read when a button is
 * clicked, so it can be set or replaced after the rows are bound.
 */
package com.lanmetro.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordDetailInfo;
import com.lanmetro.pbook.databinding.ItemExampleSentenceBinding;

import java.util.ArrayList;
import java.util.List;

/** The example sentences of a word card: its number and text, with listen and practise buttons. */
public class ExampleSentenceListAdapter extends BaseAdapter {

    /** The buttons of a sentence row. */
    public interface OnItemBtnClickListener {
        /**
         * Receives the id, text and audio path of the sentence whose practise button was pressed.
         */
        void onPractiseClick(String sentenceId, String name, String audioPath);

        void onPlayClick(String audioPath);
    }

    private final Context context;
    private final List<IndividualWordDetailInfo.SentenceListBean> data = new ArrayList<>();
    /**
     * May be null; clicks are then ignored.
     */
    private OnItemBtnClickListener listener;

    public ExampleSentenceListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the rows.
     */
    public void setData(List<IndividualWordDetailInfo.SentenceListBean> list, String wordName) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IndividualWordDetailInfo.SentenceListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again.
        ItemExampleSentenceBinding binding = convertView == null
                ? ItemExampleSentenceBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemExampleSentenceBinding.bind(convertView);
        // Final because the click listeners capture it. A reused row gets new listeners, so a
        // click reports the sentence bound last.
        final IndividualWordDetailInfo.SentenceListBean bean = getItem(position);
        // The first row shows "1".
        binding.position.setText(String.valueOf(position + 1));
        binding.exampleSentence.setText(bean.getSentence_content());
        binding.listenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayClick(bean.getSentence_audio());
                }
            }
        });
        binding.sayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The sentence text is passed as the name argument.
                    listener.onPractiseClick(bean.getSentence_id(), bean.getSentence_content(), bean.getSentence_audio());
                }
            }
        });
        return binding.getRoot();
    }
}
