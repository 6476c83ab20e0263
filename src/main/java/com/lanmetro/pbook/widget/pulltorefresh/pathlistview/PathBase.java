package com.lanmetro.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.lanmetro.pbook.widget.PullToRefreshAdapterViewBase;

/** Pull-to-refresh for the newspaper path list. */
public abstract class PathBase<T extends AbsListView> extends PullToRefreshAdapterViewBase<T> {

    /** Told when the user has pulled for a refresh. */
    public interface OnRefreshListener extends PullToRefreshAdapterViewBase.OnRefreshListener {
    }

    public PathBase(Context context) {
        super(context);
    }

    public PathBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
