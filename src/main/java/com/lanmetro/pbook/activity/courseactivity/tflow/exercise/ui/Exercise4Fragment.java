/*
 * Hosts one video exercise page. When the fragment's arguments carry an ExerciseInfo, onCreateView
 * inflates the binding and builds a BDCloudVideoView in videoContainer, with this fragment
 * listening to the player's events. The fragment then hands the view to the controller. Playback
 * waits until the activity calls onFragmentShown. A tap on touchView shows or hides the
 * controller, and while it is shown a Timer checks the controller's lastActionTime to hide it
 * after inactivity. hideTimer is shared by every show, hide and replay path, and binding becomes
 * null in onDestroyView; the timer tasks check for that before touching views.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.databinding.FragmentExercise4Binding;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.bdvideo.BDCloudVideoView;

import app.helpers.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Exercise4Fragment extends ExerciseBaseFragment implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IGxtConstants, BDCloudVideoView.OnPlayerStateListener {
    /**
     * Stays null when the arguments hold no ExerciseInfo, and is reset to null in onDestroyView;
     * startPlayback returns early in both cases.
     */
    private BDCloudVideoView videoView = null;
    /**
     * At most one pending hide check; every path that schedules or cancels one replaces this
     * reference first.
     */
    private Timer hideTimer;
    public FragmentExercise4Binding binding;
    private ExerciseActivity activity;
    private ExerciseInfo exerciseInfo;

    // Hides the controller once 5 s have passed since the last interaction, otherwise checks again later.
    private void scheduleHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        // Kept in a final local so the task can later test whether it still belongs to the current
        // timer.
        final Timer timer = new Timer();
        hideTimer = timer;

        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread and may fire after onDestroyView, so
                // binding is checked here and view work is posted to the main thread.
                if (binding != null) {
                    long start = System.currentTimeMillis();
                    // Worked case: scheduled at t=0 with the last action at t=3000, the task fires
                    // at t=5000, sees 2000 ms, and reschedules; the next run at t=10000 sees 7000
                    // ms and hides.
                    if (start - binding.videoController.lastActionTime > 5000) {
                        binding.videoController.getMainThreadHandler().post(() -> hideControls());
                    } else {
                        binding.videoController.getMainThreadHandler().post(() -> {
                            // If toggleController or showReplayButton swapped or cancelled the
                            // timer before this post ran, the stale task does not restart the
                            // loop.
                            if (hideTimer == timer) {
                                scheduleHide();
                            }
                        });
                    }
                }
            }

            private void hideControls() {
                // The posted call runs later, so binding may have been cleared in between.
                if (binding == null) return;
                binding.videoController.hide();
                binding.replayButton.setVisibility(View.GONE);
            }
        }, 5000);
    }

    private void loadExerciseInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key that ExerciseActivity.loadExercises uses when it builds the arguments.
            exerciseInfo = (ExerciseInfo) bundle.getSerializable("ExerciseInfo");
        }
        if (exerciseInfo == null) {
            return;
        }
        setupPlayer();
    }

    private void setupPlayer() {
        // setupPlayer needs binding, which is why onCreateView inflates it before calling
        // loadExerciseInfo.
        binding.touchView.setOnClickListener(this::onPlayerAreaClick);
        videoView = new BDCloudVideoView(activity);
        videoView.setDecodeMode(1);
        videoView.setVideoScalingMode(1);
        videoView.setMaxCacheSizeInBytes(2 * 1024 * 1024);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.videoContainer.addView(videoView, lp);
        videoView.initPlayer();
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnPlayerStateListener(this);
        // The controller operates the player through videoView and receives a reference back to
        // this fragment.
        binding.videoController.setMediaPlayerControl(videoView);
        binding.videoController.fragment = this;
        // Starts hidden, so the first tap on touchView shows it and starts the hide check.
        binding.videoController.hide();
    }

    private void onPlayerAreaClick(View v) {
        toggleController();
    }

    /**
     * Cancels any pending hide before either branch so an old task cannot hide a controller that
     * was just shown again.
     */
    public void toggleController() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (binding.videoController.getVisibility() == View.VISIBLE) {
            binding.videoController.hide();
            binding.replayButton.setVisibility(View.GONE);
        } else {
            binding.videoController.show();
            scheduleHide();
        }

    }

    /**
     * Sets the path and calls start on each call; the activity calls onFragmentShown each time its
     * play message fires for this page.
     */
    public void startPlayback() {
        if (videoView == null) return;
        videoView.setVideoPath(exerciseInfo.getVideoUrl());
        videoView.start();
    }

    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        startPlayback();
    }

    public void showReplay() {
        showReplayButton();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Logs both error codes and reports the error as not handled.
        CommonUtils.logInfo("播放错误： " + i + " " + i1);
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if (binding.videoController != null && videoView != null) {
            // The percentage is scaled to the duration: at 25 percent of an 80000 duration, 25 *
            // 80000 / 100 gives 20000.
            binding.videoController.setBufferProgress(i * videoView.getDuration() / 100);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise4Binding.inflate(inflater, container, false);
        // Assumes the host is an ExerciseActivity; the cast result is the context for the video
        // view.
        activity = (ExerciseActivity) getActivity();
        loadExerciseInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled first so no hide task is queued against a view that is being torn
        // down.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release();
            videoView.destroy();
        }
        videoView = null;
        // Timer tasks and hideControls test this null to stop touching views.
        binding = null;
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        if (binding.videoController != null) {
            binding.videoController.updatePlayState();
        }
    }

    /**
     * Cancels auto-hide so the controller and replay button stay up until the user replays.
     */
    private void showReplayButton() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        binding.videoController.show();
        binding.replayButton.setVisibility(View.VISIBLE);
        binding.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.replayButton.setVisibility(View.GONE);
                binding.videoController.replay();
                // The hide check fires 5000 ms after scheduling, so the gap is about 5100 ms, more
                // than 5000; the controller hides on the first check unless lastActionTime is
                // updated meanwhile.
                binding.videoController.lastActionTime = System.currentTimeMillis() - 100;
                scheduleHide();
            }
        });
    }
}
