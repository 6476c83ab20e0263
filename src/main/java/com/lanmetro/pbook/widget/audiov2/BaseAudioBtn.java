/*
 * Provides the base for a single-program audio button built on LinearLayout. Construction gives
 * the view an id and has the subclass build its layout. prepareProgram creates the Program stamped
 * with that id, and bindManager attaches an AudioBtnManager and queues messages on its handler so
 * the button matches what the player service is doing. playProgram and playCurrent either start
 * RadioPlayback2Service with the program or, when the manager already holds a service, hand the
 * program to it.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util2.StringUtil;
import app.util2.ServiceUtils;

import app.logging.Logger;

import java.util.concurrent.atomic.AtomicInteger;

import audiobtn.AudioBtn;
import app.audio.AudioShowListener;

/**
 * 功能：音频播放按钮的基类
 */
public abstract class BaseAudioBtn extends LinearLayout implements AudioBtn, IGxtConstants {

	/**
	 * Fallback delay in milliseconds, used when getDelay returns zero or less; it is mutable, and
	 * BaseAudioListBtn.getBaseDelay also returns it.
	 */
	public static long defaultDelay = 1000l;

	private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

	/**
	 * Below API 17, ids come from a compare-and-set loop on this class's own counter, which
	 * retries if another thread moved the counter in between. The value returned is the counter
	 * before the increment, so ids run 1, 2, 3 and so on, and after 0x00FFFFFF is handed out the
	 * counter wraps to 1.
	 */
	public static int generateViewId() {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (;;) {
				final int result = viewIdCounter.get();
				// aapt-generated IDs have the high byte nonzero; clamp to the range under that.
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF)
					newValue = 1; // skip 0
				if (viewIdCounter.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}

	public Context context;

	public int viewId;

	public Program program;

	public AudioBtnManager manager;

	@Override
	public void bindManager(AudioBtnManager manager) {
		if (manager == null) {
			return;
		}
		this.manager = manager;
		try {
			boolean isSynStatus = true;
			// The title is compared with program.url only when the service is playing a non-empty
			// title and this button has a program with a URL; in every other case the sync message
			// below is sent.
			if (manager.playerService != null && StringUtil.isStringNotEmpty(manager.playerService.getProgramTitle())
					&& program != null && StringUtil.isStringNotEmpty(program.url) && manager.playerService.isPlaying()) {
				if (manager.playerService.getProgramTitle().equals(program.url)) {
					// Removing any pending 323 first keeps a single delayed copy queued; a delay
					// of 0 or less falls back to defaultDelay.
					manager.handler.removeMessages(323);
					long delay = getDelay();
					manager.handler.sendEmptyMessageDelayed(323, delay > 0 ? delay : defaultDelay);
				} else {
					// 说明控制按钮对应的该是另外一条节目，所以此时需要恢复默认（播放）的显示状态
					isSynStatus=false;
					resetView();
				}
			}
			// 同步当前已播放或已暂停节目的状态
			if (isSynStatus) {
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * 功能：指定布局初始化规则以及绑定自己的控件
	 */
	public abstract void initLayout();

	public void initView() {
		try {
			// 须在添加视图前声明对象ID
			if ((viewId = getId()) == View.NO_ID) {
				// Only a view still at NO_ID gets a generated id, so an id set from layout XML is
				// kept.
				viewId = generateViewId();
				setId(viewId);
			}
			Log.d("AudioBtnView", "view id [" + viewId + "]");
			initLayout();
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * Replaces any earlier program; viewId is copied now, so a later regenerateViewId leaves
	 * program.viewId on the old id.
	 */
	public void prepareProgram(String url, int intentype, boolean isNetwork) {
		program = new Program();
		program.setSource(url);
		program.setIntent(new Programintent());
		program.programIntent.intentype = intentype;
		program.isNetwork = isNetwork;
		program.viewId = viewId;
	}

	public void onDelay(long timestamp) {
	}

	public long getDelay() {
		return getBaseDelay();
	}

	public void playProgram() {
		if (manager == null || program == null || StringUtil.isStringEmpty(program.url)) {
			return;
		}
		// Without a service, 322 goes to the manager and the service is started with the program
		// under program_list at position 1; with a service, the play call is posted to this view's
		// handler instead of being made here.
		if (manager.playerService == null) {
			// 连接服务
			manager.handler.sendEmptyMessage(322);
			Bundle data = new Bundle();
			data.putSerializable("program_list", program);
			data.putInt("program_position", 1);
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			intent.putExtras(data);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(context, intent);
		} else {
			// 直接播放
			try {
				// 重置其他控制按钮的状态
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				handler.sendEmptyMessage(1);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}
	/**
	 * 功能：播放当前的音频
	 */
	public void playCurrent() {
		if (manager == null || program == null || StringUtil.isStringEmpty(program.url)) {
			return;
		}
		if (manager.playerService == null) {
			// 连接服务
			manager.handler.sendEmptyMessage(322);
			Bundle data = new Bundle();
			data.putSerializable("program_list", program);
			data.putInt("program_position", 1);
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			intent.putExtras(data);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(context, intent);
		} else {
			// 直接播放
			try {
				// 重置其他控制按钮的状态
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				// Unlike playProgram, this hands the program to the service at once via setProgram
				// rather than posting to the handler.
				manager.playerService.setProgram(program);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	public void regenerateViewId() {
		try {
			// 重新为当前播放按钮的ID定义新值
			viewId = generateViewId();
			setId(viewId);
			Log.d("AudioBtnView", "new view id [" + viewId + "]");
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	public void setContentView(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this);
	}

	public AudioShowListener onShowListener;

	public void setOnShowListener(AudioShowListener listener) {
		onShowListener = listener;
	}

	/**
	 * Built with the no-arg constructor, so it runs on the looper of the thread that creates the
	 * view; manager and program are read when message 1 is handled, not when playProgram posted
	 * it, and any exception, including a missing service, is only logged.
	 */
	private Handler handler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
			if (msg.what == 1) {
				try {
					manager.playerService.playProgram(program);
				} catch (Exception e) {
					Logger.e(e);
				}
			}
		}
	};

	/**
	 * initView runs inside the constructor, so a subclass's initLayout executes before that
	 * subclass's field initializers and constructor body.
	 */
	public BaseAudioBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public BaseAudioBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public BaseAudioBtn(Context context) {
		super(context);
		this.context = context;
		initView();
	}

}
