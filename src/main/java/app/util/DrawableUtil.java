/*
 * Shows images in ImageViews through two image-loading libraries and reshapes bitmaps into
 * circles, rounded rectangles and smaller JPEGs. The Universal Image Loader methods use the caller
 * activity's loader when the view's context is a BaseActivity, and the shared ImageLoaderHolder
 * loader otherwise. They pass one of the option sets built in the static block and usually a
 * listener that fades in or circle-crops the result. The rounded display methods instead create an
 * xUtils BitmapUtils per call and reshape the bitmap in its completion callback. The shape methods
 * share one draw filter and one SRC_IN transfer mode: they paint an opaque mask, then draw the
 * source so only pixels under the mask survive.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.cache.download.CourseCacheManager;
import app.image.BitmapUtilsHelper;
import app.logging.Logger;
import app.util2.StringUtil;
import app.util2.ApiPaths;
import app.util2.ImageLoaderHolder;

/**
 * Helper fuctions for drawables.
 */
public class DrawableUtil
{
    public static final String TAG = "DrawableUtil";

    /**
     * Under SRC_IN the source bitmap is kept only where the canvas already holds opaque pixels, so
     * each shape method must draw its mask before it draws the bitmap with this mode.
     */
    private static PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Set once in the static block: it clears no flags and adds anti-aliasing and bitmap filtering
     * to every canvas it is applied to, smoothing mask edges and scaled bitmap draws.
     */
    private static PaintFlagsDrawFilter drawFilter = null;

    /**
     * Uses empty_photo for empty or failed URIs, caches in memory and on disk, fades in over 300
     * ms and decodes to RGB_565, which has no alpha channel; used by displayCached.
     */
    public static DisplayImageOptions fadeOptions;

    /**
     * Like fadeOptions but without disk caching or a fade displayer; used by displayMemoryCached,
     * displayFile, displayResourceRoundSquare and the BaseActivity branch of displayPrefixed.
     */
    public static DisplayImageOptions memoryCacheOptions;

    /**
     * Uses the banner background as placeholder, caches on disk but not in memory, and uses the
     * EXACTLY scale type instead of power-of-two sampling.
     */
    public static DisplayImageOptions bannerOptions;

    /**
     * Caches on disk only and decodes to ARGB_8888 so transparent areas survive; the RGB_565 sets
     * drop alpha.
     */
    public static DisplayImageOptions argbOptions;

    /**
     * Shows msg_head_default for empty or failed URIs, uses both caches and sets no fade
     * displayer; the avatar methods pair it with CircleLoadingListener.
     */
    public static DisplayImageOptions avatarOptions;

