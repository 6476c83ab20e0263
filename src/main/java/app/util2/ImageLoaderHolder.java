/*
 * One static field shares ImageLoader.getInstance(), which BaseActivity also takes as its loader.
 */
package app.util2;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 非 BaseActivity 的界面共用的图片加载器
 */
public final class ImageLoaderHolder {
    public static ImageLoader imageLoader = ImageLoader.getInstance();
}
