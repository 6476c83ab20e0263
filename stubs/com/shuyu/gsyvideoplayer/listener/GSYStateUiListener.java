// Stand-in for GSYVideoPlayer's GSYStateUiListener (a video player library no registry serves).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
