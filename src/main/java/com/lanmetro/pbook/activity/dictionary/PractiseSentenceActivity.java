/*
 * Lets a learner practise reading one sentence aloud: it shows the sentence and its picture, plays
 * the reference audio through AudioManager, records the learner's voice to a file, and plays that
 * recording back. The recording's file path is kept in SharedPreferences under a per-user,
 * per-sentence key, so a later visit finds the earlier take. A recording runs until the learner
 * taps the recording panel or until a countdown, driven by RecordTimerHandler messages every 500
 * ms, passes 30 seconds. Starting a recording first stops both reference playback and playback of
 * the learner's own take.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;

import app.helpers.CommonUtils;
import app.util.StoragePaths;
import app.util.AppCache;
import app.util2.ThrottledClickListener;

import app.logging.Logger;

import app.widget.ToastUtil;

public class PractiseSentenceActivity extends FragmentActivity implements AudioManager.ProgramCallback {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_practise_sentence)
    public RoundImageView ivPractiseSentence;
    @BindView(R.id.tv_sentence)
    public TextView tvSentence;
    @BindView(R.id.ll_sentence)
    public LinearLayout llSentence;
    @BindView(R.id.txt_myrecord)
    public TextView txtMyrecord;
    @BindView(R.id.img_myrecord)
    public ImageView imgMyrecord;
    @BindView(R.id.playing_leftime)
    public TextView playingLeftime;
    @BindView(R.id.txt_domyrecord)
    public TextView txtDomyrecord;
    @BindView(R.id.img_dorecord)
    public ImageView imgDorecord;
    @BindView(R.id.dorecoding_leftime)
    public TextView dorecodingLeftime;
    @BindView(R.id.dorecoding_leftime_sec)
    public TextView dorecodingLeftimeSec;
    @BindView(R.id.lay_dorecording)
    public RelativeLayout layDorecording;


    private LoginBackVo loginInfo;
    private String sentenceId;
    private String imageUrl;
    private String audioPath;
    /**
     * The customer id joined with the sentence id when a member is logged in, otherwise the
     * sentence id alone. It is used both as the SharedPreferences file name and as the key inside
     * that file.
     */
    private String prefKey;
    private SharedPreferences prefs;
    /**
     * The file the recorder writes to and the player reads from. It is loaded from prefs, or set
     * to a cache path when nothing has been saved yet.
     */
    private String recordPath;

    /**
     * The message code for countdown ticks; removeMessages with this code cancels any pending
     * tick.
     */
    public static final int RECORD_TICK_WHAT = 2000;
    /**
     * The wall-clock time in milliseconds at which recorder.start() returned; each tick measures
     * elapsed seconds from it.
     */
    public long recordStartTime;
    private RecordTimerHandler handler;

    private MediaPlayer player;
    private MediaRecorder recorder;
    private boolean recordingFlag;
    private AudioManager audioManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_sentence);
        ButterKnife.bind(this);
        // Created on the main thread, so the handler uses the main Looper and handleMessage may
        // update views.
        handler = new RecordTimerHandler();
        tvTitle.setText(R.string.practise_sentence);
        audioManager = new AudioManager(this, this);
        setupClickListeners();
        // Runs after ButterKnife.bind because it writes into the bound views.
        initFromIntent();
    }

    private void saveRecordPath() {
        prefs.edit().putString(prefKey, recordPath).apply();
    }

    private void initFromIntent() {
        Intent intent = this.getIntent();
        String sentence = "";
        if (intent != null) {
            sentenceId = intent.getStringExtra("sentenceId");
            sentence = intent.getStringExtra("name");
            audioPath = intent.getStringExtra("audioPath");
            imageUrl = intent.getStringExtra("imageUrl");
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "PoppinsSemiBold.ttf");
        tvSentence.setTypeface(typeface);
        tvSentence.setText(sentence);
        loginInfo = AppCache.getMember();
        if (loginInfo != null) {
            // For example, customer id "12" and sentence id "34" give the key "1234".
            prefKey = loginInfo.getCustomer_id() + sentenceId;
        } else {
            prefKey = sentenceId;
        }
        prefs = getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        recordPath = prefs.getString(prefKey, "");
        // An empty value means no recording has been saved for this key, so the play icon is shown
        // greyed out.
        if (TextUtils.isEmpty(recordPath)) {
            imgMyrecord.setImageResource(R.drawable.fread_play_grey);
            // For example, prefKey "42" gives wordSentenceMp3CacheDir +
            // "42practiseSentence.mp3".
            recordPath = StoragePaths.wordSentenceMp3CacheDir + prefKey + "practiseSentence.mp3";
        }
        if (CommonUtils.hasText(imageUrl)) {
            CommonUtils.loadImageWithDefaults(PractiseSentenceActivity.this, ivPractiseSentence, imageUrl, -1);
        } else {
            ivPractiseSentence.setImageResource(R.drawable.default_glide_load3);
        }
    }

    private void setupClickListeners() {
        llBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                finish();
            }
        });
        llSentence.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                playSentenceAudio();
            }
        });
        imgMyrecord.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                playMyRecord();
            }
        });
        imgDorecord.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                startRecording();
            }
        });
        layDorecording.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                stopRecording();
                handler.removeMessages(RECORD_TICK_WHAT);
            }
        });
    }

    private void playSentenceAudio() {
        try {
            // The same 18 is passed to stopIfPlaying in onDestroy so that this audio is stopped
            // when the screen closes.
            Program program = new Program(audioPath, 18);
            audioManager.playProgramList(program);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    private void playMyRecord() {
        imgMyrecord.setVisibility(View.VISIBLE);
        // A tap during playback is ignored rather than restarting the clip.
        if (player != null && player.isPlaying()) {
            return;
        }
        if (player != null) {
            // A finished player is released before a new one is built, so only one MediaPlayer
            // holds resources at a time.
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(recordPath);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Failures in setDataSource, prepare or start are logged, and the player is dropped so
            // that the next tap starts fresh.
            Logger.e(e);
            player.release();
            player = null;
        }
    }

    private void startRecording() {
        // The UI switches to the recording state first; the catch below switches it back if
        // prepare fails.
        txtDomyrecord.setText(R.string.click_end);
        imgDorecord.setVisibility(View.GONE);
        layDorecording.setVisibility(View.VISIBLE);

        //播放原音频的时候不能录音
        if (audioManager != null && audioManager.isPlaying()) {
            audioManager.stop();
        }
        // Also stops the learner's own recording if it is playing, so the two cannot overlap.
        if (player != null && player.isPlaying()) {
            stopPlayback();
        }

        recorder = new MediaRecorder();
        // The setters follow the order that MediaRecorder requires: audio source, then output
        // format, then output file and encoder, then prepare. The file at recordPath is
        // overwritten by the new take.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(recordPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (Exception e) {
            Logger.e(e);
            recorder.release();
            recorder = null;
            txtDomyrecord.setText(R.string.click_record);
            imgDorecord.setVisibility(View.VISIBLE);
            layDorecording.setVisibility(View.GONE);
            return;
        }

        recorder.start();
        recordStartTime = System.currentTimeMillis();
        // The first tick fires 500 ms after start; each tick then schedules the next one.
        handler.sendEmptyMessageDelayed(RECORD_TICK_WHAT, 500);
    }

    private void stopPlayback() {
        player.stop();
        player.release();
        player = null;
    }

    /**
     * Expects recorder to be non-null; the timer and onDestroy check this before calling. Saving
     * the path makes the take playable on later visits.
     */
    private void stopRecording() {
        txtDomyrecord.setText(R.string.click_record);
        imgDorecord.setVisibility(View.VISIBLE);
        layDorecording.setVisibility(View.GONE);
        recorder.stop();
        recorder.release();
        recorder = null;
        imgMyrecord.setImageResource(R.drawable.fread_play);
        saveRecordPath();
    }

    public class RecordTimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Worked example: 7.4 s after start, userTime is 7 and leftTime is 23, shown as
            // "00:23". At 25 s the display shows "00:05". At 31 s the recording is stopped.
            if (msg.what == RECORD_TICK_WHAT) {
                try {
                    long time = System.currentTimeMillis();
                    long userTime = (time - recordStartTime) / 1000; //已经用时
                    // Integer division means the recording stops on the first tick that reaches 31
                    // whole seconds; at 30 s the display still shows "00:00".
                    if (userTime > 30) {
                        ToastUtil.show(PractiseSentenceActivity.this, getString(R.string.record_hint));
                        if (recorder != null) {
                            stopRecording();
                        }
                        // Cancels any queued tick so that the countdown ends here.
                        this.removeMessages(RECORD_TICK_WHAT);
                        return;
                    }
                    long leftTime = 30 - userTime; //剩余时间
                    String leftTimeStr = null;
                    // Pads single digits, so 5 shows as "00:05" rather than "00:5".
                    if (leftTime < 10) {
                        leftTimeStr = "00:0" + String.valueOf(leftTime);
                    } else {
                        leftTimeStr = "00:" + String.valueOf(leftTime);
                    }
                    dorecodingLeftime.setText(leftTimeStr);
                    this.sendEmptyMessageDelayed(RECORD_TICK_WHAT, 500);

                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releases the learner's player whether or not it is playing.
            stopPlayback();
        }
        if (recorder != null) {
            // Finishes an unfinished take and saves its path, then cancels the countdown so that
            // no tick arrives after the activity is destroyed.
            stopRecording();
            handler.removeMessages(RECORD_TICK_WHAT);
        }
        try {
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume, so AudioManager is only registered while the screen is
        // in the foreground.
        audioManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPlayingStatusChanged(Program program) {

    }

    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onProgramComplete(Program program) {

    }
}
