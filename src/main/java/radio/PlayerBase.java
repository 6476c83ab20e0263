/*
 * Abstract contract for an audio player driven by Program objects. It covers loading, play/pause
 * toggling, seeking, position and duration queries and release, plus hook methods called by the
 * backend's preparation, buffering, error and completion events.
 */
package radio;

import com.lanmetro.pbook.service.Program;

public abstract class PlayerBase {
    public abstract Program getProgram();

    public abstract void load(Program program);

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(int position);

    public abstract void playOrToggle(Program program, boolean keepPlaying);

    public abstract int getPosition();

    public abstract int getDuration();

    public abstract boolean isPlaying();

    public abstract void onPrepared2();

    public abstract void onBuffering(int percent);

    public abstract boolean onPlaybackError(int what, int extra);

    public abstract void onPlaybackComplete();

    public abstract void release();
}
