/*
 * Runs a shake-to-reveal picture exercise: init requests the step's models, and the reply is
 * grouped by model group into pages, each holding a left picture, a right picture and an audio
 * clip. The pages are shuffled before dataReady is set. Each showNextCard call vibrates, then
 * reveals the left picture of the first page not yet fully shown or, on the next call, its right
 * picture, and reshuffles once every page has had both. Pictures load asynchronously and go to the
 * handler, which shows and springs them after 100 ms. The speaker icon plays the current page's
 * audio only after its right picture is out, cycling through four frames.
 */
package shake;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.course.shakepage.ShakePageBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.drag.SpringAnimator;
import app.helpers.CommonUtils;

import app.logging.Logger;
import app.widget.ToastUtil;
import audio.AudioShowListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShakeController extends BaseDoer implements INetinfoListener {

	public NetAskAnsDoer netDoer;
	public ShakeView view;

	public Ans4Stepmodel answer;

	public List<ShakePageBean> pages;


	/**
	 * Set by showNextCard and read through getCurrentBean when the speaker is tapped, so the audio
	 * played belongs to the page last revealed.
	 */
	private ShakePageBean currentBean;


	public ShakeController(ShakeView view) {
		super(view);
		this.view=view;
		netDoer=new NetAskAnsDoer(this);
	}

	public interface ShakeView extends IBaseListener {

		public ImageView getRightImage();
		public TextView getRightHint();
		public ImageView getLeftImage();
		public LinearLayout getBottomLayout();
		public AudioBtnManager getAudioManager();
		public AudioImageView getAudioView();
		
		public Vibrator getVibrator();
		
		public Stepinfo getStepInfo();
		
		public void startLoading();
		public void hideLoading();
	}

	/*****************显示部分**************************/
	public Handler handler = new Handler() {
		// Message 1 carries an ImageView whose bitmap was just set; it is made visible and
		// spring-animated from its laid-out position. Exceptions are logged rather than thrown, so
		// a bad message does not crash the main thread.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					ImageView img = (ImageView) msg.obj;
					img.setVisibility(View.VISIBLE);
					Logger.g("IMAGE left "+img.getLeft()+" top "+img.getTop());
					SpringAnimator.springToPosition(img,img.getLeft(), 0, img.getLeft(), img.getTop());
				} catch (Exception e) {
					Logger.e(e);
				}
				break;
			}
		};
	};

	/**
	 * Becomes true once step models have been fetched and paged; while it is false, showNextCard
	 * does nothing.
	 */
	public boolean dataReady = false;
	/**
	 * True while the current page's right picture is revealed; it gates audio playback and picks
	 * which idle speaker icon is shown.
	 */
	public boolean rightShaken = false;
	/**
	 * Next speaker animation frame, cycling 1, 2, 3, 4 and back to 1.
	 */
	public int animFrame = 1;

	/********************数据部分************************/
	/**
	 * 数据划分，将两幅图与音频划分在一起
	 */
	private List<List<Stepmodelinfo>> groupModels(List<Stepmodelinfo> list) {
		// The map records each model_group key's index in array, so groups keep the order of their
		// first member and members keep input order. Example: groups A, B, A give [[A1, A2],
		// [B1]]. A null group key is grouped like any other, since HashMap accepts it.
		List<List<Stepmodelinfo>> array = new ArrayList<List<Stepmodelinfo>>();
		Map<String, Integer> map = new HashMap<String, Integer>();
		for (int i = 0; i < list.size(); i++) {
			Stepmodelinfo info = list.get(i);
			if (map.containsKey(info.getModel_group())) {
				List<Stepmodelinfo> ls = array
						.get(map.get(info.getModel_group()));
				ls.add(info);
			} else {
				map.put(info.getModel_group(), array.size());
				List<Stepmodelinfo> ls = new ArrayList<Stepmodelinfo>();
				ls.add(info);
				array.add(ls);
			}
		}
		return array;
	}

	private List<ShakePageBean> buildPages(List<List<Stepmodelinfo>> array) {
		List<ShakePageBean> ls = new ArrayList<ShakePageBean>();
		for (List<Stepmodelinfo> gp : array) {
			// Only groups of exactly three make a page, read by position: the first gives the left
			// picture, the second the right picture, the third the audio. Groups of two or four
			// models are dropped silently.
			if (gp.size() != 3)
				continue;
			ShakePageBean spb = new ShakePageBean();
			spb.audio_url = gp.get(2).getModel_audio();
			spb.leftimg = gp.get(0).getModel_pic();
			spb.rightimg = gp.get(1).getModel_pic();
			spb.groupid = gp.get(0).getModel_group();
			ls.add(spb);
		}
		return ls;
	}

	public void showNextCard() {
		if (!dataReady)
			return;
		if (pages == null || pages.size() <= 0)
			return;

		/** 震动 */
		view.getVibrator().vibrate(220);

		/** 试题提示（底部） */
		if (view.getBottomLayout().getVisibility() != View.INVISIBLE)
			view.getBottomLayout().setVisibility(View.INVISIBLE);
		currentBean = null;
		// Scan in the current shuffled order; the first page still missing its left or right
		// reveal becomes current.
		for (ShakePageBean bean : pages) {
			if (!bean.isleftshaked || !bean.isrightshaked) { // 找到那个左右图没有全部展示的页面
				currentBean = bean;
				break;
			}
		}
		if (currentBean == null) { // 之前的全部展示过 ，继续循环
			// Example with pages P1, P2: calls show P1 left, P1 right, P2 left, P2 right, then
			// this branch reshuffles, clears both flags on every page and starts over with the new
			// first page's left picture.
			Collections.shuffle(pages);
			for (ShakePageBean bean : pages) { // 开始新的一轮之前，初始化
				bean.isrightshaked = false;
				bean.isleftshaked = false;
			}
			currentBean = pages.get(0);
		}
		// Left is revealed before right, so two calls complete one page.
		if (!currentBean.isleftshaked) {
			showLeft(currentBean);
		} else {
			showRight(currentBean);
		}

	}

	private void showLeft(ShakePageBean page) {

		/** 显示左图 */
		view.getRightImage().setVisibility(View.INVISIBLE);
		// Both pictures are hidden first; the left one reappears only after its bitmap loads and
		// the handler's delayed message runs.
		view.getLeftImage().setVisibility(View.INVISIBLE);
		ImageLoader.getInstance().loadImage(page.leftimg,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View v,
															Bitmap loadedImage) {
						view.getLeftImage().setImageBitmap(loadedImage);

						Message msg = new Message();
						msg.what = 1;
						msg.obj = view.getLeftImage();
						handler.sendMessageDelayed(msg, 100);

					}
				});

		/** 状态恢复 */
		view.getAudioView().imageView
				.setImageResource(R.drawable.shake_sound_hide);
		// Clearing this makes a speaker tap play nothing until this page's right picture is
		// revealed.
		rightShaken = false;

		/** 提示不展示 */
		view.getRightHint().setVisibility(View.INVISIBLE);

		// The flag is set without waiting for the load, so a failed load still counts as shown.
		page.isleftshaked = true;

	}

	private void showRight(ShakePageBean page) {
		/** 显示右图 */
		if (view.getLeftImage().getVisibility() == View.VISIBLE) {
			view.getLeftImage().setVisibility(View.INVISIBLE);
			view.getLeftImage().setVisibility(View.VISIBLE);
		}

		// The left picture is not hidden here, so both pictures stay on screen together once the
		// right one loads.
		ImageLoader.getInstance().loadImage(page.rightimg,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View v,
															Bitmap loadedImage) {
						view.getRightImage().setImageBitmap(loadedImage);

						Message msg = new Message();
						msg.what = 1;
						msg.obj = view.getRightImage();
						handler.sendMessageDelayed(msg, 100);
					}
				});

		/** 状态改变 */
		view.getAudioView().imageView
				.setImageResource(R.drawable.shake_sound_ani_1);// 静止第一帧
		// From here a speaker tap plays this page's audio_url.
		rightShaken = true;


		/** 提示(看，点击小喇叭听正确的发音) */
		view.getRightHint().setVisibility(View.VISIBLE);

		page.isrightshaked = true;
	}


	@Override
	public void init() {
	 	// The request carries a one-element list holding the step id; the reply comes back in
	 	// onSuccessAfterNet or onFailuerAfterNet under the same path.
	 	List<Object> list =new ArrayList<Object>();
	 	list.add(view.getStepInfo().getStep_id());
	 	view.startLoading();
		netDoer.netInfo(list, "/course/stepmodel.json");

		view.getAudioView().imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback needs the right picture revealed, a current page and a non-empty audio
				// URL.
				if (rightShaken && getCurrentBean(ShakeController.this) != null
						&& CommonUtils.hasText(getCurrentBean(ShakeController.this).audio_url)  ) { // 现在已经显示了右图，播放音频
					view.getAudioView().prepareProgram(getCurrentBean(ShakeController.this).audio_url, 6, false);
					// Reset so each playback's animation starts from frame 1.
					animFrame = 1;
					view.getAudioView().playProgram();
				}
			}
		});

		view.getAudioView().setOnShowListener(new AudioShowListener() {

			@Override
			public void onHide() {
				if (rightShaken) { //现在已经显示了右图，显示音频
					view.getAudioView().imageView
							.setImageResource(R.drawable.shake_sound_ani_1);
				} else {
					view.getAudioView().imageView
							.setImageResource(R.drawable.shake_sound_hide);
				}
				animFrame = 1;
			}

			@Override
			public void onShowStart() {
				if (rightShaken) { //现在已经显示了右图，显示音频
					view.getAudioView().imageView
							.setImageResource(R.drawable.shake_sound_ani_1);
				} else {
					view.getAudioView().imageView
							.setImageResource(R.drawable.shake_sound_hide);
				}
			}

			// 切换到下一帧，返回到下次切换的毫秒数
			@Override
			public long nextFrame() {
				try {
					ImageView imgview = view.getAudioView().imageView;
					// Each call shows the frame named by animFrame and advances it, wrapping from
					// 4 back to 1.
					if (animFrame == 1) {
						imgview.setImageResource(R.drawable.shake_sound_ani_1);
						animFrame = 2;
					} else if (animFrame == 2) {
						imgview.setImageResource(R.drawable.shake_sound_ani_2);
						animFrame = 3;
					} else if (animFrame == 3) {
						imgview.setImageResource(R.drawable.shake_sound_ani_3);
						animFrame = 4;
					} else if (animFrame == 4) {
						imgview.setImageResource(R.drawable.shake_sound_ani_4);
						animFrame = 1;
					}
				} catch (Exception e) {
					Logger.e(e);
				}
				return 250;
			}
		});
	}
 	
	
	/**
	 * Static accessor used from the anonymous click listener; it returns null before the first
	 * reveal.
	 */
	public static ShakePageBean getCurrentBean(ShakeController shakeController) {
		return shakeController.currentBean;
	}

	/*******************网络部分***********************************/
	@Override
	public void onSuccessAfterNet(String action, Object data, Object data2) {
		switch (action) {
		case "/course/stepmodel.json":
			// Loading is hidden before the checks, so an empty or missing result still clears the
			// indicator but leaves dataReady false and shakes ignored.
			view.hideLoading();
			answer=(Ans4Stepmodel) data;
			if(answer==null||answer.getRlt_data()==null||answer.getRlt_data().size()<=0)return;
			List<List<Stepmodelinfo>> array = groupModels(answer.getRlt_data());
			if (array == null)
				return;
			pages = buildPages(array);
			// The first round's order is random; later rounds are reshuffled in showNextCard.
			Collections.shuffle(pages);
			dataReady = true;
			break;
		}

	}

	@Override
	public void onFailuerAfterNet(String action, String failInfo, String data2,
			Object reqAgent) {
		// dataReady stays false, so shakes keep doing nothing after a failed request.
		view.hideLoading();
		ToastUtil.show(jjBaseContext, jjBaseContext.getResources().getString(
				R.string.neterr_toast));
	}
}
