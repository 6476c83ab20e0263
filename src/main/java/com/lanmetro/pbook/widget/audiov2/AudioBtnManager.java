/*
 * Keeps single-program audio buttons in an activity in step with a bound playback service.
 * register binds the service and subscribes a receiver to three playback broadcasts. Each
 * broadcast finds its button by the program's view id, falling back to currentBtn when the titles
 * match, and sets it to playing, paused or stopped. A Handler shares currentBtn and playerService
 * with the receiver: message 60 attaches a button, 322 binds when not yet bound, and 323 re-posts
 * itself while the service plays the current button's title. unregister must only follow register,
 * since it unbinds and unregisters unconditionally.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.radio.RadioService;

import app.util2.StringUtil;
import app.util2.ServiceUtils;

import app.logging.Logger;

import playback.PlaybackController;

public class AudioBtnManager implements IGxtConstants {

	/**
	 * Called with the broadcast program only when a playing report matches currentBtn by both view
	 * id and title.
	 */
	public static interface PlayStateListener {
		void onPlayingStatusChanged(Program program);
	}

	public class RadioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
				final Program program = (Program) intent.getSerializableExtra("program");
				if (program == null || AudioBtnManager.this.context == null) {
					return;
				}
				// A context that is not an Activity makes this cast throw; the catch logs it and
				// the broadcast is dropped.
				BaseAudioBtn btn = ((Activity) AudioBtnManager.this.context).findViewById(program.viewId);
				if (btn == null) {
					// When the view isn't in this activity's layout, the broadcast still applies
					// to currentBtn if its program title matches; otherwise it is ignored.
					if (currentBtn != null && currentBtn.program.title.equals(program.title)) {
						btn = currentBtn;
					} else {
						return;
					}
				}
				if (intent.getAction().equals("com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED")) {
					// 更改播放到当前按钮
					currentBtn = btn;
					btn.setPlayingState();
				}
				if (intent.getAction().equals("com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED")) {
					// 判断状态，是否持续调用handle
					if (intent.getBooleanExtra("is_playing", false)) {
						// A playing report for any button other than the current one stops the
						// refresh loop and shows that button paused.
						if (currentBtn != null && (currentBtn.viewId == program.viewId) && currentBtn.program.title.equals(program.title)) {
							// Starts the 323 loop 10 ms later; from then on the loop reschedules
							// itself.
							AudioBtnManager.this.handler.sendEmptyMessageDelayed(323, 10);
							if (listener != null) {
								listener.onPlayingStatusChanged(program);
							}
						} else {
							AudioBtnManager.this.handler.removeMessages(323);
							btn.setPausedState();
						}
					} else {
						AudioBtnManager.this.handler.removeMessages(323);
						btn.setPausedState();
					}
				}
				if (intent.getAction().equals("com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE")) {
					AudioBtnManager.this.handler.removeMessages(323);
					btn.setStoppedState();
				}
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// attach the button whose view id is in arg1
			case 60: {
				try {
					int id = msg.arg1;
					// Pauses the previous button only when a different id is attached;
					// re-attaching the same id leaves its state alone.
					if (currentBtn != null && currentBtn.getId() != id) {
						currentBtn.setPausedState();
					}
					// findViewById returns null for an id not in the layout, so currentBtn can
					// become null here.
					currentBtn = ((Activity) AudioBtnManager.this.context).findViewById(id);
					Log.i("GXR", "成功绑定播放VIEW " + id);
				} catch (Exception e) {
					Log.e("GXT", e.toString());
				}
				break;
			}
			// bind to the playback service
			case 322: {
				try {
					// Flag 0 binds without BIND_AUTO_CREATE, so onServiceConnected only fires once
					// the service has been started, for example by play.
					if (playerService == null && context != null) {
						Intent i = new Intent(context, RadioPlayback2Service.class);
						context.getApplicationContext().bindService(i, serviceConnection, 0);
					}
				} catch (Exception e) {
					Logger.e(e);
				}
				break;
			}
			// refresh the current button while playing
			case 323: {
				try {
					// With no service yet, this requests a bind and retries after
					// BaseAudioBtn.defaultDelay, so the loop keeps polling until the connection
					// arrives.
					if (playerService == null) {
						handler.sendEmptyMessage(322);
						handler.sendEmptyMessageDelayed(323, BaseAudioBtn.defaultDelay);
						return;
					}
					if (!playerService.isPlaying()) {
						handler.removeMessages(323);
						return;
					}

					if (currentBtn != null) {
						// Clears any queued 323 first, so duplicate triggers collapse into a
						// single loop.
						handler.removeMessages(323);
						Log.d("GXR", "updateing id [" + currentBtn.viewId + "]");
						// The loop continues only while the service's title matches the button; if
						// another program is playing, no new 323 is posted.
						if (currentBtn.program.title.equals(playerService.getProgramTitle())) {
							long delay = currentBtn.getDelay();
							// A non-positive delay falls back to the default: getDelay() returning
							// 0 schedules the next tick after defaultDelay ms.
							handler.sendEmptyMessageDelayed(323, delay <= 0 ? BaseAudioBtn.defaultDelay : delay);
						}
					}
				} catch (Exception e) {
					Log.e("GXT", e.toString());
				}
				break;
			}
			default:
				break;
			}
		}
	};

	public Context context;
	public RadioService playerService;
	public BaseAudioBtn currentBtn;
	public PlayStateListener listener;

	/**
	 * On connect, this stores the remote interface and binds currentBtn to this manager if it has
	 * none. On disconnect, it clears playerService so later calls take the unbound paths.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("GXT", "服务建立连接");
			playerService = RadioService.RadioServiceStub.asInterface(service);
			if (currentBtn != null && currentBtn.manager == null) {
				currentBtn.bindManager(AudioBtnManager.this);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("GXT", "服务连接关闭");
			playerService = null;
		}
	};

	public RadioReceiver receiver = new RadioReceiver();

	public AudioBtnManager(Context context) {
		this.context = context;
	}

	/**
	 * Stops only when the service is bound, is playing and holds exactly count programs; remote
	 * errors are logged and ignored.
	 */
	public void stopIfPlaying(int count) {
		if (playerService != null) {
			try {
				Log.d("GXT", playerService.getProgramCount() + "--->" + playerService.isPlaying());
				if (playerService.getProgramCount() == count && playerService.isPlaying()) {
					stop();
				}
			} catch (Exception e) {
				Log.e("gxt", e.toString());
			}
		}
	}

	public void setListener(PlayStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Both the binding and the receiver use the application context, so they are not released with
	 * the activity; unregister must be called.
	 */
	public void register() {
		try {
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			this.context.getApplicationContext().bindService(intent, this.serviceConnection, 0);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE");
			this.context.getApplicationContext().registerReceiver(this.receiver, filter);
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Any exception from the remote call is reported as not playing.
	 */
	public boolean isPlaying() {
		try {
			return playerService != null ? playerService.isPlaying() : false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Ignores null or empty-title programs. Unbound, it requests a bind (322) and starts the
	 * service with SELECT_PROGRAM_LIST, the program and position 1; bound, it hands the program to
	 * the service directly.
	 */
	public void play(Program program) {
		try {
			if (program == null || StringUtil.isStringEmpty(program.title))
				return;
			if (playerService == null) {
				handler.sendEmptyMessage(322);
				Bundle bundle = new Bundle();
				bundle.putSerializable("program_list", program);
				bundle.putInt("program_position", 1);
				Intent intent = new Intent(context, RadioPlayback2Service.class);
				intent.putExtras(bundle);
				intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
				ServiceUtils.startService(context, intent);
			} else {
				playerService.playProgram(program);
			}
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	public void stop() {
		PlaybackController.stop(context);
	}

	/**
	 * Both Android calls throw for a receiver or connection that was never registered, so register
	 * must have succeeded first.
	 */
	public void unregister() {
		this.context.getApplicationContext().unregisterReceiver(this.receiver);
		this.context.getApplicationContext().unbindService(this.serviceConnection);
	}

	public void release() {

	}

}
