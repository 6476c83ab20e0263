/*
 * Draws a round status badge whose geometry all scales from size. STATE_ERROR gives a translucent
 * light grey disc with a black U-turn arrow, and STATE_SUCCESS a white disc with a green tick
 * outline. Any other state value draws nothing. The disc fills the square view, and the arrow's
 * stroke and arm length are fixed fractions of size.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class StatusIconView extends View
{
    public static final int STATE_ERROR = 1;
    public static final int STATE_SUCCESS = 2;

    private Paint paint;

    private float centerX, centerY, radius;

    private float strokeWidth, armLength;

    private int size;

    private Path path;

    private RectF bounds;

    private int state;

    public StatusIconView(Context context)
    {
        super(context);
    }

    public StatusIconView(Context context, int state, int size)
    {
        super(context);
        this.state = state;
        this.size = size;
        this.radius = (float) size / 2;
        this.centerX = radius;
        this.centerY = this.centerX;
        paint = new Paint();
        path = new Path();
        strokeWidth = (float) size / 50;
        armLength = (float) size / 12;
        // Square of side 2*armLength to the right of centre that holds the arrow's rounded turn;
        // size 120 gives radius 60, armLength 10 and a box from (60,50) to (80,70).
        bounds = new RectF(centerX, centerY - armLength, centerX + 2 * armLength,
                centerY + armLength);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (state == STATE_ERROR)
        {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Starts just left of centre on the lower edge and runs right to the bottom of the arc
            // box.
            path.moveTo(centerX - armLength / 7, centerY + armLength);
            path.lineTo(centerX + armLength, centerY + armLength);
            // Starting at 90 degrees, the bottom, with a negative sweep traces round the right
            // side to the top, and the next line runs back left.
            path.arcTo(bounds, 90, -180);
            path.lineTo(centerX - armLength, centerY - armLength);
            canvas.drawPath(path, paint);

            // Filled triangle at the left end of the upper line forms a left-pointing arrowhead.
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(centerX - armLength, (float) (centerY - armLength * 1.5));
            path.lineTo(centerX - armLength, (float) (centerY - armLength / 2.3));
            path.lineTo((float) (centerX - armLength * 1.6), centerY - armLength);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (state == STATE_SUCCESS)
        {
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff00cc00);
            paint.setStrokeWidth(strokeWidth);
            // Four points closed into a loop outline a tick with some thickness, its arms meeting
            // below and left of centre.
            path.moveTo(centerX - (float) size / 6, centerY);
            path.lineTo(centerX - (float) size / 21.2f, centerY + (float) size / 7.7f);
            path.lineTo(centerX + (float) size / 4, centerY - (float) size / 8.5f);
            path.lineTo(centerX - (float) size / 21.2f, centerY + (float) size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the superclass result with a fixed size-by-size square regardless of the specs.
        setMeasuredDimension(size, size);
    }
}
