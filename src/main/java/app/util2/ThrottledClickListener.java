/*
 * Passes a click to onThrottledClick only when more than intervalMillis have passed since the last
 * click it let through. Clicks inside the window are dropped, not queued, and do not extend the
 * window.
 */
package app.util2;

import android.view.View;

/**
 * 带防抖节流的点击事件监听器
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime;
    private long intervalMillis = 1000; // 默认1秒间隔

    public ThrottledClickListener() {
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > intervalMillis) {
            onThrottledClick();
            // The time is stored only for clicks that fire. With the 1000 ms default, clicks at t,
            // t+500 and t+1001 fire at t and t+1001 only.
            lastClickTime = currentTime;
        }
    }

    /**
     * 防抖节流后的点击事件
     */
    public abstract void onThrottledClick();
}
