/*
 * Bridges the playback service to a ProgramCallback without any button views. register binds the
 * service with flag 0, so it is not auto-created, and subscribes to three broadcasts. Each
 * broadcast is forwarded to the matching callback method with its program. playerService is
 * non-null only while connected, and it decides how play requests travel: unbound requests start
 * the service with a SELECT_PROGRAM_LIST intent, while bound ones go to PlaybackController or the
 * service directly. unregister must only follow register.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.lanmetro.pbook.service.Program;

import app.radio.RadioService;

import app.util2.StringUtil;
import app.util2.ServiceUtils;

import app.logging.Logger;

import playback.PlaybackController;

public class AudioManager {

	public static interface ProgramCallback {
		void onProgramChanged(Program program);

		void onPlayingStatusChanged(Program program);

		void onProgramComplete(Program program);
	}

	public class RadioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
				Program program = (Program) intent
						.getSerializableExtra("program");
				// Broadcasts without a program, or arriving while context is null, never reach the
				// callback.
				if (program == null || AudioManager.this.context == null) {
					return;
				}
				// Other actions match no case and produce no call; a null callback makes each case
				// throw, which the catch logs.
				switch (intent.getAction()) {
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED":
					callback.onProgramChanged(program);
					break;
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED":
					callback.onPlayingStatusChanged(program);
					break;
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE":
					callback.onProgramComplete(program);
					break;
				}
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	public Context context;

	public ProgramCallback callback;
	public RadioService playerService;

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.i("GXT", "服务建立连接");
			playerService = RadioService.RadioServiceStub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("GXT", "服务连接关闭");
			playerService = null;
		}
	};

	public RadioReceiver receiver = new RadioReceiver();

	public AudioManager(Context context, ProgramCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Stops only if bound, playing and holding exactly count programs; remote errors are logged.
	 */
	public void stopIfPlaying(int count) {
		if (playerService != null) {
			try {
				if (playerService.getProgramCount() == count
						&& playerService.isPlaying()) {
					PlaybackController.stop(context);
				}
			} catch (Exception e) {
				Log.e("gxt", e.toString());
			}
		}
	}

	public void register() {
		try {
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			this.context.getApplicationContext().bindService(intent,
					this.serviceConnection, 0);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED");
			filter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE");
			this.context.getApplicationContext().registerReceiver(this.receiver,
					filter);
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Unbound or failing remote calls both read as not playing.
	 */
	public boolean isPlaying() {
		try {
			return playerService != null ? playerService.isPlaying() : false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Unbound, this starts the service with only the program and no position, and requests no
	 * bind; bound, it plays through PlaybackController. Null or empty-title programs are ignored.
	 */
	public void play(Program program) {
		if (program == null || StringUtil.isStringEmpty(program.title))
			return;
		if (playerService == null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("program_list", program);
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			intent.putExtras(bundle);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(context, intent);
		} else {
			try {
				PlaybackController.play(context, program);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	/**
	 * Same guard as play, but it adds program_position 1 when starting the service and, once
	 * bound, calls the service's playProgram directly.
	 */
	public void playProgramList(Program program) {
		if (program == null || StringUtil.isStringEmpty(program.title))
			return;
		if (playerService == null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("program_list", program);
			bundle.putInt("program_position", 1);
			Intent intent = new Intent(context, RadioPlayback2Service.class);
			intent.putExtras(bundle);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(context, intent);
		} else {
			try {
				playerService.playProgram(program);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	public void stop() {
		PlaybackController.stop(context);
	}

	/**
	 * Both calls throw for a receiver or connection that was never registered.
	 */
	public void unregister() {
		this.context.getApplicationContext().unregisterReceiver(this.receiver);
		this.context.getApplicationContext().unbindService(
				this.serviceConnection);
	}

}
