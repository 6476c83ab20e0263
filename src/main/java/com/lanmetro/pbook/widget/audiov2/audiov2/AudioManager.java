/*
 * Connects a screen to RadioPlayback2Service. bindRadioService registers RadioReceiver for the
 * service's broadcasts, starts the service if it is not running, and binds to it;
 * serviceConnection then fills service. Queries such as getDuration go through that binder and
 * fall back to zero, false or null while it is unbound. Program commands go through
 * PlaybackControl, or through a start intent that carries the program when unbound. Broadcasts
 * come back through RadioReceiver and are passed on to listener or playModeListener, and
 * unbindRadioService undoes both the registration and the binding.
 */
package com.lanmetro.pbook.widget.audiov2.audiov2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import app.helpers.CommonUtils;
import app.radio.RadioService;
import app.util2.ServiceUtils;
import app.logging.Logger;
import playback.PlaybackControl;

import java.util.List;

public class AudioManager implements IGxtConstants {

	/**
	 * Receives the service's playback events for one program; RadioReceiver calls exactly one of
	 * these per matching broadcast action.
	 */
	public static interface RadioListener {

		void onProgramChanged(Program program);
		void onPlaying(Program program);
		void onPaused(Program program);
		void onCompleted(Program program);

	}
	
	/** The RadioListener under the name the point-reading screen implements. */
	public static interface AudioCallback extends RadioListener {
	}

	/**
	 * Optional callback for the play-mode broadcast; while it is null that broadcast is ignored.
	 */
	public static interface PlayModeListener {

		void onPlayModeChanged(Program program);

	}

	/**
	 * Binder proxy set in onServiceConnected and cleared in onServiceDisconnected; while it is
	 * null every query below returns its fallback value and program commands take the start-intent
	 * path.
	 */
	public RadioService service;
	public PlayModeListener playModeListener;

	public boolean connected = false;
	public Context context;

