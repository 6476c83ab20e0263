/*
 * Fits each page's images to the screen. setPages shows page 0, and onNavigate moves between
 * pages. For the first image, showPage gets the pixel size from the bean, from the static
 * imageSizeCache or by loading the image, and reports the orientation to callbackHandler.
 * layoutPageItems then scales and centers every image, using the first image's scale and offsets
 * as the base for the rest. On each bean, startPos and endPos hold the image width and height (-1
 * when unknown), chapter and section hold the scaled size, wordIndex and wordCount hold the
 * offsets, and progress holds the scale. A MSG_SHOW loop on pageHandler waits for all sizes and
 * then tells callbackHandler.
 */
package app.course.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import app.cache.download.CourseCacheManager;
import app.util2.StringUtil;

import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分页显示过程的排版过程
 */

public class PageLayoutManager
{
    /**
     * This handler is tied to the constructing thread's Looper and is used only for the MSG_SHOW
     * readiness poll.
     */
    private Handler pageHandler;
    /**
     * It receives MSG_ORIENTATION, whose arg1 is ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT,
     * and MSG_SHOW, whose arg1 is 1 for forward or -1 for back.
     */
    public Handler callbackHandler;
    public List<List<SelfLocatioBean>> pages;
    public int screenWidth,screenHeight;
    public static final int ACTION_REFRESH=1;
    public static final int ACTION_NEXT=2;
    public static final int ORIENTATION_LANDSCAPE=1;//横屏
    public static final int ORIENTATION_PORTRAIT=2;//竖屏
    public static final int MSG_ORIENTATION=1;
    public static final int MSG_PAGE_LOADED=2;
    public static final int MSG_LAYOUT=3;
    public static final int MSG_SHOW=4;

    public final String TAG="GXTEST";
    public Context context;
    public int statusBarHeight;
    public int currentPage=0;
    public boolean landscape;
    /**
     * This map is static, so sizes learned by one instance are reused by later ones. It is keyed
     * by courseId, and entries are only ever added here.
     */
    public static Map<String,CachedImageSize> imageSizeCache=new HashMap<>(5);

    public PageLayoutManager(Context ctx, Handler handler){
        this.context=ctx;
        this.callbackHandler=handler;
        // initScreenSize reads this.context, so context must be assigned before this call.
        initScreenSize(ctx);
        pageHandler=new Handler(){
            @Override
            public void handleMessage(Message msg){
                if (msg.what==MSG_SHOW)
                {
                    // arg2 carries the direction that is passed on to the callback.
                    int page=msg.arg1;
                    int target=msg.arg2;
                    // A poll for a page the user has already left stops here.
                    if(page!=currentPage){
                        return;
                    }
                    // ready becomes true only when the loop reaches the last bean and every bean
                    // before it has a known width and height.
                    boolean ready=false;
                    //尺寸为负表示还未取得
                    for(int i=0;i<pages.get(page).size();i++){
                        SelfLocatioBean bean=pages.get(page).get(i);
                        if(bean.startPos<0||bean.endPos<0){
                            ready=false;
                            break;
                        }
                        if(i==pages.get(page).size()-1){
                            ready=true;
                        }
                    }
                    if(ready){
                        Message message = new Message();
                        message.what=MSG_SHOW;
                        message.arg1=target;
                        callbackHandler.sendMessage(message);
                    }else{
                        Message message = new Message();
                        message.what=MSG_SHOW;
                        message.arg1=page;
                        message.arg2=target;
                        // Polls again every 100 ms until the asynchronous image loads have filled
                        // in the sizes.
                        pageHandler.sendMessageDelayed(message,100);
                    }
                }
            }
        };
    }

    public static class CachedImageSize{
        public String key;
        public int width,height;
        public CachedImageSize(String k,int w,int h){
            key=k;
            width=w;
            height=h;
        }
    }

    /**
     * Only beans with a course id and non-negative sizes are cached, so an invalid bean cannot
     * overwrite a good entry.
     */
    private void cacheImageSize(SelfLocatioBean bean){
        if(bean==null||StringUtil.isStringEmpty(bean.courseId)||bean.startPos<0||bean.endPos<0){
            return;
        }
        imageSizeCache.put(bean.courseId,new CachedImageSize(bean.courseId,bean.startPos,bean.endPos));
    }

    /**
     * A landscape image is one wider than it is tall, so a square image counts as portrait. The
     * screen size is swapped before the orientation message is sent.
     */
    private void applyOrientation(SelfLocatioBean bean){
        if(bean.startPos>bean.endPos){
            landscape = true;
            adjustForStatusBar();
            Log.d(TAG,"横屏展示效果");
            Message message=new Message();
            message.what=MSG_ORIENTATION;
            message.arg1=ORIENTATION_LANDSCAPE;
            callbackHandler.sendMessage(message);
        }else{
            Log.d(TAG,"竖屏展示效果");
            landscape=false;
            adjustForStatusBar();
            Message message=new Message();
            message.what=MSG_ORIENTATION;
            message.arg1=ORIENTATION_PORTRAIT;
            callbackHandler.sendMessage(message);
        }
    }

