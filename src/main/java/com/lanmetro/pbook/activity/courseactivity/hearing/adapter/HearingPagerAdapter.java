/*
 * Pages through questions, creating one HearingFragment per question and passing the question as a
 * Serializable argument under "HearingBean". It also keeps a position-to-fragment map, so the
 * activity can reach the current page's fragment to toggle its speaker animation or reveal the
 * next option.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.lanmetro.pbook.activity.courseactivity.hearing.ui.HearingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HearingPagerAdapter extends FragmentStatePagerAdapter {
    public List<HearingBean> beans = new ArrayList<>();
    /**
     * Filled in getItem and instantiateItem, keyed by page position. Entries are added or
     * replaced, never removed, so a position not yet created returns null.
     */
    public Map<Integer, HearingFragment> fragments = new HashMap<>();

    public HearingPagerAdapter(List<HearingBean> beans, FragmentManager fm) {
        super(fm);
        // The list is held by reference, so setBeans with the same list only needs to trigger a
        // refresh.
        this.beans = beans;
    }

    /**
     * Replaces the list and tells the pager to recompute its page count.
     */
    public void setBeans(List<HearingBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called for a position that has no existing fragment; each call makes a new fragment and
        // records it.
        HearingFragment fragment = new HearingFragment();
        Bundle args = new Bundle();
        args.putSerializable("HearingBean", beans.get(position));
        fragment.setArguments(args);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can return a fragment restored from saved state without calling getItem.
        // Recording here keeps the map pointing at the fragment actually shown.
        Object item = super.instantiateItem(container, position);
        fragments.put(position, (HearingFragment) item);
        return item;
    }
}
