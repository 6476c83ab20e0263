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

/**
 * A picker of numbers given as text: the selected one sits in the middle, dark, with the others
 * above and below it, grey. Dragging up or down moves the selection one row per row height and
 * tells the OnSelectedListener the new value. getCurrentItem gives the selected value as a number.
 */
public class OSPicker extends View {

    /** Told the newly selected value. */
    public interface OnSelectedListener {
        void onSelected(String value);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectedListener selectedListener;
    private int selected;
    private int visibleNums = 5;
    private float lastY;

    public OSPicker(Context context) {
        this(context, null);
    }

    public OSPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Shows the values, selecting the one at index. */
    public void setData(List<String> values, int index) {
        data.clear();
        data.addAll(values);
        selected = Math.max(0, Math.min(data.size() - 1, index));
        invalidate();
    }

    public void setVisibleNums(int count) {
        visibleNums = count;
        requestLayout();
    }

    public void setSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    /** The selected value as a number (0 while there is none). */
    public int getCurrentItem() {
        return data.isEmpty() ? 0 : Integer.parseInt(data.get(selected).trim());
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * visibleNums), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = -visibleNums / 2; i <= visibleNums / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(data.get(index), cx, cy + i * row - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                int index = Math.max(0, Math.min(data.size() - 1, selected + steps));
                if (steps != 0 && index != selected) {
                    lastY -= steps * rowHeight();
                    selected = index;
                    invalidate();
                    if (selectedListener != null) {
                        selectedListener.onSelected(data.get(selected));
                    }
                }
                break;
        }
        return true;
    }
}
