/*
 * Feeds the word-memory pager from the page list it shares with the activity, so the page count is
 * always that list's current size. getItem builds a FragmentWordMemory for a position.
 * instantiateItem records whichever fragment the base adapter hands back, so the activity can find
 * a page's fragment by index to pause or resume it.
 */
package com.lanmetro.pbook.activity.courseactivity.simplewordmem;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter over the activity's page list. It records each live page fragment by position.
 */
public class WordMemPageAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this with the caller's list, so the initial empty list is
     * discarded.
     */
    public List<WordMemPageBean> pageBeans = new ArrayList<>();
    public Map<Integer,FragmentWordMemory> fragmentsByPosition = new HashMap<>();

    public WordMemPageAdapter(List<WordMemPageBean> pageBeans,FragmentManager fm) {
        super(fm);
        this.pageBeans = pageBeans;
    }

    @Override
    public int getCount() {
        return pageBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = FragmentWordMemory.newInstance(position,pageBeans.get(position));
        // A later getItem for the same position replaces the entry.
        fragmentsByPosition.put(position,(FragmentWordMemory) f);
        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The base adapter can return a fragment restored from saved state without calling
        // getItem, so recording here keeps the map pointing at the fragment actually shown.
        fragmentsByPosition.put(position,(FragmentWordMemory) item);
        return item;
    }
}
