/*
 * StandardGSYVideoPlayer variant that inflates its own layout. Once init has run, it exposes three
 * cache-indicator views as public fields for outside code to show or fill.
 */
package com.lanmetro.pbook.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HuiSharingVideoView extends StandardGSYVideoPlayer {

    /**
     * Null until init looks them up; callers set visibility, image and text on them directly.
     */
    public LinearLayout cacheLayout;
    public ImageView cacheImage;
    public TextView cacheText;

    public HuiSharingVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HuiSharingVideoView(Context context) {
        super(context);
    }

    public HuiSharingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_huisharing_videoplayer;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // 下列控件必须在super.init之后
        cacheLayout = findViewById(R.id.ll_cache);
        cacheImage = findViewById(R.id.iv_cache);
        cacheText = findViewById(R.id.tv_cache);
    }
}
