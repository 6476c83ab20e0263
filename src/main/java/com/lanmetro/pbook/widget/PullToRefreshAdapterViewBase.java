/*
 * Narrows the pull-to-refresh holder to list and grid views. The base class builds and holds the
 * scrolling view through the subclass's createRefreshableView. This layer hands that view back as
 * an adapter view and decides how its empty view is set.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import refresh.EmptyViewAccessor;

/** Pull-to-refresh around a list or grid. */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshAdapterViewBase(Context context, int mode) {
        super(context, mode);
    }

    public T getAdapterView() {
        return getRefreshableView();
    }

    /** The view the list shows while it has no rows. */
    public void setEmptyView(View emptyView) {
        // A list that implements EmptyViewAccessor takes the empty view through
        // setEmptyViewInternal; any other AbsListView gets the platform's setEmptyView.
        if (getRefreshableView() instanceof EmptyViewAccessor) {
            ((EmptyViewAccessor) getRefreshableView()).setEmptyViewInternal(emptyView);
        } else {
            getRefreshableView().setEmptyView(emptyView);
        }
    }
}
