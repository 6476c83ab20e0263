package app.bralabex;

import android.widget.SeekBar;

import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.course.BralabexBean;
import com.lanmetro.pbook.controller.util.BaseDoer;

import java.util.List;
import java.util.Locale;

/**
 * Shows the song of the listen-music screen: its title, the played and total time and the
 * progress bar, read from the player on each status tick.
 */
public class DiscPageController extends BaseDoer {

    public StepPlayerView host;
    private int index = 0;

    public DiscPageController(StepPlayerView host) {
        super(host);
        this.host = host;
    }

    @Override
    public void init() {
        Integer pos = host.getCurrentPosition();
        selectDisc(pos == null ? 0 : pos);
        refresh();
    }

    /** Shows the title of the song at the given index of the host's songs. */
    public void selectDisc(int position) {
        List<BralabexBean> beans = host.getBeans();
        if (position < 0 || position >= beans.size()) {
            return;
        }
        index = position;
        host.getSongTitleView().setText(beans.get(position).title);
    }

    public void previousDisc() {
        selectDisc(index - 1);
    }

    public void nextDisc() {
        selectDisc(index + 1);
    }

    /** The song being played changed: its title is shown. */
    public void syncDisc(AudioListStatusBean status) {
        if (status != null) {
            selectDisc(status.cur_pos);
        }
    }

    /** A status tick: the title of the playing song and its progress. */
    public void showStatusDisc(AudioListStatusBean status) {
        syncDisc(status);
        refresh();
    }

    /** Reads the played and total time from the player and shows them. */
    public void refresh() {
        long duration = host.getDuration();
        long position = host.getPosition();
        SeekBar seekBar = host.getSeekBar();
        seekBar.setMax((int) Math.max(duration, 0));
        seekBar.setProgress((int) Math.min(position, Math.max(duration, 0)));
        host.getStartTimeView().setText(formatTime(position));
        host.getEndTimeView().setText(formatTime(duration));
    }

    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
