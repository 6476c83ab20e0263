/*
 * Pager over a Stepinfo list that builds a StepFragment for each position on demand.
 */
package com.lanmetro.pbook.adapter.indexapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanmetro.pbook.activity.courseactivity.StepFragment;
import com.lanmetro.pbook.bean.course.Stepinfo;

import java.util.ArrayList;
import java.util.List;

public class SteplistAdapter extends FragmentStatePagerAdapter{
	public List<Stepinfo> stepInfos = new ArrayList<Stepinfo>();

	public SteplistAdapter(FragmentManager fm) {
		super(fm);
	}
	  
	@Override
	public int getCount() {
		return stepInfos.size();
	}

	@Override
	public Fragment getItem(int i)
	{
		return StepFragment.newInstance(stepInfos.get(i));
	}
	
	public SteplistAdapter(List<Stepinfo> mDatas,FragmentManager fm)
	{
		super(fm);
		// Keeps the caller's list itself, so later changes to it show up once the pager is
		// notified.
		stepInfos = mDatas;
	}
	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes every page be rebuilt on notifyDataSetChanged.
		return POSITION_NONE;
	}

}