	public RadioListener listener;
	/**
	 * A message with what 1 carries a Program in obj and plays it through playProgram;
	 * playProgramDelayed posts these.
	 */
	public Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Program program = (Program) msg.obj;
				AudioManager.this.playProgram(program);
				break;
			}
		}
	};

	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder bd) {
			CommonUtils.logNotice("GXT", "服务建立连接");
			service = RadioService.RadioServiceStub.asInterface(bd);
			connected = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			CommonUtils.logNotice("GXT", "服务连接关闭");
			service = null;
			connected = false;
		}
	};
	
	/**
	 * Registered on the application context by bindRadioService and unregistered there by
	 * unbindRadioService.
	 */
	public RadioReceiver receiver = new RadioReceiver();
	
	public class RadioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				Program program = (Program) intent.getSerializableExtra("program");
				// Broadcasts without a Program extra are dropped, so every callback below receives
				// a non-null program.
				if (program == null || AudioManager.this.context == null) {
					return;
				}

				CommonUtils.logInfo("接收到音乐广播信息: " + intent.getAction() + " " + program.info.intentype);
				switch (intent.getAction()) {
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED":
					AudioManager.this.listener.onProgramChanged(program);
					break;
					
				case "FM_PLAY_MODE_BROADCAST_UI":
					if (AudioManager.this.playModeListener != null) {
						AudioManager.this.playModeListener.onPlayModeChanged(program);
					}
					break;
					
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE":
					AudioManager.this.listener.onCompleted(program);
					break;
					
				case "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED":
					// A missing is_playing extra reads as false and is reported as a pause.
					if (!intent.getBooleanExtra("is_playing", false)) {
						AudioManager.this.listener.onPaused(program);
					} else {
						AudioManager.this.listener.onPlaying(program);
					}
					break;
				}
			} catch (Exception exception) {
				Logger.error(exception);
			}
		}
	}
	
	/**
	 * 发送节目集合intent到后台
	 */
	private void sendProgramListIntent(Program program) {

		// Starts the service with the SELECT_PROGRAM_LIST action; a null program adds no extra, so
		// the call only makes sure the service is running.
		Intent intent2 = new Intent(this.context,
				RadioPlayback2Service.class);
		if (program != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("program_list", program);
			intent2.putExtras(bundle);
		}
		intent2.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
		ServiceUtils.startServiceCompat(this.context, intent2);
	}

	public void stopProgramIfPlaying(int program_id) {
		if (service != null) {
			try {
				// Stops only when the value from getProgramCount equals the given id and the
				// service is playing, e.g. id 3 stops playback only if getProgramCount returns 3.
				if (service.getProgramCount() == program_id && service.isPlaying()) {
					PlaybackControl.stop(context);
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	}

	public void stopPrograms(List<Integer> program_ids) {
		if (service != null) {
			try {
				// The try wraps the whole loop, so an exception for one id skips every id after
				// it.
				for (int program_id : program_ids) {
					if (service.getProgramCount() == program_id && service.isPlaying()) {
						PlaybackControl.stop(context);
					}
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	}

	/**
	 * Returns 0 while unbound or when the binder call throws, and the exception is not logged,
	 * unlike in getCurrentProgram.
	 */
	public long getDuration() {
		try {
			if (service != null)
				return service.getDuration();
		} catch (Exception e) {
		}
		return 0;
	}

	public Program getCurrentProgram() {
		try {
			if (service != null)
				return service.getCurrentProgram();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}

	public long getPosition() {
		try {
			if (service != null)
				return service.getPosition();
		} catch (Exception e) {
		}
		return 0;
	}

	public void bindRadioService() {

		try {

			IntentFilter mIntentFilter = new IntentFilter();
			mIntentFilter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED");
			mIntentFilter.addAction("FM_PLAY_MODE_BROADCAST_UI");
			mIntentFilter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED");
			mIntentFilter.addAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE");
			// Registered on the application context rather than the screen, so unbindRadioService
			// unregisters it there too.
			this.context.getApplicationContext().registerReceiver(receiver, mIntentFilter);

			// The bind below passes flags 0, without BIND_AUTO_CREATE, so the service has to be
			// started here for the connection to come up.
			if (!CommonUtils.contextChecker.isServiceRunning(RadioPlayback2Service.class.getName())) {
				CommonUtils.logInfo("音频服务不存在，需要启动服务");
				sendProgramListIntent(null);
			}

			Intent bindIntent = new Intent(this.context, RadioPlayback2Service.class);
			// service stays null until onServiceConnected runs later on the main thread, so calls
			// made right after this method still take the unbound paths.
			context.getApplicationContext().bindService(bindIntent, serviceConnection, 0);

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	public boolean isPlaying() {
		try {
			if (service != null)
				return service.isPlaying();
		} catch (Exception e) {
		}
		return false;
	}

	public void play() {
		PlaybackControl.play(this.context);
	}
	
	public void pause() {
		PlaybackControl.pause(this.context);
	}
	
	public void queueProgram(Program program) {
		PlaybackControl.queueProgram(this.context, program);
	}
	
	public void playProgram(Program program) {
		if (service == null) {
			// When unbound, the program rides on the start intent instead of going to
			// PlaybackControl.
			sendProgramListIntent(program);
		} else {
			PlaybackControl.playProgram(this.context, program);
		}
	}
	
	public void playProgramDelayed(Program program, int delay) {
		if (service == null) {
			// When unbound there is no delay: the program is sent at once through the start
			// intent.
			sendProgramListIntent(program);
		} else {
			Message message = new Message();
			message.what = 1;
			message.obj = program;
			// delay is in milliseconds, as Handler.sendMessageDelayed takes it.
			handler.sendMessageDelayed(message, delay);
		}
	}
	
	public void insertProgram(Program program) {
		
		if (service == null) {
			sendProgramListIntent(program);
		} else {
			PlaybackControl.insertProgram(this.context, program);
		}
	}

	public void seekTo(int position_in_sec) {
		
		if (service == null) {
			// When unbound, the position is dropped and the service is only started.
			sendProgramListIntent(null);
		} else {
			PlaybackControl.seekTo(this.context, position_in_sec);
		}
	}
	
	public void stop() {
		PlaybackControl.stop(this.context);
	}
	
	public void unbindRadioService() {
		try {
			CommonUtils.logInfo("解除绑定 unbindRadioService");
			// Unregistering a receiver that is not registered throws; the catch logs it, and in
			// that case unbindService is skipped as well.
			this.context.getApplicationContext().unregisterReceiver(receiver);
			this.context.getApplicationContext().unbindService(serviceConnection);
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
	
	public AudioManager(Context context, RadioListener listener) {
		this.context = context;
		this.listener = listener;
	}
}
