/*
 * Plays one step's video at a time from a step list passed in the launching Intent, and offers to
 * download the current step's video into a local cache. playCurrentStep plays a cached file when
 * CacheManager reports one. Otherwise it requests the step's model from the server, and onAfterNet
 * plays the URL from the reply. playMode is shared by onAutoComplete, playNext and playPrevious,
 * and decides whether the step repeats, stops at the list ends or wraps around. While a download
 * runs, messageHandler polls the cache status every 500 ms to redraw the cache bar; onPause stops
 * that polling and onResume restarts it.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.ui.SpeedDialog;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.videoplayer.MyVideoPlayView;

import player.BackPressHelper;

import app.helpers.CommonUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import app.logging.Logger;

import app.util2.StringUtil;

import app.widget.ToastUtil;

import cache.CacheManager;
import videocache.VideoDownloader;

/**
 * 線上播放影片和緩存。
 */

public class MyVideoPlayActivity extends FragmentActivity implements MyVideoPlayView.PlayerActionListener, IGxtConstants, CancelAdapt, INetinfo2Listener {

    /**
     * 影片網址
     */

    private String videoUrl;

    /**
     * 步驟列表
     */


    private List<Stepinfo> stepList;

    /**
     * 步驟索引位置
     */

    private int stepIndex;

    /**
     * 當前顯示步驟
     */

    public Stepinfo currentStep;


    /**
     * 標題名稱
     */

    private String stepName;

    /**
     * 緩存管理器
     */

    public CacheManager cacheManager;


    /**
     * 播放模式
     * 區分單步循環和全步自動播放
     * 0：单步顺序播放， 1：单步循环播放，2：全步自动播放
     */

    private int playMode = 0;

    /**
     * Stored by applySpeed and applied again each time a new video is set up, so a change of step
     * keeps the chosen speed. 1.0 is normal speed.
     */
    private float playSpeed = 1.0f;

    /**
     * 消息句柄
     */

