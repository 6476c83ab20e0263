/*
 * Supplies the view pager with one FragmentPointRead4Read per PointItemBean and records each
 * created or restored fragment by position, so callers can reach a page's fragment through
 * getFragment.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointReadAdapter extends FragmentStatePagerAdapter {

    public List<PointItemBean> pointItems = new ArrayList<PointItemBean>();
    /**
     * Filled from both getItem and instantiateItem; a new fragment at the same position overwrites
     * the old entry.
     */
    public Map<Integer, FragmentPointRead4Read> fragments = new HashMap<Integer, FragmentPointRead4Read>();

    public PointReadAdapter(List<PointItemBean> pointItems, FragmentManager fm) {
        super(fm);
        this.pointItems = pointItems;
    }

    /**
     * Returns null for any position the pager has not instantiated through this adapter.
     */
    public FragmentPointRead4Read getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return pointItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = FragmentPointRead4Read.newInstance(position, pointItems.get(position));
        fragments.put(position, (FragmentPointRead4Read) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Also records fragments that FragmentStatePagerAdapter restores from saved state, for
        // which getItem is not called.
        if (item instanceof FragmentPointRead4Read) {
            fragments.put(position, (FragmentPointRead4Read) item);
        }
        return item;
    }
}
