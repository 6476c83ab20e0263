/*
 * Static entry point for app-wide helpers. When the class loads, it creates shared instances of
 * NetRequestHelper, NetErrorHandler, AppHelper, DeviceInfo2 and StorageHelper, and exposes them
 * under several field names that point to the same objects. Around these sit string checks
 * forwarded to StringUtil, and Glide image loaders that differ in placeholder, error image and
 * transform. It also has YoYo view animations, a bitmap recolouring routine, logging that tags
 * each line with the calling class and line, and reflection over resource id classes. AppHelper,
 * DeviceInfo2, IntentRouter and NetErrorHandler log through these methods.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.global.DefaultImgBean;
import com.lanmetro.pbook.util.IGxtConstants;

import com.bumptech.glide.Glide;
import app.logging.Logger;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.widget.ToastUtil;
import app.transform.BlurCornerTransform;
import app.transform.CircleCropTransform;
import app.util2.StorageHelper;
import app.network.NetRequestHelper;

import java.lang.reflect.Field;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 应用通用帮助类
 *
 */
public class CommonUtils implements IntentConstants, IGxtConstants {

    /**
     * The alias fields below copy this reference during static initialisation, so reassigning
     * modelCache later would leave the aliases pointing at the old object; the same holds for
     * appHelper.
     */
    public static NetRequestHelper modelCache = new NetRequestHelper();

    public static NetErrorHandler netErrorHandler = new NetErrorHandler();
    public static AppHelper appHelper = new AppHelper();
    public static DeviceInfo2 deviceInfo = new DeviceInfo2();
    public static StorageHelper storageHelper = new StorageHelper();
    /** modelCache under the other names its callers use. */
    public static NetRequestHelper NetRequester = modelCache, netRequester = modelCache, netHelper = modelCache;
    /** appHelper under the other names its callers use. */
    public static AppHelper ContextChecker = appHelper, contextChecker = appHelper, activityHelper = appHelper,
            userInfo = appHelper;

    /** View ids looked up by their resource name. */
    public static final class ViewIds {
        /**
         * Looks up only resources of type id in the app's own package; the framework returns 0
         * when no id has that name.
         */
        public static int getIdByName(String name) {
            return deviceInfo.getResIdByName(name);
        }
    }
    /**
     * A mutable static shared by both playAnimation methods, so changing it affects every
     * animation started afterwards.
     */
    public static int animDurationMs = 620;

    /**
     * hasText and isBlank forward to StringUtil, and the aliases below add nothing, so StringUtil
     * alone decides what counts as empty.
     */
    public static boolean hasText(String text) {
        return app.util2.StringUtil.isStringNotEmpty(text);
    }

    public static boolean isBlank(String text) {
        return app.util2.StringUtil.isStringEmpty(text);
    }

    public static boolean isStringEmpty(String text) {
        return isBlank(text);
    }

    public static boolean isEmpty(String text) {
        return isBlank(text);
    }

    public static boolean isStringNotEmpty(String text) {
        return hasText(text);
    }

    public static boolean isNotEmpty(String text) {
        return hasText(text);
    }

    public static <T> boolean isListNotEmpty(java.util.List<T> list) {
        return app.util2.StringUtil.isListNotEmpty(list);
    }

    /**
     * For odd negatives num % 2 is -1, not 1, so comparing with 0 classifies negatives the same
     * way as positives: -4 is even and -3 is not.
     */
    public static boolean isEven(int num) {
        return num % 2 == 0;
    }

    public static void loadHeaderImage(Context context, ImageView imageView, String headerImgUrl) {
        // Shows a loading placeholder while fetching and the default header icon if the load
        // fails; dontAnimate skips Glide's fade-in.
        Glide
                .with(context)
                .load(headerImgUrl)
                .placeholder(R.drawable.default_glide_load3)
                .error(R.drawable.icon_default_header)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageWithErrorRes(Context context, ImageView imageView, String url, int errorImg) {
        Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.default_glide_load3)
                .error(errorImg)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * This method and loadImageWithShadowedProgress both behave exactly like loadImageIfValid.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultImageRes) {
        loadImageIfValid(context, imageView, url, defaultImageRes);
    }

