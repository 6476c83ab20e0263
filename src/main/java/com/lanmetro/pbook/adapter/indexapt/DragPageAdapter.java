/*
 * Fragment pager adapter that makes one DragPageFragment per DragPageBean, passing the page index
 * and the bean. pages is the caller's own list, so changes to it show in getCount at once, but the
 * pager reads them again only after notifyDataSetChanged.
 */
package com.lanmetro.pbook.adapter.indexapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageFragment;
import com.lanmetro.pbook.bean.course.dragpage.DragPageBean;

import java.util.ArrayList;
import java.util.List;

public class DragPageAdapter extends FragmentStatePagerAdapter{
    public List<DragPageBean> pages = new ArrayList<DragPageBean>();

    public DragPageAdapter(List<DragPageBean> list, FragmentManager fm) {
        super(fm);
        pages = list;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return DragPageFragment.newInstance(position, pages.get(position));
    }


}
