/*
 * Redraws a decoded bitmap with rounded corners as a Glide transformation. transform ignores the
 * requested output size and hands the source to roundBitmap. roundBitmap takes a same-size
 * ARGB_8888 bitmap from the pool, or allocates one, and paints the source into it through a
 * clamped BitmapShader inside a rounded rectangle. The corner radius is fixed in the constructor
 * from a dp value, and getId puts the rounded radius into the cache key.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class RoundedBitmapTransform extends BitmapTransformation {

    /**
     * Per instance, so transform and getId use the radius given to this instance's constructor.
     */
    private float radius;

    public RoundedBitmapTransform(Context context) {
        this(context, 4);
    }

    public RoundedBitmapTransform(Context context, int dp) {
        super(context);
        // The dp value is scaled by the system display density, not the given context's resources;
        // for example, 4 dp at density 3.0 gives a 12 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result always has the source bitmap's own
        // width and height.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        //pool（图片池）用于复用Bitmap，如果需要处理Bitmap可以从池中获取realBitmap，直接进行处理。
        Bitmap realBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        //如果realBitmap为空，则新建realBitmap
        if (realBitmap == null) {
            realBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //Canvas在realBitmap上进行绘制，相当于处理realBitmap
        Canvas canvas = new Canvas(realBitmap);
        //新建画笔，创建着色器（用原图初始化着色器），防锯齿
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        //使用矩形参数对输入的内容进行绘制，此处即将圆角图像绘制到realBitmap上
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());

        canvas.drawRoundRect(rectF, radius, radius, paint); //rx,ry 表示圆角的横轴纵轴半径

        return realBitmap;
    }

    @Override
    public String getId() {
        // The radius is rounded to an int, so instances whose radii round alike, such as 11.6 and
        // 12.4 px, produce the same id.
        return getClass().getName() + Math.round(radius);
    }

}
