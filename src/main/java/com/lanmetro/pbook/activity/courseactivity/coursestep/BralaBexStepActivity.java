/*
 * Runs a listen-music step screen that plays BralabexBean tracks through AudioListBtnManager while
 * pager, disc and play controllers keep the views in step. initView builds the helpers and picks a
 * mode from the intent. With a stepinfo extra it shows the loading helper and requests the step's
 * models, and onSuccessAfterNet turns them into beans before initControllers runs. Otherwise it
 * reads stepinfolist and calls init on BriviVelLoader, and onBeansLoaded later runs
 * initControllers. The controllers read views, beans and player state back through the getters
 * here, and lifecycle callbacks drive study-time recording and the button manager's registration.
 */
package com.lanmetro.pbook.activity.courseactivity.coursestep;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.radio.Radio4stepage;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.AudioListImageView;
import com.lanmetro.pbook.widget.AutoScrollTextView;
import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;

import app.bralabex.DiscPageController;
import app.bralabex.BralabexPagerDoer;
import app.bralabex.BralabexPlayDoer;
import app.bralabex.BriviVelLoader;
import app.bralabex.PlayTypeDoer;
import app.bralabex.PlayTypeListener;
import app.bralabex.PlaybackCallback;
import app.bralabex.StepDataView;
import app.bralabex.StepPageView;
import app.bralabex.StepPlayerView;

import app.util2.StringUtil;

import app.course.ui.LoadingHelper;
import app.stats2.StudyTimeTracker;
import app.widget.ToastUtil;
import player.AudioPlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listen-music step screen. It runs either one step fetched over the network (the "stepinfo"
 * extra) or a list of steps passed in (the "stepinfolist" extra). It hands its views and player
 * state to the bralabex controllers.
 */
