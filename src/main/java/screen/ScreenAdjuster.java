/*
 * Fits an image into the usable screen area and posts the resulting display size and centring
 * offsets to a handler. The constructor records the screen size minus the status bar.
 * loadNetworkImage stores a fetched image's natural size in the bean and lays it out, sending a
 * message with what 2. applyOrientation swaps the stored dimensions when they disagree with the
 * requested orientation, then lays out again with what 1. The bean carries both input and output,
 * and its progress field caches the scale ratio.
 */
package screen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 坐标系校准器，按屏幕尺寸计算图片的缩放比例与显示位置
 *
 */
public class ScreenAdjuster {
	
    /**
     * Must be an Activity, since initScreenSize casts it to read the display metrics.
     */
    public Context context;
    /**
     * Receives each layout result as a Message whose obj is the updated bean.
     */
    public Handler handler;
    public int screenWidth;
    /**
     * Usable height, that is display height minus the status bar.
     */
    public int screenHeight;
    public final String TAG = "GXTEST";
    public int statusBarHeight;
    public boolean landscape;
    
	/**
	 * 初始化屏幕信息
	 * @param context
	 */
	public ScreenAdjuster(Context context, Handler handler) 
	{
		this.context = context;
		this.handler = handler;
		// Runs after context is assigned, because the status bar lookup and the Activity cast both
		// read this.context.
		initScreenSize(context);
	}
	
	/**
	 * 计算缩放比例、显示尺寸与居中偏移，并把结果发给handler
	 * @param bean
	 * @param notify true：消息what为1；false：消息what为2
	 */
    public static void computeBounds(ScreenAdjuster adjuster,SelfLocatioBean bean ,boolean notify)
    {
    	adjuster.calculateLayout(bean, notify);
    }

    /**
     * A progress of zero or below means no ratio exists yet, so the image is fitted to the screen;
     * otherwise the cached ratio is reused and the offsets also add the bean's line and page
     * values.
     */
    private void calculateLayout(SelfLocatioBean bean ,boolean notify) 
    {
    	float scaleRatio = 0;
    	if(bean.progress <= 0)
    	{
    		if(bean.startPos <= screenWidth && bean.endPos <= screenHeight)
    		{
    			// Taking the larger ratio makes the image fit both dimensions: a 2000x1000 image
    			// on a 1000x1600 area gives max(2.0, 0.625) = 2.0, so it shows at 1000x500.
    			scaleRatio = Math.max(bean.startPos/(float)screenWidth, bean.endPos/(float)screenHeight);
    			bean.chapter = (int) Math.ceil(bean.startPos/scaleRatio);
    			bean.section = (int) Math.ceil(bean.endPos/scaleRatio);
    		}
    		else
    		{
    			scaleRatio = Math.max(bean.startPos/(float)screenWidth, bean.endPos/(float)screenHeight);
    			bean.chapter = (int) Math.ceil(bean.startPos/scaleRatio);
    			bean.section = (int) Math.ceil(bean.endPos/scaleRatio);
    		}
    		// Offsets centre the image; in that example wordIndex is 0 and wordCount is (1600 -
    		// 500) / 2 = 550.
    		bean.wordIndex = bean.chapter == screenWidth ? 0 : (screenWidth - bean.chapter)/2;
    		bean.wordCount = bean.section == screenHeight ? 0 : (screenHeight - bean.section)/2;
    		// Caching the ratio sends later calls for this bean down the else branch.
    		bean.progress = scaleRatio;
		}
    	else
		{
    		bean.chapter = (int) Math.ceil(bean.startPos/bean.progress);
    		bean.section = (int) Math.ceil(bean.endPos/bean.progress);
    		bean.wordIndex = bean.lineStart + (int) Math.ceil(bean.pageStart/bean.progress);
    		bean.wordCount = bean.lineEnd + (int) Math.ceil(bean.pageEnd/bean.progress);
		}

        Message message = new Message();
    	if(notify)
    	{
        	message.what = 1;
    	}
    	else
    	{
        	message.what = 2;
    	}
        message.obj = bean;
        this.handler.sendMessage(message);
    }
    
	/**
	 * 获取状态栏高度
	 * 
	 * @return statusBarHeight
	 */
	public int getStatusBarHeight() 
	{
		int statusBarHeight = 0;
		// Looks up the platform's status bar dimension by name; if no such resource exists the
		// height stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}
	
	public void initScreenSize(Context context) 
	{
		this.statusBarHeight = getStatusBarHeight();
		DisplayMetrics dm = new DisplayMetrics();
		Activity mActivity = (Activity) this.context;
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels - this.statusBarHeight;
		
		Log.d(TAG, "屏幕宽 " + this.screenWidth + " 屏幕高 " + this.screenHeight);
	}

	public void applyOrientation(SelfLocatioBean bean ,boolean orientation) 
	{
		this.landscape = orientation;
		// 转屏后做校准
		if (screenWidth > screenHeight)
		{
			if (!this.landscape) 
			{
				// 该竖屏了
				int width = screenWidth;
				screenWidth = screenHeight + statusBarHeight;
				screenHeight = width - statusBarHeight;
			}
		}
		// After a swap to portrait the width is smaller but landscape is false, so this block does
		// not swap it back.
		if (screenWidth < screenHeight) 
		{
			if (this.landscape) 
			{
				// 该横屏了
				int width = screenWidth;
				screenWidth = screenHeight + statusBarHeight;
				screenHeight = width - statusBarHeight;
			}
		}
		Log.d(TAG, "校对后屏幕宽 " + this.screenWidth + " 屏幕高 " + this.screenHeight);
		
		calculateLayout(bean, true);
	}
	
	/**
	 * 加载网络图片 
	 * 
	 * @param bean
	 */
	public void loadNetworkImage(final SelfLocatioBean bean) 
	{
		try 
		{
			ImageLoader.getInstance().loadImage(
										bean.courseId,// 地址
										new SimpleImageLoadingListener() 
										{
											// 图片加载回调
											@Override
											public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
											{
												// The bitmap's natural size becomes the input that
												// computeBounds fits to the screen.
												bean.startPos = loadedImage.getWidth();
												bean.endPos = loadedImage.getHeight();
												Log.d(TAG, "网络图片的属性: " + bean.startPos + "--->" + bean.endPos);
												computeBounds(ScreenAdjuster.this, bean, false);
											}
										});
		} catch (Exception e) 
		{
			// Exceptions thrown while starting the load are logged rather than rethrown.
			Log.e(TAG, e.getMessage());
		}
	}
}
