/*
 * Provides a voice-comment play button. bind stores the URL, handler and player and gives the view
 * a fresh id. If the player's current program title equals the URL, bind also marks the button as
 * playing. Finally it starts a background duration lookup, whose result returns through
 * durationHandler and resizes the button. Clicks either start the clip, switch from another
 * program, or toggle pause and resume. Playback is driven through RadioBroadcaster. Messages 60
 * and 322 are sent to the caller's handler; message 60 carries this view's id in arg1.
 */
package com.lanmetro.pbook.activity.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.radio.RadioService;
import app.radio.RadioBroadcaster;

import app.util2.DensityUtil;
import app.util2.StringUtil;

import app.logging.Logger;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

public class TwolevercmtRadioBtn extends LinearLayout implements IGxtConstants {

	public RelativeLayout voiceLayout; // 声音按钮
	public TextView timeText; // 时长
	public ImageView voicePic; // 音谱
	public RadioService player;
	public Handler handler;
	public String voiceUrl;
	public int viewId;
	public boolean playing = false;
	public boolean loaded;
	/**
	 * Created on the thread that builds the view, so the worker thread in loadDuration can post
	 * its result here and the UI update runs on that thread. Only message code 1 is handled.
	 */
	public Handler durationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				TwolevercmtRadioBtn.this.loaded = true;
				TwolevercmtRadioBtn.this.showDuration(msg.arg1);
			}
		}
	};

	@TargetApi(14)
	private long extractDuration(String voiceUrl) throws IOException {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (voiceUrl != null) {
				Hashtable<String, String> headers = new Hashtable<String, String>();
				retriever.setDataSource(voiceUrl, headers);
			}

			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return Long.valueOf(duration);
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			retriever.release();
		}
		return 0;
	}

	private Context context;
	public TwolevercmtRadioBtn(Context context) {
		super(context);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.voiceLayout = findViewById(R.id.lay_voice);
		this.timeText = findViewById(R.id.time_text);
		this.voicePic = findViewById(R.id.voice_pic);
		initViews();
	}
	
	public static void togglePlaybackOf(TwolevercmtRadioBtn btn) {
		btn.togglePlayback();
	}
	public static void startPlaybackOf(TwolevercmtRadioBtn btn) {
		btn.startPlayback();
	}
	public static void switchPlaybackOf(TwolevercmtRadioBtn btn) {
		btn.switchPlayback();
	}
	public static long getVoiceDuration(TwolevercmtRadioBtn btn,String voiceUrl) throws IOException{
		return btn.extractDuration(voiceUrl);
	}
	/**
	 * Below API 17 the id comes from a static counter advanced with a compare-and-set loop, so
	 * concurrent callers never get the same value. Ids run from 1 to 16777215 and then wrap. The
	 * value before the increment is returned: with the counter at 16777215 the call returns
	 * 16777215 and stores 1. Newer devices use View.generateViewId.
	 */
	public static int generateViewId() {
		int model = 16777215;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			AtomicInteger nextViewId = TwolevercmtRadioBtn.nextViewId;
			int result;
			int newValue;
			do {
				result = nextViewId.get();
				newValue = result + 1;
				if (newValue > model) {
					newValue = 1;
				}
			} while (!nextViewId.compareAndSet(result, newValue));

			return result;
		}

		return View.generateViewId();
	}

	private void startPlayback() {
		Program radioProgram = new Program();
		radioProgram.setIntent(new Programintent());
		// Intent type 5 is used only when setProgramType(5) was called; the default of -1 and any
		// other value give type 4.
		if (programType == 5) {
			radioProgram.programIntent.intentype = 5;
		}else{
			radioProgram.programIntent.intentype = 4;
		}
		radioProgram.setSource(voiceUrl);
		radioProgram.author = "";
		radioProgram.title = "";
		radioProgram.isLocal = false;
		radioProgram.imageUrl = "";
		// The program must be selected before sendPlay, otherwise the play command has nothing to
		// start.
		RadioBroadcaster.selectProgram(context, radioProgram, 1);
		RadioBroadcaster.sendPlay(context);
		playing = true;
		handler.sendEmptyMessage(322);
		// The background must be set to the animation drawable before getBackground is cast to
		// AnimationDrawable; the same order is used in bind, resumePlayback and startAnimation.
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) voicePic.getBackground()).start();
		Message msg1 = new Message();
		msg1.what = 60;
		msg1.arg1 = viewId;
		handler.sendMessage(msg1);
	}

	private void initViews() {
		loaded = false;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) voiceLayout
				.getLayoutParams();
		// Sets the 50dp starting width, which showDuration later widens once the duration is
		// known.
		lp.width = DensityUtil.dip2px(context, 50);
		voiceLayout.setLayoutParams(lp);
		voiceLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// No player, or no current program title, means nothing is loaded, so a fresh
					// start is made. The return prevents the checks below from also running.
					if (player == null || StringUtil.isStringEmpty(player.getProgramTitle())) {
						Log.d("", "");
						startPlaybackOf(TwolevercmtRadioBtn.this);
						return;
					}
					// A different program is active, so the player is paused and this clip is
					// started. The matching case sends message 60 and then toggles play or pause.
					if ((player != null&& StringUtil.isStringNotEmpty(player.getProgramTitle()))
							&&!player.getProgramTitle().equals(voiceUrl)) {
						Log.d("", "");
						switchPlaybackOf(TwolevercmtRadioBtn.this);
					} else {
						Log.d("", "启动暂停播放");
						Message msg = new Message();
						msg.what = 60;
						msg.arg1 = viewId;
						handler.sendMessage(msg);
						togglePlaybackOf(TwolevercmtRadioBtn.this);
					}
				} catch (Exception e) {
					Logger.e(e);
				}
			}
		});
	}

	private void togglePlayback() {
		try {
			if (player.isPlaying()) {
				pausePlayback();
			} else{
				// Resumes only when the player reports a positive duration, so an unloaded program
				// is not restarted. The click handler reaches this method only with a non-null
				// player.
				if(player != null&&player.getDuration() > 0){
					resumePlayback();
				}
			}
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	private void switchPlayback() {
		RadioBroadcaster.sendPause(context);
		startPlayback();
	}

	/**
	 * -1 means no type was set; see startPlayback for how it chooses the intent type.
	 */
	private int programType = -1;

	public void setProgramType(int programType) {
		this.programType = programType;
	}

	public TwolevercmtRadioBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.voiceLayout = findViewById(R.id.lay_voice);
		this.timeText = findViewById(R.id.time_text);
		this.voicePic = findViewById(R.id.voice_pic);
		initViews();
	}

	public void bind(String voiceUrl, Handler handler, RadioService player) {
		this.player = player;
		this.handler = handler;
		this.voiceUrl = voiceUrl;
		this.viewId = generateViewId();
		this.setId(this.viewId);
		if (player != null) {
			try {
				if (player.getProgramTitle().equals(voiceUrl)) {
					showDuration(player.getDuration());
					voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
					((AnimationDrawable) this.voicePic.getBackground())
							.start();
					Message msg1 = new Message();
					msg1.what = 60;
					msg1.arg1 = viewId;
					this.handler.sendMessage(msg1);
				}
			} catch (Exception e) {
				Logger.e(e);
			}
		}
		this.loadDuration();
	}

	public void setPlayer(RadioService player) {
		this.player = player;
	}

	/**
	 * Only durations between 0 and 1,000,000 ms are shown. Seconds are rounded down with a minimum
	 * of 1, and the width grows 10dp for each 2.5 s, capped at 290dp from one minute up. For
	 * example, 15000 ms shows 15" and 15000*24/60000 = 6 gives 50 + 60 = 110dp.
	 */
	public void showDuration(long duration) {
		if ((duration > 0) && (duration < 1000000)) {
			try {
				int time = (int) duration / 1000;
				Log.d("", "当前评论时间 " + duration);
				if (time == 0)
					time = 1;
				this.timeText.setText(time + "\"");
				// 设置宽度
				int width = 50;
				if (duration >= 60000) {
					width = 290;
				} else {
					int _time = (int) (duration * 24 / 60000);
					width = 50 + _time * 10;
				}
				LayoutParams lp = (LayoutParams) this.voiceLayout
						.getLayoutParams();
				lp.width = DensityUtil.dip2px(context, width);
				this.voiceLayout.setLayoutParams(lp);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	/**
	 * Resets the button to the idle wave and not-playing state, then starts a new thread on each
	 * call. That thread posts the duration as message 1. Failures post nothing, so the width stays
	 * at 50dp.
	 */
	public void loadDuration() {
		voicePic.setBackgroundResource(R.drawable.play_wave03);
		this.playing = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = (int) getVoiceDuration(
							TwolevercmtRadioBtn.this, voiceUrl);
					durationHandler.sendMessage(msg);
				} catch (Exception e) {
					Log.e("", "");
				}
			}
		}).start();
	}

	public void pausePlayback() {
		playing = false;
		Log.d("", "");
		RadioBroadcaster.sendPause(context);
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	public void resetWave() {
		playing = false;
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	public void resumePlayback() {
		RadioBroadcaster.sendPlay(context);
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) this.voicePic.getBackground()).start();
	}

	public void startAnimation() {
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) this.voicePic.getBackground()).start();
	}

	/** 下一个可用的viewId */
	private static final AtomicInteger nextViewId = new AtomicInteger(1);

}
