/*
 * Callbacks for swipe gestures on RecyclerView items, reporting start, end and cancel with the
 * swipe direction, plus drawing a child at offset dX, dY.
 */
package ui.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallbacks {
    void onSwipeStart(RecyclerView.ViewHolder viewHolder, int direction);

    void onSwipeEnd(RecyclerView.ViewHolder viewHolder, int direction);

    void onSwipeCancel(RecyclerView.ViewHolder viewHolder, int direction);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
