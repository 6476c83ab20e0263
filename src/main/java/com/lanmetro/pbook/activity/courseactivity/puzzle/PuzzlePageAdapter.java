/*
 * Gives the pager one FragmentPuzzle per PuzzlePageBean. It reads from the list passed in, so
 * changes to that list show after notifyDataSetChanged. It also records each fragment by position
 * so that the activity can reset every page.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuzzlePageAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the last fragment created or restored for each position. Entries are overwritten but
     * never removed.
     */
    public Map<Integer, FragmentPuzzle> fragmentsByPosition = new HashMap<>();

    public List<PuzzlePageBean> pages = new ArrayList<>();

    public PuzzlePageAdapter(List<PuzzlePageBean> pageBeans, FragmentManager fm) {
        super(fm);
        this.pages = pageBeans;
    }

    @Override
    public int getCount() {
        // Follows the shared list, so it is zero until the activity builds pages.
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {


        Fragment f = FragmentPuzzle.newInstance(position, pages.get(position));
        fragmentsByPosition.put(position, (FragmentPuzzle) f);

        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Also records fragments the state adapter already holds and returns without calling
        // getItem.
        Object item = super.instantiateItem(container, position);
        fragmentsByPosition.put(position, (FragmentPuzzle) item);
        return item;
    }
}
