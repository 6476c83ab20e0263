/*
 * Shows a voice-clip button whose width and seconds label follow the clip's length, and whose
 * speaker icon animates during playback. initLayout inflates the views and wires a click to
 * playCurrent. loadDuration reads the clip's duration off the main thread and hands it to
 * durationHandler, which calls onDelay to set the label and width. The animation overrides swap
 * the icon between a static wave drawable and an animation-list.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import app.util2.DensityUtil;

import java.io.IOException;
import java.util.Hashtable;

public class VariableLoudspeaker extends BaseAudioBtn {

	public VariableLoudspeaker(Context context) {
		super(context);
	}
	/**
	 * These views are assigned in initLayout and stay null until it runs.
	 */
	public RelativeLayout voiceLayout;
	public TextView timeText;
	public ImageView voicePic;
	/**
	 * Reset to false in initLayout and set to true once a duration message is handled.
	 */
	public boolean hasDuration;
	public VariableLoudspeaker(Context context,AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void stopAnimation() {
		voicePic.clearAnimation();
		voicePic.setBackgroundResource(R.drawable.play_wave03);

	}

	@Override
	public long startAnimation() {

		// Both branches return defaultDelay, so callers always get the same value.
		if (voicePic.getAnimation() != null&&voicePic.getAnimation().hasStarted()) {
			return defaultDelay;
		}
			voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
			// The cast assumes the drawable is an animation-list; start() then cycles its frames.
			AnimationDrawable drawable = (AnimationDrawable) voicePic.getBackground();
			drawable.start();
			return defaultDelay;


	}

	@Override
	public void resetAnimation() {

		voicePic.clearAnimation();
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	@Override
	public void prepareProgram(String url, int radioIndex,boolean withListener) {
		super.prepareProgram(url,radioIndex,withListener);

	}

	@Override
	public void initLayout() {

		try {
			setContentView(R.layout.twolevercmt_radiobtn_layout);
			voiceLayout = findViewById(R.id.lay_voice);// 语音评论栏布局
			timeText = findViewById(R.id.time_text);// 语音时长文本
			voicePic = findViewById(R.id.voice_pic);// 扬声器图标
			hasDuration = false;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
			// The initial width of 50 dp equals the base width that onDelay uses for the shortest
			// clips.
			params.width = DensityUtil.dpToPx(context, 50.0F);
			voiceLayout.setLayoutParams(params);
			voiceLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    playCurrent();
				}
			});
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}

	}
	@Override
	public void onDelay(long delay) {

		// Delay is in milliseconds, and only values from 1 to 999999 are used, so a failed read of
		// 0 changes nothing. Seconds are truncated with a minimum of 1. Clips of 60000 ms or more
		// get 270 dp; shorter ones get 50 + (delay*22/60000)*10 dp. For example, 15000 ms gives 5,
		// so 100 dp and the label 15"; 59999 ms gives 21, so 260 dp.
		if(delay>0&&delay<1000000) {
            try {
                int seconds=(int)delay/1000;
                Log.d("GXT","当前评论时间 "+delay);
                if(seconds==0){
                    seconds=1;
                }
                timeText.setText(seconds + "\"");
                int widthDp;
                if (delay >= 60000) {
                    widthDp = 270;
                } else {
                    widthDp = (int) (delay * 22 / 60000);
                    widthDp = 50 + widthDp * 10;
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
                lp.width = DensityUtil.dpToPx(context, widthDp);
                voiceLayout.setLayoutParams(lp);
            } catch (Exception e) {
                Log.e("GXT", e.getMessage());
            }
        }

	}
    //获取当前评论时长
	public void loadDuration(final String path){
	// Metadata is read off the main thread. The result goes to durationHandler as what=1 so the views are
	// changed on the handler's thread. A failed read arrives as 0, which onDelay ignores.
	new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				                 Message message=new Message();
								  message.what=1;
								  // The long duration is narrowed to an int to fit into arg1.
								  message.arg1=(int)readDuration(VariableLoudspeaker.this,path);
								  durationHandler.sendMessage(message);
			} catch (Exception e) {
				Log.e("GXT","初始化组件异常");
			}
		}
	}).start();

	}
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view, normally
	 * the main thread, so onDelay touches views there.
	 */
	public  Handler durationHandler = new Handler() {
		@Override
			public void handleMessage(Message message) {
				switch (message.what){
					case 1:
					 hasDuration=true;
					 onDelay(message.arg1);
						break;
					default:
						break;

				}

			}
	};

    public static long readDuration(VariableLoudspeaker variableLoudspeaker, String filePath) throws IOException {
        return variableLoudspeaker.extractDuration(filePath);
    }
	
	/**
	 * Any exception, including a missing or unparsable duration, is logged and gives 0. The
	 * retriever is released in finally whatever the outcome.
	 */
	@TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private long extractDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path != null) {
                retriever.setDataSource(path, new Hashtable<String, String>());
            }

            return Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ex) {
        	Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            retriever.release();
        }
        return 0;
    }
	
}
