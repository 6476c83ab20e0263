/*
 * Builds the grid that PullToRefreshAdapterViewBase wraps. The createRefreshableView hook returns
 * a two-column GridView with the platform list id.
 */
package com.lanmetro.pbook.widget.pulltorefresh.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.lanmetro.pbook.widget.PullToRefreshAdapterViewBase;

/** Pull-to-refresh around a GridView (two columns unless the screen sets others). */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(2);
        // The attrs argument is not applied to the grid, so the column count is set only in code
        // here.
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
