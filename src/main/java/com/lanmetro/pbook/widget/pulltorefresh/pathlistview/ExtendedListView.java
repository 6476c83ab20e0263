package com.lanmetro.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that reports, as it scrolls, which row is now first on screen, with that row's view
 * (the newspaper list moves its date clock by it).
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

    /** Told the first visible position and its view when the first visible row changes. */
    public interface OnPositionChangedListener {
        void onPositionChanged(ExtendedListView view, int firstVisiblePosition, View headView);

        /** Told the first row's top as the list scrolls. */
        void onOffsetChanged(View view, int deltaY);
    }

    /** Told the first visible position and its view when the first visible row changes. */
    public interface OnScrollListener {
        void onFirstVisibleItemChanged(ExtendedListView view, int firstVisiblePosition, View firstVisibleView);

        /** Told the first row's top as the list scrolls. */
        void onPositionChanged(View view, int top);
    }

    private OnPositionChangedListener positionChangedListener;
    private int lastFirst = -1;

    public ExtendedListView(Context context) {
        this(context, null);
    }

    public ExtendedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionChangedListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (positionChangedListener != null && visibleItemCount > 0) {
            positionChangedListener.onOffsetChanged(getChildAt(0), getChildAt(0).getTop());
        }
        if (firstVisibleItem != lastFirst && visibleItemCount > 0) {
            lastFirst = firstVisibleItem;
            if (positionChangedListener != null) {
                positionChangedListener.onPositionChanged(this, firstVisibleItem, getChildAt(0));
            }
        }
    }
}
