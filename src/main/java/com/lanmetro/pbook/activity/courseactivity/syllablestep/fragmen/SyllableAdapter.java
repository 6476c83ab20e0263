/*
 * Supplies one SyllableFragment per DataBean in the activity's shared list, so the page count
 * follows that list after notifyDataSetChanged. Each fragment is recorded by position for the
 * activity's audio callbacks.
 */
package com.lanmetro.pbook.activity.courseactivity.syllablestep.fragmen;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.activity.syllable.DataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragments are recorded by position when the pager instantiates them. Entries are never removed,
 * just overwritten when a page is recreated.
 */
public class SyllableAdapter extends FragmentStatePagerAdapter {
    public List<DataBean> items = new ArrayList<>();
    public Map<Integer,SyllableFragment> fragments = new HashMap<>();

    public SyllableAdapter(List<DataBean> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = SyllableFragment.newInstance(position,items.get(position));
        this.fragments.put(position, (SyllableFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recording here as well as in getItem also catches fragments the base class returns
        // without calling getItem, such as ones restored from saved state.
        Object item = super.instantiateItem(container, position);
        this.fragments.put(position, (SyllableFragment) item);
        return item;
    }

}
