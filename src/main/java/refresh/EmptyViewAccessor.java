package refresh;

import android.view.View;

/**
 * A list inside a pull-to-refresh view: setEmptyViewInternal sets the list's own empty view, while
 * its setEmptyView goes through the enclosing view.
 */
public interface EmptyViewAccessor {
    void setEmptyViewInternal(View emptyView);
}
