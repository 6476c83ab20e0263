/*
 * Shows a voice reply as a bubble whose width grows with the clip length, and whose click starts,
 * switches, pauses or resumes playback through RadioBroadcaster. setup stores the source URL,
 * handler and player, gives the view a fresh id and starts a background thread that reads the
 * duration. That result comes back through durationHandler and drives showDuration. Whenever a
 * bubble becomes the active one, the outer handler gets message 60 with this view's id as arg1, so
 * setup must run before any click.
 */
package com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.radio.RadioBroadcaster;
import app.radio.RadioService;

import app.util2.DensityUtil;
import app.util2.StringUtil;

import app.helpers.CommonUtils;

import app.logging.Logger;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 二次评论广播按钮
 */
public class TwolevercmtRadioBtn extends LinearLayout implements IGxtConstants {

    /**
     * Fallback id source for systems below API 17; it starts at 1 and is static, so every bubble
     * in the process draws from the same counter and gets a distinct id.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * 视图ID
     */
    public int viewId;

    /**
     * 声音区域
     */
    public RelativeLayout voiceLayout;

    /**
     * 时间文字
     */
    public TextView timeText;

    /**
     * 声音显示图片
     */
    public ImageView voicePic;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 播放标志
     */
    public boolean playing = false;

    /**
     * 消息处理者
     */
    public Handler handler;

    /**
     * 播放服务
     */
    public RadioService player;

    /**
     * 时长是否已加载
     */
    public boolean loaded;


