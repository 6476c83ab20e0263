/*
 * Feeds the view pager one BralabexDiscFragment per bean, built from the bean at that index.
 * getCount reads the list passed to the constructor, which is kept by reference.
 */
package com.lanmetro.pbook.activity.courseactivity.coursestep;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.bean.course.BralabexBean;

import java.util.ArrayList;
import java.util.List;

public class BralaBexAdapter extends FragmentStatePagerAdapter
{

	public List<BralabexBean> beans = new ArrayList<BralabexBean>();

	public BralaBexAdapter(List<BralabexBean> beans,FragmentManager fm)
	{
		super(fm);
		this.beans = beans;
	}

	@Override
	public Fragment getItem(int arg0)
	{
		return BralabexDiscFragment.newInstance(arg0, beans.get(arg0));
	}

	@Override
	public int getCount()
	{
		return this.beans.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Reporting every page as gone makes notifyDataSetChanged rebuild all fragments instead of
	    // keeping the old ones.
	    return POSITION_NONE;
	}

}
