/*
 * StandardGSYVideoPlayer whose only change is to swap in layout_video_player as its view layout;
 * all controls and playback logic are inherited.
 */
package com.lanmetro.pbook.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmetro.pbook.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayView extends StandardGSYVideoPlayer {

    public VideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player;
    }
}
