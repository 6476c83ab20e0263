/*
 * Draws a circle, a square or a triangle filled with one colour into a square ARGB bitmap, and
 * builds sets of all three shapes per colour. All the drawing methods share one static fill paint
 * whose colour is set just before each draw. A lazily created interpolator is also supplied that
 * stays at 1 and drops to 0 over the last tenth of its input.
 */
package app.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ShapeBitmaps {
    /**
     * Shared by every drawing method; the static block below fixes its style to FILL.
     */
    private static final Paint fillPaint = new Paint();

    static {
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 创建圆形bitmap
     *
     * @param color 填充颜色
     * @param size  bitmap边长，像素
     * @return bitmap对象
     */
    public static Bitmap createCircleBitmap(int color, int size) {
        // size must be positive, because Bitmap.createBitmap rejects a zero or negative width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fillPaint.setColor(color);
        // The circle is centred with radius size/2, so it touches all four edges; size 40 gives
        // centre (20, 20) and radius 20.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, fillPaint);
        return bitmap;
    }

    /**
     * 创建正方形bitmap
     *
     * @param color 填充颜色
     * @param size  bitmap边长，像素
     * @return bitmap对象
     */
    public static Bitmap createSquareBitmap(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fillPaint.setColor(color);
        // The path covers the whole bitmap, so the result is a solid square of the colour.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, 0);
        path.lineTo(size, size);
        path.lineTo(0, size);
        path.close();
        canvas.drawPath(path, fillPaint);
        return bitmap;
    }

    /**
     * 创建三角形bitmap
     *
     * @param color 填充颜色
     * @param size  bitmap边长，像素
     * @return bitmap对象
     */
    public static Bitmap createTriangleBitmap(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fillPaint.setColor(color);
        Path path = new Path();
        // The vertices are (0, 0), (size, size·tan15°) and (size·tan15°, size). For size 100 that
        // is (0, 0), (100, 26.8) and (26.8, 100). Every side is about 103.5, so the triangle is
        // equilateral and pointed at the top-left corner.
        float tan15 = (float) Math.tan(15f / 180f * Math.PI);
        float height = tan15 * size;
        path.moveTo(0, 0);
        path.lineTo(size, height);
        path.lineTo(height, size);
        path.close();
        canvas.drawPath(path, fillPaint);
        return bitmap;
    }

    /**
     * 创建指定颜色的圆形、正方形、三角形bitmap各一个
     *
     * @param colors 颜色数组
     * @param size   各bitmap边长，像素
     * @return 返回bitmap列表
     */
    public static List<Bitmap> createShapeSet(int[] colors, int size) {
        // Each colour adds a circle, a square and a triangle in that order, giving 3 ×
        // colors.length bitmaps. With two colours, index 3 is the second colour's circle.
        List<Bitmap> list = new ArrayList<>();
        for (int color : colors) {
            list.add(createCircleBitmap(color, size));
            list.add(createSquareBitmap(color, size));
            list.add(createTriangleBitmap(color, size));
        }
        return list;
    }

    /**
     * Built on the first call and then reused.
     */
    private static Interpolator tailInterpolator;

    public static Interpolator getTailInterpolator() {
        if (tailInterpolator == null) {
            tailInterpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The output holds 1 until input 0.9 and then falls linearly to 0 at input
                    // 1.0; for example, 0.95 gives 0.5.
                    if (input >= 0.9f) {
                        return 1f - (input - 0.9f) * 10;
                    } else {
                        return 1f;
                    }
                }
            };
        }
        return tailInterpolator;
    }
}
