/*
 * Supplies the plain ListView that the pull-to-refresh base creates in its constructor and then
 * wraps, so callers reach the list through getRefreshableView or getAdapterView.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** Pull-to-refresh around a ListView. */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the platform id android.R.id.list, so lookups by that id find it.
        listView.setId(android.R.id.list);
        return listView;
    }
}
