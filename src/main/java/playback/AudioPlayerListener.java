/*
 * Receives the list player's changes: status beans for program, playing-state and general updates,
 * and bare signals for start, stop, stop requests and finished switches.
 */
package playback;

import com.lanmetro.pbook.bean.AudioListStatusBean;

/** Hears the list player's status (from AudioListBtnManager). */
public interface AudioPlayerListener {
    void onProgramChanged(AudioListStatusBean status);

    void onPlayingStatusChanged(AudioListStatusBean status);

    void updateStatus(AudioListStatusBean status);

    void onStopRequest();

    void onPlaybackStarted();

    void onPlaybackStopped();

    void onSwitchComplete();
}
