package player;

import app.bralabex.PlaybackCallback;
import app.bralabex.StepPlayerView;

/**
 * The listen-music screen as a player: it takes the list player's status and shows the playing
 * song.
 */
public interface AudioPlayerListener extends PlaybackCallback, StepPlayerView {
}
