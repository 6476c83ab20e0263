package listener;

/**
 * Told by a disc view how its song shows: paused (before it plays again), each tick while it
 * plays (returns the milliseconds to the next tick), and stopped at its end.
 */
public abstract class OnShowListener extends app.audio.AudioShowListener {

    @Override
    public void onStopped() {
        onPause();
    }

    @Override
    public void onCompleted() {
        onStop();
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
