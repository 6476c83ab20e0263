package com.lanmetro.pbook.widget.bdvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * The video view of the paper and exercise screens. The cloud player SDK it was written for is a
 * video renderer that can't be had here, so this stand-in plays through the platform VideoView:
 * it passes the player's events on to the IMediaPlayer listeners and reports each state change to
 * the OnPlayerStateListener. The SDK's settings (access key, scaling, decoding, cache) are kept
 * and do nothing else.
 */
public class BDCloudVideoView extends VideoView implements IMediaPlayer {

    /** The states the player goes through. */
    public enum PlayerState {
        STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_PLAYBACK_COMPLETED, STATE_ERROR
    }

    /** Told each new state of the player. */
    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState newState);
    }

    private static String accessKey;
    private OnPlayerStateListener onPlayerStateListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PlayerState state = PlayerState.STATE_IDLE;

    public BDCloudVideoView(Context context) {
        this(context, null);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public static void setAK(String ak) {
        accessKey = ak;
    }

    /** Joins the platform player's events to this view's listeners. */
    public void initPlayer() {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(BDCloudVideoView.this, percent);
                        }
                    }
                });
                setState(PlayerState.STATE_PREPARED);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(BDCloudVideoView.this);
                }
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(PlayerState.STATE_PLAYBACK_COMPLETED);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(BDCloudVideoView.this);
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(PlayerState.STATE_ERROR);
                return onErrorListener != null && onErrorListener.onError(BDCloudVideoView.this, what, extra);
            }
        });
        super.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(BDCloudVideoView.this, what, extra);
            }
        });
    }

    private void setState(PlayerState newState) {
        state = newState;
        if (onPlayerStateListener != null) {
            onPlayerStateListener.onPlayerStateChanged(newState);
        }
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        onPlayerStateListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        setState(PlayerState.STATE_PREPARING);
    }

    @Override
    public void start() {
        super.start();
        setState(PlayerState.STATE_PLAYING);
    }

    @Override
    public void pause() {
        super.pause();
        setState(PlayerState.STATE_PAUSED);
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        setState(PlayerState.STATE_IDLE);
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setDecodeMode(int mode) {
    }

    public void setMaxCacheSizeInBytes(int bytes) {
    }

    /** Lets go of the player. */
    public void release() {
        stopPlayback();
    }

    public void destroy() {
        release();
    }

    /** Stops playing (the paper screen's release of all its videos calls this, then T). */
    public void g0() {
        stopPlayback();
    }

    public void T() {
        release();
    }
}
