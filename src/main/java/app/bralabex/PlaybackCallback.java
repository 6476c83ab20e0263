package app.bralabex;

/**
 * The listen-music screen as receiver of the list player's status (AudioListBtnManager).
 */
public interface PlaybackCallback extends playback.AudioPlayerListener {
}
