/*
 * Flow layout that places visible children in rows, wrapping when a child no longer fits inside
 * the padded width. onMeasure works out every child's bounds and stores them as a ChildBounds in
 * that child's tag. onLayout only reads those tags, so it depends on a measure pass having run
 * first, and children's tags are owned by this layout. Each child's params are cast to
 * MarginLayoutParams, so children need that kind of params.
 */
package com.lanmetro.pbook.activity.home.tabsearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetro.pbook.R;

/**
 * 将子视图布局在一个 流式布局中.
 */
public class TagsLayout extends ViewGroup {
    /**
     * Added to every child's slot width but excluded from its drawn right edge, so the gap falls
     * after each child.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 gives the horizontal spacing and index 1 the vertical spacing; both
        // default to 0 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagsLayout);
        if (a != null) {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            a.recycle();
        }
    }



    /**
     * GONE children are skipped here, just as in onMeasure, so they never need a stored
     * ChildBounds.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                ChildBounds childBounds = (ChildBounds) child.getTag();
                child.layout(childBounds.left, childBounds.top, childBounds.right, childBounds.bottom);
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int rowHeight = 0;
        int rowWidth = 0;
        int rowTop = 0;
        int top = getPaddingTop();
        int boxRightMax = 0;
        int left = getPaddingLeft();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // 计算childView的大小
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            // The slot sizes include the child's margins plus the spacing, and rows are packed by
            // these slot sizes.
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin + horizontalSpacing;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin + verticalSpacing;

            int childBoxTop;
            int childBoxLeft ;
            int childBoxRight;
            int childBoxBottom;



            // Wraps when the slot would pass the content width. For example, with a content width
            // of 200, spacing 10 and children 80 wide, the slots are 90: the first two end at 90
            // and 180, and the third would reach 270, so it wraps. A first child that is too wide
            // still stays on the top row, because rowHeight is still 0 when it wraps.
            if (rowWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {//换行
                boxRightMax = Math.max(boxRightMax, rowWidth);

                rowTop = rowTop + rowHeight;

                rowWidth = childWidth;
                rowHeight = childHeight;

                childBoxTop = top + rowTop;
                childBoxLeft = left;
                // The right edge drops the trailing spacing; the bottom uses the bare measured
                // height, without margins or vertical spacing.
                childBoxRight = childBoxLeft + childWidth - horizontalSpacing;
                childBoxBottom = childBoxTop + child.getMeasuredHeight();

                ChildBounds childBounds = new ChildBounds(childBoxLeft, childBoxTop, childBoxRight, childBoxBottom);
                child.setTag(childBounds);
            } else {
                childBoxTop = top + rowTop;
                childBoxLeft = rowWidth + left;
                childBoxRight = rowWidth + childWidth + left - horizontalSpacing;
                childBoxBottom = childBoxTop + child.getMeasuredHeight();

                ChildBounds childBounds = new ChildBounds(childBoxLeft, childBoxTop, childBoxRight, childBoxBottom);
                child.setTag(childBounds);

                rowWidth += childWidth;
                // A row's height is its tallest slot, which decides where the next row starts.
                rowHeight = Math.max(rowHeight, childHeight);
            }
        }

        // The last row never wraps, so its width is folded into the widest row here.
        boxRightMax = Math.max(boxRightMax,rowWidth);
        // 应用父视图的测量模式
        int realWidth = boxRightMax + getPaddingLeft() + getPaddingRight();
        int exactHeight = height;
        int realHeight = rowTop + rowHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the spec sizes. Other modes take the content size, including the last
        // row's vertical spacing, without limiting it to the spec size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : realWidth,
                heightMode == MeasureSpec.EXACTLY ? exactHeight : realHeight);
    }


    /**
     * Holds one child's computed bounds in this layout's coordinates, from measure to layout.
     */
    public class ChildBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public ChildBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
