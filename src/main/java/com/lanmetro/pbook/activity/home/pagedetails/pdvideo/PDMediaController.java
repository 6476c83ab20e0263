/*
 * Builds a horizontal bar in code from four children: a play/pause button, a position label, a
 * weighted seek bar and a duration label. updateState reads the attached player and redraws all
 * four. A user drag on the seek bar seeks the player directly. Every method tolerates a null
 * player, so the bar can exist before setMediaPlayerControl is called.
 */
package com.lanmetro.pbook.activity.home.pagedetails.pdvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanmetro.pbook.widget.bdvideo.BDCloudVideoView;

import java.util.Locale;

/**
 * The control bar under a paper's video: a play/pause button, the position, a seek bar (its
 * second progress is the buffered part) and the length. Pausing from the bar goes through the
 * PauseListener, so the video layout shows its play button again.
 */
public class PDMediaController extends LinearLayout {

    /** Pauses the video that this bar controls. */
    public interface PauseListener {
        void pauseOnHide();
    }

    /**
     * When set, the button's pause goes through this listener instead of calling player.pause()
     * directly.
     */
    public PauseListener pauseListener;
    public Activity activity;
    public String videoUrl;
    public String videoTitle;
    /**
     * Stays null until setMediaPlayerControl is called. Until then the button does nothing and
     * every time shows 00:00.
     */
    private BDCloudVideoView player;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final ImageView playButton;
    private final TextView positionText;
    private final TextView durationText;
    private final SeekBar seekBar;

    public PDMediaController(Context context) {
        this(context, null);
    }

    public PDMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setContentDescription("Play");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    // With a listener present the bar does not pause the player itself, so the
                    // listener must do it.
                    if (pauseListener != null) {
                        pauseListener.pauseOnHide();
                    } else {
                        player.pause();
                    }
                } else {
                    player.start();
                }
                // Redraws right away so the icon matches the new play state without waiting for a
                // later update.
                updateState();
            }
        });
        addView(playButton);
        positionText = new TextView(context);
        addView(positionText);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress call in updateState also fires this
                // callback, and without the fromUser check it would seek the player to where it
                // already is.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                    positionText.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Zero width with weight 1 makes the seek bar take whatever space the other three views
        // leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        durationText = new TextView(context);
        addView(durationText);
        updateState();
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
        updateState();
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    /** Shows the play or pause icon, the position and the length as the player now stands. */
    public void updateState() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Negative values from the player are clamped to 0, so the bar and labels never show a
        // negative time.
        int duration = player == null ? 0 : Math.max(0, player.getDuration());
        int position = player == null ? 0 : Math.max(0, player.getCurrentPosition());
        // Setting the max before the progress keeps the new position from being clipped to an
        // older, smaller max.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        positionText.setText(format(position));
        durationText.setText(format(duration));
    }

    /** Marks the part of the video buffered so far, in milliseconds. */
    public void setBufferPosition(int position) {
        // Uses the same millisecond scale as the max set in updateState, so the buffered mark
        // lines up with the play position.
        seekBar.setSecondaryProgress(position);
    }

    public void show() {
        // Refreshes first so the bar never appears with stale values.
        updateState();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Whole seconds are split into minutes and seconds, and hours are not split out. For example,
     * 125000 ms gives 125 s and "02:05", and 3725000 ms gives "62:05". Locale.US keeps the digits
     * ASCII.
     */
    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
