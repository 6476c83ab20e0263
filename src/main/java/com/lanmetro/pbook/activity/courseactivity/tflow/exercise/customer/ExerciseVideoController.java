/*
 * Drives a video's control bar from a BDCloudVideoView set through setMediaPlayerControl. Button,
 * seek-bar and skip actions go to the player and stamp lastActionTime. A 500 ms loop on the main
 * handler refreshes the seek bar and times while the bar is visible. show and hide start and stop
 * that loop. updatePlayState swaps the play icon and calls the fragment's showReplay once playback
 * has stopped at the end. Every player call is skipped while no player is set.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui.Exercise4Fragment;
import com.lanmetro.pbook.databinding.LayoutExerciseVideoBarBinding;
import com.lanmetro.pbook.widget.bdvideo.BDCloudVideoView;

import java.util.Locale;

/**
 * The control bar of an exercise video (layout_exercise_video_bar): play/pause, 10 s back and
 * forward, a seek bar with elapsed and total time. Every user action sets lastActionTime, which the
 * fragment's auto-hide reads; when playback has reached the end the fragment is asked to show its
 * replay button.
 */
public class ExerciseVideoController extends RelativeLayout {

    private static final int SEEK_STEP_MS = 10000;

    public Exercise4Fragment fragment;
    public long lastActionTime;

    private final LayoutExerciseVideoBarBinding bar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BDCloudVideoView player;
    /**
     * Stored in the seek bar's units, which updateProgress sets to the duration in milliseconds.
     */
    private int bufferPosition;

    /**
     * Runs while the view is visible and stops rescheduling once hidden. hide also removes it
     * directly.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (getVisibility() == VISIBLE) {
                mainHandler.postDelayed(this, 500);
            }
        }
    };

    public ExerciseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = LayoutExerciseVideoBarBinding.inflate(LayoutInflater.from(context), this, true);
        // touch comes before the null check, so a tap stamps lastActionTime even without a player.
        bar.img1.setOnClickListener(v -> {
            touch();
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.start();
            updatePlayState();
        });
        bar.ivRewind.setOnClickListener(v -> seekBy(-SEEK_STEP_MS));
        bar.ivFastForward.setOnClickListener(v -> seekBy(SEEK_STEP_MS));
        bar.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps updateProgress's own setProgress calls from seeking the
                // player.
                if (fromUser && player != null) {
                    touch();
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
    }

    public void setBufferProgress(int position) {
        bufferPosition = position;
        bar.seekbar.setSecondaryProgress(bufferPosition);
    }

    public void show() {
        touch();
        setVisibility(VISIBLE);
        // Removing before posting keeps repeated show calls from running two refresh loops at
        // once.
        mainHandler.removeCallbacks(progressUpdater);
        mainHandler.post(progressUpdater);
    }

    public void hide() {
        setVisibility(GONE);
        mainHandler.removeCallbacks(progressUpdater);
    }

    public void replay() {
        if (player == null) return;
        player.seekTo(0);
        player.start();
        updatePlayState();
    }

    public void updatePlayState() {
        if (player == null) return;
        boolean playing = player.isPlaying();
        bar.img1.setImageResource(playing ? R.drawable.rbt_stop : R.drawable.rbt_play);
        updateProgress();
        int duration = player.getDuration();
        // End is detected as not playing, a known duration, and a position at or past it. For
        // example, paused at 60000 of 60000 ms shows replay.
        if (!playing && duration > 0 && player.getCurrentPosition() >= duration && fragment != null) {
            fragment.showReplay();
        }
    }

    private void seekBy(int deltaMs) {
        touch();
        if (player == null) return;
        // Clamps to the clip: at 5000 ms a rewind goes to 0, and at 55000 of 60000 ms a forward
        // goes to 60000.
        int target = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + deltaMs));
        player.seekTo(target);
        updateProgress();
    }

    private void touch() {
        lastActionTime = System.currentTimeMillis();
    }

    private void updateProgress() {
        if (player == null) return;
        // A negative duration counts as 0, and the position is kept within 0 to the duration.
        int duration = Math.max(0, player.getDuration());
        int position = Math.max(0, Math.min(duration, player.getCurrentPosition()));
        bar.seekbar.setMax(duration);
        bar.seekbar.setProgress(position);
        bar.tvStartTime.setText(format(position));
        bar.tvEndTime.setText(format(duration));
    }

    private static String format(int ms) {
        // 125400 ms is 125 s and formats as "02:05". Minutes are not capped at 59, so 6000 s gives
        // "100:00".
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the progress loop and anything else posted to this handler, including posts made
        // through getMainThreadHandler.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
