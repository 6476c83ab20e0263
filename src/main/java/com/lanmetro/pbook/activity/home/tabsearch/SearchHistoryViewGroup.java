/*
 * Lays children out left to right in rows, wrapping to a new row when the next child would pass
 * the right edge. It uses a fixed margin of 15 px and a spacing of 10 px between items after the
 * first. onMeasure and onLayout add up widths the same way, so the number of rows counted in
 * measuring matches the rows placed in layout. Row positions use each child's own measured height,
 * so the layout suits children of equal height.
 */
package com.lanmetro.pbook.activity.home.tabsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SearchHistoryViewGroup extends ViewGroup {
    private static final int MARGIN = 15;
    private int itemSpacing = 10;

    public SearchHistoryViewGroup(Context context) {
        super(context);
    }

    public SearchHistoryViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * x tracks the right edge of the current child. For example, with a width of 300 and children
     * 100 wide, x becomes 115 and then 235. The third child would reach 355, so it wraps to row 1
     * with x = 115, giving a left edge of 15.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int x = 0;
        int margin = MARGIN;
        int positionY = 0;//第几行，第一行就是0.....
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            if (i == 0) {
                x += width + margin;//第一点x坐标间隔
            } else {
                x += width + margin + itemSpacing;//正常坐标
            }

            // y is the child's bottom edge, so row 0 spans from 15 to 15 + height, and each later
            // row sits one margin plus one height lower.
            int y = positionY * (margin + height) + margin + height;//y顶点坐标

            if (x > r - l) {
                positionY++;//处理第几行了
                x = width + margin;//换行的时候x坐标的开始
                y = positionY * (margin + height) + margin + height;//y顶点坐标
            }

            childView.layout(x - width, y - height, x, y);

        }
    }

    /**
     * The height is the last child's height plus the margin, times the row count. With no children
     * this still gives one row of 15.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);//Viewgroup的宽度
        int line = 1;//总行数，因为高度是由行数所决定的，所以需要解决这个问题
        int lineWidth = 0;//当前行的总宽度累计值
        int lineHeight = 0;//行高
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            // Each item after the first adds the spacing, the same as onLayout; a wrapped row
            // restarts from the child's width plus the margin.
            lineWidth += childView.getMeasuredWidth() + MARGIN + (i == 0 ? 0 : itemSpacing);//获取到子view宽度值累计，与onLayout相同
            lineHeight = childView.getMeasuredHeight();//每个子view的高度值
            if (lineWidth > width) {//大于当前ViewGroup的宽度的时候进行换行
                line++;//总行数累计
                lineWidth = childView.getMeasuredWidth() + MARGIN;//换行后从当前子view的宽度开始累计
            }
        }

        lineHeight = lineHeight + MARGIN;
        this.setMeasuredDimension(ViewGroup.resolveSize(width, widthMeasureSpec), ViewGroup.resolveSize(lineHeight * line, heightMeasureSpec));
    }
}
