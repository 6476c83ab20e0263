/*
 * Supplies the answer pager with one fragment per QAPageDataBean, passing each fragment its
 * position and bean. It keeps the list it is given, controller.pages in QAActivity, rather than a
 * copy, so notifyDataSetChanged reflects changes made to that list.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.lanmetro.pbook.activity.courseactivity.qa.fragment.gridfragment.QAGridFragment;
import com.lanmetro.pbook.activity.courseactivity.qa.fragment.listfragment.QAListFragment;
import com.lanmetro.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

public class QAPagerAdapter extends FragmentStatePagerAdapter implements IGxtConstants {

    /**
     * The empty default is replaced by the constructor's list.
     */
    public List<QAPageDataBean> pageData=new ArrayList<>();

    public QAPagerAdapter(List<QAPageDataBean> items, FragmentManager fm) {
        super(fm);
        pageData=items;
    }

    @Override
    public int getCount() {
        return pageData.size();
    }

    @Override
    public Fragment getItem(int position) {
        //type为2时用网格页，否则用列表页
        if(pageData.get(position).pageType==2){
            return QAGridFragment.newInstance(position,pageData.get(position));
        }else{
            return QAListFragment.newInstance(position,pageData.get(position));
        }
    }
}
