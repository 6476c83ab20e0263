/*
 * Lists other children's homework records for one course step, each row with a photo, name, age,
 * score and a playable merged audio clip. initView reads courseid and stepid, creates the audio
 * manager and net doer, shows the loading view, and refreshes a NetRefreshListView bound to
 * /course/getotherhomework.json. netList posts the two ids to that URL. onSuccessAfterNet stores
 * the reply and passes its list to the refresher, and both result callbacks hide the loading view.
 * An empty result swaps the list for emptyLayout, and drawUIWithList swaps it back. bindItem fills
 * each row and attaches its AudioImageView to the single shared audio manager, switching between
 * play and pause icons as playback changes.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkrecord;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.otherchildrecord.Ans4OtherchildrecordBean;
import com.lanmetro.pbook.bean.course.otherchildrecord.OtherChildRecordBean;
import com.lanmetro.pbook.controller.netinfo.CustomeNetUtil;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.ui.holder.ViewHolder;

import homework2.ChildRecordPresenter;
import homework2.LoadingHelper;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.widget.ToastUtil;

import listener.AudioShowListener;

//其他小孩的作业记录
public class OtherChildRecordActivity extends BaseActivity implements INetinfoListener, ChildRecordPresenter.ChildRecordListener,
        LoadingHelper.LoadingListener, NetRefreshListView.IAdapterRefrshListener, NetRefreshListView.INetRefreshListListener {
	@ViewInject(R.id.list_view)
	public PullToRefreshListView listView;
	/** 空数据时 */
	@ViewInject(R.id.nonelay)
	public LinearLayout emptyLayout;
	private String courseId;
	private String stepId;
	public ChildRecordPresenter presenter;
	public LoadingHelper loader;

	public NetRefreshListView listRefresher;
	public NetAskAnsDoer netDoer;
	/**
	 * The latest parsed reply; getDataTotalSize counts from it.
	 */
	private Ans4OtherchildrecordBean answer;

	public AudioBtnManager audioManager;

	/**
	 * 绑定holder
	 * 
	 * @param otherChild
	 * @param viewHolder
	 */
	private void bindItem(Object otherChild, ViewHolder viewHolder) {
		// The cast, the view lookups and the binding all share one try, so a failure partway
		// leaves that row partly filled and is only logged.
		try {
			OtherChildRecordBean otherchildrecord = (OtherChildRecordBean) otherChild;
			ImageView imgView = (ImageView) viewHolder.findView(R.id.img);
			final AudioImageView mergeAudioImageView = (AudioImageView) viewHolder.findView(R.id.audio_img);
			TextView name = (TextView) viewHolder.findView(R.id.name);
			TextView age = (TextView) viewHolder.findView(R.id.age);
			TextView score = (TextView) viewHolder.findView(R.id.scorenum);

			// The photo is set only when a URL is present; otherwise the ImageView is left
			// unchanged and keeps any image it already held.
			if (StringUtil.isStringNotEmpty(otherchildrecord.getCustomer_photo())) {
				viewHolder.setImageUrl(R.id.img, otherchildrecord.getCustomer_photo());
			}

			name.setText(otherchildrecord.getCustomer_name());
			age.setText(otherchildrecord.getCustomer_age());
			score.setText(otherchildrecord.getStep_properties_scores());

			// Every bind starts from the play icon and a reset animation, so a row never shows a
			// stale playing state before playback starts.
			mergeAudioImageView.setPlayType(2);
			mergeAudioImageView.imageView.setImageResource(R.drawable.ocr_play);
			mergeAudioImageView.resetAnimation();
			// Prepares the row's merged audio file and attaches the button to the activity's one
			// audioManager, which every row shares.
			mergeAudioImageView.prepareProgram(otherchildrecord.getMerge_file(),
					11, false);
			mergeAudioImageView.bindManager(audioManager);
			// Start switches the icon to pause and returns BaseAudioBtn.defaultDelay; stop and end
			// both switch it back to play.
			mergeAudioImageView.setOnShowListener(new AudioShowListener() {

				@Override
				public void onPlayStop() {
					mergeAudioImageView.imageView.setImageResource(R.drawable.ocr_play);
				}

				@Override
				public long onPlayStart() {
					mergeAudioImageView.imageView.setImageResource(R.drawable.ocr_pause);
					return BaseAudioBtn.defaultDelay;
				}

				@Override
				public void onPlayEnd() {
					mergeAudioImageView.imageView.setImageResource(R.drawable.ocr_play);
				}
			});

		} catch (Exception e1) {
			Logger.e(e1);
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.otherchild_record_layout);
		ViewUtils.inject(this);
		// Sent in this order, courseId then stepId, by netList on every request; each is null if
		// its extra is missing.
		courseId = getIntent().getStringExtra("courseid");
		stepId = getIntent().getStringExtra("stepid");

		audioManager = new AudioBtnManager(this);
		netDoer = new NetAskAnsDoer(this);

		// 下拉加载
		presenter = new ChildRecordPresenter(this);
		presenter.init();
		loader = new LoadingHelper(this);
		// Stays visible until either network callback hides it.
		loader.showLoading();
		// Uses the same URL that netList posts to.
		listRefresher = new NetRefreshListView<OtherChildRecordBean>("/course/getotherhomework.json",
				R.layout.otherchildrecord_item_layout, this);
		listRefresher.initeAdapterListener(this);
		listRefresher.refresh();
	}


	@Override
	public View findView(int id) {
		return findViewById(id);
	}


	@Override
	public void drawUIWithEmptyList(String classType) {
		// Hides the list and shows the empty layout; drawUIWithList does the reverse, so exactly
		// one of the two is visible.
		emptyLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	@Override
	public void drawUIWithList(String classType) {
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public int getDataTotalSize(String classType) {
		// Reflects only the latest reply; it is 0 before any reply or when rlt_data is null.
		if (answer != null && answer.getRlt_data() != null)
			return answer.getRlt_data().size();
		return 0;
	}

	@Override
	public void isEnd(String classType) {
		ToastUtil.show(this, this.getThis().getString(R.string.nomoredata));
	}

	@Override
	public void netList(int position, String classType) {
		// The position argument is not part of the request; only the two ids are posted.
		List<Object> list = new ArrayList<Object>();
		list.add(courseId);
		list.add(stepId);
		netDoer.netInfo(list, "/course/getotherhomework.json");
	}

	/**
	 * 退出播放
	 */

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes the HOMEWORK_OTHERCHILDRECORD_AUDIO tag so that this screen's audio is stopped
		// when the activity is destroyed.
		audioManager.stopIfPlaying(Programintent.HOMEWORK_OTHERCHILDRECORD_AUDIO);
	}

	@Override
	public void onFailuerAfterNet(String classType, String url, String msg, Object netInfo) {
		CustomeNetUtil.doNetFailure(classType, msg, this);
		loader.hideLoading();
	}

	@Override
	public PullToRefreshListView onGetPullToRefreshListView(String classType) {
		return listView;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Pairs with register in onResume, so the manager is registered only while the screen is
		// in the foreground.
		audioManager.unregister();
	}


	@Override
	public void onResume() {
		super.onResume();
		audioManager.register();
	}

	@Override
	public void onSuccessAfterNet(String classType, Object answer, Object netInfo) {
		loader.hideLoading();
		Ans4OtherchildrecordBean result = (Ans4OtherchildrecordBean) answer;
		this.answer = result;
		List<OtherChildRecordBean> otherChildRecordList = null;
		// A null reply or null rlt_data passes null to doUIAfternet.
		if (result != null && result.getRlt_data() != null) {
			otherChildRecordList = this.answer.getRlt_data();
		}
		listRefresher.doUIAfternet(otherChildRecordList);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void handleMessage(Message msg) {
	}

	// 下拉刷新部分
	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void setAdapterConvert(ViewHolder holder, Object bean, String classType) {
		// Errors are logged rather than rethrown, so one bad row does not stop the rest of the
		// list.
		try {
			bindItem(bean, holder);
		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}
	}

	@Override
	public void onUpdateView(View view, int position) {
		try {
			// Reuses the ViewHolder kept in the row view's tag and rebinds it with the bean at
			// that position in the adapter's list.
			ViewHolder holder = (ViewHolder) view.getTag();
			OtherChildRecordBean otherChildRecord = (OtherChildRecordBean) listRefresher.adapter.getList().get(position);
			bindItem(otherChildRecord, holder);
		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}
	}

	/**
	 * Row taps have no action; playback is driven only by each row's audio button.
	 */
	@Override
	public void onItemClickListener(int position, String cls) {
		
	}

}
