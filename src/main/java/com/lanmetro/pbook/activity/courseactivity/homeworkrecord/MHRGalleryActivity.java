/*
 * Shows the images of a homework record as a full-screen, swipeable gallery. initView reads an
 * HMRGalleryBean from the "INTENT_VALUE" extra and builds one black-backed PhotoView per HCBean
 * path, in list order. It hands those views to ImagePagerAdapter and then jumps to the bean's loc
 * index. The page-change listener keeps position and the "n/total" header in step as the user
 * swipes, and the back image simply finishes the activity. Any exception during setup is logged
 * and leaves the screen as far as it got.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkrecord;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.homeworkrecord.HCBean;
import com.lanmetro.pbook.bean.course.homeworkrecord.HMRGalleryBean;
import com.lanmetro.pbook.widget.multiphotoselecter.zoom.PhotoView;
import com.lanmetro.pbook.widget.multiphotoselecter.zoom.ViewPagerFixed;

import app.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

/**
 * 该类是我的作业记录中图片点击放大,查看大图
 */
public class MHRGalleryActivity extends BaseActivity {

	@ViewInject(R.id.left_img)
	public ImageView leftImg;
	@ViewInject(R.id.header_text)
	public TextView headerText;
	@ViewInject(R.id.gallery01)
	public ViewPagerFixed galleryPager;

	private ImagePagerAdapter adapter;

	/**
	 * Zero-based index of the shown image; the header always displays position + 1.
	 */
	private int position = 0;

	/**
	 * Replaced in initView by the list from the intent; the empty default is only seen if setup
	 * throws before that assignment.
	 */
	public List<HCBean> items = new ArrayList<HCBean>(5);

	private ArrayList<View> views = null;


	@Override
	public void initView() {
		setContentView(R.layout.homeworkrecord_camera_gallery);
		ViewUtils.inject(this);
		try {
			leftImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			galleryPager.setOnPageChangeListener(pageChangeListener);

			// Both fields come from the same serialized extra. If the extra is absent, the cast
			// yields null and reading .list throws, which the catch below only logs, so no images
			// are shown.
			items = ((HMRGalleryBean) getIntent().getSerializableExtra(
					"INTENT_VALUE")).list;
			position = ((HMRGalleryBean) getIntent().getSerializableExtra(
					"INTENT_VALUE")).loc;

			if (views == null) {
				views = new ArrayList<View>();
			}
			// Views are added in item order, so pager page i always shows items.get(i).
			for (int i = 0; i < items.size(); i++) {
				ImageView img = new PhotoView(this);
				img.setBackgroundColor(0xFF000000);
				DrawableUtil.displayMemoryCached(img, items.get(i).getPath());

				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(params);
				views.add(img);
			}
			adapter = new ImagePagerAdapter(views);
			galleryPager.setAdapter(adapter); // 设置界面View适配器对象

			galleryPager.setPageMargin(getResources().getDimensionPixelOffset(
					R.dimen.ui_10_dip));
			galleryPager.setCurrentItem(position);
			// Both branches give position + 1: loc 2 with 5 items shows "3/5", and loc 0 shows
			// "1/5".
			if (position != 0) {
				headerText.setText((position + 1) + "/" + items.size());
			} else {
				headerText.setText(1 + "/" + items.size());
			}

		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * 图片适配器
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		private ArrayList<View> views;
		/**
		 * Cached at construction; later changes to the same list are not seen until setViews is
		 * called again.
		 */
		private int count;
		
		public ImagePagerAdapter(ArrayList<View> views) {
			this.views = views;
			this.count = views == null ? 0 : views.size();
		}

		public void setViews(ArrayList<View> views) {
			this.views = views;
			this.count = views == null ? 0 : views.size();
		}

		/**
		 * position % count maps a pager index onto the view list; getCount returns count, so with
		 * an empty list the pager requests no pages.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(views.get(position % count));
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// A failing addView is ignored, and the same view is still returned as the page key
			// that isViewFromObject compares against.
			try {
				((ViewPagerFixed) container).addView(views.get(position % count), 0);
			} catch (Exception e) {
			}
			return views.get(position % count);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
			// so all pages are re-instantiated.
			return POSITION_NONE;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public boolean isViewFromObject(View getVisibility, Object object) {
			return getVisibility == object;
		}
	}

	/**
	 * 图片滚动监听
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int arg0) {
			// Keeps position and the header in step with swipes: selecting index 4 of 5 items
			// shows "5/5".
			position = arg0;
			Log.d("GXT", "当前图片值 " + position);
			headerText.setText((position + 1) + "/" + items.size());
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	@Override
	public void handleMessage(Message msg) {
	}
}
