/*
 * Pages a list of GarbeDorPageBean through a FragmentStatePagerAdapter, with one FragmentGarbeDor
 * per position. Each fragment is recorded in the public fragments map, so callers can reach the
 * fragment at a position. A null list counts as zero pages.
 */
package com.lanmetro.pbook.activity.courseactivity.garbedor.doer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.garbedor.FragmentGarbeDor;
import com.lanmetro.pbook.bean.activity.garbedor.GarbeDorPageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of a read-aloud step, one FragmentGarbeDor each; fragments keeps them by position.
 */
public class GarbeDorAdapter extends FragmentStatePagerAdapter {

    public final List<GarbeDorPageBean> pages;
    /**
     * Entries are added when a fragment is created or restored but never removed, so a value may
     * be a fragment that is no longer attached.
     */
    public final Map<Integer, FragmentGarbeDor> fragments = new HashMap<>();

    public GarbeDorAdapter(List<GarbeDorPageBean> pages, FragmentManager fm) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The page's index and bean go to newInstance, and the result is cast to FragmentGarbeDor.
        FragmentGarbeDor fragment = (FragmentGarbeDor) FragmentGarbeDor.newInstance(position, pages.get(position));
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment restored from saved state without calling getItem,
        // so that fragment is recorded here as well.
        Object item = super.instantiateItem(container, position);
        fragments.put(position, (FragmentGarbeDor) item);
        return item;
    }
}
