/*
 * Wraps a SwipeRefreshLayout with its Context: setupRefresh sets the spinner colors and an
 * optional listener, and setRefreshing changes the spinner state.
 */
package ui;

import android.content.Context;
import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshHelper {
    public Context context;
    public SwipeRefreshLayout refreshLayout;

    public RefreshHelper(Context context, SwipeRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    public RefreshHelper setupRefresh(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // A null listener leaves any earlier listener in place.
        if (listener != null) {
            refreshLayout.setOnRefreshListener(listener);
        }
        return this;
    }

    public void setRefreshing(final boolean refreshing) {
        // The change is posted to the view's queue, so it runs on the UI thread whichever thread
        // calls it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

}
