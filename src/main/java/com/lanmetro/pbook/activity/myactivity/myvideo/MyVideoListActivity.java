/*
 * Shows the user's courses and their video steps as an expandable list. A button switches between
 * all courses and only the steps recorded in the local progress store. Online, BriviVelLoader
 * fetches the list and showMusicList receives it. Offline, showCourses displays the response last
 * saved in preferences. Both paths rebuild allItems, cachedStepIds and cachedItems, and the toggle
 * points the adapter at one list or the other through updateCacheState. Tapping a step opens
 * MyVideoPlayActivity with every step of the shown list. Tapping a header expands it and collapses
 * the course opened before it.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.myactivity.myvideo.adapter.MyVideoListAdapter;
import com.lanmetro.pbook.bean.course.Ans4BriviVelList;
import com.lanmetro.pbook.bean.course.MusicCourseListBean;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.StepLessBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.common.MvpBaseActivity;

import app.brivivel.MusicListCallback;

import app.evrevo.BriviVelLoader;

import app.helpers.CommonUtils;

import app.util2.StringUtil;

import app.util.PrefsStore;

import app.widget.ToastUtil;

import cache.CacheManager;

import ui.tree.ListItem;

import java.util.ArrayList;
import java.util.List;

import course.CourseItem;
import course.StepItem;

public class MyVideoListActivity
		extends MvpBaseActivity<BriviVelLoader, MusicListCallback>
		implements MusicListCallback, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.header_left) public LinearLayout headerLeft;
	@BindView(R.id.tv_show_cache) public TextView tvShowCache;
	@BindView(R.id.view) public View view;
	@BindView(R.id.rv) public RecyclerView rv;
	@BindView(R.id.refreshLayout) public SwipeRefreshLayout refreshLayout;

	private MyVideoListAdapter adapter;

	/**
	 * Every course header together with its steps. The adapter receives this list in initView, and
	 * afterwards it is cleared and refilled in place, never replaced, so that reference stays the
	 * same list.
	 */
	private List<ListItem> allItems = new ArrayList<>(5);
	/**
	 * Same structure as allItems but holds only the steps whose ids are in cachedStepIds, grouped
	 * under their courses as built by filterCachedCourses.
	 */
	private List<ListItem> cachedItems = new ArrayList<>(5);

	/**
	 * Selects which list the adapter shows. Item clicks, playStep and indexOfCourse all index into
	 * the list it selects, so it has to change together with the adapter's data.
	 */
	private boolean showingCache = false;
	/**
	 * Step ids taken from processStore's progress list. They decide the filtered view and which
	 * steps may still be opened without a network.
	 */
	private List<String> cachedStepIds = new ArrayList<>();
	private CacheManager processStore;

	private ImmersionBar immersionBar;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_video);
		ButterKnife.bind(this);
		// Created before initView because, when offline, initView calls showCourses at once, and
		// showCourses reads the progress list from processStore.
		processStore = new CacheManager();
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (immersionBar != null) {
			// immersionBar is only set in initView, so the bar is destroyed only once the view was
			// set up.
			ImmersionBar.destroy(this, null);
		}
	}

	@Override
	public void onRefresh() {
		// Online, showMusicList or showError stops the spinner later. Offline, it is stopped at
		// once and a network toast is shown.
		setRefreshing(true);
		if (StringUtil.isNetworkAvailable(this)) {
			presenter.requestBriviVel();
		} else {
			setRefreshing(false);
			ToastUtil.show(this, "网络问题，请检查你的网络");
		}
	}

	@OnClick({ R.id.header_left, R.id.tv_show_cache })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.header_left:
				finish();
				break;
			case R.id.tv_show_cache:
				// Each tap flips between the full and filtered lists, and the button text changes
				// to name the other view.
				showingCache = !showingCache;
				if (showingCache) {
					// videos cached from the player since the list came: the cached view is built again
					showCourses(readCache());
					// showCourses above rebuilds all three lists and hands allItems to the
					// adapter, and this call replaces that with the filtered list. expand(0) opens
					// the first row, and openCourseId records its course so toggleExpand can close
					// it later. An empty list keeps the old id.
					adapter.updateCacheState(cachedStepIds, cachedItems);
					adapter.loadMoreEnd();
					adapter.expand(0);
					adapter.openCourseId = cachedItems != null && cachedItems.size() > 0 ?
							((CourseItem) cachedItems.get(0)).getInfo().getCourseId() :
							adapter.openCourseId;
					tvShowCache.setText(R.string.view_all);
				} else {
					// Returns to the full list using the data already held, without reading the
					// saved response again.
					adapter.updateCacheState(cachedStepIds, allItems);
					adapter.loadMoreEnd();
					adapter.expand(0);
					adapter.openCourseId = allItems != null && allItems.size() > 0 ?
							((CourseItem) allItems.get(0)).getInfo().getCourseId() :
							adapter.openCourseId;
					tvShowCache.setText(R.string.view_cached);
				}
				break;
		}
	}

	@Override
	public void showMusicList(Ans4BriviVelList bean) {
		setRefreshing(false);
		// The response is stored first, so an offline start and the filtered toggle read this
		// latest list.
		saveCache(bean);

		allItems.clear();
		cachedStepIds.clear();

		List<CourseItem> items = buildItems(bean.getRlt_data().getMusicCourseList(), true);
		for (int i = 0; i < items.size(); i++) {
			allItems.add(items.get(i));
		}

		// cachedStepIds must be filled before filterCachedCourses runs below, because the filter
		// keeps only steps whose ids are in it.
		List<UserCourseProcessBean> processBeanList = processStore.loadProcessList();
		if (processBeanList != null) {
			for (int i = 0; i < processBeanList.size(); i++) {
				UserCourseProcessBean processBean = processBeanList.get(i);
				if (processBean != null) {
					cachedStepIds.add(processBean.stepid);
				}
			}
		}

		// The "cached" view only lists courses with steps that were already played
		cachedItems.clear();
		List<CourseItem> filteredItems = buildItems(filterCachedCourses(bean), true);
		for (int i = 0; i < filteredItems.size(); i++) {
			cachedItems.add(filteredItems.get(i));
		}

		// The adapter gets whichever list the toggle currently selects, so a refresh keeps the
		// view the user chose.
		List<ListItem> shown = showingCache ? cachedItems : allItems;
		adapter.updateCacheState(cachedStepIds, shown);
		adapter.loadMoreEnd();
		adapter.expand(0);
		if (shown.size() > 0) {
			adapter.openCourseId = ((CourseItem) shown.get(0)).getInfo().getCourseId();
		}
	}

	@Override
	public void showError(String e) {
		// Only the spinner is stopped, and neither the list on screen nor the error text is
		// changed.
		setRefreshing(false);
	}

	@Override
	public BriviVelLoader createPresenter() {
		return new BriviVelLoader();
	}

	/**
	 * Used both as the name of the preference store and as the key of the saved response inside
	 * it.
	 */
	public static final String CACHE_KEY = "MY_VIDEO_LIST_DATA_CACHE";

	public static void start(Context context) {
		Intent intent = new Intent(context, MyVideoListActivity.class);
		context.startActivity(intent);
	}

	private void initView() {
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarView(view)
				.statusBarDarkFont(true, 0.2f)
				.init();

		refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
		refreshLayout.setOnRefreshListener(this);

		// Change animations are turned off on this animator just below, so rows updated in place
		// are redrawn without a cross-fade.
		rv.setItemAnimator(new DefaultItemAnimator());
		rv.setLayoutManager(new LinearLayoutManager(this));
		((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);

		// The adapter starts on allItems, and the toggle later points it at cachedItems through
		// updateCacheState.
		adapter = new MyVideoListAdapter(allItems);
		adapter.isFirstOnly(false);
		adapter.openLoadAnimation(2);
		rv.setAdapter(adapter);

		rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		adapter.setPreLoadNumber(5);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
				try {
					// The clicked position is looked up in the list that showingCache selects. A
					// StepItem plays, and any other item is handled as a course header.
					ListItem item = (showingCache ? cachedItems : allItems).get(position);
					if (item instanceof StepItem) {
						if (StringUtil.isNetworkAvailable(MyVideoListActivity.this)) {
							playStep((StepItem) item);
						} else {
							// Offline: only steps that were played before can be opened
							if (cachedStepIds.contains(((StepItem) item).getStepId())) {
								playStep((StepItem) item);
							} else {
								ToastUtil.show(MyVideoListActivity.this, getString(R.string.net_error1));
							}
						}
					} else {
						toggleExpand((CourseItem) item, position);
					}
				} catch (Exception e) {
					CommonUtils.logException(e);
				}
			}
		});

		// On first load, online data arrives through showMusicList, and offline the last saved
		// response is shown.
		if (StringUtil.isNetworkAvailable(this)) {
			presenter.requestBriviVel();
		} else {
			showCourses(readCache());
		}
	}

	/**
	 * Writes the response under CACHE_KEY through the application context, and readCache reads the
	 * same entry back as an Ans4BriviVelList.
	 */
	private void saveCache(Ans4BriviVelList bean) {
		new PrefsStore(ApplicationController.getInstance().getApplicationContext(), CACHE_KEY)
				.putObject(CACHE_KEY, bean);
	}

	private Ans4BriviVelList readCache() {
		return new PrefsStore(ApplicationController.getInstance().getApplicationContext(), CACHE_KEY)
				.getObject(CACHE_KEY, Ans4BriviVelList.class);
	}

	/**
	 * Posts the change to the view's message queue, so it runs on the UI thread whichever thread
	 * calls this method.
	 */
	public void setRefreshing(final boolean b) {
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(b);
			}
		});
	}

	/**
	 * Flattens the non-header children of every course in the shown list into Stepinfo entries in
	 * display order, so the player can move between steps. For example, if course A has steps a1
	 * and a2 and course B has b1, tapping b1 gives pos 2.
	 */
	private void playStep(StepItem target) {
		MusicStepListBean stepListBean = new MusicStepListBean();
		List<ListItem> items = showingCache ? cachedItems : allItems;
		List<Stepinfo> list = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			ListItem item = items.get(i);
			if (item instanceof CourseItem) {
				CourseItem courseItem = (CourseItem) item;
				if (courseItem.hasSubItem()) {
					List<StepItem> subItems = courseItem.getSubItems();
					for (StepItem stepItem : subItems) {
						if (!stepItem.isHeader()) {
							Stepinfo info = new Stepinfo();
							info.setStep_id(stepItem.getStepId());
							info.setStep_name(stepItem.getStepName());
							info.setPeriod_id(stepItem.getPeriodId());
							info.setCourse_name(stepItem.getCourseName());
							info.setCourse_id(stepItem.getCourseId());
							info.setStep_status(stepItem.getStepStatus());
							info.setLesson_id(stepItem.getLessonId());
							list.add(info);
						}
					}
				}
			}
		}

		// The first step whose id matches the tapped one sets pos, and if none matches setPos is
		// not called.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getStep_id().equals(target.getStepId())) {
				stepListBean.setPos(i);
				break;
			}
		}
		stepListBean.setStepinfoList(list);
		MyVideoPlayActivity.start(this, stepListBean);
	}

	/**
	 * Builds copies of the courses that keep only steps whose ids are in cachedStepIds, and drops
	 * courses left with none. For example, a course with steps s1, s2 and s3, where only s2 is
	 * cached, becomes a course holding [s2]. A null bean, result or course list gives an empty
	 * list, and null entries are skipped.
	 */
	private List<MusicCourseListBean> filterCachedCourses(Ans4BriviVelList bean) {
		List<MusicCourseListBean> list = new ArrayList<>();

		if (bean == null || bean.getRlt_data() == null) return list;

		List<MusicCourseListBean> data = bean.getRlt_data().getMusicCourseList();
		if (data == null) return list;

		for (int i = 0; i < data.size(); i++) {
			MusicCourseListBean listBean = data.get(i);
			if (listBean == null) continue;

			List<StepLessBean> steps = new ArrayList<>(5);
			List<StepLessBean> musicStepBean = listBean.getMusicStepBean();

			if (musicStepBean != null) {
				for (int j = 0; j < musicStepBean.size(); j++) {
					StepLessBean step = musicStepBean.get(j);
					if (step == null) continue;

					if (cachedStepIds.contains(step.getStep_id())) {
						steps.add(step);
					}
				}
			}

			// step_count is copied from the original course even when fewer steps are kept.
			// buildItems counts the kept steps for the header text instead.
			if (steps.size() > 0) {
				MusicCourseListBean bean1 = new MusicCourseListBean();
				bean1.setMusicStepBean(steps);
				bean1.setCourse_id(listBean.getCourse_id());
				bean1.setCourse_name(listBean.getCourse_name());
				bean1.setStep_count(listBean.getStep_count());
				list.add(bean1);
			}
		}

		return list;
	}

	/**
	 * Rebuilds the lists from a saved response. A null bean clears allItems and cachedStepIds and
	 * returns, leaving cachedItems as it was.
	 */
	private void showCourses(Ans4BriviVelList bean) {
		allItems.clear();
		cachedStepIds.clear();

		if (bean == null) return;

		List<CourseItem> items = buildItems(bean.getRlt_data().getMusicCourseList(), true);

		for (int i = 0; i < items.size(); i++) {
			allItems.add(items.get(i));
		}

		List<UserCourseProcessBean> processBeanList = processStore.loadProcessList();
		if (processBeanList != null) {
			for (int i = 0; i < processBeanList.size(); i++) {
				UserCourseProcessBean processBean = processBeanList.get(i);
				if (processBean != null) {
					cachedStepIds.add(processBean.stepid);
				}
			}
		}

		// The adapter receives allItems here, before cachedItems is rebuilt below. The toggle
		// calls updateCacheState again afterwards when it wants the filtered list.
		adapter.updateCacheState(cachedStepIds, allItems);
		adapter.loadMoreEnd();
		adapter.expand(0);
		if (allItems.size() > 0) {
			adapter.openCourseId = ((CourseItem) allItems.get(0)).getInfo().getCourseId();
		}

		cachedItems.clear();
		List<CourseItem> filteredItems = buildItems(filterCachedCourses(bean), true);
		for (int i = 0; i < filteredItems.size(); i++) {
			cachedItems.add(filteredItems.get(i));
		}
	}

	/**
	 * Returns the position of the course with this id in the list currently shown, or -1 when
	 * none matches. An empty list returns 0, not -1.
	 */
	private int indexOfCourse(String id) {
		List<ListItem> items = showingCache ? cachedItems : allItems;
		if (items == null || items.size() <= 0) return 0;

		for (int i = 0; i < items.size(); i++) {
			ListItem item = items.get(i);
			if (item instanceof CourseItem && ((CourseItem) item).getInfo() != null) {
				if (((CourseItem) item).getInfo().getCourseId().equals(id)) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Only type 1 rows toggle. Expanding records this course in openCourseId and collapses the
	 * course recorded there before, looked up in the list currently shown.
	 */
	private void toggleExpand(CourseItem item, int position) {
		if (item.getItemType() == 1) {
			String openCourseId2 = adapter.openCourseId;
			if (item.getInfo().isCollapsed()) {
				item.getInfo().setCollapsed(false);
				adapter.expand(position);
				// Opening another course closes the one that was open before
				if (CommonUtils.hasText(openCourseId2)) {
					if (item.getInfo() != null) {
						if (!openCourseId2.equals(item.getInfo().getCourseId())) {
							int i = indexOfCourse(openCourseId2);
							// -1 means the previously open course is not in the shown list, for
							// example after switching views, so nothing is collapsed.
							if (i != -1) {
								((CourseItem) (showingCache ? cachedItems : allItems).get(i)).getInfo().setCollapsed(true);
								adapter.collapse(i);
							}
							adapter.openCourseId = item.getInfo().getCourseId();
						}
					}
				}

			} else {
				item.getInfo().setCollapsed(true);
				adapter.collapse(position);
			}
		}
	}

	/**
	 * Turns each course into a header CourseItem holding one StepItem child per step. With b true
	 * only the first course starts expanded and is flagged isEmpty, and with b false every course
	 * starts collapsed. Every caller passes true.
	 */
	private List<CourseItem> buildItems(List<MusicCourseListBean> data, boolean b) {
		List<CourseItem> items = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			MusicCourseListBean bean = data.get(i);
			CourseItem courseItem = new CourseItem();

			courseItem.setInfo(new StepItem());
			courseItem.getInfo().setHeader(true);
			courseItem.isEmpty = false;
			if (!b) {
				courseItem.getInfo().setCollapsed(true);
			} else {
				// Only the first course starts expanded
				courseItem.getInfo().setCollapsed(i != 0);
				if (i == 0) {
					courseItem.isEmpty = true;
				}
			}

			courseItem.getInfo().setTitle(bean.getCourse_name());
			courseItem.getInfo().setCourseId(bean.getCourse_id());
			// The count comes from the size of the step list, so a course with 3 steps gets
			// "(共3個)", and a missing list gets the zero text.
			courseItem.getInfo().setCountText(bean.getMusicStepBean() == null ? "(共0个)" : ("(共" + bean.getMusicStepBean().size() + "個)"));

			// This runs before add, so the value is one less than the course's position among
			// courses: the first course gets -1, the second 0.
			courseItem.getInfo().setIndex(items.size() - 1);
			items.add(courseItem);

			if (bean.getMusicStepBean() != null && bean.getMusicStepBean().size() > 0) {
				// A header is marked last when its course has no steps, since no child rows follow
				// it.
				courseItem.getInfo().setLast(false);
			} else {
				courseItem.getInfo().setLast(true);
			}

			for (int j = 0; bean.getMusicStepBean() != null && j < bean.getMusicStepBean().size(); j++) {
				StepItem mListItem = new StepItem();
				mListItem.setParent(courseItem.getInfo());
				// Only the final step of each course is marked last.
				mListItem.setLast(j == bean.getMusicStepBean().size() - 1);
				mListItem.setHeader(false);
				mListItem.setStepPic(bean.getMusicStepBean().get(j).getStep_pic());
				mListItem.setStepId(bean.getMusicStepBean().get(j).getStep_id());
				mListItem.setStepName(bean.getMusicStepBean().get(j).getStep_name());
				mListItem.setCourseId(bean.getCourse_id());
				mListItem.setPeriodId(bean.getMusicStepBean().get(j).getPeriod_id());
				mListItem.setCourseName(bean.getCourse_name());
				mListItem.setLessonId(bean.getMusicStepBean().get(j).getLesson_id());
				mListItem.setStepStatus(bean.getMusicStepBean().get(j).getStep_status());
				// The header's course id is also set above, so a course without steps has one too.
				courseItem.getInfo().setCourseId(bean.getCourse_id());

				courseItem.addSubItem(mListItem);
			}
		}
		return items;
	}
}
