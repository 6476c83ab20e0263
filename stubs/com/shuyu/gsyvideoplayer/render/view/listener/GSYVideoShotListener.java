// Stand-in for GSYVideoPlayer's GSYVideoShotListener (a video player library no registry serves).
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    void getBitmap(Bitmap bitmap);
}
