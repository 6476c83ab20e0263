// Stand-in for GSYVideoPlayer's IPlayerManager (a video player library no registry serves): the
// playback engine behind a player view.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

public interface IPlayerManager {

    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);
    }

    void initVideoPlayer(Context context, String url, Listener listener) throws Exception;

    void setDisplay(Surface surface);

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void setSpeed(float speed);
}
