package com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.playmode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointPlayAdapter extends FragmentStatePagerAdapter {

    public List<PointItemBean> items = new ArrayList<>();

    /**
     * Holds only fragments created through getItem, keyed by position.
     */
    public Map<Integer, FragmentPointRead4Play> fragments = new HashMap<>();

    public PointPlayAdapter(List<PointItemBean> items, FragmentManager fm) {
        super(fm);
        // Uses the activity's playItems itself, so the page count follows changes made to it.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = FragmentPointRead4Play.newInstance(position, items.get(position));
        fragments.put(position, (FragmentPointRead4Play) fragment);
        return fragment;
    }
}
