/*
 * Turns each page bean into a FragmentWordMemory for the pager and keeps the fragments map
 * current. Pages are created in getItem, re-registered in instantiateItem and dropped in
 * destroyItem.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem;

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
 * fragments maps each page index to the live fragment for it. This lets the activity reach the
 * page whose audio is playing.
 */
public class WordMemPageAdapter extends FragmentStatePagerAdapter {
    public Map<Integer, FragmentWordMemory> fragments = new HashMap();
    public List<WordMemPageBean> pages = new ArrayList();

    public WordMemPageAdapter(List<WordMemPageBean> list, FragmentManager fragmentManager) {
        super(fragmentManager);
        // pages is the caller's own list, not a copy. When the activity clears and refills it and
        // then calls notifyDataSetChanged, getCount reflects the new size.
        this.pages = list;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        Fragment newInstance = FragmentWordMemory.newInstance(i, this.pages.get(i));
        this.fragments.put(Integer.valueOf(i), (FragmentWordMemory) newInstance);
        return newInstance;
    }

    /**
     * Fragments restored from saved state come back through here without passing through getItem,
     * so they are put into the map again here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof FragmentWordMemory) {
            this.fragments.put(Integer.valueOf(position), (FragmentWordMemory) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An entry is removed only when it maps to the very fragment being destroyed. A newer
        // fragment already stored for that position is kept.
        if (this.fragments.get(Integer.valueOf(position)) == object) {
            this.fragments.remove(Integer.valueOf(position));
        }
        super.destroyItem(container, position, object);
    }
}
