/*
 * Serves a fixed list of ObviViaFragment pages to a ViewPager through FragmentStatePagerAdapter,
 * so off-screen pages can have their state saved and views destroyed while this list still holds
 * the fragment objects.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui.ObviViaFragment;

import java.util.List;

public class ObviViaPagerAdapter extends FragmentStatePagerAdapter {

    public List<ObviViaFragment> fragments;

    public ObviViaPagerAdapter(List<ObviViaFragment> fragments, FragmentManager fm) {

        super(fm);
        this.fragments = fragments;
    }

    @Override
    public ObviViaFragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {

        // A null list counts as zero pages, so the pager shows nothing.
        if(fragments == null) return 0;

        return fragments.size();
    }

}