    /**
     * Example: a display of 1080×1860 with a 66 status bar starts at 1080×1794. A landscape image
     * turns it into 1860×1014 (1794+66 by 1080−66). Going back to portrait turns it into 1080×1794
     * again. The second block never undoes the first, because it needs the opposite landscape
     * value.
     */
    private void adjustForStatusBar()
    {
        //宽高与横竖屏不符时互换，并扣除状态栏高度
        if(screenWidth>screenHeight){
            if(!landscape){
                int oldWidth=screenWidth;
                screenWidth=screenHeight+statusBarHeight;
                screenHeight=oldWidth-statusBarHeight;
            }
        }
        if(screenWidth<screenHeight){
            if(landscape){
                int oldWidth=screenWidth;
                screenWidth=screenHeight+statusBarHeight;
                screenHeight=oldWidth-statusBarHeight;
            }
        }
    }

    /**
     * When progress is positive, it uses the scale passed down from the page's first image and
     * adds that image's offsets. Otherwise it fits the image itself. Example: a 2000×1000 image on
     * a 1080×1794 screen gives a scale of about 1.85, a size of about 1080×540, and offsets of 0
     * and 627. A zero size gives scale 0, and 0/0 is NaN, which casts to 0, so the image is 0×0 at
     * half the screen in each direction.
     */
    private void computeLayout(SelfLocatioBean bean){
        if(bean.progress>0.0f){
            bean.chapter=(int)Math.ceil(bean.startPos/bean.progress);//缩放后宽度
            bean.section=(int)Math.ceil(bean.endPos/bean.progress);//缩放后高度
            bean.wordIndex=bean.lineStart+(int)Math.ceil(bean.pageStart/bean.progress);//横向偏移
            bean.wordCount=bean.lineEnd+(int)Math.ceil(bean.pageEnd/bean.progress);//纵向偏移
        }else{
            // Both branches compute the same result, so a smaller image is also enlarged until one
            // side fills the screen.
            if(bean.startPos>screenWidth||bean.endPos>screenHeight){
                float widthRatio=(float)bean.startPos/(float)screenWidth;
                float heightRatio=(float)bean.endPos/(float)screenHeight;
                float scale = Math.max(widthRatio, heightRatio);
                bean.chapter=(int)Math.ceil(bean.startPos/scale);//缩放后宽度
                bean.section=(int)Math.ceil(bean.endPos/scale);//缩放后高度
                bean.progress=scale;
            }else{
                float widthRatio=(float)bean.startPos/(float)screenWidth;
                float heightRatio=(float)bean.endPos/(float)screenHeight;
                float scale = Math.max(widthRatio, heightRatio);
                bean.chapter=(int)Math.ceil(bean.startPos/scale);//缩放后宽度
                bean.section=(int)Math.ceil(bean.endPos/scale);//缩放后高度
                bean.progress=scale;
            }
            //居中偏移
            bean.wordIndex=bean.chapter==screenWidth?0:(screenWidth-bean.chapter)/2;//横向偏移
            bean.wordCount=bean.section==screenHeight?0:(screenHeight-bean.section)/2;//纵向偏移
        }
    }

    /**
     * Checks the offsets rather than the sizes. A page laid out earlier keeps its offsets, so
     * returning to it skips size loading.
     */
    private boolean isPageReady(int page){
        List<SelfLocatioBean> selfLocatioBeans = pages.get(page);
        boolean ready=false;
        for(int i=0;i<selfLocatioBeans.size();i++){
            SelfLocatioBean bean=selfLocatioBeans.get(i);
            if(bean.wordIndex<0||bean.wordCount<0){
                ready=false;
                break;
            }
            if(i==selfLocatioBeans.size()-1){
                ready=true;
            }
        }
        return ready;
    }

