/*
 * Shows an audio clip as a tappable voice button whose label shows whole seconds and whose width
 * grows with duration. bind stores the path, handler and shared AudioManager, assigns a fresh view
 * id, and shows either the playing or the idle state depending on whether the manager is already
 * playing this path. A tap builds a Program from the path and intentType, plays it, and sends the
 * handler a message carrying this view's id. startPlayback and stopPlayback also broadcast play or
 * pause through RadioBroadcaster, while showPlaying, setIdleState and resetState change only the
 * icon and isPlaying.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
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
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.radio.RadioBroadcaster;

import app.util2.DensityUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.Logger;

public class WikiRadioBtn extends LinearLayout implements IGxtConstants {


    /**
     * Counter used only below API 17. It starts at 1 and is shared by every instance.
     */
    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);
    public Handler handler;
    public AudioManager audioManager;
    public String path;
    /**
     * Set by bind and sent as arg1 in the tap message, so the handler can tell which button was
     * pressed.
     */
    public int viewId;

    private Context context;
    public boolean loading;
    public RelativeLayout voiceLayout;
    public TextView timeText;
    public ImageView voicePic;
    public boolean isPlaying = false;
    /**
     * Only the value 5 is passed on by buildProgram; -1 and every other value become intent type
     * 4.
     */
    public int intentType = -1;

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public void bind(String path, Handler handler, AudioManager audioManager) {
        this.audioManager = audioManager;
        this.handler = handler;
        this.path = path;
        // Each call to bind assigns a new id, so messages that carry an earlier id no longer match
        // this view.
        this.setId(viewId = generateViewId());
        resetState();
        try {
            // isCurrentlyPlaying requires intent type 4, so a type-5 program that is playing is
            // shown as idle here.
            if (isCurrentlyPlaying(path)) {
                showDuration(this.audioManager.getDuration());
                showPlaying();
            } else {
                setIdleState();
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 显示时长并按时长调整宽度
     *
     * @param duration 毫秒单位
     */
    public void showDuration(long duration) {
        // Values of 0 or less, or of 1,000,000 ms or more, leave the label and width unchanged.
        // Because of this check, the int cast below cannot overflow.
        if (duration <= 0 || duration >= 1000000) {    // 忽略不合理的值.
            return;
        }
        try {
            int tmp = (int) duration;
            // 显示秒数
            tmp = tmp / 1000;
            // Seconds are truncated, and clips shorter than one second show as 1. For example,
            // 1500 ms shows 1".
            if (tmp == 0) {
                tmp = 1;
            }
            timeText.setText(tmp + "\"");
            if (duration < 60000) {
                // Width is 80 dp plus 10 dp for each full 2.5 s. For example, 30000 ms gives
                // 30000*24/60000 = 12, so 80 + 120 = 200 dp. Clips of 60 s or longer get a fixed
                // 290 dp.
                tmp = 80 + (int) (duration * 24 / 60000) * 10;
            } else {
                tmp = 80 + 210;
            }
            // The cast needs voiceLayout's parent to be a LinearLayout. If the cast fails, the
            // exception is logged and the width stays as it was.
            LayoutParams lp_voice = (LayoutParams) voiceLayout.getLayoutParams();
            lp_voice.width = DensityUtil.dp2px(context, tmp);
            voiceLayout.setLayoutParams(lp_voice);
        } catch (Exception e) {
            Logger.e(e);
        }
    }


    public void resetState() {
        voicePic.setBackgroundResource(R.drawable.play_wave03);
        isPlaying = false;
    }

    public WikiRadioBtn(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the three lookups below find the layout's
        // children.
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this); // 布局文件
        voiceLayout = findViewById(R.id.lay_voice);
        timeText = findViewById(R.id.time_text);
        voicePic = findViewById(R.id.voice_pic);
        setupViews();
    }


    public WikiRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this); // 布局文件
        voiceLayout = findViewById(R.id.lay_voice);
        timeText = findViewById(R.id.time_text);
        voicePic = findViewById(R.id.voice_pic);
        setupViews();
    }


    public static Program programOf(WikiRadioBtn voiceView) {
        return voiceView.buildProgram();
    }

    private Program buildProgram() {
        Program p = new Program();
        p.setIntent(new Programintent());
        // The source is set from path and the program is marked as not local.
        if (intentType == 5) {
            p.programIntent.intentype = 5;
        } else {
            p.programIntent.intentype = 4;
        }
        p.setSource(path);
        p.isLocal = false;
        return p;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private long readDuration(String localfilepath) throws IOException {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Long duration = 0l;
        try {
            if (localfilepath != null) {
                Hashtable<String, String> header = new Hashtable();
                mmr.setDataSource(localfilepath, header);
            }
            duration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            mmr.release();
        }
        return duration;
    }

    private void setupViews() {
        loading = false;
        LayoutParams lp_voice = (LayoutParams) voiceLayout.getLayoutParams();
        // Sets the starting width to the 80 dp base that showDuration also uses.
        lp_voice.width = DensityUtil.dp2px(context, 80);
        voiceLayout.setLayoutParams(lp_voice);
        /*
         * 听声音
		 */
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Taps do nothing until bind has supplied an AudioManager.
                    if (audioManager != null) {
                        Program p = programOf(WikiRadioBtn.this);
                        audioManager.playProgram(p);
                        Message msg = new Message();
                        // The handler receives what = 60 with arg1 set to this view's current id.
                        // Any exception thrown here is logged rather than raised.
                        msg.what = 60;
                        msg.arg1 = viewId;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    public void stopPlayback() {
        isPlaying = false;
        RadioBroadcaster.sendPause(context);
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    public static int generateViewId() {
        // From API 17 on, the platform generator is used. Below that, a compare-and-set loop hands
        // out 1 to 0x00FFFFFF in turn and retries whenever another thread changed the counter
        // between get and set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                final int result = nextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (nextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

    private boolean isCurrentlyPlaying(String path) {
        // All five conditions must hold, and the path is compared with the manager's current
        // program path.
        return audioManager != null &&
                audioManager.isPlaying() && audioManager.getCurrentProgram() != null
                && audioManager.getCurrentProgram().programIntent != null && audioManager.getCurrentProgram().programIntent.intentype == 4
                && path.equals(audioManager.getCurrentProgram().path);
    }

    public void setIdleState() {
        isPlaying = false;
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    public void startPlayback() {
        // Differs from showPlaying only in broadcasting play first. The cast requires the
        // animation resource to be an AnimationDrawable.
        RadioBroadcaster.sendPlay(context);
        isPlaying = true;
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        AnimationDrawable ad = (AnimationDrawable) voicePic.getBackground();
        ad.start();
    }

    public void showPlaying() {
        isPlaying = true;
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        AnimationDrawable ad = (AnimationDrawable) voicePic.getBackground();
        ad.start();
    }
}
