/*
 * Keeps a playlist audio button in step with the playback service and moves through its list when
 * a program ends. register binds the service and subscribes to four playback broadcasts. The
 * receiver finds the button by the program's view id, checks it against the button's list status,
 * updates the button's state and forwards events to the AudioPlayerListener callback. On COMPLETE,
 * playType decides whether to replay, step to the next index, wrap to 0 or stop. A Handler shares
 * currentBtn and playerService: message 60 attaches a button, 322 binds, and 323 pushes list
 * status to the callback on a repeating delay while playing.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.radio.RadioService;

import app.logging.Logger;

import playback.AudioPlayerListener;
import playback.PlaybackController;

public class AudioListBtnManager implements IGxtConstants {

	/**
	 * Read by handleCompletion when a program ends; the manager starts in SINGLE.
	 */
	public enum EnumPlayType {
		RANDOM, ORDER, LOOP, SINGLE
	}

	public class RadioReceiver extends BroadcastReceiver {

		/**
		 * Matches on multicast type only: the program needs a non-null title and a non-null
		 * multicastType equal to the status multicastype; the title's value is never compared.
		 */
		private boolean isSameProgram(Program program, BaseAudioListBtn btn) {
			AudioListStatusBean bean = btn.getAudioListStatus();
			if (program.title != null
					&& (program.multicastType != null && program.multicastType
							.equals(bean.multicastype))) {
				return true;
			}
			return false;
		}

		private void handleCompletion(Program program, BaseAudioListBtn btn,
				AudioListStatusBean bean) {
			// Example with a 3-item list at cur_pos 2: SINGLE replays the selected item, ORDER
			// stops, LOOP plays index 0, and RANDOM calls onStopRequest then plays index 0. At
			// cur_pos 1, every mode but SINGLE plays index 2.
			switch (playType) {
			case SINGLE:
				btn.playSelected();
				break;
			case RANDOM:
				if (bean.cur_pos < bean.programList.size() - 1) {
					btn.playAt(bean.cur_pos + 1);
				} else {
					callback.onStopRequest();
					btn.playAt(0);
				}
				break;
			case ORDER:
				if (bean.cur_pos < bean.programList.size() - 1) {
					btn.playAt(bean.cur_pos + 1);
				} else {
					btn.setStoppedState();
				}
				break;
			case LOOP:
				if (bean.cur_pos < bean.programList.size() - 1) {
					btn.playAt(bean.cur_pos + 1);
				} else {
					btn.playAt(0);
				}
				break;
			}
			// Runs after every mode, including ORDER's stop at the end of the list.
			callback.onSwitchComplete();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
				final Program program = (Program) intent
						.getSerializableExtra("program");
				if (program == null) {
					return;
				}
				BaseAudioListBtn btn = ((Activity) AudioListBtnManager.this.context)
						.findViewById(program.viewId);

				if (btn == null) {
					return;
				} else if (!isSameProgram(program, btn)) {
					btn.setStoppedState();
					return;
				}
				AudioListStatusBean bean = btn.getAudioListStatus();

				switch (intent.getAction()) {
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED":
					btn.setPlayingState();
					callback.onProgramChanged(bean);
					// PROGRAM_CHANGED starts the 323 status loop 10 ms later, so the callback
					// begins receiving updateStatus calls.
					handler.sendEmptyMessageDelayed(
							323, 10);
					break;
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED":
					// A playing report only restarts the loop; the button is set to playing only
					// on PROGRAM_CHANGED.
					if (intent.getBooleanExtra("is_playing", false)) {
						handler.sendEmptyMessageDelayed(
								323, 10);
					} else {
						handler.removeMessages(323);
						btn.setPausedState();
						callback.onPlayingStatusChanged(bean);
					}
					break;
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE":
					// Stops the status loop before handleCompletion chooses what plays next.
					handler.removeMessages(323);
					handleCompletion(program, btn, bean);
					break;
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP":
					btn.setStoppedState();
					callback.onProgramChanged(bean);
					handler.removeMessages(323);
					break;
				}

			} catch (Exception e) {
				Logger.e(e);
			}
		}

		public void stopIfPlaying(int count) {
			if (playerService != null) {
				try {
					Log.d("GXT", playerService.getProgramCount() + "--->"
							+ playerService.isPlaying());
					if (playerService.getProgramCount() == count
							&& playerService.isPlaying()) {
						stop();
					}
				} catch (Exception e) {
					Log.e("gxt", e.toString());
				}
			}
		}
	}

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("GXT", "服务建立连接");
			// Besides storing the interface, the connection attaches currentBtn to this manager
			// when it has no manager yet; disconnect nulls playerService.
			playerService = RadioService.RadioServiceStub.asInterface(service);
			if (currentBtn != null && currentBtn.manager == null) {
				currentBtn.bindManager(AudioListBtnManager.this);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("GXT", "服务连接关闭");
			playerService = null;
		}
	};

	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// attach the button whose view id is in arg1
			case 60: {
				try {
					int id = msg.arg1;
					if (currentBtn != null && currentBtn.getId() != id) {
						currentBtn.setPausedState();
					}
					currentBtn = ((Activity) AudioListBtnManager.this.context)
							.findViewById(id);
				} catch (Exception e) {
					Log.e("GXT", e.getMessage());
				}
				break;
			}
			// bind to the playback service
			case 322: {
				try {
					// Binds with flag 0, so the connection arrives only after the service has been
					// started elsewhere.
					if (playerService == null) {
						Intent i = new Intent(context,
								RadioPlayback2Service.class);
						context.getApplicationContext().bindService(i, serviceConnection, 0);
					}
				} catch (Exception e) {
					Log.e("GXT", e.getMessage());
				}
				break;
			}
			// refresh the list status while playing
			case 323: {
				try {
					// Unbound: requests a bind and polls again after defaultDelay until the
					// connection exists.
					if (playerService == null) {
						handler.sendEmptyMessage(322);
						handler.sendEmptyMessageDelayed(
								323,
								BaseAudioBtn.defaultDelay);
						return;
					}
					if (!playerService.isPlaying()) {
						handler.removeMessages(323);
						return;
					}

					if (currentBtn != null) {
						// Each tick clears pending 323s, pushes the current list status to
						// callback.updateStatus, then schedules the next tick. The delay is
						// getDelay(), or defaultDelay when that is 0 or negative. The loop ends
						// once the service stops playing.
						handler.removeMessages(323);
						long delay = currentBtn.getDelay();
						callback.updateStatus(currentBtn.getAudioListStatus());
						handler.sendEmptyMessageDelayed(
								323,
								delay <= 0 ? BaseAudioBtn.defaultDelay : delay);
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
	public BaseAudioListBtn currentBtn;
	public AudioPlayerListener callback;
	/**
	 * Default mode: at completion the selected item replays.
	 */
	public EnumPlayType playType = EnumPlayType.SINGLE;

	public RadioService playerService;

	public RadioReceiver receiver = new RadioReceiver();

	public AudioListBtnManager(Context context, AudioPlayerListener callback) {
		this.context = context;
		this.callback = callback;
	}

	public void stopIfPlaying(int count) {
		if (playerService != null) {
			try {
				Log.d("GXT", playerService.getProgramCount() + "--->"
						+ playerService.isPlaying());
				if (playerService.getProgramCount() == count
						&& playerService.isPlaying()) {
					stop();
				}
			} catch (Exception e) {
				Log.e("gxt", e.toString());
			}
		}
	}

	/**
	 * Null when no button is attached.
	 */
	public AudioListStatusBean getAudioListStatus() {
		if (currentBtn == null) {
			return null;
		}
		return currentBtn.getAudioListStatus();
	}

	/**
	 * Requires an attached button; a null currentBtn throws NullPointerException.
	 */
	public int getFirstSong() {
		return currentBtn.getFirstSong();
	}

	public EnumPlayType getPlayType() {
		return playType;
	}

	/**
	 * Unlike the single-button manager, this also listens for STOP, which the receiver handles by
	 * resetting the button and notifying onProgramChanged.
	 */
	public void register() {
		try {
			Intent intent = new Intent(this.context, RadioPlayback2Service.class);
			this.context.getApplicationContext().bindService(intent,
					this.serviceConnection, 0);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP");
			this.context.getApplicationContext().registerReceiver(this.receiver,
					filter);
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Only signals callback.onStopRequest, and only when the current button has list status. It
	 * starts nothing itself and needs currentBtn set.
	 */
	public void playCurrentList() {
		if (this.currentBtn.getAudioListStatus() != null) {
			this.callback.onStopRequest();
		}
	}

	public void onPlaybackStopped() {
		this.callback.onPlaybackStopped();
	}

	public void onPlaybackStarted() {
		this.callback.onPlaybackStarted();
	}

	public void setPlayType(EnumPlayType type) {
		this.playType = type;
	}

	public void stop() {
		PlaybackController.stop(this.context);
	}

	/**
	 * Both calls throw if register never succeeded, so the two must be paired.
	 */
	public void unregister() {
		this.context.getApplicationContext().unregisterReceiver(this.receiver);
		this.context.getApplicationContext().unbindService(
				this.serviceConnection);
	}

	public void release() {

	}

}
