/*
 * Lays out every adapter item on each layout pass, filling rows from the left padding edge and
 * wrapping to a new row when an item would cross the right padding edge. Each row's height is its
 * tallest item, margins included. The next row starts below that height. Nothing is recycled or
 * scrolled, so all items are bound and attached at once.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.customer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and starts a new row when the next one does not fit the
 * width; item decorations' offsets are kept. No scrolling.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // New children wrap their content, so each item is measured at its own size before it is
        // placed in a row.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view goes to the scrap first, so each pass rebuilds the whole layout from
        // item 0.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item wraps only if it overflows and is not already first in its row. An item
            // wider than the row sits alone on its own row instead of wrapping forever. For
            // example, with a row width of 300 and widths 120, 120, 120, the third starts at 240;
            // 240 + 120 > 300, so it moves to the next row.
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            // rowHeight collects the tallest item since the last wrap and is added to top only
            // when the next row starts.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
