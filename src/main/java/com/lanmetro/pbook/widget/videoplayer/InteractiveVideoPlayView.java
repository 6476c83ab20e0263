/*
 * Video player with interactive tick marks on its seek bar and its own rewind, fast-forward,
 * restart, play/pause and speed controls. init looks up the controls in its own layout and wires
 * them: rewind, fast-forward and speed go through onClick, while the left and play areas use
 * lambdas that call restartPlayback and togglePlayPause. Those handlers and updateStartImage all
 * set the playPauseImage icon. setData must come after init, since it feeds the seek bar found
 * there. Speed changes are not applied here; they are reported to a SpeedListener, and the label
 * is set back through setSpeed.
 */
package com.lanmetro.pbook.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.TickSeekBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import app.model.VideoInteractiveState;

public class InteractiveVideoPlayView extends StandardGSYVideoPlayer {

    private RelativeLayout leftArea;
    private RelativeLayout playArea;
    /**
     * Custom play/pause icon; several handlers and updateStartImage overwrite it, so whichever
     * runs last decides what is shown.
     */
    private ImageView playPauseImage;
    private TextView speedText;

    public InteractiveVideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public InteractiveVideoPlayView(Context context) {
        super(context);
    }

    public InteractiveVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_interactive_videoplay;
    }
    /**
     * Gets its ticks only from setData.
     */
    private TickSeekBar seekBar;//互动节点进度条

    @Override
    public void init(Context context) {

        super.init(context);
        //下列控件必须在super.init之后
        leftArea = findViewById(R.id.mp11);
        playArea = findViewById(R.id.mp2);
        playPauseImage = findViewById(R.id.img2);
        seekBar = findViewById(R.id.progress);
        ImageView rewindImage = findViewById(R.id.iv_rewind1);
        ImageView fastForwardImage = findViewById(R.id.iv_fast_forward1);
        speedText = findViewById(R.id.tv_speed);
        fastForwardImage.setOnClickListener(this);
        rewindImage.setOnClickListener(this);
        speedText.setOnClickListener(this);
        // These two areas use lambdas, so they never reach onClick's switch.
        leftArea.setOnClickListener(v -> onLeftAreaClick(v));
        playArea.setOnClickListener(v -> onPlayAreaClick(v));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // While playing, rewind clamps at 1 ms: from 10 000 ms, 10 000 − 15 000 = −5 000, so
            // it seeks to 1. When stopped, it starts playback instead.
            case R.id.iv_rewind1:
                if (getGSYVideoManager().isPlaying()) {
                    // Steps back 15 000 ms from the current position, but no earlier than the start.
                    seekTo(Math.max(1, getCurrentPositionWhenPlaying() - 15 * 1000));
                } else {
                    playPauseImage.setImageResource(R.drawable.icon_video_play);
                    startPlayLogic();
                }
                break;

            case R.id.iv_fast_forward1:
                if (getGSYVideoManager().isPlaying()) {
                    // If a 15 s jump would pass the end, it seeks to 5 s before the end instead:
                    // position 50 000 in a 60 000 ms video gives 65 000 > 60 000, so it lands on
                    // 55 000.
                    if ((getCurrentPositionWhenPlaying() + 15 * 1000) > getDuration()) {
                        seekTo(getDuration() - 5 * 1000);
                    } else {
                        seekTo(getCurrentPositionWhenPlaying() + 15 * 1000);
                    }
                } else {
                    // When stopped, playback starts and then jumps straight to 15 000 ms.
                    playPauseImage.setImageResource(R.drawable.icon_video_play);
                    startPlayLogic();
                    seekTo(15 * 1000);
                }
                break;

            case R.id.tv_speed:
                // Only reports the current speed; the listener picks the new rate and can show it
                // with setSpeed.
                if(this.speedListener != null){
                    this.speedListener.onSpeedChanged(getSpeed());
                }
                break;

            default:
                break;
        }
    }

    public void setData(List<VideoInteractiveState> interactiveStates) {
        seekBar.setTicks(interactiveStates);
    }


    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // After the base update, the playing state shows icon_video_play, and every other state,
        // error included, shows icon_video_pause.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            playPauseImage.setImageResource(R.drawable.icon_video_play);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            playPauseImage.setImageResource(R.drawable.icon_video_pause);
        } else {
            playPauseImage.setImageResource(R.drawable.icon_video_pause);
        }
    }


    /**
     * While playing, it seeks to 1 ms; otherwise it starts playback through getCurrentPlayer
     * rather than this view.
     */
    public void restartPlayback() {
        if (getGSYVideoManager().isPlaying()) {
            seekTo(1);
        } else {
            playPauseImage.setImageResource(R.drawable.icon_video_pause);
            getCurrentPlayer().startPlayLogic();
        }
    }

    public void togglePlayPause() {
        if (getGSYVideoManager().isPlaying()) {
            playPauseImage.setImageResource(R.drawable.icon_video_pause);
            getGSYVideoManager().pause();
        } else {
            playPauseImage.setImageResource(R.drawable.icon_video_play);
            getGSYVideoManager().start();
        }
    }

    private void onLeftAreaClick(View v) {
        restartPlayback();
    }

    private void onPlayAreaClick(View v) {
        togglePlayPause();
    }

    /**
     * Null until set; speed taps are then ignored.
     */
    private SpeedListener speedListener;

    public void setOnSpeedClickListener(SpeedListener listener) {
        this.speedListener = listener;
    }

    public interface SpeedListener {

        void onSpeedChanged(float speed);
    }

    public void setSpeed(String speed){
        // Guards calls made before init has found the label.
        if(speedText != null){
            speedText.setText(speed);
        }
    }
}
