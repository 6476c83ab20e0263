/*
 * Adds a single ImageView to the base button and switches its icon and spoken description between
 * the platform play and pause drawables. The state setters only change how the button looks.
 * togglePlay is the one member that drives playback, through the manager bound by setBtnManager.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanmetro.pbook.widget.audiov2.AudioListBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioListBtn;

/**
 * The music disc's play button for a list of programs: playButton shows play or pause, and
 * togglePlay pauses the list when it is playing, else plays the selected program.
 */
public class AudioListImageView extends BaseAudioListBtn {

    public ImageView playButton;

    public AudioListImageView(Context context) {
        super(context);
    }

    public AudioListImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initLayout() {
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setContentDescription("Play");
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void resetView() {
        // Resets the icon only; the content description keeps its last value.
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void setPlayingState() {
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setContentDescription("Pause");
    }

    public void setPausedState() {
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setContentDescription("Play");
    }

    public void setStoppedState() {
        // Stopped looks the same as paused.
        setPausedState();
    }

    public void setBtnManager(AudioListBtnManager manager) {
        bindManager(manager);
    }

    public void togglePlay() {
        boolean playing = false;
        try {
            // A null manager, a null player service or an exception from isPlaying counts as not
            // playing, so the button falls back to playSelected.
            playing = manager != null && manager.playerService != null && manager.playerService.isPlaying();
        } catch (Exception e) {
            playing = false;
        }
        if (playing) {
            manager.stop();
        } else {
            playSelected();
        }
    }
}
