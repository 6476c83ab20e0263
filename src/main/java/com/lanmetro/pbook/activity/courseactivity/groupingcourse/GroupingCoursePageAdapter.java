package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.course.groupingcourse.GroupingCoursePageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingCoursePageAdapter extends FragmentStatePagerAdapter {
    public List<GroupingCoursePageBean> pageBeans = new ArrayList<>();//所有页面数据
    /**
     * Filled only by getItem, keyed by page position. A later getItem call for the same position
     * replaces the entry.
     */
    public Map<Integer, GroupingCourseFragment> fragments = new HashMap<>();//所有 fragment

    public GroupingCoursePageAdapter(List<GroupingCoursePageBean> pageBeans, FragmentManager fm) {
        super(fm);
        this.pageBeans = pageBeans;
    }


    /**
     * Returns null for a position whose fragment getItem has not created.
     */
    public GroupingCourseFragment getFragment(int position) {
        return fragments.get(position);
    }

    public void releaseFragments() {
        Map<Integer, GroupingCourseFragment> fragments = this.fragments;
        if (fragments != null) {
            for (GroupingCourseFragment f : fragments.values()) {
            }
        }
    }


    @Override
    public int getCount() {
        return pageBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = GroupingCourseFragment.newInstance(position, pageBeans.get(position));
        fragments.put(
                Integer.valueOf(position),
                (GroupingCourseFragment) fragment
        );
        return fragment;
    }


}
