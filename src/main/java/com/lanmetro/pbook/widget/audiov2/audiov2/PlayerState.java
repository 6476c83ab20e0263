package com.lanmetro.pbook.widget.audiov2.audiov2;

/** The states a media player goes through. */
public enum PlayerState {
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_PLAYBACK_COMPLETED,
    STATE_ERROR
}
