package app.widget;

import com.lanmetro.pbook.widget.WheelView;

/**
 * Told when a WheelView's current item changes and when the user starts and stops turning it.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel);

    default void onScrollingStarted(WheelView wheel) {
    }

    default void onScrollingFinished(WheelView wheel) {
    }
}
