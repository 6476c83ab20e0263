/*
 * Hosts a SwipeMenuListView as the refreshable child of a pull-to-refresh container:
 * createRefreshableView builds the list, and context-menu info is read from it. The nested
 * InternalListView is a ListView that passes setEmptyView up to the container, while its
 * setEmptyViewInternal reaches ListView's own empty-view handling.
 */
package com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.lanmetro.pbook.widget.PullToRefreshAdapterViewBase;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import refresh.EmptyViewAccessor;

public class PullToRefreshSwipemenulistView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipemenulistView(Context context) {
        super(context);
    }

    public PullToRefreshSwipemenulistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSwipemenulistView(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public ContextMenu.ContextMenuInfo 	getContextMenuInfo () {
        // The menu info lives on the list that received the long press, so the container forwards
        // the request to it.
        return getRefreshableView().getContextMenuInfo();
    }

    @Override
    public SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView listView = new SwipeMenuListView(context, attrs);
        // The fixed android.R.id.list id lets code that looks up the platform list id find this
        // view.
        listView.setId(android.R.id.list);
        return listView;
    }

    public class InternalListView extends ListView implements EmptyViewAccessor {

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public ContextMenu.ContextMenuInfo 	getContextMenuInfo () {
                return super.getContextMenuInfo();
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sends the empty view to the outer container rather than keeping it on the list, so
            // the container decides where it is shown.
            PullToRefreshSwipemenulistView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            // Calls ListView's own setEmptyView directly; going through the override above would
            // send the view back to the container.
            super.setEmptyView(emptyView);
        }
    }


}
