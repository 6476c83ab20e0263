/*
 * Instances come only from Builder, which turns dimension and colour resource ids into pixels and
 * a colour before build. getItemOffsets gives each cell its share of the column gap plus a bottom
 * gap. onDraw recomputes the same offsets for each visible child and paints those gaps. A layout
 * manager other than GridLayoutManager counts as a single column.
 */
package com.lanmetro.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid list, painted in one colour: a horizontal gap between
 * columns and a vertical gap under each row (under the last row too when showLastLine is set).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Full pixel width of the gap between two neighbouring columns, shared between their edges.
     */
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean inLastRow(int position, int count, int spans) {
        // Ceiling division: 7 items in 3 columns give 3 rows, and position 6 (6 / 3 = 2) is in the
        // last one.
        int rows = (count + spans - 1) / spans;
        return position / spans == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = spanCount(parent);
        int count = state.getItemCount();
        int column = position % spans;
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * horizontalSpan / spans;
        // With 3 columns and a gap of 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Each cell gives up 20, and neighbouring edges add up to 30.
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spans;
        // When showLastLine is false, the last row gets no bottom gap.
        outRect.bottom = (!showLastLine && inLastRow(position, count, spans)) ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            // Paints the strip under the child, widened by its left and right offsets so the
            // corners meet, then the strip to its right.
            c.drawRect(child.getLeft() - offsets.left, child.getBottom(), child.getRight() + offsets.right,
                    child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each setter takes a resource id and resolves it at once; a span left unset stays 0,
         * giving no gap.
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
