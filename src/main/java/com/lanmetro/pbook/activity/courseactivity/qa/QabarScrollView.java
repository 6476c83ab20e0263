package com.lanmetro.pbook.activity.courseactivity.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A sideways-scrolling row of bars, one per adapter item; tapping a bar reports its view and
 * position to the OnItemClickListener.
 */
public class QabarScrollView extends HorizontalScrollView {

    /** Told the tapped bar and its position. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout row;
    private OnItemClickListener onItemClickListener;

    public QabarScrollView(Context context) {
        this(context, null);
    }

    public QabarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the first count items of the adapter as bars. */
    public void setAdapter(Adapter adapter, int count) {
        row.removeAllViews();
        for (int i = 0; i < count && i < adapter.getCount(); i++) {
            final int position = i;
            View bar = adapter.getView(i, null, row);
            bar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(bar);
        }
    }
}
