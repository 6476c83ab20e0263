/*
 * Draws a white V-shaped chevron in a view size pixels wide and half as tall, using a stroke of
 * size/15 set up by the sized constructor.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class LineIconView extends View
{

    private int size;
    private int centerX;
    private int centerY;
    private Paint paint;
    private float strokeWidth;
    public Path path;

    public LineIconView(Context context)
    {
        super(context);
    }

    public LineIconView(Context context, int size)
    {
        this(context);
        this.size = size;
        this.centerY = this.centerX = size / 2;
        strokeWidth = (float) size / 15;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Endpoints are inset by the stroke width so the thick stroke stays inside the view; for
        // size 30 the stroke is 2 and the line runs (2,1) to (15,14) to (28,1).
        path.moveTo(strokeWidth, strokeWidth / 2);
        path.lineTo(centerX, centerY - strokeWidth / 2);
        path.lineTo(size - strokeWidth, strokeWidth / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Measure specs are ignored; the view always takes size by size/2.
        setMeasuredDimension(size, size / 2);
    }
}
