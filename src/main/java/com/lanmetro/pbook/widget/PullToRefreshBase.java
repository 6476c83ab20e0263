package com.lanmetro.pbook.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds one scrolling view (getRefreshableView). Dragging it down past its top, or up past its
 * end, by more than a pull distance and letting go starts a refresh: the OnRefreshListener is told,
 * isPullFromTop says which end was pulled, and onRefreshComplete ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told when the user has pulled for a refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Modes: pull from the start only, from the end only, or both (the default). */
    public static final int MODE_PULL_FROM_START = 1;
    public static final int MODE_PULL_FROM_END = 2;
    public static final int MODE_BOTH = 3;

    private final T refreshableView;
    private final int mode;
    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener onRefreshListener;
    private Handler handler;
    private boolean refreshing;
    private boolean pullFromTop = true;
    private boolean dragging;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null, MODE_BOTH);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, MODE_BOTH);
    }

    public PullToRefreshBase(Context context, int mode) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, int mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.mode = mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the scrolling view this one holds. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** The screen's handler, kept for the screen's own messages. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void registerHandler(Handler handler) {
        setHandler(handler);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh that a pull started. */
    public void onRefreshComplete() {
        refreshing = false;
    }

    public void l() {
        onRefreshComplete();
    }

    /** Whether the last pull was down from the top (a refresh) rather than up from the end (more). */
    public boolean isPullFromTop() {
        return pullFromTop;
    }

    public boolean c() {
        return isPullFromTop();
    }

    public boolean isHeaderShown() {
        return isPullFromTop();
    }

    public boolean isPullDown() {
        return isPullFromTop();
    }

    public boolean isPullDownRefresh() {
        return isPullFromTop();
    }

    public boolean isPullFromStart() {
        return isPullFromTop();
    }

    public boolean isPullingFromTop() {
        return isPullFromTop();
    }

    public boolean isPullDownToRefresh() {
        return isPullFromTop();
    }

    public boolean isReadyToRefresh() {
        return isPullFromTop();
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

    /** Follows a gesture: a drag past either end starts a pull, letting go far enough refreshes. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && !refreshing && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && (mode & MODE_PULL_FROM_START) != 0 && !refreshableView.canScrollVertically(-1)) {
                        dragging = true;
                        pullFromTop = true;
                    } else if (dy < 0 && (mode & MODE_PULL_FROM_END) != 0 && !refreshableView.canScrollVertically(1)) {
                        dragging = true;
                        pullFromTop = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) >= pullDistance) {
                    refreshing = true;
                    dragging = false;
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                    return true;
                }
                dragging = false;
                break;
        }
        return dragging;
    }
}
