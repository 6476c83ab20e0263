/*
 * Makes RecyclerView smooth scrolls to a position run slower than the library default and end with
 * the target item aligned to the start edge.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.customer;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()){

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is 150 / 480 = 0.3125 ms, so 1000 px
                // take about 313 ms. The stock scroller uses 25 instead of 150, so scrolls here
                // take six times as long.
                return 150f / displayMetrics.densityDpi;
            }

            @Override
            public int getHorizontalSnapPreference() {
                // SNAP_TO_START lines the target's leading edge up with the list's start edge, on
                // both axes.
                return SNAP_TO_START;
            }

            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }



}
