/*
 * Gives every RecyclerView item the same inset in pixels on all four sides. Neighbouring items
 * therefore end up twice the spacing apart, while the outer edges get it once: a spacing of 10
 * leaves 20 between items and 10 at the edges.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.customer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{

    private int spacing;

    public SpaceItemDecoration(int space)
    {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {

        outRect.top = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
