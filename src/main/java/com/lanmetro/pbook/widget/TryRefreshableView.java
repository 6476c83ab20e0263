package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Holds a scrolling content view below a header line that tells when it was last updated.
 * Dragging the content down past its top and letting go asks the OnHeaderRefreshListener for new
 * data; dragging it up past its end asks the OnFooterRefreshListener for more. The refresh ends
 * with onHeaderRefreshComplete (with the new update line) or onFooterRefreshComplete.
 */
public class TryRefreshableView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(TryRefreshableView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(TryRefreshableView view);
    }

    /** When set, a header refresh that completes shows the system time as the update line. */
    public boolean pullWithSystemTime = true;

    private final TextView header;
    private final int touchSlop;
    private final float pullDistance;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;
    private boolean refreshing;
    private int pull; // 1 header, -1 footer, 0 none
    private float downY;

    public TryRefreshableView(Context context) {
        this(context, null);
    }

    public TryRefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        header.setText(lastUpdated);
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        onHeaderRefreshComplete();
    }

    public void onHeaderRefreshComplete() {
        if (pullWithSystemTime) {
            setLastUpdated(new Date().toLocaleString());
        }
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture: a drag past either end of the content starts a pull, letting go far enough refreshes. */
    private boolean track(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0 && !refreshing && content != null && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && onHeaderRefreshListener != null && !content.canScrollVertically(-1)) {
                        pull = 1;
                        header.setVisibility(VISIBLE);
                    } else if (dy < 0 && onFooterRefreshListener != null && !content.canScrollVertically(1)) {
                        pull = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = pull != 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(ev.getY() - downY) >= pullDistance;
                if (far) {
                    refreshing = true;
                }
                if (far && pull == 1) {
                    onHeaderRefreshListener.onHeaderRefresh(this);
                } else if (far) {
                    onFooterRefreshListener.onFooterRefresh(this);
                } else {
                    header.setVisibility(GONE);
                }
                boolean consumed = pull != 0;
                pull = 0;
                return consumed;
        }
        return pull != 0;
    }
}
