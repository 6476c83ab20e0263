package homework2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * The other children's recordings screens: init() lets the volume keys set the loudness of the
 * recordings they play.
 */
public class ChildRecordPresenter {

    /** The screen playing the recordings. */
    public interface ChildRecordListener {
        Context getContext();
    }

    private final ChildRecordListener listener;

    public ChildRecordPresenter(ChildRecordListener listener) {
        this.listener = listener;
    }

    public void init() {
        if (listener.getContext() instanceof Activity) {
            ((Activity) listener.getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
