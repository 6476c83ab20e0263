package listener;

/**
 * Told by a disc view when its song pauses, plays (each tick; returns the delay in milliseconds
 * until the next tick) and stops.
 */
public abstract class OnShowListener {
    public void onPause() {
    }

    public long onPlaying() {
        return 0;
    }

    public void onStop() {
    }
}
