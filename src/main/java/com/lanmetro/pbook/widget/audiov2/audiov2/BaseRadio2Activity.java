/*
 * Base screen that owns one AudioManager and ties its binding to the activity lifecycle. initData
 * builds it with the activity as listener, onResume binds, onPause unbinds unless keepBound is
 * set, and onDestroy unbinds when keepBound is set and then stops the subclass's programs.
 * Subclasses supply the four playback callbacks and the program ids.
 */
package com.lanmetro.pbook.widget.audiov2.audiov2;

import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.service.Program;

import java.util.List;

import playback.PlaybackControl;

public abstract class BaseRadio2Activity extends BaseActivity
	implements AudioManager.RadioListener {

	/**
	 * When true the binding outlives onPause and is released in onDestroy instead.
	 */
	public boolean keepBound = false;
	public AudioManager audioManager;

	/**
	 * 子类实现这个方法
	 */
	public abstract void onAudioManagerReady();
	public abstract List<Integer> getProgramIds();

	@Override
	public void initData() {
		this.audioManager = new AudioManager(this, this);
		// audioManager exists from here on, so subclasses may use it inside this callback.
		onAudioManagerReady();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (keepBound) {
			this.audioManager.unbindRadioService();
		}

		List<Integer> ids = getProgramIds();
		// Playback stops only if one of these ids matches; see AudioManager.stopPrograms.
		audioManager.stopPrograms(ids);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (!keepBound) {
			this.audioManager.unbindRadioService();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, registering the receiver and binding again.
		this.audioManager.bindRadioService();
	}

	public void stopRadio() {
		PlaybackControl.stop(this);
	}

	public long getDuration() {
		return this.audioManager.getDuration();
	}

	public Program getCurrentProgram() {
		return this.audioManager.getCurrentProgram();
	}

	public long getPosition() {
		return this.audioManager.getPosition();
	}

	public boolean isPlaying() {
		return this.audioManager.isPlaying();
	}

	public void play() {
		PlaybackControl.play(this);
	}

	public void pause() {
		PlaybackControl.pause(this);
	}

	public void playProgram(Program program) {
		this.audioManager.playProgram(program);
	}
	
	public void insertProgram(Program program) {
		this.audioManager.insertProgram(program);
	}

	public void seekTo(int position_in_sec) {
		// Goes straight to PlaybackControl, so unlike AudioManager.seekTo it does not start an
		// unbound service.
		PlaybackControl.seekTo(this, position_in_sec);
	}

	/* implements begin */
	
	@Override
	abstract public void onProgramChanged(Program program);

	@Override
	abstract public void onPlaying(Program program);

	@Override
	abstract public void onPaused(Program program);

	@Override
	abstract public void onCompleted(Program program);

	/* implements end */
}
