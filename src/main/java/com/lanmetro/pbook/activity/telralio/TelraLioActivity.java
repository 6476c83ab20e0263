/*
 * Runs a picture-book reader: page images loaded by Glide are drawn by BookStoryController onto
 * two off-screen canvases, and a full-screen BookPageView animates turning between them. Touches
 * are sorted by horizontal band: the middle toggles the header, and the sides move currentPage
 * back or forward and paint the target page onto the back canvas while the view animates. A
 * Handler carries the delayed work: hiding the header or the finish panel, starting page audio,
 * polling for the guide and faking the down/up pair of an auto turn. currentPage, curBitmap, the
 * two bitmaps and their canvases are shared by the touch listener, the Glide callbacks and the
 * controller's canvas getters. initData must run before initPageView, because the touch listener's
 * initializer reads storyModel.pages.
 */
package com.lanmetro.pbook.activity.telralio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.telralio.StoryPageDataBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.AppCache;

import story.BookStoryModel;
import app.telralio.PanelAnimator;

import app.helpers.CommonUtils;

import render.BookPageView;
import render.BookStoryController;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

import app.course.ui.LoadingHelper;

import app.course.common.ActivityHelper;
import host.StepInfoProvider;

import app.stats2.StudyTimeTracker;

import app.logging.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 绘本阅读界面
 * 
 */
public class TelraLioActivity extends Activity implements BookStoryModel.StoryPageView, BookPageView.PageHost, BookStoryController.RenderHost, StepInfoProvider, IGxtConstants {

