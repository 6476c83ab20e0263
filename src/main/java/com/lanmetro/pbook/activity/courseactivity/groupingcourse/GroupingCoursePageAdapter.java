/*
 * Feeds a ViewPager one GroupingCourseFragment per page bean and remembers, by position, the
 * fragment actually shown for each page. getItem makes a new fragment through newInstance, while
 * instantiateItem records whatever the pager returns, which can be a fragment restored from saved
 * state.
 */
package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import android.view.ViewGroup;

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
     * Filled by getItem and instantiateItem, keyed by page position, so it holds the live
     * fragment of each page the pager has instantiated.
     */
    public Map<Integer, GroupingCourseFragment> fragments = new HashMap<>();//所有 fragment

    public GroupingCoursePageAdapter(List<GroupingCoursePageBean> pageBeans, FragmentManager fm) {
        super(fm);
        // The list is kept by reference, so its size is the page count getCount reports.
        this.pageBeans = pageBeans;
    }


    /**
     * Returns null for a position the pager has not instantiated.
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
        // newInstance writes the position into the bean, so each page's bean carries its own
        // index.
        Fragment fragment = GroupingCourseFragment.newInstance(position, pageBeans.get(position));
        fragments.put(
                Integer.valueOf(position),
                (GroupingCourseFragment) fragment
        );
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter returns an existing fragment when it has one and calls getItem
        // only otherwise, so storing the result here keeps the map on the live fragment.
        Object item = super.instantiateItem(container, position);
        fragments.put(position, (GroupingCourseFragment) item);
        return item;
    }

}
