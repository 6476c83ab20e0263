/*
 * Supplies a fixed list of exercise fragments to a ViewPager, one page per fragment in list order.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseBaseFragment;

import java.util.List;

public class ExercisePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Public and held by reference; a null list yields zero pages, but getItem needs a non-null
     * list and a valid index.
     */
    public List<ExerciseBaseFragment> fragments;

    public ExercisePagerAdapter(List<ExerciseBaseFragment> fragments, @NonNull FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public ExerciseBaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }


}
