/*
 * Makes ExtendedListView the refreshable view of the newspaper path list, through the
 * createRefreshableView hook of PathBase.
 */
package com.lanmetro.pbook.widget.pulltorefresh.pathlistview;

import android.content.Context;
import android.util.AttributeSet;

/** Pull-to-refresh around an ExtendedListView. */
public class PathListView extends PathBase<ExtendedListView> {

    public PathListView(Context context) {
        super(context);
    }

    public PathListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExtendedListView createRefreshableView(Context context, AttributeSet attrs) {
        ExtendedListView listView = new ExtendedListView(context);
        // The new list gets android.R.id.list; the attrs passed in are not applied to it.
        listView.setId(android.R.id.list);
        return listView;
    }
}
