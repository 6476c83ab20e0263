/*
 * Serves pages straight from the list given in the constructor, without copying it. Changing that
 * list needs notifyDataSetChanged. Fragments away from the current page may be destroyed with
 * their state saved.
 */
package com.lanmetro.pbook.activity.dictionary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** The word cards of a catalogue, one page each. */
public class IndividualPagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> fragments;

    public IndividualPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
