/*
 * Records finger strokes into one Path and draws it in onDraw with a round-capped black stroke 8
 * pixels wide. Each touch-down starts a new subpath at the finger, and each move adds a straight
 * segment to it. The path is never cleared here, so strokes accumulate for the life of the view.
 */
package com.lanmetro.pbook.activity.courseactivity.draw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A surface to write on with a finger: each stroke is drawn as a black line. */
public class PaintBrushView extends View {

    /**
     * Holds every stroke drawn so far.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintBrushView(Context context) {
        this(context, null);
    }

    public PaintBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            // Up, cancel and any other action add nothing and skip the redraw, but the event is
            // still consumed.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
