/*
 * Inflates a video layout into this LinearLayout and wraps its VideoPlayView so callers can start,
 * stop and release playback. Every constructor runs initView, so player is set once inflation
 * succeeds. videoUrl must be assigned before startPlay, which passes it to setUp and then starts
 * playback.
 */
package com.lanmetro.pbook.activity.courseactivity.repeatread2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.videoplayer.VideoPlayView;

public class RLVideoLayout extends LinearLayout {
    public VideoPlayView player;
    public String videoUrl;

    public RLVideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public RLVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RLVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context con) {
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.repeatlokk_video, this);
        player = findViewById(R.id.video_view);
        player.setIsTouchWigetFull(false); //点击焦点不进入全屏
    }

    public void startPlay() {
        player.setUp(videoUrl, false, null);
        player.startPlayLogic();
    }

    /**
     * Stops through the player's shared video manager, and only when that manager reports it is
     * playing; a null player is tolerated.
     */
    public void stopIfPlaying() {
        if (player != null && player.getGSYVideoManager().isPlaying()) {
            player.getGSYVideoManager().stop();
        }
    }
    public void release(){
        // Releasing twice or before inflation is harmless here because of the null check.
        if(player!=null){
            player.release();
        }
    }
}
