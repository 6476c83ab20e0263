package app.audio;

import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

/**
 * Told by an audio button how its sound shows: before it shows (the view is reset), on each tick
 * while it plays (returns the milliseconds to the next tick) and after it has ended.
 */
public abstract class AudioShowListener {

    public void onBeforeShow() {
        onStopped();
    }

    public long getDelayTime() {
        return onPlaying();
    }

    public void onAfterShow() {
        onCompleted();
    }

    public void onStopped() {
    }

    public long onPlaying() {
        return BaseAudioBtn.defaultDelay;
    }

    public void onCompleted() {
    }
}
