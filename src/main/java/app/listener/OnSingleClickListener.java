package app.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through and drops the clicks that follow it within
 * MIN_INTERVAL_MS, so a double tap does not start the same action twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 1000;
    private long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
