/*
 * Draws a vertical number wheel from a NumericWheelAdapter and turns it by touch. currentItem is
 * the only selection state. setCurrentItem wraps it (cyclic) or clamps it against the adapter's
 * count, and on a real change tells each changing listener and redraws. The touch handler turns
 * drag distance into whole-row steps, feeds them to setCurrentItem, and brackets the gesture with
 * scrolling-started and scrolling-finished calls. onDraw paints the rows around the same
 * currentItem.
 */
package com.lanmetro.pbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.adapter.NumericWheelAdapter;
import app.widget.OnWheelChangedListener;

/**
 * A wheel of items (from a NumericWheelAdapter) with the current one in the middle, dark, and the
 * others above and below it, grey. Dragging up or down turns it one item per row height; a cyclic
 * wheel runs on past its ends. The changing listeners hear each turn.
 */
public class WheelView extends View {

    private NumericWheelAdapter adapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cyclic;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each row is twice this text size, so measuring, drawing and drag steps all scale with
        // it.
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // Re-applies the current index against the new adapter's count. An index still in range is
        // not a change, so no listener hears about it; an out-of-range one is clamped or wrapped
        // and reported.
        setCurrentItem(currentItem);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        // currentItem is not re-normalized here; only later moves and drawing treat the ends
        // differently.
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        // With no adapter the count is 0, which makes setCurrentItem return at once and onDraw
        // draw nothing.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        int n = count();
        if (n == 0) {
            return;
        }
        // Cyclic mode wraps with a double modulo so negatives land in range: with n = 10, -1 gives
        // ((-1 % 10) + 10) % 10 = 9, and 12 gives 2. Otherwise the index is clamped, so -1 becomes
        // 0 and 12 becomes 9.
        index = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        if (index != currentItem) {
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this);
            }
            invalidate();
        }
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for visibleItems rows (5 rows of 36 px at an 18 px text size is 180 px), but
        // resolveSize lets the parent's spec limit it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float row = rowHeight(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Draws visibleItems / 2 rows on each side of the middle, so an even count such as 4 still
        // draws 5 rows, from -2 to 2.
        for (int i = -visibleItems / 2; i <= visibleItems / 2 && n > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Moving the baseline by half of ascent plus descent centres the glyphs on the row's
            // line.
            canvas.drawText(String.valueOf(adapter.getItemText(index)), cx, cy + i * row - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelChangedListener l : changingListeners) {
                    l.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Counts whole rows dragged since lastY, truncated toward zero. With 36 px rows,
                // dragging up 80 px gives 2 steps and raises the index by 2. lastY then moves by
                // 72, so the leftover 8 px carry into the next move.
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    lastY -= steps * rowHeight();
                    setCurrentItem(currentItem + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture like up does, so listeners hear scrolling finish either
                // way.
                for (OnWheelChangedListener l : changingListeners) {
                    l.onScrollingFinished(this);
                }
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the later moves coming to
        // this view.
        return true;
    }
}
