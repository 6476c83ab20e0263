package audiobtn;

import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

/**
 * A play button for audio. Its manager sets it playing, paused or stopped as the playback service
 * reports; a button shows these states through the hooks it overrides (an animation that starts,
 * stops and resets, or a show before and after playing).
 */
public interface AudioBtn {

    default void bindManager(AudioBtnManager manager) {
    }

    /** The delay between the manager's refresh ticks. */
    default long getBaseDelay() {
        return BaseAudioBtn.defaultDelay;
    }

    default long startAnimation() {
        return getBaseDelay();
    }

    default void stopAnimation() {
    }

    default void resetAnimation() {
    }

    default void onBeforeShow() {
    }

    default long getDelayTime() {
        return getBaseDelay();
    }

    default void onAfterShow() {
    }

    /** Back to the look of a button that plays nothing. */
    default void resetView() {
        resetAnimation();
    }

    default void setPlayingState() {
        onBeforeShow();
        startAnimation();
    }

    default void setPausedState() {
        stopAnimation();
    }

    default void setStoppedState() {
        resetView();
        onAfterShow();
    }
}
