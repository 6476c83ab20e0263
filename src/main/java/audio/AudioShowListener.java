package audio;

import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

/**
 * The audio button's show listener under the names the step screens use: a screen overrides one
 * hook of each kind (reset before the sound shows, the tick while it plays, the end).
 */
public abstract class AudioShowListener extends app.audio.AudioShowListener {

    @Override
    public void onStopped() {
        onShowStart();
        onReset();
    }

    @Override
    public long onPlaying() {
        return getShowDelay();
    }

    @Override
    public void onCompleted() {
        onShowEnd();
        onHide();
        onFinished();
    }

    public void onShowStart() {
    }

    public void onReset() {
    }

    public long getShowDelay() {
        return getDelay();
    }

    public long getDelay() {
        return nextFrame();
    }

    public long nextFrame() {
        return onShow();
    }

    public long onShow() {
        return onStarted();
    }

    public long onStarted() {
        return BaseAudioBtn.defaultDelay;
    }

    public void onShowEnd() {
    }

    public void onHide() {
    }

    public void onFinished() {
    }
}
