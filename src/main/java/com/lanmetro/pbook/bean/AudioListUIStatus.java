/*
 * Three playback states a list UI can show: initial, playing and paused.
 */
package com.lanmetro.pbook.bean;

/**
 * UI播放状态
 */
public enum AudioListUIStatus {
	initial, play, pause
}
