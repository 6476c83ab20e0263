/*
 * Supplies one play-mode page fragment per page item to a state-saving pager, and records each
 * fragment it creates by position.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread.playmode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointPlayAdapter extends FragmentStatePagerAdapter {


    public List<PointItemBean> pointItems = new ArrayList<PointItemBean>();
    /**
     * This adapter only adds or replaces entries, so after the pager recreates a page, the map
     * holds the newest fragment for that position.
     */
    public Map<Integer,FragmentPointRead4Play> fragments = new HashMap<Integer, FragmentPointRead4Play>();

    public PointPlayAdapter(List<PointItemBean> playPages, FragmentManager fm) {
        super(fm);
        pointItems = playPages;
    }

    @Override
    public Fragment getItem(int position) {
        // Page data is passed through newInstance, which stores it in the fragment's arguments.
        Fragment item = FragmentPointRead4Play.newInstance(position, pointItems.get(position));
        fragments.put(position, (FragmentPointRead4Play) item);
        return item;
    }

    @Override
    public int getCount() {
        return pointItems.size();
    }
}