    /**
     * 获取时长
     */
    public Handler durationHandler = new Handler() {
        // The Handler is created with no Looper argument, so it runs on the thread that builds the
        // view, and the duration thread hands its result back there. loaded becomes true even when
        // the duration is 0.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loaded = true;
                showDuration(msg.arg1);
            }
        }
    };
    /**
     * 节目类型：5，其它按4处理
     */
    public int programType = -1;
    /**
     * 音频地址
     */

    public String sourceUrl;

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public TwolevercmtRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
        //保存声音区域组件
        voiceLayout = findViewById(R.id.lay_voice);
        //保存时间文字
        timeText = findViewById(R.id.time_text);
        //声波点
        voicePic = findViewById(R.id.voice_pic);

        setupClickListener();
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public TwolevercmtRadioBtn(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
        //保存声音区域组件
        voiceLayout = findViewById(R.id.lay_voice);
        //保存时间文字
        timeText = findViewById(R.id.time_text);
        //声波点
        voicePic = findViewById(R.id.voice_pic);

        setupClickListener();
    }

    /**
     * 装载单元
     *
     * @param sourceUrl
     * @param handler
     */
    public void setup(String sourceUrl, Handler handler, RadioService player) {

        this.player = player;
        this.handler = handler;
        this.sourceUrl = sourceUrl;
        // A new id is drawn on every setup, so a reused bubble gets a different id from the one
        // carried by earlier message 60 notices.
        this.viewId = generateViewId();
        setId(this.viewId);

        // loadDuration first resets playing and the wave image, so a bubble reused for another URL
        // starts idle before the title check below.
        loadDuration();

        if (player != null) {
            try {
                // If the player's current title equals this URL, this bubble's clip is already
                // playing: it takes the player's duration, shows the animation and reports itself
                // active. Any error, such as a null title, is only logged.
                if (player.getProgramTitle().equals(sourceUrl)) {
                    showDuration(player.getDuration());
                    //播放标志
                    playing = true;
                    //显示播放动画
                    voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
                    ((AnimationDrawable) voicePic.getBackground()).start();
                    //通知当前播放框发生变化
                    Message message = new Message();
                    message.what = 60;
                    message.arg1 = viewId;
                    this.handler.sendMessage(message);
                }
            } catch (Exception ex) {
                Logger.e(ex);
            }
        }
    }

    /**
     * 设置player
     *
     * @param player
     */
    public void setPlayer(RadioService player) {
        this.player = player;
    }

    /**
     * 显示时长
     *
     * @param sec 毫秒
     */
    public void showDuration(long sec) {

        // Only 1 to 999999 ms is accepted; 0, negative or longer values leave the text and width
        // unchanged. Example: 30000 ms shows 30" and a width of (30000*24)/60000 = 12, then
        // 12*10+50 = 170 dp. 500 ms shows 1" and 50 dp, and 59999 ms gives 280 dp.
        if (sec > 0 && sec < 1000000) {
            try {
                int s = (int) sec;
                s = s / 1000;
                //1秒以下记为1秒
                if (s == 0) {
                    s = 1;
                }
                timeText.setText(s + "\"");
                //显示播放框宽度:最小50，随时长增加，60秒及以上统一为290
                int width = 50;

                if (sec < 60000) {

                    width = (int) ((sec * 24) / 60000);
                    width = (width * 10) + 50;
                } else {
                    width = 290;
                }
                //获取当前视图参数
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
                //重新设置显示框宽度
                params.width = DensityUtil.dipToPx(this.context, width);
                voiceLayout.setLayoutParams(params);
            } catch (Exception ex) {
                Logger.e(ex);
            }

        }
    }

    /*
     * 产生ID
     */
    public static int generateViewId() {
        // Below API 17, a compare-and-set loop returns the current counter value and advances it,
        // wrapping to 1 after 0x00FFFFFF. If another thread changed the counter between the get
        // and the set, the loop retries. Example: a counter at 0x00FFFFFF returns that value and
        // resets to 1.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                final int result = idCounter.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1;
                if (idCounter.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

    /**
     * 配置点击处理
     */
    private void setupClickListener() {
        // Runs from both constructors. It marks the duration as not loaded and starts every bubble
        // at the 50 dp minimum until showDuration widens it.
        loaded = false;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
        //重新设置显示框宽度
        params.width = DensityUtil.dipToPx(context, 50);
        voiceLayout.setLayoutParams(params);
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no player or no program title, a fresh play is started by broadcast.
                    // Otherwise, a different title switches programs, while the same URL just
                    // notifies and toggles.
                    if (player == null || StringUtil.isStringEmpty(player.getProgramTitle())) {
                        startPlay(TwolevercmtRadioBtn.this);
                    } else {//调用切换播放
                        //先停掉当前正在播放的
                        if (player != null && StringUtil.isStringNotEmpty(player.getProgramTitle()) && !player.getProgramTitle().equals(sourceUrl)) {
                            CommonUtils.logDebug("GXT", "\u5173\u6389\u65e7\u64ad\u653e\uff0c\u5f00\u542f\u65b0\u64ad\u653e");
                            switchToNewPlay(TwolevercmtRadioBtn.this);
                        } else {
                            //通知当前播放框发生变化
                            Message message = new Message();
                            message.what = 60;
                            message.arg1 = viewId;
                            handler.sendMessage(message);
                            //切换播放和暂停
                            toggle(TwolevercmtRadioBtn.this);
                        }
                    }
                } catch (Exception ex) {
                    Logger.e(ex);
                }
            }
        });
    }

    /**
     * 重新开启播放
     *
     * @param view
     */
    public static void switchToNewPlay(TwolevercmtRadioBtn view) {

        // The static helpers only forward to the instance, which then uses its own sourceUrl,
        // handler and context.
        view.restartPlay();

    }

    /**
     * 播放:切换停止和播放
     *
     * @param view
     */
    public static void toggle(TwolevercmtRadioBtn view) {

        view.togglePlay();

    }

    /**
     * 获取音频时长
     *
     * @param url
     * @return
     * @throws java.io.IOException
     */
    public static long getAudioDuration(TwolevercmtRadioBtn btn,
                                        String url) throws IOException {
        return btn.extractDuration(url);
    }

    @TargetApi(14)
    private long extractDuration(String url) throws IOException {
        // Reads the duration in milliseconds from the source. A missing key or any error gives 0,
        // which showDuration ignores, and the retriever is released in finally on every path.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String duration = null;
        try {
            if (url != null) {
                mmr.setDataSource(url, new Hashtable<String, String>());
            }
            duration = mmr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Long.valueOf throws on a null duration; that lands in the catch and yields 0.
            return Long.valueOf(duration);
        } catch (Exception ex) {
            Logger.e(ex);
        } finally {
            mmr.release();
        }
        return 0;
    }

    /**
     * 开始播放
     *
     * @param view
     */
    public static void startPlay(TwolevercmtRadioBtn view) {

        view.playProgram();

    }


    /**
     * 播放程序
     */
    private void playProgram() {
        //播放音频
        Program program = new Program();
        Programintent intent = new Programintent();
        program.setIntent(intent);
        // programType stays -1 unless setProgramType is called, so the default intent type is 4,
        // and only 5 is passed through unchanged.
        if (programType == 5) {
            program.g.intentype = 5;
        } else {
            program.g.intentype = 4;
        }
        //设置音频地址
        program.setSource(sourceUrl);
        program.c = "";
        program.b = "";
        program.f = false;
        program.d = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
        //选择program
        RadioBroadcaster.selectProgram(this.context, program, 1);
        //播放音频
        RadioBroadcaster.sendPlay(context);
        //播放标志
        playing = true;
        // Before the animation starts, the host receives the empty message 322 and then message 60
        // carrying this view's id.
        handler.sendEmptyMessage(322);
        //显示播放动画
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        ((AnimationDrawable) voicePic.getBackground()).start();
        //通知当前播放框发生变化
        Message message = new Message();
        message.what = 60;
        message.arg1 = viewId;
        handler.sendMessage(message);


    }

    /**
     * 播放状态切换
     */
    private void togglePlay() {
        try {
            // Pauses when the player reports playing. Otherwise it resumes only if the player
            // already holds a clip with a positive duration, so a click with nothing loaded does
            // nothing. Errors are logged, not thrown.
            if (player.isPlaying()) {
                pause();
            } else {
                //如果不是第一次播放
                if (player != null && player.getDuration() > 0) {
                    resume();
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    /**
     * 从头开始播放
     */
    private void restartPlay() {

        //暂停音频
        RadioBroadcaster.sendPause(context);
        //开始播放
        playProgram();

    }

    /**
     * 加载声音时长
     */
    public void loadDuration() {
        //重新加载
        voicePic.setBackgroundResource(R.drawable.play_wave03);
        // Resetting playing here means the bubble counts as idle until a play path or setup's
        // title match sets it again.
        playing = false;
        // The retriever lookup runs on a new thread, and its result, cast to int milliseconds, is
        // posted to durationHandler. On failure only a warning is logged and loaded stays false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = (int) getAudioDuration(TwolevercmtRadioBtn.this, sourceUrl);

                    durationHandler.sendMessage(message);
                } catch (Exception ex) {
                    CommonUtils.logWarning("GXT", "\u521d\u59cb\u5316\u7ec4\u4ef6\u5f02\u5e38");
                }

            }
        }).start();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        //播放标志
        playing = false;
        //暂停音频
        RadioBroadcaster.sendPause(context);
        // The animation stops because the animated background is replaced with the still wave
        // image.
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    /**
     * 停止时调用
     */
    public void showIdle() {
        // Unlike pause, this sends nothing to the player; it only resets the flag and the image.
        playing = false;
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Sends play without selecting a program again, unlike playProgram.
        RadioBroadcaster.sendPlay(context);
        //播放标志
        playing = true;
        //显示播放动画
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        ((AnimationDrawable) voicePic.getBackground()).start();
    }

    /**
     * 开始播放时调用
     */
    public void showPlaying() {

        //播放标志
        playing = true;
        // Makes the same display changes as resume but sends no command to the player.
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        ((AnimationDrawable) voicePic.getBackground()).start();

    }
}
