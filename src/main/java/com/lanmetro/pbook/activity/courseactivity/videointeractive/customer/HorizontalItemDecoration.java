/*
 * Puts a fixed gap before every item except the first in a horizontal list.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.customer;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spaceDp between the items of a horizontal list.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        // The gap is converted from dp to pixels once and truncated; 8 dp at density 2 gives 16
        // px.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and so does a view with no adapter position (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