public class BralaBexStepActivity extends FragmentActivity implements
		PlaybackCallback, AudioPlayerListener, StepPlayerView, PlayTypeListener, StepDataView,
		INetinfoListener, StepPageView, IGxtConstants {

	@ViewInject(R.id.pager)
	private ViewPager pager;
	@ViewInject(R.id.songtitle)
	private TextView songTitleView;
	@ViewInject(R.id.header_left)
	private LinearLayout headerLeft;
	@ViewInject(R.id.startime)
	private TextView startTimeView;
	@ViewInject(R.id.endtime)
	private TextView endTimeView;
	@ViewInject(R.id.control_preview)
	private ImageView previewButton;
	@ViewInject(R.id.control_next)
	private ImageView nextButton;
	@ViewInject(R.id.playtepe_img)
	private ImageView playTypeImage;
	@ViewInject(R.id.seek_progroess)
	private SeekBar seekBar;
	@ViewInject(value = R.id.control_playpause)
	private AudioListImageView playPauseButton;

	/**
	 * The pager, play and disc controllers are created in initView after the mode branch and get
	 * init only in initControllers. controlsController is created and initialized earlier in
	 * initView.
	 */
	public BralabexPagerDoer pagerController;
	public BralabexPlayDoer playController;
	public DiscPageController discPageController;
	public PlayTypeDoer controlsController;

	/**
	 * Filled by onSuccessAfterNet or by addBean. The controllers read this same list through
	 * getBeans.
	 */
	public List<BralabexBean> musicBeans = new ArrayList<BralabexBean>(5);
	public AudioListBtnManager audioBtnManager;
	/**
	 * Set only in single-step mode. It supplies the id for the stepmodel request and the ids
	 * copied into each bean, and it is passed to recordStep, which gets null in list mode.
	 */
	private Stepinfo stepInfo;

	private Ans4Stepmodel stepModelAnswer;

	/**
	 * Set only in list mode, from the stepinfolist extra; getCurrentPosition reads its position
	 * there.
	 */
	private MusicStepListBean stepList;
	public BriviVelLoader stepListController;
	public NetAskAnsDoer netDoer;
	public LoadingHelper loadingController;

	public StudyTimeTracker recordController;

	/**
	 * Starts as ORDER; setPlayType keeps this copy in step with the one held by audioBtnManager.
	 */
	public AudioListBtnManager.EnumPlayType playType = AudioListBtnManager.EnumPlayType.ORDER;

	/**
	 * True when the stepinfo extra was present. isSimpleMode reports it, and onDestroy stops
	 * playback only when it is set.
	 */
	public boolean fromStepInfo = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	public void handleMessage(Message msg) {

	}

	@Override
	public void updateStatus(final AudioListStatusBean status) {
		// Both controllers get the same status. An exception from the pager is logged and skips
		// the disc update.
		try {
			pagerController.showStatusPage(status);
			discPageController.showStatusDisc(status);

		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}
	}

	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void onPlayingStatusChanged(AudioListStatusBean status) {

	}

	@Override
	public void onMusicFinished() {

	}

	/**
	 * In single-step mode this runs only once musicBeans holds the step's tracks. It also runs
	 * again on onBeansLoaded.
	 */
	private void initControllers() {
		pagerController.init();
		playController.init();
		discPageController.init();
	}

	/**
	 * Paired with onResume and onPause: recordStep gets code 1 when the screen comes back and 2
	 * when it leaves, with stepInfo passed as is.
	 */
	public void resumeRecording() {
		recordController.recordStep(stepInfo, 1);
	}
	
	public void pauseRecording() {
		recordController.recordStep(stepInfo, 2);
	}

	public void initView() {
		setContentView(R.layout.activity_bralabex_layout);
		// Fills the @ViewInject fields, which everything below reads, so it must come right after
		// setContentView.
		ViewUtils.inject(this);
		// Any exception in this block is only logged, so every field assigned after the failing
		// step stays null.
		try {
			loadingController = new LoadingHelper(this);
			recordController = new StudyTimeTracker();

			audioBtnManager = new AudioListBtnManager(this, this);
			((AutoScrollTextView) songTitleView).init(getWindowManager());
			stepListController = new BriviVelLoader(this);
			netDoer = new NetAskAnsDoer(this);
			controlsController = new PlayTypeDoer(this);
			controlsController.init();
			if (getIntent().hasExtra("stepinfo")) {
				fromStepInfo = true;
				stepInfo = (Stepinfo) getIntent().getSerializableExtra(
						"stepinfo");
				// The loading helper stays up until onSuccessAfterNet or onFailuerAfterNet
				// dismisses it.
				loadingController.show();
				requestStepModels();
			} else {
				fromStepInfo = false;
				stepList = (MusicStepListBean) getIntent().getSerializableExtra(
						"stepinfolist");
				stepListController.init();
			}
			pagerController = new BralabexPagerDoer(this);
			playController = new BralabexPlayDoer(this);
			discPageController = new DiscPageController(this);
			playController.initPresenter();
		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}

	}

	public void requestStepModels() {
		// The request carries one parameter, the step id, so stepInfo must be set before this
		// runs.
		List<Object> paramKeys = new ArrayList<Object>();
		paramKeys.add(stepInfo.getStep_id());
		netDoer.netInfo(paramKeys, "/course/stepmodel.json");

	}

	@Override
	public void onPause() {
		super.onPause();
		pauseRecording();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume; onDestroy, not onPause, unregisters it.
		audioBtnManager.register();
		resumeRecording();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (audioBtnManager != null) {
			audioBtnManager.unregister();
			// Drops pending messages with what 0x143 from the manager's handler before the screen
			// goes.
			audioBtnManager.handler.removeMessages(0x143);
			if (fromStepInfo) {
				// Playback is stopped only for a single-step screen; in list mode it is left
				// running.
				audioBtnManager.stopIfPlaying(8);
			}
		}
	}

	@Override
	public void setPlayType(AudioListBtnManager.EnumPlayType playType) {
		this.playType = playType;
		audioBtnManager.setPlayType(playType);
	}

	@Override
	public void onSuccessAfterNet(String url, Object data, Object extra) {

		// Only the stepmodel reply is handled; other URLs fall through with nothing done.
		switch (url) {
		case "/course/stepmodel.json":
			loadingController.dismiss();
			stepModelAnswer = (Ans4Stepmodel) data;
			// One bean per model entry: audio, name and picture come from the entry, and the ids
			// come from stepInfo. For example, two entries add two beans that share lesson,
			// course, period and step ids but differ in name and url.
			for (Stepmodelinfo stepmodelinfo : stepModelAnswer.getRlt_data()) {
				BralabexBean bean = new BralabexBean();
				bean.url = stepmodelinfo.getModel_audio();
				bean.title = stepmodelinfo.getModel_name();
				bean.pic = stepmodelinfo.getModel_pic();
				bean.radio4stepage = new Radio4stepage();
				bean.radio4stepage.lessonid = stepInfo.getLesson_id();
				bean.radio4stepage.coursename = stepInfo.getCourse_name();
				bean.radio4stepage.periodid = stepInfo.getPeriod_id();
				bean.radio4stepage.stepid = stepInfo.getStep_id();
				bean.radio4stepage.courseid = stepInfo.getCourse_id();
				bean.radio4stepage.name=stepmodelinfo.getModel_name();
				musicBeans.add(bean);
			}
			// Beans are appended before the controllers are initialized, so init sees the full
			// list.
			initControllers();
			break;
		}

	}

	@Override
	public void onFailuerAfterNet(String url, String errorcode, String message,
			Object data) {

		switch (url) {
		default:
			// Every failure dismisses the loading helper and shows the server message. If the
			// message is empty, it shows the generic network error string.
			loadingController.dismiss();
			if (StringUtil.isStringNotEmpty(message)) {
				ToastUtil.show(this, message);
			} else {
				ToastUtil.show(this, getResources().getString(R.string.neterr_toast));
			}
			break;
		}
	}

	@Override
	public void onBeansLoaded() {
		initControllers();
	}

	@Override
	public TextView getStartTimeView() {
		return startTimeView;
	}

	@Override
	public void onStopRequest() {
		stepListController.shuffleAndSelect();
	}

	@Override
	public AudioListBtnManager getBtnManager() {
		return audioBtnManager;
	}

	@Override
	public Stepinfo getStepinfo() {
		return stepInfo != null ? stepInfo : null;
	}

	@Override
	public ViewPager getViewPager() {
		return pager;
	}

	@Override
	public SeekBar getSeekBar() {
		return seekBar;
	}

	@Override
	public TextView getSongTitleView() {
		return songTitleView;
	}

	@Override
	public TextView getEndTimeView() {
		return endTimeView;
	}

	@Override
	public ImageView getPreviousButton() {
		return previewButton;
	}

	@Override
	public ImageView getNextButton() {
		return nextButton;
	}

	@Override
	public MusicStepListBean getStepList() {
		return stepList;
	}

	@Override
	public ImageView getPlayTypeIcon() {
		return playTypeImage;
	}

	@Override
	public LinearLayout getCloseLayout() {
		return headerLeft;
	}

	@Override
	public AudioListImageView getDiscView() {
		return playPauseButton;
	}

	@Override
	public void onPlaybackStarted() {
		// Steps pager, disc and player back one position, in that order.
		pagerController.previousPage();
		discPageController.previousDisc();
		playController.playPrevious();
	}

	@Override
	public void onPlaybackStopped() {
		// Steps pager, disc and player forward one position, in that order.
		pagerController.nextPage();
		discPageController.nextDisc();
		playController.playNext();
	}

	@Override
	public void onSwitchComplete() {
		discPageController.refresh();

	}

	@Override
	public void onShuffled(int newPosition) {
		Log.d("GXR", "当前新位置 " + newPosition);
		// Pager, player and disc all receive the same index; for example, newPosition 3 selects
		// page 3, plays at 3 and selects disc 3.
		pagerController.refreshAndSelect(newPosition);
		playController.playSongAt(newPosition);
		discPageController.selectDisc(newPosition);
	}

	@Override
	public void onProgramChanged(AudioListStatusBean status) {
		Log.d("GXR", "动态播放");
		pagerController.syncPage(status);
		discPageController.syncDisc(status);
	}

	@Override
	public Integer getCurrentPosition() {
		// Returns 0 in single-step mode; list mode uses the position stored in stepList.
		return stepInfo != null ? 0 : stepList.getPos();
	}

	@Override
	public long getDuration() {
		try {
			// Reports 0 when the manager or its player service is missing or the call throws.
			// isPlaying and getPosition fall back the same way, with false and 0.
			return audioBtnManager != null
					&& audioBtnManager.playerService != null ? audioBtnManager.playerService
					.getDuration() : 0;
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public boolean isPlaying() {
		try {
			return audioBtnManager != null
					&& audioBtnManager.playerService != null ? audioBtnManager.playerService
					.isPlaying() : false;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public long getPosition() {
		try {
			return audioBtnManager != null
					&& audioBtnManager.playerService != null ? audioBtnManager.playerService
					.getPosition() : 0;
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void seekTo(int position) {
		try {
			if (audioBtnManager != null
					&& audioBtnManager.playerService != null) {
				// The position is passed to playIndex as is. With no service, or on an exception,
				// nothing happens.
				audioBtnManager.playerService.playIndex(position);
			}
		} catch (Exception e) {

		}
	}

	@Override
	public boolean isSimpleMode() {
		return fromStepInfo;
	}

	@Override
	public AudioListBtnManager.EnumPlayType getPlayType() {
		return playType;
	}

	@Override
	public List<BralabexBean> getBeans() {
		// Returns the live list, so the controllers and addBean share one instance.
		return musicBeans;
	}

	@Override
	public void addBean(BralabexBean bean) {
		musicBeans.add(bean);
	}

}
