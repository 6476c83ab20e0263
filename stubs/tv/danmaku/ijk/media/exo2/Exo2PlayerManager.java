// Stand-in for GSYVideoPlayer's exo2 module Exo2PlayerManager (a player engine no registry
// serves): plays through android.media.MediaPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;
    private float speed = 1f;
    private boolean prepared;

    @Override
    public void initVideoPlayer(Context context, String url, final Listener listener) throws Exception {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                listener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                listener.onError(what, extra);
                return true;
            }
        });
        mediaPlayer.setDataSource(context, Uri.parse(url));
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            setSpeed(speed);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) Math.max(0, position));
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        // A speed set while the player is paused, stopped or still preparing is only stored here
        // and takes effect at the next start(); ExoPlayer, which the real manager wraps, accepts
        // new playback parameters in any state.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            // a host may give no playback parameters yet: new ones then
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams((params == null ? new PlaybackParams() : params).setSpeed(speed));
        }
    }
}
