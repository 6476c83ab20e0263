/*
 * Callbacks a player fires as preparation, play state and playback end change.
 */
package radio;

import com.lanmetro.pbook.service.Program;

public interface PlaybackListener {
    void  onPreparing();
    void onPlayingChanged(boolean playing, Program radioStory);
    void onPlaybackEnded();


}
