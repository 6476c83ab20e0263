/*
 * Supplies one MultipleChoiceFragment per question bean to a ViewPager, passing the bean through
 * the fragment's arguments under the key "MultipleChoiceBean".
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择逻辑：Fragment和Bean为1V1，一个position对应一个
 */
public class MultipleChoicePagerAdapter extends FragmentStatePagerAdapter {
    public List<MultipleChoiceBean> beans = new ArrayList<>();
    /**
     * Holds the last fragment created for each position; getItem overwrites an entry when the
     * pager rebuilds that page, and entries are never removed here.
     */
    public Map<Integer, MultipleChoiceFragment> fragments = new HashMap<>();

    public MultipleChoicePagerAdapter(List<MultipleChoiceBean> beans, FragmentManager fm) {
        super(fm);
        this.beans = beans;
    }

    /**
     * Replaces the question list and asks the pager to refresh its pages.
     */
    public void setBeans(List<MultipleChoiceBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never calls getItem against it.
        return (beans == null) ? 0 : beans.size();
    }

    @Override
    public Fragment getItem(int position) {
        MultipleChoiceFragment fragment = new MultipleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MultipleChoiceBean", beans.get(position));
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

}
