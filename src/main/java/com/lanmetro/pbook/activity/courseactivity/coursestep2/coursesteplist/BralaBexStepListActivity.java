/*
 * Runs a music-player screen for a step list: a spinning disc picture, a scrolling song title, a
 * seek bar with elapsed and total time, and play/pause, previous, next and play-mode buttons.
 * Setup happens in onAudioManagerReady, which builds the views, creates a BralaBexPresenter, calls
 * loadStepList and then requestCurrentModel. The refreshView callback runs bindData to show the
 * current song and Program read from the presenter. The playback callbacks all go through
 * updatePlayButton, which redraws the seek bar and times and, while playing, posts message 3 every
 * 800 ms so the handler keeps refreshing progress.
 */
package com.lanmetro.pbook.activity.courseactivity.coursestep2.coursesteplist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursestep2.IDAA;
import com.lanmetro.pbook.activity.home.BralabexGifSeekBar;
import com.lanmetro.pbook.bean.course.listenmusiclist.BralaBexListItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.AutoScrollTextView;
import com.lanmetro.pbook.widget.audiov2.audiov2.BaseRadio2Activity;
import com.lanmetro.pbook.widget.audiov2.audiov2.PlayerState;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.helpers.CommonUtils;
import app.ixlerel.BralaBexPresenter;
import download.TempResManager;
import app.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.course.step.StepDataController;

