package app.bralabex;

import android.widget.SeekBar;
import android.widget.TextView;


/**
 * What DiscPageController shows the playing song on: its title, times and progress, read from the
 * player.
 */
public interface StepPlayerView extends BralabexHost {
    TextView getSongTitleView();

    TextView getStartTimeView();

    TextView getEndTimeView();

    SeekBar getSeekBar();

    long getDuration();

    long getPosition();

    boolean isPlaying();

    void seekTo(int position);
}
