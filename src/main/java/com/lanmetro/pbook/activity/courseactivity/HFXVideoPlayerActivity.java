/*
 * Plays one course video and, for eligible steps, shows a cache button that starts a download and
 * tracks its progress. launch packs title, source and step into the intent; onCreate reads them
 * back, prefers a cached local file over the remote source, and then renders the button. Each
 * render asks CacheManager for a fresh status. While that status is downloading,
 * DownloadStatusHandler re-polls every 500 ms and re-renders the button through updateCacheButton.
 * onPause stops polling, onResume restarts it only for a download still running, and onDestroy
 * releases the player and drops every pending message.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.videoplayer.HuiSharingVideoView;

import player.BackPressHelper;

import app.helpers.CommonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import app.logging.Logger;

import videocache.CacheManager;
import videocache.VideoDownloader;

public class HFXVideoPlayerActivity extends Activity implements IGxtConstants, CancelAdapt {

    /**
     * Created in onCreate on the main thread, so its polling messages run on the UI thread.
     */
    private DownloadStatusHandler statusHandler;
    /**
     * Stays null when the intent carries no stepinfo extra, and a null step keeps the cache button
     * hidden.
     */
    public Stepinfo stepInfo;
    public CacheManager cacheManager;
    private HuiSharingVideoView videoView;

    /**
     * Remote source URL; together with stepInfo it is the key for every cache lookup and download.
     */
    private String videoSrc;
    private String videoTitle;

    /**
     * 启动
     */
    public static void launch(Context context, Stepinfo stepInfo, String videoSrc, String videoTitle) {
        // The extra keys here must match the ones onCreate reads back.
        Intent intent = new Intent(context, HFXVideoPlayerActivity.class);
        intent.putExtra("title", videoTitle);
        intent.putExtra("videosrc", videoSrc);
        intent.putExtra("stepinfo", stepInfo);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the helper reports the press as handled, the activity stays open.
        if (BackPressHelper.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_huisharing_videoplayer);
        cacheManager = new CacheManager();
        statusHandler = new DownloadStatusHandler();
        Intent intent = getIntent();
        // Title and step are read only when a source is present; without it all three fields stay
        // null.
        if (intent.hasExtra("videosrc")) {
            videoTitle = intent.getStringExtra("title");
            videoSrc = intent.getStringExtra("videosrc");
            if (intent.hasExtra("stepinfo")) {
                stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
            }
        }
        // Any failure during setup is printed and swallowed, so the activity stays open with
        // whatever state was reached.
        try {
            initVideoPlayer();
            updateCacheButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.getCurrentPlayer().release();
        // A null token removes every queued message, so no poll runs after the activity is gone.
        statusHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.getCurrentPlayer().onVideoPause();
        // Polling stops while paused; onResume starts it again if the download is still running.
        statusHandler.removeMessages(DownloadStatusHandler.MSG_POLL_STATUS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the same eligibility rule as updateCacheButton. Playback resumes in either
        // branch.
        if (stepInfo != null && !stepInfo.istry() && stepInfo.isDownloadVideo) {
            VideoCacheStatus cacheStatus = cacheManager.getCacheStatus(stepInfo, videoSrc);
            updateCacheButton();
            if (cacheStatus == VideoCacheStatus.downloading) {
                // Clearing first keeps a single poll chain alive instead of stacking a second one
                // on top.
                statusHandler.removeMessages(DownloadStatusHandler.MSG_POLL_STATUS);
                statusHandler.sendEmptyMessage(DownloadStatusHandler.MSG_POLL_STATUS);
            }
        } else {
            videoView.cacheLayout.setVisibility(View.INVISIBLE);
        }
        videoView.getCurrentPlayer().onVideoResume(false);
    }

    /**
     * 初始化视频播放
     */
    private void initVideoPlayer() {
        videoView = findViewById(R.id.video_view);
        // A non-empty cached path plays offline; otherwise the video streams from videoSrc.
        String videoCachePath = cacheManager.getCachedVideoPath(stepInfo, videoSrc);
        if (CommonUtils.hasText(videoCachePath)) {
            videoView.setUp(videoCachePath, false, videoTitle);
        } else {
            videoView.setUp(videoSrc, false, videoTitle);
        }
        videoView.startPlayLogic();
        // The on-screen back button finishes directly and does not go through onBackPressed or
        // BackPressHelper.
        videoView.getBackButton().setOnClickListener(this::onBackClick);
    }

    /**
     * 刷新缓存按钮
     */
    private void updateCacheButton() {
        try {
            // The button is hidden for a missing step, a trial step, or a step whose video is not
            // marked downloadable.
            if (stepInfo == null || stepInfo.istry() || !stepInfo.isDownloadVideo) {
                videoView.cacheLayout.setVisibility(View.INVISIBLE);
                return;
            }
            VideoCacheStatus cacheStatus = cacheManager.getCacheStatus(stepInfo, videoSrc);
            showCacheStatus(cacheStatus);
            // The listener captures the status from this render; each later refresh rebinds it
            // with the new status.
            videoView.cacheLayout.setOnClickListener(view -> startDownload(cacheStatus, view));
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void startDownload(VideoCacheStatus cacheStatus, View view) {
        // Only these three states start a download; a tap while downloading, cached or none does
        // nothing.
        if (cacheStatus == VideoCacheStatus.no_cache || cacheStatus == VideoCacheStatus.need_update || cacheStatus == VideoCacheStatus.failed) {
            CVCDownLoadBean downLoadBean = new CVCDownLoadBean();
            downLoadBean.stepInfo = stepInfo;
            downLoadBean.videoUrl = videoSrc;
            downLoadBean.filePath = videoTitle;
            VideoDownloader.startDownload(this, downLoadBean);
            // 更新下载状态
            statusHandler.sendEmptyMessageDelayed(DownloadStatusHandler.MSG_POLL_STATUS, 500);
        }
    }

    /**
     * 更新缓存状态
     */
    private void showCacheStatus(VideoCacheStatus cacheStatus) {
        // none hides the button; every other state shows it with its own text, and only the cached
        // state uses the completed icon.
        switch (cacheStatus) {
            case none:
                videoView.cacheLayout.setVisibility(View.INVISIBLE);
                break;
            case no_cache:
            case failed:
                videoView.cacheLayout.setVisibility(View.VISIBLE);
                videoView.cacheText.setText(getString(R.string.cache_video));
                videoView.cacheImage.setImageResource(R.drawable.sp_download);
                break;
            case downloading:
                videoView.cacheLayout.setVisibility(View.VISIBLE);
                videoView.cacheText.setText(getString(R.string.in_cache));
                videoView.cacheImage.setImageResource(R.drawable.sp_download);
                break;
            case chached:
                videoView.cacheLayout.setVisibility(View.VISIBLE);
                videoView.cacheText.setText(getString(R.string.cached));
                videoView.cacheImage.setImageResource(R.drawable.sp_compelte);
                break;
            case need_update:
                videoView.cacheLayout.setVisibility(View.VISIBLE);
                videoView.cacheText.setText(getString(R.string.video_update));
                videoView.cacheImage.setImageResource(R.drawable.sp_download);
                break;
        }
    }

    /**
     * Polls the cache status for the current step and re-renders the button until the download
     * leaves the downloading state.
     */
    public class DownloadStatusHandler extends Handler {
        public static final int MSG_POLL_STATUS = 1;

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MSG_POLL_STATUS) {
                    VideoCacheStatus cacheStatus = cacheManager.getCacheStatus(HFXVideoPlayerActivity.this.stepInfo, HFXVideoPlayerActivity.this.videoSrc);
                    CommonUtils.logInfo("更新状态 " + cacheStatus);
                    refreshCacheButton(HFXVideoPlayerActivity.this);
                    // Example: two polls that read downloading and a third that reads chached give
                    // three renders, and the third stops the chain.
                    if (cacheStatus == VideoCacheStatus.downloading) {
                        getStatusHandler(HFXVideoPlayerActivity.this).sendEmptyMessageDelayed(DownloadStatusHandler.MSG_POLL_STATUS, 500);
                    } else {
                        getStatusHandler(HFXVideoPlayerActivity.this).removeMessages(DownloadStatusHandler.MSG_POLL_STATUS);
                    }
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    /**
     * Static bridges that let code outside the activity reach its private refresh, handler and
     * source.
     */
    public static void refreshCacheButton(HFXVideoPlayerActivity activity) {
        activity.updateCacheButton();
    }

    public static DownloadStatusHandler getStatusHandler(HFXVideoPlayerActivity activity) {
        return activity.statusHandler;
    }

    public static String getVideoSrc(HFXVideoPlayerActivity activity) {
        return activity.videoSrc;
    }
}