public class BralaBexStepListActivity extends BaseRadio2Activity
        implements StepDataController.DataCallback, BralaBexPresenter.PlayerView, IDAA {

    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;

    @ViewInject(R.id.songtitle)
    private TextView songTitle;
    @ViewInject(R.id.startime)
    private TextView startTime;
    @ViewInject(R.id.endtime)
    private TextView endTime;

    @ViewInject(R.id.playtepe_img)
    private ImageView playTypeImage;

    @ViewInject(R.id.seek_progroess)
    private BralabexGifSeekBar seekBar;
    @ViewInject(R.id.control_playpause)
    private ImageView playPauseButton;
    @ViewInject(R.id.circlediscimg)
    private ImageView discImage;

    @ViewInject(R.id.control_preview)
    private ImageView previewButton;
    @ViewInject(R.id.control_next)
    private ImageView nextButton;


    public BralaBexPresenter player;
    private ObjectAnimator discAnimator;
    public SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");

    /**
     * Message 3 is a polling tick. The handler re-checks isPlaying() and calls updatePlayState,
     * and in the PLAYING state updatePlayButton posts message 3 again, so the loop runs until a
     * non-playing state removes the pending messages.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            try {
                // Drops the tick when CommonUtils.ContextChecker reports the activity is not
                // valid, so a message still queued after teardown does not touch views.
                if (CommonUtils.ContextChecker.isValid(getThis()) == false) {
                    return;
                }
                switch (msg.what) {
                    case 3://处理播放状态消息

                        if (isPlaying()) {
                            updatePlayState(BralaBexStepListActivity.this, PlayerState.STATE_PLAYING);
                        } else {
                            // A tick that finds playback stopped reports PLAYBACK_COMPLETED, which
                            // puts the seek bar back at 0 and ends the loop.
                            updatePlayState(BralaBexStepListActivity.this, PlayerState.STATE_PLAYBACK_COMPLETED);
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }

        }

        ;
    };

    /**
     * These static accessors take the activity as an explicit argument, which lets the anonymous
     * listeners reach private members.
     */
    public static void updatePlayState(BralaBexStepListActivity playActivity, PlayerState state) {
        playActivity.updatePlayButton(state);
    }

    public static ImageView getPlayTypeImage(BralaBexStepListActivity activity) {
        return activity.playTypeImage;
    }

    //记录界面停留时的角度信息
    private float discRotation;

    public static ImageView getDiscImage(BralaBexStepListActivity activity) {
        return activity.discImage;
    }

    /**
     * Returns the stored angle so the animator's update listener can assign discRotation in a
     * single expression.
     */
    public static float setDiscRotation(BralaBexStepListActivity playActivity, float rotation) {
        playActivity.discRotation = rotation;
        return rotation;
    }

    /**
     * 停止旋转底盘
     */
    private void stopRotation() {

        try {
            if (discAnimator != null) {

                // cancel() halts the infinite animator, and discRotation keeps the last angle. A
                // later startRotation then runs from discRotation-360 to discRotation, which is
                // the same orientation, so the disc does not jump.
                discAnimator.cancel();
            } else {
                CommonUtils.logInfo("动画暂停异常 [" + discAnimator + "], [" + discImage + "].");
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void bindData() {
        playPauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pauses the current program while it plays, and resumes it otherwise.
                Program program = (Program) player.getValue(EDAA.LML_Cur_SONG_PROGRAM);
                // Reads the program from the presenter at click time, not at bind time, so the
                // button acts on whatever program is current when it is pressed.
                TempResManager.sendDownloadBroadcast(BralaBexStepListActivity.this,
                        program.id, IGxtConstants.TempResType.audio);
                playProgram((Program) player.getValue(EDAA.LML_Cur_SONG_PROGRAM));
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so dragging does not trigger a seek for every
                // progress step.
                seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
        //更新界面信息
        BralaBexListItemBean item = (BralaBexListItemBean) player.getValue(EDAA.LML_Cur_SONG);
        // With count 20 the title appears 20 times, separated by spaces, giving AutoScrollTextView
        // enough text to scroll without gaps.
        songTitle.setText(buildScrollText(item.title, 20));
        ((AutoScrollTextView) songTitle).a(getWindowManager());
        ((AutoScrollTextView) songTitle).c();

        // 旋转底盘
        startRotation();
        // Starts from IDLE, with a zeroed bar and the play icon, until the presenter reports a
        // real state.
        updatePlayButton(PlayerState.STATE_IDLE);


        //底盘
        ImageLoader.getInstance().loadImage(item.pic, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    // The bitmap arrives asynchronously; any failure while setting it is only
                    // logged as a warning.
                    getDiscImage(BralaBexStepListActivity.this).setImageBitmap(loadedImage);
                } catch (Exception ex) {
                    CommonUtils.logWarning("GXR", ex.toString());
                }
            }
        });
        // Requests the current program's audio download at bind time, then passes its id and the
        // song title to cacheSong and the Program itself to insertProgram.
        TempResManager.sendDownloadBroadcast(BralaBexStepListActivity.this,
                ((Program) player.getValue(EDAA.LML_Cur_SONG_PROGRAM)).id, IGxtConstants.TempResType.audio);
        Program program = (Program) this.player.getValue(EDAA.LML_Cur_SONG_PROGRAM);
        TempResManager.cacheSong(program.id, item.title);
        insertProgram(program);

    }

    /**
     * Turns a state into progress and max values in milliseconds, then draws them. For example,
     * progress 125000 and max 230000 show "02:05" and "03:50". The mm:ss pattern has no hour
     * field, so a time of an hour or more shows only its minutes and seconds within the hour.
     */
    private void updateProgress(PlayerState state) {
        long max = 0;
        long progress = 0;
        try {
            switch (state) {
                case STATE_IDLE:
                    max = progress = 0;
                    seekBar.stopAnimation();
                    break;
                case STATE_PREPARING:
                    max = progress = 0;
                    // PREPARING zeroes the bar and runs its animation as a loading cue; every
                    // other state stops that animation.
                    seekBar.startAnimation();
                    break;
                case STATE_PLAYING:

                    progress = getPosition();
                    max = getDuration();
                    seekBar.stopAnimation();
                    break;
                case STATE_PAUSED:

                    progress = getPosition();
                    max = getDuration();
                    seekBar.stopAnimation();
                    break;
                case STATE_PLAYBACK_COMPLETED:

                    max = getDuration();
                    // On completion the end time still shows the full duration, while the bar and
                    // start time go back to 0.
                    progress = 0;
                    seekBar.stopAnimation();
                    break;
            }
            seekBar.setMax((int) max);
            seekBar.setProgress((int) progress);
            // UTC is needed because the millisecond count is formatted as a Date; in a local zone
            // with a half-hour offset the minutes would be shifted by 30.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            startTime.setText(formatter.format(new Date(progress)));
            endTime.setText(formatter.format(new Date(max)));

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void updatePlayButton(PlayerState state) {

        // Redraws progress first, then sets the icon. Only PLAYING schedules the next tick; every
        // other state removes pending ticks, which stops the polling loop.
        updateProgress(state);

        switch (state) {
            case STATE_IDLE:
                playPauseButton
                        .setImageResource(R.drawable.btn_bralabex_play_selector);
                handler.removeMessages(3);
                break;
            case STATE_PREPARING:
                playPauseButton
                        .setImageResource(R.drawable.btn_bralabex_play_selector);
                handler.removeMessages(3);
                break;
            case STATE_PLAYING:

                playPauseButton
                        .setImageResource(R.drawable.btn_bralabex_pause_selector);

                handler.sendEmptyMessageDelayed(3,
                        800);
                break;
            case STATE_PAUSED:
                playPauseButton
                        .setImageResource(R.drawable.btn_bralabex_play_selector);
                handler.removeMessages(3);
                break;
            case STATE_PLAYBACK_COMPLETED:
                playPauseButton
                        .setImageResource(R.drawable.btn_bralabex_play_selector);
                handler.removeMessages(3);
                break;
        }
    }

    /**
     * 获取滚动的标题
     *
     * @param title 实际标题
     * @param count 要填充的个数
     * @return 补偿滚动后的信息
     */
    private String buildScrollText(String title, int count) {
        // Writes count copies of the title, each pair separated by 11 spaces. For title "A" and
        // count 3 the result is "A", spaces, "A", spaces, "A". A count of 1 or less gives the bare
        // title.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < count - 1; i++) {
            b.append(title);
            b.append("           ");
        }
        b.append(title);

        return b.toString();
    }

    /**
     * 底盘转动
     */
    private void startRotation() {
        try {


            if (discImage != null) {

                // Builds a new animator only when none exists or the old one has stopped, so
                // repeated bindData calls do not stack animations.
                if (discAnimator == null || discAnimator != null && !discAnimator.isRunning()) {
                    // Each cycle is one full turn ending at the saved angle. It takes 15 s, runs
                    // linearly and repeats without end until stopRotation cancels it.
                    discAnimator = ObjectAnimator.ofFloat(discImage, "Rotation", discRotation - 360, discRotation);
                    discAnimator.setDuration(15000l);
                    discAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    discAnimator.setInterpolator(new LinearInterpolator());
                    //无限次
                    discAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    discAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // 记录上一次旋转的角度
                            discRotation = setDiscRotation(BralaBexStepListActivity.this,
                                    (Float) animation.getAnimatedValue());
                        }
                    });
                    discAnimator.start();
                } else {
                    CommonUtils.logInfo("动画开启 不需要开启]");
                }
            } else {
                CommonUtils.logInfo("动画开启 不需要开启]");
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    @Override
    public void refreshView() {
        bindData();
    }


    @Override
    public void onPaused(Program p) {
        updatePlayButton(PlayerState.STATE_PAUSED);
    }

    @Override
    public void onPlaying(Program p) {
        updatePlayButton(PlayerState.STATE_PLAYING);
    }

    @Override
    public void onCompleted(Program p) {
        updatePlayButton(PlayerState.STATE_PLAYBACK_COMPLETED);
        // Moves on automatically by passing true to playNext; the next button passes false.
        if (p.playInfo.ifForcedInterrupt == false) {//不是强制中断,则自动切换下一曲
            player.playNext(true);
        }
    }

    @Override
    public void onProgramChanged(Program p) {
        // A program change shows the preparing state, with a zeroed bar and the loading animation,
        // until onPlaying arrives.
        updatePlayButton(PlayerState.STATE_PREPARING);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears queued ticks and cancels the endless animator. Its anonymous listener refers to
        // this activity, so leaving it running would keep updating a destroyed screen.
        handler.removeMessages(3);
        stopRotation();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public List<Integer> getProgramIds() {
        // Returns a new single-element list holding 8 on every call.
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(8);
        return ids;
    }

    @Override
    public void onDataReady(boolean isSucceed, String mapJson, String historyKey) {

    }

    @Override
    public void onAudioManagerReady() {
        try {
            // The layout and injection must come before any view use below. bindData, through
            // refreshView, also depends on these fields.
            setContentView(R.layout.activity_ixlerel_layout);
            ViewUtils.inject(this);

            keepBound = true;

            previewButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            player = new BralaBexPresenter(this, this);
            player.view = this;
            // Loads the step list before requestCurrentModel is called at the end of setup.
            player.loadStepList();

            // The screen starts with the order-mode icon. Each click lets the presenter switch the
            // mode and then reads the matching icon back from getPlayModeRes, so the mode itself
            // lives in the presenter.
            playTypeImage
                    .setImageResource(R.drawable.btn_bralabex_playtype_order_selector);
            playTypeImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    player.switchPlayMode();
                    ImageView playtypeView = getPlayTypeImage(BralaBexStepListActivity.this);
                    playtypeView.setImageResource(player.getPlayModeRes());
                }
            });
            playPauseButton
                    .setImageResource(R.drawable.btn_bralabex_play_selector);
            //滚动文本
            ((AutoScrollTextView) songTitle).a(getWindowManager());

            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    player.playNext(false);
                }
            });
            previewButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    player.playPrevious(false);
                }
            });
            player.requestCurrentModel();
        } catch (Exception e) {
            // Setup errors are logged and not rethrown, so the activity stays open even if setup
            // stopped partway.
            Logger.e(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
