/*
 * Video player whose layout adds previous/next, 15 s rewind and fast-forward, play/pause, restart,
 * speed and play-mode controls. init looks these up after the base builds the view, sends all
 * their clicks to onClick, and registers the view as its own state UI listener. onClick handles
 * seeking, restart and pausing in place. It forwards previous, next, speed, restart and mode
 * changes to an optional PlayerActionListener. onStateChanged keeps the play/pause icon in line
 * with playback and reports auto-completion, while episode switching, speed and mode behaviour are
 * left to the listener.
 */
package com.lanmetro.pbook.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

/**
 * 自定义播放器，增加快进，快退，上一集，下一集，倍速，播放模式
 * 
 */

public class MyVideoPlayView extends StandardGSYVideoPlayer implements GSYStateUiListener {
    /**
     * Events the view passes to its host; each call is skipped when no listener is set.
     */
    public interface PlayerActionListener {
        void previous(); // 上一集

        void next(); // 下一集

        void onAutoComplete(); // 播放完成

        void onPlayModeChanged(int mode); // 播放模式改变 0：顺序播放，1：单曲循环，2：列表循环

        void onSpeedClick(); // 倍速设置

        void onPlayerAction(); // 跳转到开始播放
    }

    private ImageView previousButton;
    private ImageView rewindButton;
    private ImageView playPauseButton;
    private ImageView fastForwardButton;
    private ImageView nextButton;
    private TextView speedText;
    private ImageView restartButton;
    private ImageView playModeButton;
    /**
     * Indexed by playMode, so its order must match the mode numbers 0, 1 and 2 passed to
     * onPlayModeChanged.
     */
    private int[] playModeIcons = {R.drawable.icon_queue_play, R.drawable.icon_loop, R.drawable.icon_list_loop};
    /**
     * Current mode, starting at 0; only the play-mode button changes it, cycling 0→1→2→0.
     */
    private int playMode = 0;
    public LinearLayout cacheLayout;
    public ImageView cacheImage;
    public TextView cacheText;
    private PlayerActionListener actionListener;

    public MyVideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayView(Context context) {
        super(context);
    }

    public MyVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_videoplayer;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //下列控件必须在super.init之后
        previousButton = findViewById(R.id.iv_previous);
        rewindButton = findViewById(R.id.iv_rewind);
        playPauseButton = findViewById(R.id.iv_play_or_pause);
        fastForwardButton = findViewById(R.id.iv_fast_forward);
        nextButton = findViewById(R.id.iv_next);
        speedText = findViewById(R.id.tv_speed);
        restartButton = findViewById(R.id.iv_restart);
        playModeButton = findViewById(R.id.iv_play_model);
        //下列控件必须在super.init之后
        cacheLayout = findViewById(R.id.ll_cache);
        cacheImage = findViewById(R.id.iv_cache);
        cacheText = findViewById(R.id.tv_cache);
        previousButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        playModeButton.setOnClickListener(this);
        // Without this registration, onStateChanged never runs, and neither the icon nor the
        // auto-complete callback would update.
        this.setGSYStateUiListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every control registered in init arrives here; ids not listed fall to default and are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_previous:
                if(actionListener != null){
                    actionListener.previous();
                }
                break;
            case R.id.iv_rewind:
                // While playing, rewind clamps at 1 ms: from 8 000 ms, 8 000 − 15 000 is negative,
                // so it seeks to 1. When stopped, it starts playback instead.
                if (getGSYVideoManager().isPlaying()) {
                    // Steps back 15 000 ms from the current position, stopping at the start.
                    seekTo(Math.max(1, getCurrentPositionWhenPlaying() - 15 * 1000));
                } else {
                    playPauseButton.setImageResource(R.drawable.icon_video_play);
                    startPlayLogic();
                }
                break;
            case R.id.iv_play_or_pause:
                togglePlayPause();
                break;

            case R.id.iv_fast_forward:
                if (getGSYVideoManager().isPlaying()) {
                    // The target is 15 s ahead. Past the end, it seeks to 5 s before the end
                    // instead, so from 50 000 in a 60 000 ms video it lands on 55 000, not 65 000.
                    long pos = getCurrentPositionWhenPlaying()+15*1000;
                    if(pos > getDuration()){
                        seekTo(getDuration() - 5*1000);
                    }else{
                        seekTo(getCurrentPositionWhenPlaying() + 15 * 1000);
                    }
                } else {
                    // When stopped, it starts playback, then seeks straight to 15 000 ms.
                    playPauseButton.setImageResource(R.drawable.icon_video_play);
                    startPlayLogic();
                    seekTo(15 * 1000);
                }
                break;

            case R.id.iv_next:
                if(actionListener != null){
                    actionListener.next();
                }
                break;
            case R.id.tv_speed:
                if(actionListener != null){
                    actionListener.onSpeedClick();
                }
                break;
            case R.id.iv_restart:
                // Restarts first, then tells the listener, so the host hears about it after the
                // seek or start has been issued.
                restartPlayback();
                if(actionListener != null){
                    actionListener.onPlayerAction();
                }
                break;
            case R.id.iv_play_model:
                // Wrap-around: 2 becomes -1 so the increment yields 0, which keeps the index
                // inside the three icons; 0 and 1 just step up.
                if(playMode == 2){
                    playMode = -1;
                }
                playMode ++;
                playModeButton.setImageResource(playModeIcons[playMode]);
                if(actionListener != null){
                    actionListener.onPlayModeChanged(playMode);
                }
                break;

            default:
                break;
        }
    }

    /**
     * While playing, it seeks to 1 ms; otherwise it starts playback on getCurrentPlayer rather
     * than this view.
     */
    public void restartPlayback() {
        if (getGSYVideoManager().isPlaying()) {
            seekTo(1);
        } else {
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
            getCurrentPlayer().startPlayLogic();
        }
    }

    /**
     * Private and reached only from the play/pause button; the icon is set before pausing or
     * starting.
     */
    private void togglePlayPause() {
        if (getGSYVideoManager().isPlaying()) {
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
            getGSYVideoManager().pause();
        } else {
            playPauseButton.setImageResource(R.drawable.icon_video_play);
            getGSYVideoManager().start();
        }
    }

    public void setOnBtnClickListener(PlayerActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * The null check covers calls made before init has found the label.
     */
    public void setSpeedText(String s){
        if(speedText != null){
            speedText.setText(s);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Playing shows icon_video_play; pause, completion and any other state show
        // icon_video_pause. On completion, onAutoComplete is called before the icon changes.
        if (state == CURRENT_STATE_PLAYING) {
            playPauseButton.setImageResource(R.drawable.icon_video_play);
        } else if (state == CURRENT_STATE_PAUSE) {
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
        } else if(state == CURRENT_STATE_AUTO_COMPLETE){
            if(actionListener != null){
                actionListener.onAutoComplete();
            }
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
        }else{
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
        }
    }
}