    /**
     * Runs once when the class loads, so every option set and the draw filter exist before any
     * display or shape method runs.
     */
    static
    {
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        fadeOptions = new DisplayImageOptions.Builder()
                // 向可空的Uri添加图像
                .showImageForEmptyUri(R.drawable.empty_photo)
                // 向加载失败的Uri时添加图像
                .showImageOnFail(R.drawable.empty_photo)
                // 内存缓存是否打开。
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(300))
                // 磁盘缓存是否打开
                .cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                // 16Bit 位图（RGB）
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        memoryCacheOptions = new DisplayImageOptions.Builder()
                // 向可空的Uri添加图像
                .showImageForEmptyUri(R.drawable.empty_photo)
                // 向加载失败的Uri时添加图像
                .showImageOnFail(R.drawable.empty_photo)
                // 内存缓存是否打开。
                .cacheInMemory(true)
                // 磁盘缓存是否打开
                .cacheOnDisc(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                // 16Bit 位图（RGB）
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        bannerOptions = new DisplayImageOptions.Builder()
                // 向可空的Uri添加图像
                .showImageForEmptyUri(R.drawable.empaybanner_bg)
                // 向加载失败的Uri时添加图像
                .showImageOnFail(R.drawable.empaybanner_bg)
                // 内存缓存是否打开。
                .cacheInMemory(false)
                // 磁盘缓存是否打开
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                // 16Bit 位图（RGB）
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        argbOptions = new DisplayImageOptions.Builder()
                // 向可空的Uri添加图像
                .showImageForEmptyUri(R.drawable.empty_photo)
                // 向加载失败的Uri时添加图像
                .showImageOnFail(R.drawable.empty_photo)
                // 内存缓存是否打开。
                .cacheInMemory(false)
                // 磁盘缓存是否打开
                .cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                // 保留透明色
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.msg_head_default)
                .showImageOnFail(R.drawable.msg_head_default)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Fade in image transition.
     */
    public static class FadeInLoadingListener extends SimpleImageLoadingListener
    {
        /**
         * Shared by every listener instance. The synchronized wrapper lets any thread call add and
         * contains, and contains scans the linked list, so its cost grows with the number of
         * distinct URIs recorded.
         */
        public static final List<String> animatedUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            // A null bitmap leaves whatever the loader already put in the view.
            if (loadedImage != null)
            {
                // The cast assumes the listener is only attached to ImageViews; any other view
                // throws ClassCastException.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !animatedUrls.contains(imageUri);
                // Only the first successful load of a URI animates; a later load of the same URI,
                // such as a list row being rebound, shows without fading.
                if (firstDisplay)
                {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    animatedUrls.add(imageUri);
                }
            }
        }
    }

    public static class CircleLoadingListener extends SimpleImageLoadingListener
    {
        /**
         * Kept apart from animatedUrls, so a URI recorded by one listener type still gets its
         * first-time effect in the other.
         */
        public static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            if (loadedImage != null)
            {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !loadedUrls.contains(imageUri);
                // On the first load the circular crop fades in from transparent; afterwards it
                // replaces the image directly. Either way the loader's rectangular bitmap is
                // replaced by the output of cropToCircle, and the URI is recorded before the fade
                // starts.
                if (firstDisplay)
                {
                    loadedUrls.add(imageUri);
                    fadeInBitmap(imageView, cropToCircle(loadedImage));
                }
                else
                {
                    imageView.setImageBitmap(cropToCircle(loadedImage));
                }
            }
        }
    }

    /**
     * Loads an avatar and shows it circle-cropped. A null uri leaves the view untouched, while an
     * empty one shows the default avatar.
     */
    public static void displayAvatar(ImageView imageView, String uri)
    {
        if (uri == null)
        {
            return;
        }

        // No return follows this branch, so after the default avatar is set the loader still runs
        // with the empty uri, and avatarOptions shows msg_head_default for it again.
        if (StringUtil.isEmpty(uri))
        {
            Bitmap imageBitmap = decodeSampledResource(imageView.getContext(), R.drawable.msg_head_default);
            imageView.setImageBitmap(imageBitmap);
        }

        Context context = imageView.getContext();

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, avatarOptions, new CircleLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, avatarOptions, new CircleLoadingListener());
        }
    }

    /**
     * Follows the same steps as displayAvatar, with the same options and listener.
     */
    public static void displayAvatarFallback(ImageView imageView, String uri)
    {
        if (uri == null)
        {
            return;
        }

        if (StringUtil.isEmpty(uri))
        {
            Bitmap imageBitmap = decodeSampledResource(imageView.getContext(), R.drawable.msg_head_default);
            imageView.setImageBitmap(imageBitmap);
        }

        Context context = imageView.getContext();

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, avatarOptions, new CircleLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, avatarOptions, new CircleLoadingListener());
        }
    }

    /**
     * Uses both caches and fades each URI in only the first time it is seen. There is no null or
     * empty check; such URIs go straight to the loader, which falls back to the empty-URI image in
     * fadeOptions.
     */
    public static void displayCached(ImageView imageView, String uri)
    {
        Context context = imageView.getContext();
        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, fadeOptions, new FadeInLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, fadeOptions, new FadeInLoadingListener());
        }
    }

    /**
     * Does not cache on disc.
     */
    public static void displayMemoryCached(ImageView imageView, String uri)
    {
        Context context = imageView.getContext();
        // The loader receives whatever CourseCacheManager.resolveCachedUrl returns for the given
        // URI, not the original string.
        uri = CourseCacheManager.resolveCachedUrl(uri);

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, memoryCacheOptions, new FadeInLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, memoryCacheOptions, new FadeInLoadingListener());
        }
    }

    /**
     * Decodes the whole file at full size, without sampling. If decoding fails, decodeFile returns
     * null, cropToCircle returns null and the view is cleared.
     */
    public static void displayLocalCircle(ImageView imageView, String imageFilePath)
    {
        if (StringUtil.isEmpty(imageFilePath))
        {
            return;
        }
        else
        {
            Bitmap imageBitmap = BitmapFactory.decodeFile(imageFilePath);
            imageView.setImageBitmap(cropToCircle(imageBitmap));
        }
    }

    /**
     * Prefixes the base url.
     */
    public static void displayPrefixed(ImageView imageView, String uri)
    {
        if (StringUtil.isEmpty(uri))
        {
            return;
        }
        else
        {
            // Plain concatenation: for "a/b.jpg" the loader gets PIC_BASE_URL immediately followed
            // by "a/b.jpg", with no separator added, so the base URL must supply any needed slash.
            uri = ApiPaths.PIC_BASE_URL + uri;
        }

        Context context = imageView.getContext();

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, memoryCacheOptions, new FadeInLoadingListener());
        }
        else
        {
            // This branch passes no options, so the loader's default options apply instead of
            // memoryCacheOptions.
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, new FadeInLoadingListener());
        }
    }

    public static void displayFile(ImageView imageView, String uri)
    {
        if (StringUtil.isEmpty(uri))
        {
            return;
        }

        Context context = imageView.getContext();

        // A path with no scheme gets "file://" prepended. A value that already starts with "file:"
        // is used unchanged.
        if (!uri.startsWith("file:"))
        { // 补全file-scheme
            uri = "file://" + uri;
        }

        // Only the branch for a context that is not a BaseActivity attaches FadeInLoadingListener,
        // so inside a BaseActivity the file appears without the first-time fade.
        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, memoryCacheOptions);
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, memoryCacheOptions, new FadeInLoadingListener());
        }
    }

    /**
     * 使用ARGB_8888配置，保留图片的透明色
     */
    public static void displayPrefixedArgb(ImageView imageView, String uri)
    {
        if (StringUtil.isEmpty(uri))
        {
            return;
        }

        Context context = imageView.getContext();
        // The prefix is added after the empty check, so an empty path returns before any URL is
        // built; both branches decode with argbOptions.
        uri = ApiPaths.PIC_BASE_URL + uri;

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, argbOptions, new FadeInLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, argbOptions, new FadeInLoadingListener());
        }
    }

    /**
     * Banner images are not kept in memory, so each display decodes the image again from the disk
     * cache or the network.
     */
    public static void displayBanner(ImageView imageView, String uri)
    {
        if (StringUtil.isEmpty(uri))
        {
            return;
        }

        Context context = imageView.getContext();
        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, bannerOptions, new FadeInLoadingListener());
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, bannerOptions, new FadeInLoadingListener());
        }
    }

    public static void displayResource(ImageView imageView, int resId)
    {
        // Negative ids are ignored. The resource is decoded on the calling thread by
        // decodeSampledResource rather than through the image loader, then faded in.
        if (imageView != null && resId >= 0)
        {
            String uri = "drawable://" + resId;
            fadeInBitmap(imageView, decodeSampledResource(imageView.getContext(), resId));
        }
    }

    public static void displayResourceRoundSquare(final ImageView imageView, int resId)
    {
        String uri = "drawable://" + resId;
        Context context = imageView.getContext();
        ImageLoadingListener listener = new ImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                // Replaces the image the loader just set. roundSquareBitmap returns null for a
                // null bitmap, which clears the view, and it keeps only the top width-by-width
                // region of a taller image.
                imageView.setImageBitmap(DrawableUtil.roundSquareBitmap(loadedImage));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view)
            {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason)
            {
            }

            @Override
            public void onLoadingStarted(String imageUri, View view)
            {
            }
        };

        if (context instanceof BaseActivity)
        {
            BaseActivity bac = (BaseActivity) context;
            bac.imageLoader.displayImage(uri, imageView, memoryCacheOptions, listener);
        }
        else
        {
            ImageLoaderHolder.imageLoader.displayImage(uri, imageView, memoryCacheOptions, listener);
        }
    }

    /**
     * One shared transparent layer, used as the starting state of every fade transition.
     */
    private static final ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

    /**
     * Cross-fades from transparent to the bitmap over 500 ms. The TransitionDrawable replaces
     * whatever drawable the view held and keeps both layers afterwards.
     */
    public static void fadeInBitmap(ImageView imageView, Bitmap bitmap)
    {
        final TransitionDrawable td =
                new TransitionDrawable(new Drawable[]
                        {
                                transparentDrawable, new BitmapDrawable(imageView.getResources(), bitmap)
                        });

        imageView.setImageDrawable(td);

        td.startTransition(500);
    }

    /**
     * 压缩图片,使图片质量<=数据大小(/kb)
     *
     * @param bmp
     * @param maxSize
     * @return 返回一个Bitmap对象
     */
    public static Bitmap compressToMaxKb(Bitmap bmp, int maxSize) {
        // Records whether any lower-quality pass ran; if none did, the original bitmap is returned
        // unchanged instead of a decoded copy.
        boolean compress = false;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // This first pass at quality 100 only measures the JPEG size. Each later pass re-encodes
        // from the original bitmap, so quality losses do not stack.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        System.out.println("压缩前质量压缩到原来的" + quality + "%时大小为：" + baos.toByteArray().length + "byte");

        // 数据超过1500000字节时，从质量50开始递减
        if (baos.toByteArray().length>1500000){
            // Large images skip the high qualities. baos still holds the quality-100 bytes, so the
            // loop runs and first tries 40: 2,000,000 bytes at 100 sets quality to 50, then passes
            // run at 40, 30 and so on.
            quality=50;
        }

        // 判断bitmap占用空间是否大于允许最大空间  如果大于则压缩，小于则输出图片
        while (baos.toByteArray().length / 1024 > maxSize && quality > 0) {
            // quality每次递减10
            quality -= 10;
            // 重置baos，清空baos
            baos.reset();
            // 这里压缩options的质量(<=100的数值)，把压缩后的数据存放到baos中
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            System.out.println("质量压缩到原来的" + quality + "%时大小为："
                    + baos.toByteArray().length + "byte");
            compress = true;
        }
        // The loop compares whole kilobytes rounded down, so with maxSize 100 a 103,423-byte
        // result passes (103,423 / 1024 = 100). After the pass at 10 it encodes once at 0 and
        // stops, so the result can still exceed maxSize.
        System.out.println("图片压缩后大小：" + baos.toByteArray().length+"byte");

        // The decoded copy has the original dimensions but no alpha, because JPEG stores none.
        if (compress){
            // 把压缩后的数据生成图片
            return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        }else {
            return bmp;
        }
    }

    /**
     * Opens any URI the ContentResolver can open and decodes it at full size. A missing target is
     * logged and gives null, and decodeStream also returns null for data it cannot decode.
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri)
    {
        Bitmap bitmap = null;
        InputStream is = null;
        try
        {
            is = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(is);
        }
        catch (FileNotFoundException e)
        {
            Log.e(TAG, "DrawableUtil.decodeUriAsBitmap(): " + e.getMessage());
            return null;
        }
        finally
        {
            // Runs on both the success path and the not-found path, so the stream is closed before
            // either return.
            closeQuietly(is);
        }
        return bitmap;
    }

    /**
     * Close failures are logged and swallowed, so they never replace the caller's result.
     */
    private static void closeQuietly(InputStream is)
    {
        if (is != null)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                Log.e(TAG, "DrawableUtil.closeQuietly(): " + e.getMessage());
            }
        }
    }

    /**
     * 圆角矩形图片
     */
    public static Bitmap roundCorners(Bitmap bitmap)
    {
        // Stays null for a null or recycled input; null is also returned if creating the bitmap or
        // drawing fails.
        Bitmap returnBitmap = null;

        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                // The output is always ARGB_8888, whatever the input's config, because the
                // cut-away corners must be transparent.
                returnBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnBitmap);
                Paint paint = new Paint();

                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                // Only the paint's opacity matters: under SRC_IN the mask colour never shows, it
                // only marks where the source is kept.
                paint.setColor(0xff424242);
                canvas.setDrawFilter(drawFilter);

                // The radius is computed as width / 30 in integer arithmetic before widening to
                // float: width 300 gives 10 px, width 45 gives 1, and any width under 30 gives 0,
                // which means square corners.
                float roundPx = bitmap.getWidth() / 30;
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                paint.setXfermode(srcInXfermode);
                // The source and destination rects are the same, so the image is copied 1:1 and
                // clipped by the rounded mask.
                canvas.drawBitmap(bitmap, rect, rect, paint);

            }
            catch (Exception e)
            {
                Log.e(TAG, "DrawableUtil.getRoundedCornerBitmap(): " + e.getMessage());
                return null;
            }
        }
        return returnBitmap;
    }

    /**
     * Applies the same masking as roundCorners, but with the caller's radius in pixels instead of
     * one derived from the width.
     */
    public static Bitmap roundCornerBitmap(Bitmap bitmap, int radius)
    {
        Bitmap returnBitmap = null;

        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                returnBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnBitmap);
                Paint paint = new Paint();

                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                canvas.setDrawFilter(drawFilter);

                float roundPx = radius;
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                paint.setXfermode(srcInXfermode);
                canvas.drawBitmap(bitmap, rect, rect, paint);

            }
            catch (Exception e)
            {
                Log.e(TAG, "DrawableUtil.getRoundedCornerBitmap(): " + e.getMessage());
                return null;
            }
        }
        return returnBitmap;
    }

    /**
     * 只保留下方或上方圆角
     * 1-上方为直角，2-下方为直角
     */
    public static Bitmap roundCornerBitmapSides(Bitmap bitmap, int radius,int sides)
    {
        // Rounds all four corners, then paints radius-by-radius squares over two of them so those
        // come out square. sides 1 squares the top pair, sides 2 the bottom pair, and any other
        // value leaves all four rounded.
        Bitmap returnBitmap = null;

        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                returnBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnBitmap);
                Paint paint = new Paint();

                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                canvas.setDrawFilter(drawFilter);

                float roundPx = radius;
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                if(sides == 1){
                    // With width 200 and radius 20 this fills (0,0)-(20,20) and (180,0)-(200,20),
                    // exactly the areas the rounded top corners cut away. These fills come before
                    // the transfer mode is set, so they extend the mask.
                    canvas.drawRect(0, 0, roundPx, roundPx, paint);
                    canvas.drawRect(rectF.right - roundPx, 0, rectF.right, roundPx, paint);
                }
                if(sides == 2){
                    canvas.drawRect(0, rectF.bottom - roundPx, roundPx, rectF.bottom, paint);
                    canvas.drawRect(rectF.right - roundPx, rectF.bottom - roundPx, rectF.right, rectF.bottom, paint);
                }

                paint.setXfermode(srcInXfermode);
                canvas.drawBitmap(bitmap, rect, rect, paint);

            }
            catch (Exception e)
            {
                Log.e(TAG, "DrawableUtil.getRoundedCornerBitmap(): " + e.getMessage());
                return null;
            }
        }
        return returnBitmap;
    }




    /**
     * 圆角正方形图片
     */
    public static Bitmap roundSquareBitmap(Bitmap bitmap)

    {
        // Both sides of the output equal the input's width, and the source rect has the same size,
        // so a taller image keeps only its top width-by-width region.
        Bitmap returnBitmap = null;

        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                returnBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnBitmap);
                Paint paint = new Paint();

                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getWidth());

                RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                canvas.setDrawFilter(drawFilter);

                // The radius is width / 10 in integer arithmetic, so width 200 gives 20 px.
                float roundPx = bitmap.getWidth() / 10;

                int top = bitmap.getHeight() / 2;

                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

                paint.setXfermode(srcInXfermode);
                canvas.drawBitmap(bitmap, rect, rect, paint);
            }
            catch (Exception e)
            {
                Log.e(TAG, "DrawableUtil.getRoundedCornerBitmap(): " + e.getMessage());
                return null;
            }
        }
        return returnBitmap;
    }

    /**
     * Loads an image with xUtils, rounds its corners by roundPx, recompresses it, then sets the
     * view's height to keep the image's aspect ratio at the given width. An empty path shows
     * empty_avatar and skips loading.
     */
    public static void displayAvatarRounded(final ImageView imageView, String imagePath, final int roundPx, final int width)
    {
        final Context context = imageView.getContext();
        if (StringUtil.isEmpty(imagePath))
        {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_avatar));
            return;
        }

        if (!imagePath.substring(0, 4).equals("http"))
        {
            imagePath = ApiPaths.PIC_BASE_URL + imagePath;
        }

        // A new BitmapUtils is created on every call, and the decode size is capped by the stored
        // screen dimensions.
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        // 设置加载失败图片
        displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
        // 设置图片的最大尺寸
        BitmapSize bitmapSize = new BitmapSize(StoragePaths.screenHeight, StoragePaths.screenWidth);
        displayConfig.setBitmapMaxSize(bitmapSize);

        bitmapUtils.display(imageView, imagePath, displayConfig, new BitmapLoadCallBack<View>()
        {
            @Override
            public void onLoadCompleted(View arg0, String arg1, Bitmap bitmap, BitmapDisplayConfig arg3, BitmapLoadFrom arg4)
            {
                // Rounding comes first, and the rounded bitmap is then passed to
                // BitmapUtilsHelper.compress; the view shows the compressed result.
                bitmap = roundCornerBitmap(bitmap, roundPx);
                bitmap = BitmapUtilsHelper.compress(bitmap);
                Drawable drawble = new BitmapDrawable(bitmap);
                imageView.setImageBitmap(bitmap);

                Logger.log("bitmap大小后是 " + BitmapUtilsHelper.formatSize(bitmap.getByteCount()));

                // 宽度
                int pWidth = width;
                // 用原始的高度乘以目标宽度/原始的宽度得到缩放后的高度
                int dHeight = (int) (drawble.getMinimumHeight() * (pWidth / (float) drawble.getMinimumWidth()));

                // 获取imageView的布局参数
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // The height follows the drawable's aspect ratio at the requested width: a 400×300
                // drawable with width 200 gives 300 × (200 / 400) = 150. getLayoutParams must be
                // non-null when the load completes, or this line throws.
                params.height = dHeight;
                // 重置imageView的布局参数
                imageView.setLayoutParams(params);
            }

            @Override
            public void onLoadFailed(View arg0, String arg1, Drawable arg2)
            {
                // On failure the banner background is rounded with the same radius, so the
                // placeholder matches the successful shape; the view height is left unchanged
                // here.
                Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.empaybanner_bg)).getBitmap();
                bitmap = roundCornerBitmap(bitmap, roundPx);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 加载图片并显示为圆角矩形
     */
    public static void displayRoundedBanner(final ImageView imageView, String imagePath)
    {
        // Like displayAvatarRounded, but rounds with roundCorners (radius width / 30), turns on
        // the memory cache and leaves the view size alone. An empty path shows the banner
        // background without rounding.
        final Context context = imageView.getContext();
        if (StringUtil.isEmpty(imagePath))
        {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
            return;
        }

        if (!imagePath.substring(0, 4).equals("http"))
        {
            imagePath = ApiPaths.PIC_BASE_URL + imagePath;
        }

        BitmapUtils bitmapUtils = new BitmapUtils(context);
        BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        // 设置内存缓存
        bitmapUtils.configMemoryCacheEnabled(true);

        // 设置加载失败图片
        displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
        // 设置图片的最大尺寸
        BitmapSize bitmapSize = new BitmapSize(StoragePaths.screenHeight, StoragePaths.screenWidth);
        displayConfig.setBitmapMaxSize(bitmapSize);

        bitmapUtils.display(imageView, imagePath, displayConfig, new BitmapLoadCallBack<View>()
        {
            @Override
            public void onLoadCompleted(View arg0, String arg1, Bitmap bitmap, BitmapDisplayConfig arg3, BitmapLoadFrom arg4)
            {
                imageView.setImageBitmap(DrawableUtil.roundCorners(bitmap));
            }

            @Override
            public void onLoadFailed(View arg0, String arg1, Drawable arg2)
            {

                Bitmap bitmap =
                        ((BitmapDrawable) context.getResources().getDrawable(R.drawable.empaybanner_bg)).getBitmap();
                imageView.setImageBitmap(DrawableUtil.roundCorners(bitmap));
            }
        });
    }

    /**
     * 加载图片并按指定的边显示圆角
     */
    public static void displayRoundedCorner(final ImageView imageView, String imagePath, final int radius, final int sides)
    {
        // On success the corners are squared according to sides. The failure placeholder goes
        // through roundCornerBitmap, so it is rounded on all four corners. An empty path shows
        // empty_photo.
        final Context context = imageView.getContext();
        if (StringUtil.isEmpty(imagePath))
        {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_photo));
            return;
        }

        if (!imagePath.substring(0, 4).equals("http"))
        {
            imagePath = ApiPaths.PIC_BASE_URL + imagePath;
        }

        BitmapUtils bitmapUtils = new BitmapUtils(context);
        BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        // 设置加载失败图片
        displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.empaybanner_bg));
        // 设置图片的最大尺寸
        BitmapSize bitmapSize = new BitmapSize(StoragePaths.screenHeight, StoragePaths.screenWidth);
        displayConfig.setBitmapMaxSize(bitmapSize);

        bitmapUtils.display(imageView, imagePath, displayConfig, new BitmapLoadCallBack<View>()
        {
            @Override
            public void onLoadCompleted(View arg0, String arg1, Bitmap bitmap, BitmapDisplayConfig arg3, BitmapLoadFrom arg4)
            {
                Bitmap rounded = DrawableUtil.roundCornerBitmapSides(bitmap, radius,sides);
                imageView.setImageBitmap(rounded);
            }

            @Override
            public void onLoadFailed(View arg0, String arg1, Drawable arg2)
            {

                Bitmap bitmap =
                        ((BitmapDrawable) context.getResources().getDrawable(R.drawable.empaybanner_bg)).getBitmap();
                imageView.setImageBitmap(DrawableUtil.roundCornerBitmap(bitmap, radius));
            }
        });
    }

    /**
     * 读取本地资源的大图
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static Bitmap decodeSampledResource(Context context, int resId)
    {
        // Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and
        // outHeight and returns null; the second decodes pixels in RGB_565 with the chosen
        // inSampleSize.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap b = null;
        InputStream is = null;

        try
        {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // 表示不加载bitmap到内存中
            options.inJustDecodeBounds = true;

            is = context.getResources().openRawResource(resId);
            b = BitmapFactory.decodeStream(is, null, options);

            // The smaller ratio is kept. For an image 2000 wide and 3000 tall, with screenWidth
            // 720 and screenHeight 1280, heightRatio is 3000 / 720 = 4 and widthRatio is 2000 /
            // 1280 = 1, so 1 is used.
            int heightRatio = options.outHeight / StoragePaths.screenWidth;
            int widthRatio = options.outWidth / StoragePaths.screenHeight;
            if (heightRatio >= widthRatio)
            {
                heightRatio = widthRatio;
            }
            // A ratio of 0, meaning the image is smaller than its paired screen dimension, leaves
            // inSampleSize at its default, so decoding is not scaled down.
            if (heightRatio > 0)
            {
                options.inSampleSize = heightRatio;
            }
            // 这里一定要将其设置回false，因为之前我们将其设置成了true
            options.inJustDecodeBounds = false;
            b = BitmapFactory.decodeStream(is, null, options);
        }
        catch (OutOfMemoryError outmemory)
        {
            // Errors are logged and swallowed, and b is then whatever the last completed decode
            // returned, which is null after the bounds-only pass.
            Log.d("readBitMap", " 内存OOM" + StoragePaths.screenHeight + "   " + StoragePaths.screenWidth);
        }
        catch (Exception e)
        {
            Log.d("readBitMap", e.getMessage() + "");
        }
        finally
        {
            closeQuietly(is);
        }

        return b;
    }

    /**
     * Takes the largest centred square and clips it to an inscribed circle. For a 300×200 bitmap,
     * size is 200 and the source rect (50,0)-(250,200) is drawn into (0,0)-(200,200). A null input
     * returns null.
     */
    public static Bitmap cropToCircle(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return null;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int size = Math.min(width, height);

        final Rect rectSrc = new Rect((width - size) / 2, (height - size) / 2, (width - size) / 2 + size,
                (height - size) / 2 + size);
        final Rect rectDest = new Rect(0, 0, size, size);

        Bitmap returnBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.setDrawFilter(drawFilter);

        // The oval mask is drawn first and the square is then drawn with SRC_IN, so the corners
        // outside the circle stay transparent in the ARGB_8888 output.
        canvas.drawOval(new RectF(0, 0, size, size), paint);

        paint.setXfermode(srcInXfermode);
        canvas.drawBitmap(bitmap, rectSrc, rectDest, paint);

        return returnBitmap;
    }

}
