// Stand-in for GSYVideoPlayer's GSYVideoManager (a video player library no registry serves): the
// playback controls of one player view's engine.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private final StandardGSYVideoPlayer playerView;

    public GSYVideoManager(StandardGSYVideoPlayer playerView) {
        this.playerView = playerView;
    }

    public boolean isPlaying() {
        IPlayerManager player = playerView.getGSYPlayer();
        return player != null && player.isPlaying();
    }

    public void pause() {
        playerView.onVideoPause();
    }

    public void start() {
        playerView.onVideoResume(false);
    }

    public void stop() {
        IPlayerManager player = playerView.getGSYPlayer();
        if (player != null) {
            player.stop();
        }
    }
}
