/*
 * Supplies the point-read pager with one FragmentPointRead4Read per PointItemBean in items, and
 * records each instantiated fragment by position so that callers can reach it through getFragment.
 */
package com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.readmode;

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

    public List<PointItemBean> items = new ArrayList<>();

    /**
     * Holds the read fragments the pager has instantiated, keyed by position. getFragment returns
     * null for a position not instantiated through this adapter.
     */
    public Map<Integer, FragmentPointRead4Read> fragments = new HashMap<>();

    public PointReadAdapter(List<PointItemBean> items, FragmentManager fm) {
        super(fm);
        // The list is kept by reference, so getCount follows its current size.
        this.items = items;
    }

    public FragmentPointRead4Read  getFragment(int index) {
        return fragments.get(index);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A newly created fragment is recorded as soon as it is made.
        Fragment fragment =FragmentPointRead4Read.newInstance(position,items.get(position));
        fragments.put(position, (FragmentPointRead4Read) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore the base class can return an existing fragment without calling
        // getItem, so that fragment is recorded here as well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof FragmentPointRead4Read) {
            fragments.put(position, (FragmentPointRead4Read) item);
        }
        return item;
    }
}
