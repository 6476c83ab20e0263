/*
 * Contract for a touch handler: event handling, hit testing, modes, reset and release.
 */
package touch;

import android.view.MotionEvent;

public interface TouchListener {
	boolean onTouchEvent(MotionEvent evt);

	boolean isInside(MotionEvent evt);

	void setMode(int mode);

	void reset();

	void release();

	boolean isEnabled();
}
