package com.lanmetro.pbook.activity.courseactivity.videointeractive.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A card picture that follows the finger; on release its listener decides where it goes.
 * position is the card's index in its page's answers.
 */
public class DragView extends AppCompatImageView {

    public interface DragListener {
        void onDragDrop(DragView dragView);
    }

    private DragListener dragListener;
    private int position;
    private float lastX;
    private float lastY;

    public DragView(Context context) {
        super(context);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Back to the start: left and top margins (x, y) in the parent. */
    public void restorePosition(int x, int y) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
    }

    /** Puts the card at the given bounds now, and keeps it there on the next layout. */
    public void placeAt(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
        restorePosition(left, top);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                placeAt(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragListener != null) {
                    dragListener.onDragDrop(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
