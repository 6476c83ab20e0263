package com.lanmetro.pbook.activity.courseactivity.groupingcourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.grouping.DragImageCallback;

/**
 * A picture block of the grouping game that follows the finger. On release the page's checker
 * decides where it landed (isDropAllowed sets the coincide status: 1 right zone, 2 left zone,
 * 3 placed, -1 back at start) and, on a zone, settles it there (isDragAllowed).
 */
public class DragImageView extends AppCompatImageView {

    private DragImageCallback checker;
    private int coincideStatus = -1;
    private float lastX;
    private float lastY;

    public DragImageView(Context context) {
        super(context);
    }

    public void setJjICoincideChecker(DragImageCallback checker) {
        this.checker = checker;
    }

    public int getCoincideStatus() {
        return coincideStatus;
    }

    public void setCoincideStatus(int coincideStatus) {
        this.coincideStatus = coincideStatus;
    }

    /** Places the block with its top-left corner at (x, y) of its parent. */
    public void moveTo(int x, int y) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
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
                moveTo(getLeft() + dx, getTop() + dy);
                layout(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (checker != null && checker.isDropAllowed(this)) {
                    checker.isDragAllowed(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