    public static void loadImageWithShadowedProgress(Context context, ImageView imageView, String url, int defaultImageRes) {
        loadImageIfValid(context, imageView, url, defaultImageRes);
    }

    public static void loadImageIfValid(Context context, ImageView imageView, String url, int defaultImageRes) {
        // A blank URL, a null view or a null context skips the load entirely. No error image is
        // set, so a failed load leaves the placeholder.
        if (!CommonUtils.isBlank(url) && imageView != null && context != null) {
            Glide.with(context).load(url)
                    .placeholder(defaultImageRes)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 显示1500毫秒的Toast
     */
    public static void showShortToast(String text){
        // Uses the application object as context, so it can be called without an activity.
        ToastUtil.showForDuration(ApplicationController.getInstance(), text,1500);
    }

    public static String formatMegabytes(String sizeInKB) {
        // Trims the string, then divides by 1024 * 1024 = 1048576 before StatisHelper.roundTo3:
        // "2097152" gives 2.0. A null or non-numeric string throws from trim or Double.valueOf.
        return String.valueOf(StatisHelper.roundTo3(Double.valueOf(sizeInKB.trim()) / (1024 * 1024)));
    }

    public static void openActivity(Context context, Class cls, Object... params) {
        // All routing rules, including the login check and the extra keys, live in
        // IntentRouter.routeToActivity.
        IntentRouter.routeToActivity(context,cls,params);
    }



    public static void playAnimation(View view, Techniques techniques) {
        // A null technique falls back to Tada.
        techniques = techniques == null ? Techniques.Tada : techniques;
        YoYo.with(techniques)
                .duration(animDurationMs)
                .playOn(view);
    }

    /**
     * Same as playAnimation, except that the animation starts after delayMilli milliseconds.
     */
    public static void playAnimationDelayed(View view, Techniques techniques, int delayMilli) {
        techniques = techniques == null ? Techniques.Tada : techniques;
        YoYo.with(techniques)
                .duration(animDurationMs)
                .delay(delayMilli)
                .playOn(view);
    }

    /**
     * Builds a new ARGB_8888 bitmap and leaves the input untouched. Only pixels whose red, green
     * and blue are all 255 are recoloured, and each pixel keeps its alpha.
     */
    public static Bitmap tintWhitePixels(Bitmap bitmap, int newR, int newG, int newB) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        int[] pixels = new int[w * h];
        int[] newArray = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];

            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int a = Color.alpha(color);

            // Channels never exceed 0xFF, so >= means exactly 255. For example, with new values 0,
            // 128, 255, the pixel 0xFFFFFFFF becomes 0xFF0080FF while 0xFFFEFFFF stays unchanged.
            if (r >= 0xFF && g >= 0xFF && b >= 0xFF) {
                r = newR;
                g = newG;
                b = newB;
            }

            newArray[i] = Color.argb(a, r, g, b);
        }

        // Both the read and the write use stride w, so rows are packed back to back in the arrays.
        resultBitmap.setPixels(newArray, 0, w, 0, 0, w, h);

