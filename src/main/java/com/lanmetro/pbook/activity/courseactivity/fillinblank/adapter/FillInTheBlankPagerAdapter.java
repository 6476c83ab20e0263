/*
 * Supplies the question pages of a fill-in-the-blank exercise to a ViewPager, one
 * FillInTheBlankFragment per FillInTheBlankInfo, and hands each question to its fragment as a
 * serialized argument. A position-to-fragment map lets the hosting activity reach the live page,
 * for example to set its audio-playing state. The info list is held by reference, so new questions
 * reach the pager through setInfos and its notifyDataSetChanged call.
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.lanmetro.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillInTheBlankPagerAdapter extends FragmentStatePagerAdapter {

    public List<FillInTheBlankInfo> infos = new ArrayList<>();

    public Map<Integer, FillInTheBlankFragment> fragments = new HashMap<>();

    public FillInTheBlankPagerAdapter(List<FillInTheBlankInfo> infos, FragmentManager fm) {
        super(fm);
        this.infos = infos;
    }

    public void setInfos(List<FillInTheBlankInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a crash.
        if (infos == null) {
            return 0;
        }
        return infos.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FillInTheBlankFragment();
        Bundle args = new Bundle();
        // The fragment reads its question back from this same key.
        args.putSerializable("FillInTheBlankInfo", infos.get(position));
        fragment.setArguments(args);
        fragments.put(position, (FillInTheBlankFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment restored from saved state without calling getItem,
        // so the map is refreshed here too; otherwise a lookup after a restore would miss the
        // page.
        Object item = super.instantiateItem(container, position);
        fragments.put(position, (FillInTheBlankFragment) item);
        return item;
    }
}
