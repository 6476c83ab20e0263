/*
 * Embeds a video player in a page. setupVideo creates the player view, chooses the URL from the
 * model and connects the player's callbacks and the controller bar. It also sets up a play button
 * and a tap-to-show-controls area. needsLoad makes the path get set only on the first play. A
 * shared map from ApplicationController supplies a position left by full-screen playback, and that
 * position is used once. A Timer and uiHandler hide the controls 7 seconds after the last tap. The
 * play and pause paths need setupVideo to have run first, and playbackController must be assigned
 * by outside code before the first play.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.pdvideo.PDMediaController;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.bdvideo.BDCloudVideoView;

import app.lanneno.PaperVideoManager;

import app.helpers.CommonUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放的 view
 */
public class PDVideoLayout extends LinearLayout implements
        IGxtConstants, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        BDCloudVideoView.OnPlayerStateListener, PDMediaController.PauseListener {

    public BDCloudVideoView videoView;
    public ImageView playButton;
    public ImageView coverImage;
    public LinearLayout layoutContainer;

    private PDMediaController mediaController = null;
    private RelativeLayout viewHolder;

    /**
     * videoId is passed to pauseOthers and written to the log. When needsLoad is true, the next
     * play sets the path. The play button clears it, and nothing in this class sets it back to
     * true.
     */
    public int videoId;
    public boolean needsLoad = true;

    private String videoUrl;
    private Context context;

    /**
     * setupVideo sets hasCover when the model has a cover picture URL. resetPlayIcon reads it to
     * show the cover again after playback completes.
     */
    public boolean hasCover = false;

    public PaperVideoManager playbackController;
    /**
     * Holds at most one pending hide task; scheduleHideTimer cancels the old one before creating
     * another.
     */
    private Timer timer;

    /**
     * Acts only on message code 1, which the timer thread sends. The controller is hidden through
     * its main-thread handler, and the play button is made to match the playing state. Exceptions
     * are logged so they do not escape the handler.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    if (mediaController != null) {
                        // 在主线程执行
                        mediaController.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                mediaController.hide();
                            }
                        });

                    }
                    // 如果是已经在播放状态的，隐藏播放按钮
                    if (!videoView.isPlaying()) {
                        playButton.setVisibility(VISIBLE);
                        playButton.setImageResource(R.drawable.pd_video);
                    } else {
                        playButton.setVisibility(GONE);
                    }

                }

            } catch (Exception e) {
                CommonUtils.logException(e);
            }

        }
    };

    public PDVideoLayout(Context context) {

        super(context);
        initView(context);
    }

    public PDVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PDVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lanneno_video, this);
        viewHolder = findViewById(R.id.view_holder);
        playButton = findViewById(R.id.btn);
        coverImage = findViewById(R.id.screen);
        layoutContainer = findViewById(R.id.laylay);
        mediaController = findViewById(R.id.media_controller_bar);
        // The controller bar comes from the inflated layout. Registering this view as its
        // pauseListener lets the bar call pauseOnHide.
        mediaController.pauseListener = this;
    }

    /**
     * Called on completion. The cover comes back only if setupVideo found a cover picture.
     */
    private void resetPlayIcon() {
        playButton.setImageResource(R.drawable.pd_video);
        playButton.setVisibility(VISIBLE);
        if (hasCover) {
            coverImage.setVisibility(VISIBLE);
        }
    }

    // 暂停播放
    private void pausePlayback() {
        // While playing, the play button can only be pressed after a container tap has shown it
        // with the pause icon. This call switches it back to the play icon and leaves it visible.
        videoView.pause();
        playButton.setImageResource(R.drawable.pd_video);
    }

    // 开始播放视频
    private void startPlayback() {
        videoView.start();
        playButton.setVisibility(GONE);
        coverImage.setVisibility(GONE);
        // playbackController is never assigned in this class. It must be set before the first
        // play, or this call fails.
        playbackController.pauseOthers(videoId);
    }

    // 用户通知当前正在播放的器应该暂停
    @Override
    public void pauseOnHide() {
        // Does the same work as pauseIfPlaying; only the log text differs.
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logInfo("暂停播放器 ");
            videoView.pause();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    /**
     * 设置视频
     */
    public void setupVideo(Modelbean model, Activity activity) {
        // 鉴权
        BDCloudVideoView.setAK("YOUR_BAIDU_ACCESS_KEY");
        //创建BDVideoView对象
        videoView = new BDCloudVideoView(context);
        videoView.setVideoScalingMode(2);
        videoView.setDecodeMode(1);
        mediaController.activity = activity;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        viewHolder.addView(videoView, layoutParams);
        // The URL depends on the model type: "5" uses the resources field, "8" uses the url field,
        // and any other type leaves the URL empty. The type must be non-null, because equals is
        // called on it.
        videoUrl = "";
        if (model.getPaper_model_type().equals("5")) {
            videoUrl = model.getPaper_model_resources();
        }
        if (model.getPaper_model_type().equals("8")) {
            videoUrl = model.getPaper_model_url();
        }

        if (!CommonUtils.hasText(model.getPaper_model_resources_pic())) {
            coverImage.setVisibility(GONE);
        } else {
            hasCover = true;
            CommonUtils.loadImageWithDefaults(context, coverImage, model.getPaper_model_resources_pic(), 1);
        }

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnPlayerStateListener(this);

        // The controller gets the same player and URL, so its own actions work on this playback.
        mediaController.setMediaPlayerControl(videoView);
        mediaController.videoUrl = videoUrl;
        mediaController.videoTitle = "";

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    // The path is set only once. Later taps after a pause resume the same stream
                    // without reloading it.
                    if (needsLoad) {
                        videoView.setVideoPath(videoUrl);
                        needsLoad = false;
                    }
                    // 在播放之前，查询是否有视频从全屏退出
                    Map<String, Integer> videoPositions = ApplicationController.getInstance().shareData.videoFullScreenMap;

                    // The map is keyed by URL, and the entry is removed after use. For example, a
                    // stored 42000 is passed to seekTo once, and the next play does not seek.
                    if (videoPositions.containsKey(videoUrl)) {
                        // 从全屏视图退出

                        videoView.seekTo(videoPositions.get(videoUrl));
                        videoPositions.remove(videoUrl);
                    }
                    startPlayback();
                }
            }
        });
        // Every tap on the container restarts the 7-second window. The controls and pause icon
        // stay up until 7 seconds after the last tap.
        layoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消计时器
                if (timer != null) {
                    // 停止后台任务
                    timer.cancel();
                    timer = null;
                }
                // 只有在播放视频的时候才显示暂停按钮
                if (videoView.isPlaying()) {
                    playButton.setVisibility(VISIBLE);
                    playButton.setImageResource(R.drawable.pd_video_pause);
                }

                // 显示媒体控制器
                if (mediaController != null && mediaController.getVisibility() != VISIBLE) {
                    mediaController.show();
                }


                // 重新开始7秒钟计时器
                scheduleHideTimer();
            }
        });
        // The controller bar starts hidden and appears only on the first container tap.
        mediaController.hide();
    }

    /**
     * Cancelling first means only the newest schedule fires. The TimerTask runs on the Timer's own
     * thread, so it sends a message to uiHandler instead of touching views.
     */
    private void scheduleHideTimer() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        //开启一个后台任务
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(1);
            }
        }, 7000);
    }

    public void pauseIfPlaying() {
        // Does nothing before setupVideo has created the player, or when the player is not
        // playing.
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logInfo("暂停播放器 " + videoId);
            videoView.pause();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    public void stopPlayback() {
        if (videoView != null) {
            CommonUtils.logInfo("停止播放器 ");
            // Acts whether playing or paused; the callers set needsLoad, so the next play sets the
            // path again.
            videoView.stopPlayback();
            videoView.release();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState newState) {
        if (mediaController != null) {
            mediaController.updateState();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController != null && videoView != null) {
            // The buffered position is the percentage of the duration. For example, 40 percent of
            // a duration of 90000 gives 36000. Multiplying first matters, because the int division
            // percent / 100 would give 0 for any value below 100.
            mediaController.setBufferPosition(percent * videoView.getDuration() / 100);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        resetPlayIcon();
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Returning false reports that the info event was not handled here.
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Shows a toast and restores the play icon so the user can try again. Returning false
        // reports that the error was not consumed here.
        CommonUtils.showShortToast("播放失败，请稍后再试");
        if (videoView != null) {
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }
}