        return resultBitmap;
    }

    public static void logDebug(String tag, String message) {
        Logger.debug(tag, message);
    }

    /**
     * Always logs. The toast appears only while StatisHelper.sessionFlag is set, and it lasts 3000
     * ms.
     */
    public static void logAndToast(String msg) {
        logInfo(msg);
        if (StatisHelper.sessionFlag) {
            Context context = ApplicationController.getInstance();
            ToastUtil.showForDuration(context, msg, 3000);
        }
    }

    public static void logWarning(String tag, String msg) {
        Logger.warn(tag, msg);
    }


    public static void logException(Exception e) {
        // Index 0 of a new Throwable's stack is this method, so index 1 is whoever called
        // logException. When reached through logError, that caller is CommonUtils itself.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String callerClassName = caller.getClassName();
        // Keeps only the simple name after the last dot; a nested class keeps its $ part, as in
        // Outer$Inner.
        callerClassName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1);
        // Prefers the exception message. When that is empty, the exception's toString, which
        // starts with its class name, is logged instead.
        if (e != null && app.util2.StringUtil.isStringNotEmpty(e.getMessage())){
            Log.e("ERRORINFO", "[" + callerClassName + ":" + caller.getLineNumber() + "] --> " + e.getMessage());
        }else {
            Log.e("ERRORINFO", "[" + callerClassName + ":" + caller.getLineNumber() + "] --> " + e.toString());
        }

    }

    public static void logErrorMessage(String msg) {
        // Uses the same caller lookup as logException, but goes through Logger at info level under
        // the ERRORINFO tag.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String callerClassName = caller.getClassName();
        callerClassName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1);
        Logger.info("ERRORINFO", "[" + callerClassName + ":" + caller.getLineNumber() + "] --> " + msg);
    }

    public static int getColorResById(int id) {
        return deviceInfo.getColorRes(id);
    }

    public static int getDimenPixelOffset(int id) {
        // getDimensionPixelOffset truncates the scaled value to an int, while getDimenFloat
        // returns the exact scaled float.
        return ApplicationController.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(id);
    }

    public static float getDimenFloat(int id) {
        return ApplicationController.getInstance().getApplicationContext().getResources().getDimension(id);
    }

    /**
     * Reads every declared field as a static value and maps it to ClassName.fieldName. Each value
     * is parsed from its toString, so a field holding a non-integer throws NumberFormatException,
     * which propagates to the caller.
     */
    private static void collectIdNames(Class clz, Map<Integer, String> uiNames) {
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            try {
                Object obj = field.get(clz);
                String clzName = clz.getName();
                String[] nameParts = clzName.split("\\.");
                // Keeps the last dotted segment and turns $ into dots, so a class named a.b.R$id
                // yields R.id and its entries read like R.id.title.
                clzName = nameParts[nameParts.length - 1];
                clzName = clzName.replace("$", ".");
                // A duplicate value only prints a notice; put then overwrites the entry, so the
                // last field scanned wins.
                if (uiNames.containsKey(Integer.valueOf(obj.toString()))) {
                    System.out.println("已包含");
                }
                uiNames.put(Integer.valueOf(obj.toString()), clzName + "." + field.getName());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Collects the class's own fields first, then descends depth first into every nested class,
     * all into one map.
     */
    public static void collectIdNamesRecursive(Class clz, Map<Integer, String> uiNames) {
        Class[] cs = clz.getDeclaredClasses();
        collectIdNames(clz, uiNames);

        for (Class claz : cs) {
            collectIdNamesRecursive(claz, uiNames);
        }
    }

    /**
     * Asks ApplicationController to build its uiNames map, then returns that shared static map
     * itself, not a copy.
     */
    public static Map<Integer, String> getResourceIdMap() {
        ApplicationController.initUiNames();
        return ApplicationController.uiNames;
    }

    /**
     * 输出带调用位置的日志
     */
    public static void logInfo(String msg) {
        // Uses the same caller lookup as logException, logging at info level under the GXT tag.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String callerClassName = caller.getClassName();
        callerClassName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1);
        Log.i("GXT", "[" + callerClassName + ":" + caller.getLineNumber() + "] --> " + msg);
    }

    public static void logNotice(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void logI(String tag, String msg) {
        logNotice(tag, msg);
    }

    public static void logD(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logError(Exception e) {
        logException(e);
    }


    public static void loadImageWithDefaults(Context aiCtx, ImageView view, String url, int... deftypes) {
        try {
            DefaultImgBean defaultImg = new DefaultImgBean();
            // DefaultImgBean chooses the placeholder and error drawables from deftypes. Any
            // exception while setting up the request is logged, not thrown.
            defaultImg.switchType(deftypes);
            Glide.with(aiCtx)
                    .load(url)
                    .placeholder(defaultImg.defaultype)
                    .error(defaultImg.failtype)
                    .dontAnimate()
                    .into(view);
        } catch (Exception e) {
            logException(e);
        }
    }


    /**
     * 图片加载圆角
     **/
    public static void loadCircleImage(Context context, ImageView view, String headUrl) {
        // Unlike loadCircleImageWithRes, this does not call dontAnimate and sets no error image.
        try {
            Glide
                    .with(context)
                    .load(headUrl)
                    .placeholder(R.drawable.default_glide_load3)
                    .transform(new CircleCropTransform(context))
                    .into(view);

        } catch (Exception e) {
            logException(e);
        }
    }


    /**
     * 图片加载圆角
     */
    public static void loadCircleImageWithRes(Context context, ImageView view, String headUrl, int defloadimg) {
        try {

            Glide
                    .with(context)
                    .load(headUrl)
                    .placeholder(defloadimg)
                    .dontAnimate()
                    .transform(new CircleCropTransform(context))
                    .into(view);

        } catch (Exception e) {
            logException(e);
        }
    }


    /**
     * 图片加载圆角
     **/
    public static void loadRoundedImage(Context context, ImageView view, String headUrl, int... radius) {
        try {
            DefaultImgBean defaultImg = new DefaultImgBean();
            // The corner radius defaults to 10. A single value sets the radius. With two values,
            // only a positive first value sets it, so (20, 3) gives 20 and (0, 3) keeps 10.
            int rn = 10;

            if (radius != null && radius.length == 1) {
                rn = radius[0];
            }
            if (radius != null && radius.length == 2) {
                if (radius[0] > 0) {
                    rn = radius[0];
                }
                defaultImg.switchType(radius[1]);
            }
            defaultImg.switchType(radius);
            Glide.with(context)
                    .load(headUrl)
                    .placeholder(defaultImg.defaultype)
                    .error(defaultImg.failtype)
                    .dontAnimate()
                    .transform(new RoundedCornersTransformation(context, rn, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(view);

        } catch (Exception e) {
            logException(e);
        }
    }


    /**
     * 图片模糊处理
     **/
    public static void loadBlurredImage(Context context, String imgUrl, ImageView view) {
        // No placeholder or error image is set, and exceptions are not caught here, unlike the
        // rounded and circle loaders.
        Glide.with(context).load(imgUrl)
                .dontAnimate()
                .transform(new BlurCornerTransform(context, 14, 3))
                .into(view);
    }


    public static void loadImageSized(Context context, ImageView view, String url, int width, int height) {

        if (!CommonUtils.isBlank(url) && context != null && view != null) {
            // The view's current drawable serves as placeholder, so the old image stays until the
            // new one is ready. SOURCE keeps the original download on disk, and override fixes the
            // decoded size at width by height.
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(view.getDrawable())
                    .override(width, height)
                    .into(view);
        }
    }


    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholderRes) {

        // The same drawable serves as both placeholder and error image, so a failed load leaves
        // the placeholder showing.
        if (!CommonUtils.isBlank(url) && view != null && context != null) {
            Glide.with(context).load(url)
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .dontAnimate()
                    .into(view);
        }

    }

    public static void preloadImage(final Context context, String link, final int width, final int height) {
        if (!CommonUtils.isBlank(link) && context != null) {
            // Fetches at the given size into Glide's caches without any target view. It uses the
            // same SOURCE disk strategy as loadImageSized, so later loads that use that strategy
            // can reuse the download.
            Glide.with(context).load(link)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload(width, height);
        }
    }

    public interface VoidCallback {
        void call();
    }

}