	private BookPageView pageView;
	/**
	 * Draws page content and owns audioManager; the lifecycle methods null-check audioManager
	 * before using it.
	 */
	private BookStoryController controller;
	/**
	 * Bands returned by getZoneFor: left is under 25% of screen width, middle is under 75%, right
	 * is the rest.
	 */
	public static int ZONE_LEFT = 1;
	public static int ZONE_MIDDLE = 2;
	public static int ZONE_RIGHT = 3;
	public Stepinfo stepInfo;
	public BookStoryModel storyModel;
	public LoadingHelper loadingHelper;
	@ViewInject(R.id.header)
	public LinearLayout header;
	@ViewInject(R.id.lay_context)
	public FrameLayout contentLayout;
	@ViewInject(R.id.pagenum)
	public TextView pageNumText;
	@ViewInject(R.id.close)
	public ImageView closeButton;
	@ViewInject(R.id.finishLay)
	public LinearLayout finishLayout;
	@ViewInject(R.id.opstype)
	public ImageView modeButton;
	/**
	 * Each canvas wraps one of the bitmaps below and is rebuilt whenever that bitmap is replaced,
	 * so getPrimaryCanvas and getSecondaryCanvas return the current pair.
	 */
	private Canvas frontCanvas;
	private Canvas backCanvas;
	/**
	 * Last page image delivered by drawPageOnCanvas; saved on touch-down and restored on release
	 * if the turn did not settle.
	 */
	private Bitmap curBitmap;
	private Bitmap pageBitmap;
	private Bitmap backBitmap;
	private int screenWidth;
	private int screenHeight;
	public ActivityHelper audioController;
	public PanelAnimator headerAnimator;
	/**
	 * Read only when message 22 arrives, so a mode change applies from the next auto turn.
	 */
	public boolean autoPlay = true; // 翻页模式: true-自动,false-手动
	/**
	 * Set true in initData and false at the start of each touch-driven turn; the controller reads
	 * it through isSplitMode.
	 */
	public boolean ready = false;
	public StudyTimeTracker studyRecorder;
	@ViewInject(R.id.img1)
	public ImageView coverImage;
	@ViewInject(R.id.img2)
	public ImageView restartButton;
	@ViewInject(R.id.img3)
	public ImageView exitButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_telralio);
		// Injection must precede the next line, which dereferences the injected finishLayout.
		ViewUtils.inject(this);
		finishLayout.setVisibility(View.GONE);
		initData();
		initPageView();
		bindClickListeners();
		{
			// 绘本封面
			Glide.with(this).load(R.drawable.qa_rlt_gg).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(coverImage);
		}
		exitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TelraLioActivity.this.finish();
			}
		});
		restartButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same steps as showFirstPage, but fresh bitmaps are allocated first so page 0 is
				// painted on a blank front canvas; the finish panel hides after 100 ms through
				// message 120.
				handler.sendEmptyMessageDelayed(10, 1500);
				currentPage = 0;
				storyModel.pages.get(0).isCurPage = true;
				pageNumText.setText("1/" + (storyModel.pages.size() + 1));
				pageView.firstPageReady = true;
				pageBitmap = Bitmap.createBitmap(TelraLioActivity.this.screenWidth, TelraLioActivity.this.screenHeight, Config.ARGB_8888);
				backBitmap = Bitmap.createBitmap(TelraLioActivity.this.screenWidth, TelraLioActivity.this.screenHeight, Config.ARGB_8888);
				frontCanvas = new Canvas(pageBitmap);
				backCanvas = new Canvas(backBitmap);
				drawPageOnCanvas(frontCanvas, 0);
				handler.sendEmptyMessageDelayed(120, 100);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (controller.audioManager != null) {
			controller.audioManager.stopIfPlaying(12);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with recordStep(stepInfo, 1) in onResume, so every pause is matched by a resume
		// entry.
		studyRecorder.recordStep(stepInfo, 2);
		if (controller.audioManager != null) {
			// The audio manager stays unregistered while paused; onResume registers it again.
			controller.audioManager.unregister();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		studyRecorder.recordStep(stepInfo, 1);
		if (controller.audioManager != null) {
			controller.audioManager.register();
		}
	}

	/**
	 * 初始化页面绘制
	 */
	private void initPageView() {
		DisplayMetrics metric = this.getResources().getDisplayMetrics();
		screenWidth = metric.widthPixels; // 屏幕宽度（像素）
		screenHeight = metric.heightPixels; // 屏幕高度（像素）
		// The view gets the screen pixel size rather than its layout size; getZoneFor also divides
		// by screenWidth, so both assume the view spans the full width.
		pageView = new BookPageView(this, this.screenWidth, this.screenHeight);
		contentLayout.addView(pageView, new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		pageBitmap = Bitmap.createBitmap(this.screenWidth, screenHeight, Config.ARGB_8888);
		backBitmap = Bitmap.createBitmap(this.screenWidth, screenHeight, Config.ARGB_8888);
		frontCanvas = new Canvas(pageBitmap);
		backCanvas = new Canvas(backBitmap);
		controller = new BookStoryController(this.getApplicationContext());
		controller.initAudioManager(this);
		controller.setPageCallback(pageView);
		controller.setHost(this);
		// Both sides show the same bitmap until the first Glide callback supplies the real
		// front/back pair.
		pageView.setBitmaps(pageBitmap, pageBitmap);
		pageView.setHost(this);
		pageView.setOnTouchListener(new OnTouchListener() {
			// Per-gesture state captured on ACTION_DOWN so that ACTION_UP can roll back the page
			// index and bitmap.
			private StoryPageDataBean downPageData = null;
			private int downPage = 0;
			private Bitmap savedCurBitmap = null;
			private int pageCount = storyModel.pages.size();

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					if (!CommonUtils.appHelper.isActivityAlive(TelraLioActivity.this)) {
						return false;
					}
					if (finishLayout.getVisibility() == View.VISIBLE){
						return false;
					}
					// Re-read on every event instead of relying on the size captured when the
					// listener was built.
					pageCount = storyModel.pages.size();
					int zone = getZoneFor(event.getX(), event.getY());
					// A middle-band press only toggles the header and returns false, so the page
					// view never receives this gesture and no turn starts.
					if (zone == ZONE_MIDDLE && event.getAction() == MotionEvent.ACTION_DOWN){
						if (header.getVisibility() == View.GONE) {
							headerAnimator.slideDownAndShow(header);
						} else {
							headerAnimator.hideLayout(header);
						}
						return false;
					}
					if (v != pageView) {
						return false;
					}
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						Logger.debug("bitmap", "触摸方式 " + event.getAction());
						if(zone == ZONE_LEFT && pageView.isFirstLayShown() && currentPage == 0) {
							return false;
						}
						// A right press on the last page ends the story: audio stops, the
						// controller's pending message 100 is dropped and the counter shows the
						// extra finish slot, e.g. 10 pages gives "11/11".
						if(zone == ZONE_RIGHT && !pageView.isFirstLayShown() && currentPage + 1 == pageCount) {
							if (controller.audioManager.isPlaying()) {
								controller.audioManager.stop();
							}
							controller.handler.removeMessages(100);
							storyModel.pages.get(currentPage).isCurPage = false;
							finishLayout.setVisibility(View.VISIBLE);
							header.setVisibility(View.VISIBLE);
							pageNumText.setText((pageCount + 1) + "/" + (pageCount + 1));
							return false;
						}
						// The page being left is repainted onto a new pageBitmap, which becomes
						// turnBitmap so the curl shows that page.
						pageView.onTouchDown(event.getX(), event.getY());
						savedCurBitmap = curBitmap;
						downPage = currentPage;
						downPageData = storyModel.pages.get(downPage);
						Logger.debug("bitmap", "按下绘制 mCurPageCanvas " + downPage);
						pageBitmap = Bitmap.createBitmap(screenWidth,
								screenHeight, Config.ARGB_8888);
						frontCanvas = new Canvas(pageBitmap);
						pageView.turnBitmap = pageBitmap;
						controller.loadPageImage(frontCanvas, downPageData);
						// When isFirstLayShown is true the turn goes backward; otherwise forward.
						if (pageView.isFirstLayShown()) {
							if (currentPage == 0) {
								return false;
							}
							downPageData.isCurPage = false;
							pageView.prepareTurn();
							// The index moves on press, before the animation finishes; going from
							// index 3 to 2 with 10 pages shows "3/11".
							currentPage--;
							pageNumText.setText((currentPage + 1) + "/" + (pageCount + 1));
							ready = false;
							Logger.debug("bitmap", "按下左滑 mNextPageCanvas "
									+ currentPage);
							pageView.flipping = false;
							// The target page is painted asynchronously; its Glide callback hands
							// the new pair to pageView.
							drawPageOnCanvas(backCanvas, currentPage);
						} else {
							// Forward turns from the last page are refused here too, covering
							// presses outside the right band.
							if (currentPage + 1 == pageCount) {
								return false;
							}
							downPageData.isCurPage = false;
							pageView.prepareTurn();
							currentPage++;
							pageNumText.setText((currentPage + 1) + "/" + (pageCount + 1));
							ready = false;
							Logger.debug("bitmap", "按下右滑 mNextPageCanvas "
									+ currentPage);
							pageView.flipping = false;
							drawPageOnCanvas(backCanvas, currentPage);
						}
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						Logger.debug("bitmap", "触摸方式 " + event.getAction());
						// If pageView is not idle at release, the index and bitmap revert to their
						// values at press time.
						if (!pageView.isIdle()) {
							currentPage = downPage; // 复原页码
							curBitmap = savedCurBitmap;
						}
					}
					// Moves, cancels and the processed down/up all reach pageView, whose return
					// value decides whether later events of the gesture arrive.
					return pageView.handleTouch(event);
				} catch (Exception e) {
					Logger.error(e);
				}
				return false;
			}
		});
	}

	/**
	 * Locale.US makes the format use '.', which Double.valueOf parses; DecimalFormat rounds
	 * HALF_EVEN by default, e.g. 0.7472 becomes "0.75" and then 0.75.
	 */
	public static double roundTo2Decimals(double val) {
		// 固定使用点号作为小数分隔符，保证结果可以被解析
		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(val));
	}

	private void initData() {
		ready = true;
		// Null when the intent has no such extra; it is passed unchanged to the recorder and the
		// StepInfoProvider getters.
		stepInfo = (Stepinfo) this.getIntent().getSerializableExtra(
				"stepinfo");
		loadingHelper = new LoadingHelper(this);
		storyModel = new BookStoryModel(this);
		// showFirstPage later reads index 0, so the page list must be non-empty by then.
		storyModel.init();
		headerAnimator = new PanelAnimator(this);
		audioController = new ActivityHelper(this);
		audioController.init();
		studyRecorder = new StudyTimeTracker();
	}

	/**
	 * Zero-based index into storyModel.pages; the counter shows currentPage + 1 over size + 1, the
	 * last slot being the finish panel.
	 */
	private int currentPage = 0;

	private boolean logTouchZone(int zone, BookPageView pageView, int currentPage, int pageCount, MotionEvent event) {
		if(zone == ZONE_LEFT && pageView.isFirstLayShown() && currentPage == 0) {
			CommonUtils.logNotice("telralio", "点击第一页左边 " + event.getAction());
			return true;
		}
		if(zone == ZONE_RIGHT && !pageView.isFirstLayShown() && currentPage + 1 == pageCount) {
			CommonUtils.logNotice("telralio", "点击最后一页右边 " + event.getAction());
			return true;
		}
		CommonUtils.logNotice("telralio", "不在临界页 " + event.getAction());
		return false;
	}

	@Override
	public void refreshPages() {
		showFirstPage();
	}

	/**
	 * With screenWidth 1080, x = 200 gives 0.19 (left) and x = 807 gives 0.7472, rounded to 0.75
	 * and therefore right, since rounding happens before the comparison.
	 */
	private int getZoneFor(float xPos, float yPos) {
		double fraction = roundTo2Decimals(Double.valueOf(xPos)
				/ Double.valueOf(screenWidth));
		if (fraction < 0.25) {
			return ZONE_LEFT;
		}
		if (fraction < 0.75) {
			return ZONE_MIDDLE;
		}
		return ZONE_RIGHT;
	}

	@Override
	public void showLoading() {
		loadingHelper.show();
	}

	@Override
	public void hideLoading() {
		loadingHelper.dismiss();
	}

	@Override
	public List<StoryPageDataBean> getPages() {
		return this.storyModel.pages;
	}

	@Override
	public boolean isSplitMode() {
		return this.ready;
	}

	@Override
	public boolean isFinishLayoutShown() {
		return this.finishLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public Stepinfo getStepInfo() {
		return this.stepInfo;
	}

	@Override
	public Stepinfo getCurrentStepInfo() {
		return this.stepInfo;
	}

	@Override
	public Activity getHostActivity() {
		return this;
	}

	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void playCurrentAudio() {
		Program program = new Program();
		program.setSource(this.storyModel.pages.get(this.currentPage).audioUrl);
		program.programId = String.valueOf(this.currentPage);
		program.loop = false;
		Programintent programintent = new Programintent();
		programintent.intentype = 12;
		program.setIntent(programintent);
		Message msg = new Message();
		msg.what = 21;
		msg.obj = program;
		this.handler.sendMessageDelayed(msg, 500);
	}

	@Override
	public Canvas getPrimaryCanvas() {
		return this.frontCanvas;
	}

	@Override
	public Canvas getSecondaryCanvas() {
		return this.backCanvas;
	}

	/**
	 * Created during construction on the main thread, so messages run there; each one first checks
	 * that the activity is still alive.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				if (!CommonUtils.appHelper.isActivityAlive(TelraLioActivity.this)) {
					return;
				}
				if (msg.what == 10) {
					// 隐藏标题栏
					headerAnimator.slideUpAndHide(header);
				} else if(msg.what == 120) {
					// 隐藏结束界面
					TelraLioActivity.this.finishLayout.setVisibility(View.GONE);
				} else if(msg.what == 21) {
					// 播放当前页音频
					Program program = (Program) msg.obj;
					// Starts the Program prepared in playCurrentAudio.
					controller.audioManager.playProgramList(program);
				} else if(msg.what == guideCheckMsg) {
					// 等待指引页关闭后再显示第一页
					if(!needGuideForStory()) {
						Logger.info("已经点击引导页");
						// Pending checks are cleared before showing the page so that a queued
						// duplicate cannot call showFirstPage again.
						handler.removeMessages(guideCheckMsg);
						showFirstPage();
					} else {
						// Polls every 250 ms until the guide is no longer needed.
						handler.sendEmptyMessageDelayed(guideCheckMsg, 250);
					}
				} else if(msg.what == 22) {
					// 自动模式下翻到下一页
					if(TelraLioActivity.this.autoPlay) {
						// No auto turn once the finish panel is visible.
						if(TelraLioActivity.this.finishLayout.getVisibility() == View.VISIBLE) {
							return;
						}
						// 90% of the width falls in the right band (0.9 ≥ 0.75), so the fake tap
						// turns forward, or opens the finish panel on the last page.
						double moveX = screenWidth * 0.9;
						double moveY = screenHeight * 0.8;
						simulateTap(pageView, (float) moveX, (float) moveY);
					}
				} else if(msg.what == 100) {
					// 模拟点击的抬起事件
					if(!CommonUtils.appHelper.isActivityAlive(TelraLioActivity.this)) {
						return;
					}
					// Completes the tap begun in simulateTap at the same point, 200 ms after its
					// down event.
					long now = SystemClock.uptimeMillis();
					BookPageView view = pageView;
					double moveX = screenWidth * 0.9;
					double moveY = screenHeight * 0.8;
					view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
							(float) moveX, (float) moveY, 0));
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	};

	@Override
	public void onStoryFinished() {
		// One second later message 22 decides whether to auto-turn.
		this.handler.sendEmptyMessageDelayed(22, 1000);
	}

	/**
	 * Guide-poll message code; it differs from the other codes in handleMessage.
	 */
	public final int guideCheckMsg = 31;
	public long lastTime = 0;

	// 为true加载指引图
	private boolean needGuideForStory(){
		return ApplicationController.getInstance().shareData.isNeedGuide4TelraLio();
	}

	private void sendStoryGuideBroadcast() {
		HomeGuideCacheBean cache = AppCache.getHomeGuide();
		if(cache != null && cache.getStoryBookOpen()) {
			// 绘本阅读观看过就不需要了
		} else {
			Intent intent = new Intent();
			intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_BGM_GUIDEVIEW");
			intent.putExtra("HOMEGUIDEVIEW_INTENT_TYPE",
					"HOMEGUIDEVIEW_STORYBOOKPAGE");
			sendBroadcast(intent);
		}
	}

	private void bindClickListeners() {
        closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TelraLioActivity.this.finish();
			}
		});
        modeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only flips the flag and the icon; pending messages are left as they are.
				if (autoPlay) {
					autoPlay = false;
					modeButton.setImageResource(R.drawable.telralio_title_manul);
				} else {
					autoPlay = true;
					modeButton.setImageResource(R.drawable.telralio_title_auto);
				}
			}
		});
	}

	private void showFirstPage() {
		// The header slides away after 1.5 s.
		this.handler.sendEmptyMessageDelayed(10, 1500);
		currentPage = 0;
		storyModel.pages.get(0).isCurPage = true; // 设置当前页面
		// With 8 pages this shows "1/9".
		pageNumText.setText("1/"
				+ (storyModel.pages.size() + 1));
		pageView.firstPageReady = true;
		drawPageOnCanvas(frontCanvas, 0); // 绘制
	}

	/**
	 * 模拟点击，处理自动播放时跳转下一页
	 */
	private void simulateTap(View view, float x, float y) {
		// The down goes through dispatchTouchEvent into the same listener as real touches; the
		// matching up is sent by message 100.
		long downTime = SystemClock.uptimeMillis();
		long eventTime = downTime;
		MotionEvent event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(event);
		handler.sendEmptyMessageDelayed(100, 200);
		Logger.info("模拟点击 " + x + " " + y);
	}

	/**
	 * 获取指定页
	 */
	private void drawPageOnCanvas(final Canvas canvas,
                          final int pageIndex) {
		// pageIndex must be a valid index, or get throws.
		final StoryPageDataBean pageData = storyModel.pages.get(pageIndex);
		// The request is not bound to a view, so callbacks for several pages may finish in any
		// order; each draws on the canvas passed in when the request was made.
		Glide.with(this).load(pageData.imgurl)
				.asBitmap().into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				pageData.isCurPage = true;
				curBitmap = resource;
				controller.drawPage(canvas, pageData, resource);
				// Binds the bitmaps current when the callback runs; postInvalidate schedules a
				// redraw.
				pageView.setBitmaps(pageBitmap, backBitmap);
				pageView.postInvalidate();
			}
		});
	}

}
