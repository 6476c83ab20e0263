package listener;

import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

/**
 * The audio button's show listener under the names the point-read and record screens use: stop
 * (before the sound shows), start (each tick while it plays; returns the milliseconds to the next
 * tick), and complete or end after it.
 */
public abstract class AudioShowListener extends app.audio.AudioShowListener {

    @Override
    public void onStopped() {
        onPlayStop();
    }

    @Override
    public long onPlaying() {
        return onPlayStart();
    }

    @Override
    public void onCompleted() {
        onPlayComplete();
        onPlayEnd();
    }

    public long onPlayStart() {
        return BaseAudioBtn.defaultDelay;
    }

    public void onPlayStop() {
    }

    public void onPlayComplete() {
    }

    public void onPlayEnd() {
    }
}