    private void showPage(final int page){
        // The page must have at least one bean. A target at or after currentPage counts as
        // forward, so a refresh is reported as forward.
        final SelfLocatioBean firstBean = pages.get(page).get(0);
        final boolean isForward=!(page<currentPage);
        if (isPageReady(page))
        {
            currentPage=page;
            applyOrientation(firstBean);
            Message message=new Message();
            message.what=MSG_SHOW;
            message.arg1=isForward?1:-1;
            callbackHandler.sendMessage(message);
        }else{
            // From here on, the first bean always gets a size before layoutPageItems runs. That
            // size comes from the cache, the loaded bitmap, or zero on failure.
            if(imageSizeCache.containsKey(firstBean.courseId)){
                CachedImageSize sizeInCache = imageSizeCache.get(firstBean.courseId);
                firstBean.startPos=sizeInCache.width;
                firstBean.endPos=sizeInCache.height;
                applyOrientation(firstBean);
                //更新当前页并排版
                currentPage=page;
                layoutPageItems(page, isForward);
            }else{
                //加载首图以取得尺寸
                String imageUrl = CourseCacheManager.resolveUrl(firstBean.courseId, false);
                ImageLoader.getInstance().loadImage(imageUrl,new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
                        firstBean.startPos=loadedImage.getWidth();
                        firstBean.endPos=loadedImage.getHeight();
                        cacheImageSize(firstBean);
                        applyOrientation(firstBean);
                        //更新当前页并排版
                        currentPage=page;
                        layoutPageItems(page, isForward);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason){
                        //加载失败时按零尺寸排版，使本页仍可显示
                        firstBean.startPos=0;
                        firstBean.endPos=0;
                        applyOrientation(firstBean);
                        currentPage=page;
                        layoutPageItems(page, isForward);
                    }
                });
            }
        }
    }
    /**
     * For every bean after the first, it copies the first image's scale and offsets into progress,
     * lineStart and lineEnd. Beans whose size is unknown (-1) are filled from imageSizeCache or
     * loaded asynchronously, and those are laid out in the load callback after this method has
     * returned. The first bean already has its size, so its values are final when they are
     * recorded.
     */
    private void layoutPageItems(final int page, final boolean isForward)
    {
        //以首图的缩放比例和偏移作为同页后续各图的参照
        float firstProgress=0.0f;
        int firstWordIndex=0;
        int firstWordCount=0;
        for(int i=0;i<pages.get(page).size();i++){
            if(i>0){
                // When the first image's scale is 0, as after a failed load, later beans skip the
                // positive-progress branch and each fits itself.
                pages.get(page).get(i).progress=firstProgress;
                pages.get(page).get(i).lineStart=firstWordIndex;
                pages.get(page).get(i).lineEnd=firstWordCount;
            }
            final SelfLocatioBean bean = pages.get(page).get(i);
            if(bean.startPos!=-1&&bean.endPos!=-1){
                computeLayout(bean);
            }else{
                if (imageSizeCache.containsKey(bean.courseId))
                {
                    bean.endPos=imageSizeCache.get(bean.courseId).height;
                    bean.startPos=imageSizeCache.get(bean.courseId).width;
                    computeLayout(bean);
                }else{
                    String imageUrl = CourseCacheManager.resolveUrl(bean.courseId, false);
                    ImageLoader.getInstance().loadImage(imageUrl,new SimpleImageLoadingListener(){
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                        {
                            bean.startPos=loadedImage.getWidth();
                            bean.endPos=loadedImage.getHeight();
                            cacheImageSize(bean);
                            computeLayout(bean);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                        {
                            //加载失败时按零尺寸排版，使本页仍可显示
                            bean.startPos=0;
                            bean.endPos=0;
                            computeLayout(bean);
                        }
                    });
                }
            }

            //记录首图的参照值
            if(i==0){
                firstProgress=pages.get(page).get(i).progress;
                firstWordIndex=pages.get(page).get(i).wordIndex;
                firstWordCount=pages.get(page).get(i).wordCount;
            }
        }
        // Starts the MSG_SHOW poll, which covers beans still waiting on image loads.
        sendPageMessage(page, isForward);
    }

    private void sendPageMessage(int page, boolean isForward)
    {
        // Nothing is sent if navigation has already moved to a different page.
        if(currentPage!=page){
            return;
        }
        Message message=new Message();
        message.what=MSG_SHOW;
        message.arg1=page;
        message.arg2=isForward?1:-1;
        pageHandler.sendMessage(message);
    }

    public List<SelfLocatioBean> getCurrentPageBeans(){
        return pages.get(currentPage);
    }

    public int getStatusBarHeight()
    {
        int result = 0;
        // The size is looked up by resource name, and the result is 0 when the platform does not
        // define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * pages must already be set. The last index is pages.size()−1.
     */
    public boolean hasNextPage()
    {
        if(currentPage!=pages.size()-1){
            return true;
        }
        return false;
    }

    public boolean hasPrevPage(){
        if(currentPage!=0){
            return true;
        }
        return false;
    }

    /**
     * context must be an Activity because of the cast. Screen height excludes the status bar, and
     * adjustForStatusBar relies on that.
     */
    public void initScreenSize(Context ctx){
        statusBarHeight = getStatusBarHeight();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels-statusBarHeight;
        Log.d(TAG, "屏幕宽 " + screenWidth + " 屏幕高 " + screenHeight);
    }

    /**
     * A null or empty list is ignored. If the first page is empty, the list is stored but nothing
     * is shown.
     */
    public void setPages(List<List<SelfLocatioBean>> ll){
        if(ll==null||ll.size()<=0){
            return;
        }
        this.pages = ll;
        if(pages.get(0).size()<=0){
            return;
        }
        showPage(0);
    }

    /**
     * Action 3 goes to the previous page. A move beyond either end, or an unknown action, does
     * nothing.
     */
    public void onNavigate(int action)
    {
        switch (action){
            case ACTION_NEXT://下一页
                if(hasNextPage()){
                    showPage(currentPage + 1);
                }
                break;
            case ACTION_REFRESH:
                showPage(currentPage);
                break;
            case 3:
                //上一页逻辑
                if(hasPrevPage()){
                    showPage(currentPage - 1);
                }
                break;
            default:
                break;
        }
    }
}
