/*
 * Supplies one SpecolTabLazyFragment per tab item to the ViewPager and titles each tab with its
 * item's code name. It also keeps a position-to-fragment map that the activity uses to refresh the
 * visible tab.
 */
package com.lanmetro.pbook.activity.specol.specoldetails;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanmetro.pbook.bean.activity.specol.GetspetypelistItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends FragmentPagerAdapter {
    public List<GetspetypelistItemBean> tabItems = new ArrayList<>();
    public Map<Integer, SpecolTabLazyFragment> fragments = new HashMap<>();

    public void setTabItems(List<GetspetypelistItemBean> tabItems) {
        this.tabItems = tabItems;
    }

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = SpecolTabLazyFragment.newInstance(position, tabItems.get(position));
        fragments.put(position, (SpecolTabLazyFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter can return a fragment the FragmentManager already holds, such as
        // after recreation, without calling getItem. Recording it here keeps the map pointing at
        // the live fragment for each position.
        Object item = super.instantiateItem(container, position);
        fragments.put(position, (SpecolTabLazyFragment) item);
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getCodename();
    }
}
