/*
 * Pager adapter that pages through a list of ImageViews from the caller, adding each one to the
 * ViewPager when it is instantiated and removing it when it is destroyed. All pages share one
 * click action that is read at click time, so calling setClickAction after the pages exist still
 * takes effect.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CarouselAdapter extends PagerAdapter {
	private List<ImageView> images;
	private Runnable clickAction;

	public CarouselAdapter(List<ImageView> images) {
		this.images = images;
	}

	public void setClickAction(Runnable action) {
		this.clickAction = action;
	}

	public void setImages(List<ImageView> images) {
		this.images = images;
		this.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// images must be non-null; it is not null-checked.
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = images.get(position);
		((ViewPager) container).addView(iv);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickAction != null) {
					clickAction.run();
				}
			}
		});
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Returning null means the pager saves no adapter state.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
	 * setImages replaces all pages.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
