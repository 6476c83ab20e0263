/*
 * Serves a list of VIFragment pages to a ViewPager through FragmentStatePagerAdapter. It records
 * in fragmentCache the fragment instance handed out for each position, so other code can reach a
 * page's fragment by its index.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.videointeractive.ui.VIFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoInteractivePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Replaced by the constructor argument; a null list gives zero pages.
     */
    public List<VIFragment> fragments = new ArrayList();

    /**
     * Records each fragment as the pager instantiates it, keyed by page position. Entries are
     * overwritten, never removed.
     */
    public Map<Integer, VIFragment> fragmentCache = new HashMap<>();

    public VideoInteractivePagerAdapter(List<VIFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called by the superclass only when it has no fragment for the position; the instance
        // comes straight from the list.
        VIFragment fragment = fragments.get(position);
        fragmentCache.put(position,fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment it restored from saved state without calling
        // getItem, so caching here records the instance actually in use; the cast assumes every
        // page is a VIFragment.
        Object item = super.instantiateItem(container, position);
        fragmentCache.put(position, (VIFragment) item);
        return item;
    }
}
