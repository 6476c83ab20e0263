/*
 * Pages through spelling words with one SpellWordsFragment per SpellWordsInfo item, which is
 * passed to the fragment as a serialized argument. The fragments map keeps the fragment last seen
 * at each position. It is filled in getItem and again in instantiateItem, so fragments that the
 * state adapter reuses or restores without calling getItem are recorded too.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.lanmetro.pbook.activity.courseactivity.spellwords.ui.SpellWordsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpellWordsPagerAdapter extends FragmentStatePagerAdapter
{
    public List<SpellWordsInfo> items = new ArrayList<>();

    public Map<Integer, SpellWordsFragment> fragments = new HashMap<>();

    public SpellWordsPagerAdapter(List<SpellWordsInfo> items, FragmentManager fm)
    {
        super(fm);
        this.items = items;
    }

    /**
     * getItemPosition is not overridden, so it keeps the PagerAdapter default of
     * POSITION_UNCHANGED, and pages that already exist keep the arguments they were built with
     * after this call.
     */
    public void setItems(List<SpellWordsInfo> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        SpellWordsFragment quizPara = new SpellWordsFragment();
        Bundle bundle = new Bundle();
        // 传入参数
        bundle.putSerializable("SpellWordsInfo",items.get(position));
        quizPara.setArguments(bundle);

        fragments.put(position, quizPara);
        return quizPara;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object item = super.instantiateItem(container, position);
        // The superclass returns a cached or restored fragment without calling getItem, so the map
        // is updated here as well.
        fragments.put(position, (SpellWordsFragment) item);
        return item;
    }
}