    private android.os.Handler messageHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Only message 1 is handled. It re-reads the cache status, redraws the bar, and
                // reposts itself after 500 ms while the status is downloading, so the polling
                // stops on its own once the download leaves that state.
                if (msg.what == 1) {
                    IGxtConstants.VideoCacheStatus videoCacheStatus = cacheManager.getCacheStatus(currentStep, videoUrl);

                    setupCacheButton();

                    if (videoCacheStatus == IGxtConstants.VideoCacheStatus.downloading) {
                        messageHandler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        messageHandler.removeMessages(1);
                    }
                }

            } catch (Exception e) {
                // Errors in one poll are logged instead of propagating out of the handler.
                Logger.e(e);
            }
        }

        ;
    };

    /**
     * 播放视频的view
     */
    @BindView(R.id.video_play)
    public MyVideoPlayView videoPlay;


    /**
     * The bean goes in under "stepList" and onCreate reads it back with getSerializableExtra under
     * the same key, so the bean must be Serializable.
     */
    public static void start(Context context, MusicStepListBean stepListBean) {
        Intent intent = new Intent(context, MyVideoPlayActivity.class);
        intent.putExtra("stepList", stepListBean);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this activity's window is shown during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_my_video_play);
        // Must run before setupCacheButton and bindListeners, which both dereference videoPlay.
        ButterKnife.bind(this);


        cacheManager = new CacheManager();
        MusicStepListBean stepListBean = (MusicStepListBean) getIntent().getSerializableExtra("stepList");

        if (stepListBean != null) {
            // The start position sets both the index and the first step. For example, pos 2 in a
            // five-step list starts on the third step, and next and previous move from there.
            stepIndex = stepListBean.getPos();
            stepList = stepListBean.getStepinfoList();
            // With no list, currentStep stays null: playCurrentStep returns at once and the cache
            // bar is hidden.
            if (stepList != null) {
                //初次播放
                currentStep = stepList.get(stepListBean.getPos());
            }
        }


        // Runs before any URL is known. It runs again once playCurrentStep or onAfterNet sets
        // videoUrl.
        setupCacheButton();
        bindListeners();


        playCurrentStep();
    }


    /**
     * 播放当前步骤的视频
     */

    private void playCurrentStep() {

        if (currentStep == null) {
            return;
        }
        stepName = currentStep.getStep_name();

        String cacheUrl = cacheManager.getCachedUrl(currentStep, videoUrl);

        // A cached file is played directly. videoUrl is refreshed from the cache manager so that
        // the cache bar and any later download refer to this step.
        if (CommonUtils.hasText(cacheUrl)) {
            videoUrl = cacheManager.getVideoUrl(currentStep);
            setupCacheButton();
            videoPlay.setUp(cacheUrl, false, stepName);
            videoPlay.setSpeed(playSpeed);
            videoPlay.startPlayLogic();
        } else {
            // Without a cache hit the network is required. When offline, only a toast appears and
            // nothing plays.
            if (StringUtil.isNetworkAvailable(this)) {
                // 請求在綫影片地址
                Ask4Stepmodel stepmodel = new Ask4Stepmodel();
                stepmodel.setStep_id(currentStep.getStep_id());
                // The reply arrives in onAfterNet under "/course/stepmodel.json", tagged with its
                // step.
                CommonUtils.NetRequester.requestWithAes(stepmodel, this, currentStep);
            } else {
                ToastUtil.show(this, getString(R.string.net_error1));
            }
        }

    }


    @Override
    public void onPlayerAction() {

    }

    @Override
    public void onAutoComplete() {
        // Mode 1 restarts the same video. Modes 0 and 2 go to playNext, which stops at the last
        // step in mode 0 and wraps to the first in mode 2.
        if (playMode == 1) {
            //循环播放
            videoPlay.startPlayLogic();
        } else {
            this.playNext();
        }
    }


    /**
     * 绑定相应的事件
     */
    private void bindListeners() {
        videoPlay.setOnBtnClickListener(this);
        // The back button finishes the activity directly, without going through the
        // BackPressHelper check in onBackPressed.
        videoPlay.getBackButton().setOnClickListener(v -> onBackClicked(v));
    }


    /**
     * 設置播放混存bar
     */
    private void setupCacheButton() {
        try {
            // There is no cache bar when there is no step or when istry() is true.
            if (currentStep == null || currentStep.istry()) {
                videoPlay.cacheLayout.setVisibility(View.INVISIBLE);
                return;
            }

            // The click listener below captures this status. Each call replaces the listener,
            // which keeps it in step with the bar's current label.
            final VideoCacheStatus cacheStatus = cacheManager.getCacheStatus(currentStep, videoUrl);

            updateCacheStatusView(cacheStatus);

            videoPlay.cacheLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only no_cache, need_update and failed start a download. Taps in the cached
                    // or downloading state do nothing.
                    if (cacheStatus == VideoCacheStatus.no_cache
                            || cacheStatus == VideoCacheStatus.need_update
                            || cacheStatus == VideoCacheStatus.failed) {

                        CVCDownLoadBean cvcDownLoadBean = new CVCDownLoadBean();
                        cvcDownLoadBean.stepInfo = currentStep;
                        cvcDownLoadBean.videoUrl = videoUrl;
                        // The step name is passed as the file path for the download.
                        cvcDownLoadBean.filePath = stepName;

                        VideoDownloader.startDownload(MyVideoPlayActivity.this, cvcDownLoadBean);

                        // Starts polling after 500 ms, so the bar switches to its downloading look
                        // and follows progress.
                        messageHandler.sendEmptyMessageDelayed(1, 500);
                    }
                }
            });

        } catch (Exception e) {
            // Errors are logged rather than thrown.
            CommonUtils.logException(e);
        }

    }

    private void onBackClicked(View view) {
        finish();
    }


    /**
     * 點擊變速按鈕，顯示變速對話框
     */

    @Override
    public void onSpeedClick() {

        // A new dialog is made on each click, preset to the player's current speed. A chosen speed
        // goes through applySpeed, which also stores it in playSpeed.
        SpeedDialog speedDialog = new SpeedDialog();
        speedDialog.setSpeed(videoPlay.getSpeed());
        if (!speedDialog.isAdded()) {
            speedDialog.show(getSupportFragmentManager(), speedDialog.getDialogTag());
        }
        speedDialog.setOnSpeedSelectedListener(speed -> {
            applySpeed(speed);
        });
    }

    /**
     * 上一個
     */
    @Override
    public void previous() {
        playPrevious();
    }


    /**
     * 下一個
     */
    @Override
    public void next() {
        playNext();
    }

    /**
     * 切換播放模式
     * @param mode
     */
    @Override
    public void onPlayModeChanged(int mode) {
        // The mode takes the values 0, 1 or 2, as described on playMode.
        playMode = mode;
    }


    private void applySpeed(float speed) {
        playSpeed = speed;
        videoPlay.setSpeed(speed);
        // The label is the float plus "X". For example, 1.5 shows as "1.5X".
        videoPlay.setSpeedText(speed + "X");
    }


    private void playNext() {

        if(stepList == null) {
            return;
        }

        if (playMode == 1) {
            //单步循环
            return;
        }

        // Trace with three steps at index 2. The index becomes 3, which is beyond the last slot.
        // Mode 0 puts it back to 2, shows a toast and returns. Mode 2 sets it to 0 and plays the
        // first step.
        if (playMode == 0 || playMode == 2) {

            // A negative index is first brought to 0, so stepping starts from a valid position.
            if(stepIndex < 0) {
                stepIndex = 0;
            }


            if(stepList.size() > stepIndex) {
                stepIndex += 1;
            }


            if (stepIndex > stepList.size() - 1) {
                //最后一个

                if (playMode == 0) {
                    //单步顺序播放
                    stepIndex = stepList.size() - 1;
                    CommonUtils.showShortToast("已經是最後一個了");
                    return;
                } else if (playMode == 2) {
                    //全部循环播放
                    stepIndex = 0;
                }
            }


            // A null entry in the list stops navigation here without playing.
            currentStep = stepList.get(stepIndex);
            if (currentStep == null) {
                return;
            }

            playCurrentStep();
        }
    }


    private void playPrevious() {

        if(stepList == null) {
            return;
        }

        if (playMode == 1) {
            //单步循环
            return;
        }

        if (playMode == 0 || playMode == 2) {

            // Trace at index 0: the index becomes -1. Mode 0 shows a toast and returns. Mode 2
            // wraps to size - 1 and plays the last step.
            if(stepIndex >= 0) {
                stepIndex -= 1;
            }


            if (stepIndex < 0) {
                //第一个

                if (playMode == 0) {
                    //单步顺序播放
                    CommonUtils.showShortToast("已經是第一個了");
                    return;
                } else if (playMode == 2) {
                    //全部循环播放
                    stepIndex = stepList.size() - 1;
                }
            }
        }


        // Loads the step at the new index and plays it. A null entry stops here.
        currentStep = stepList.get(stepIndex);
        if (currentStep == null) {
            return;
        }

        playCurrentStep();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the activity is in the background. onResume restarts it if a
        // download is still running.
        messageHandler.removeMessages(1);
        videoPlay.getCurrentPlayer().onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (currentStep == null || currentStep.istry()) {
            videoPlay.cacheLayout.setVisibility(View.INVISIBLE);
        } else {
            VideoCacheStatus videoCacheStatus = cacheManager.getCacheStatus(currentStep, videoUrl);

            updateCacheStatusView(videoCacheStatus);

            if (videoCacheStatus == IGxtConstants.VideoCacheStatus.downloading) {

                // Pending polls are removed before one is sent right away, so only one polling
                // chain runs.
                messageHandler.removeMessages(1);
                messageHandler.sendEmptyMessage(1);

            }

            videoPlay.getCurrentPlayer().onVideoResume(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        videoPlay.getCurrentPlayer().release();
    }


    @Override
    public void onAfterNet(String netCts, Response response, NetErrorBean error, Object tag) {
        // Replies are told apart by request path. Only the step model request is handled.
        switch (netCts) {

            case "/course/stepmodel.json":

                // A reply for a step the user has already left is dropped.
                if (response != null && tag == currentStep) {

                    if (response instanceof Ans4Stepmodel) {
                        List<Stepmodelinfo> stepmodelinfos = ((Ans4Stepmodel) response).getRlt_data();
                        if (stepmodelinfos != null && stepmodelinfos.size() > 0) {

                            // Only the first model in the reply is used.
                            Stepmodelinfo stepmodelinfo = stepmodelinfos.get(0);
                            if (stepmodelinfo != null) {

                                // Type "5" takes model_resources and type "7" takes model_url. For
                                // any other type, videoUrl keeps its previous value.
                                if ("5".equals(stepmodelinfo.getModel_type())) {
                                    videoUrl = stepmodelinfo.getModel_resources();
                                }
                                if ("7".equals(stepmodelinfo.getModel_type())) {
                                    videoUrl = stepmodelinfo.getModel_url();
                                }

                                // Called after videoUrl is set, so the cache status reflects the
                                // newly received URL.
                                setupCacheButton();
                                videoPlay.setUp(videoUrl, false, stepName);
                                // Applies the stored speed to the new video, as the cached path
                                // does.
                                videoPlay.setSpeed(playSpeed);
                                videoPlay.startPlayLogic();

                            }
                        }
                    }

                }

                break;
        }

    }


    private void updateCacheStatusView(VideoCacheStatus cacheStatus) {

        // Maps each status to a label and icon. failed looks the same as no_cache, and a tap on
        // either starts a download again. none hides the bar.
        switch (cacheStatus) {

            // 未緩存
            case failed:
            case no_cache:
                videoPlay.cacheLayout.setVisibility(View.VISIBLE);
                videoPlay.cacheText.setText(getString(R.string.cache_video));
                videoPlay.cacheImage.setImageResource(R.drawable.sp_download);
                break;

            case chached:
                videoPlay.cacheLayout.setVisibility(View.VISIBLE);
                videoPlay.cacheText.setText(getString(R.string.cached));
                videoPlay.cacheImage.setImageResource(R.drawable.sp_compelte);
                break;

            case need_update:
                videoPlay.cacheLayout.setVisibility(View.VISIBLE);
                videoPlay.cacheText.setText(getString(R.string.video_update));
                videoPlay.cacheImage.setImageResource(R.drawable.sp_download);
                break;

            case downloading:
                videoPlay.cacheLayout.setVisibility(View.VISIBLE);
                videoPlay.cacheText.setText(getString(R.string.in_cache));
                videoPlay.cacheImage.setImageResource(R.drawable.sp_download);
                break;

            case none:
                videoPlay.cacheLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper gets the first chance. When it returns true the activity stays open.
        if (BackPressHelper.handleBackPress(this)) return;
        super.onBackPressed();
    }
}
