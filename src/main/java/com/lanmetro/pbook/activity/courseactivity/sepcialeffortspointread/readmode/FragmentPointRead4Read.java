/*
 * Shows one page of a point-read book inside a pager: a home page offers read and play buttons,
 * and any other page stacks its item images in one FrameLayout. onCreateView reads the page's
 * PointItemBean. initButtons then either wires the buttons, whose delayed handler messages drive
 * the host activity's mode switch, or loads the first item's image. That image's size fixes one
 * scale and centering offset, which layoutAllBeans applies to every item before createAllViews
 * places them. Each image view answers a touch by mapping it back to a bitmap pixel: an opaque
 * pixel plays that item's audio, and a transparent one passes the touch to the items stacked
 * below.
 */
package com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.readmode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.SpecialEffectsPointReadActivity;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import app.util.DrawableUtil;

import app.util2.StringUtil;

import app.helpers.CommonUtils;

import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 点读Fragment
 */
public class FragmentPointRead4Read extends Fragment implements IGxtConstants {
    private View rootView;

    /**
     * Host activity, cast in onCreateView; the handler, the buttons, the indicator and the audio
     * calls all go through it, so they rely on onCreateView having run first.
     */
    private SpecialEffectsPointReadActivity activity;

    /**
     * Last value given to setUserVisibleHint; updateIndicator touches the activity's indicator
     * views only while it is true.
     */
    private boolean visibleToUser;

    /**
     *  保存每一页的所有 ImageView
     */
    public Map<String, ImageView> imageViews = new HashMap<>(5);

    public String logTag = "GXT";

    /**
     * 全屏宽
     */
    public int screenWidth;


    /**
     * 全屏高
     */
    public int screenHeight;


    /**
     * Filled from the activity's statusBarHeight in copyScreenSize, not from a density value.
     */
    public int screenDpi;


    /**
     * Page data read from the fragment arguments. Its item list is ordered bottom layer first,
     * since createAllViews adds views in list order and later FrameLayout children draw on top.
     */
    private PointItemBean pointItem;

    /**
     * 封面Layout 可进行点读和播放操作
     */
    public RelativeLayout homeLayout;

    /**
     * 封面页 布局 进行点读操作
     */
    public RelativeLayout readLayout;

    /**
     * 封面页 布局 进行 播放操作
     */
    public RelativeLayout playLayout;

    public FrameLayout contentLayout;

    /**
     * Created with no looper argument, so it uses the thread that builds the fragment. Message 4
     * unmutes sound and switches the activity to play mode; message 5 sets mode 2 (read) and turns
     * to the next page.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {

            try {

                switch (msg.what) {
                    case 4: //切换到播放模式
                        getPointActivity(FragmentPointRead4Read.this).setSoundMuted(false);
                        getPointActivity(FragmentPointRead4Read.this).switchToPlayMode();
                        break;
                    case 5: //切换到点读
                        getPointActivity(FragmentPointRead4Read.this).mode = 2;
                        getPointActivity(FragmentPointRead4Read.this).nextPage();
                        break;
                }

            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };


    /**
     * 布局 页面 至屏幕中间
     */
    private void computeBeanLayout(SelfLocatioBean bean) {


        // A progress of zero or less means no scale yet: the bitmap (startPos by endPos) is fitted
        // inside the screen by dividing by the larger of the two ratios, then centered. Example: a
        // 2000x1500 image on a 1000x800 screen gives ratios 2.0 and 1.875, so ratio 2.0, size
        // 1000x750, and margins 0 and (800-750)/2 = 25.
        if (bean.progress <= 0) {

            float ratio=0;
            // 获取屏幕 与页面应有的宽高比
            float imgScreenScale = (float) bean.startPos / (float) screenWidth;
            float imgHeightScale = (float) bean.endPos / (float) screenHeight;


            // Both branches use the same rule, so an image smaller than the screen gets a ratio
            // below 1 and is scaled up.
            if (bean.startPos <= screenWidth && bean.endPos <= screenHeight) {
                ratio = Math.max(imgScreenScale, imgHeightScale);
                // chapter and section receive the on-screen width and height, rounded up.
                bean.chapter = (int) Math.ceil(bean.startPos / ratio);
                bean.section = (int) Math.ceil(bean.endPos / ratio);
                bean.progress = ratio;
            } else {
                ratio = Math.max(imgScreenScale, imgHeightScale);
                bean.chapter = (int) Math.ceil(bean.startPos / ratio);
                bean.section = (int) Math.ceil(bean.endPos / ratio);
                bean.progress = ratio;
            }

            // wordIndex and wordCount receive the left and top offsets that center the image; a
            // dimension that exactly fills the screen gets 0.
            bean.wordIndex = bean.chapter == screenWidth ? 0 : (screenWidth - bean.chapter) / 2;

            bean.wordCount = bean.section == screenHeight ? 0 : (screenHeight - bean.section) / 2;
        } else {

            // With a scale already set (layoutAllBeans copies it from the first item), the item is
            // shrunk by that same factor. It is placed at the first item's offsets plus its own
            // pageStart and pageEnd divided by the scale, so the layers line up with the first
            // image.
            bean.chapter = (int) Math.ceil(bean.startPos / bean.progress);
            bean.section = (int) Math.ceil(bean.endPos / bean.progress);
            bean.wordIndex = bean.lineStart + (int) Math.ceil(bean.pageStart / bean.progress);
            bean.wordCount = bean.lineEnd + (int) Math.ceil(bean.pageEnd / bean.progress);
        }


    }


    /**
     * 绑定 触摸事件
     */
    private void bindTouchHandler(final ImageView imageView, final SelfLocatioBean bean) {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only ACTION_DOWN is handled; every other action falls through to return
                    // false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        CommonUtils.logNotice(logTag, "rawx " + event.getRawX() + "--->" + event.getRawY());

                        CommonUtils.logDebug(logTag, "触摸" + bean.bookId);

                        //判断音频url是否有效
                        if (!StringUtil.isStringEmpty(bean.unitId)) {
                            Bitmap bitmap;

                            // Both a GlideBitmapDrawable and a BitmapDrawable expose their bitmap;
                            // any other drawable throws ClassCastException, which the catch logs
                            // as a warning before returning false.
                            if (imageView.getDrawable() instanceof GlideBitmapDrawable) {
                                bitmap = ((GlideBitmapDrawable) imageView.getDrawable()).getBitmap();
                            } else {
                                bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            }

                            if (bitmap == null)
                                return false;
                            else {
                                // Multiplying by progress maps view coordinates to bitmap
                                // coordinates, the inverse of the scale-down in computeBeanLayout.
                                // Example: with progress 2.0, a touch at (100, 40) reads pixel
                                // (200, 80). A point past the bitmap's edge makes getPixel throw,
                                // which ends in false.
                                int x = (int) Math.ceil(event.getX() * bean.progress);
                                int y = (int) Math.ceil(event.getY() * bean.progress);

                                // A pixel value of 0 is fully transparent, so the touch is
                                // forwarded, with this image's URL, to the layers beneath. Either
                                // way true is returned and the touch is consumed here.
                                if (bitmap.getPixel(x, y) == 0) {

                                    CommonUtils.logNotice(logTag, "透明区域");

                                    dispatchTouchThrough(bean.courseId, event.getRawX(), event.getRawY());
                                    return true;
                                } else {

                                    CommonUtils.logNotice(logTag, "实体区域");

                                    if (CommonUtils.hasText(bean.unitId)) {
                                        Program program = new Program(bean.unitId, 6);

                                        // itemKey carries chapterTitle so that playZoomAnimation
                                        // and stopAnimation can find this view again in
                                        // imageViews.
                                        program.itemKey = bean.chapterTitle;
                                        program.pagePos = pointItem.getPagePos();

                                        activity.audioManager.playProgram(program);
                                    }
                                    return true;
                                }
                            }
                        } else {
                            CommonUtils.logDebug(logTag, "触摸" + bean.bookId + " 的URL为空");

                            dispatchTouchThrough(bean.courseId, event.getRawX(), event.getRawY());
                            return true;
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logWarning(logTag, e.getMessage());
                }

                return false;
            }
        });
    }


    //点读模式，播放模式 按钮切换
    private void updateButtonStates() {
        if (playLayout != null && readLayout != null) {
            // Mode 2 highlights the read button and mode 1 the play button; any other mode leaves
            // both backgrounds unchanged.
            if (activity.mode == 2) {              //点读
                readLayout.setBackgroundResource(R.drawable.epr_circle);
                playLayout.setBackgroundResource(0);
            }
            if (activity.mode == 1) {              //播放
                playLayout.setBackgroundResource(R.drawable.epr_circle);
                readLayout.setBackgroundResource(0);
            }
        }
    }


    /**
     * 改变指示器
     */
    private void updateIndicator() {
        // Skipped until the page is both visible and loaded, since a ViewPager can call
        // setUserVisibleHint before onCreateView.
        if (visibleToUser && pointItem != null) {
            if (pointItem.isHomePage()) {//主页面指示器隐藏

                activity.indicator_lay.setVisibility(View.GONE);
                updateButtonStates();
            } else {
                activity.indicator_lay.setVisibility(View.VISIBLE);
                // img3 is hidden on the last page index and img2 on index 0.
                if (activity.getCurrentPageIndex() == activity.readItems.size() - 1) {
                    activity.img3.setVisibility(View.INVISIBLE);
                } else {
                    activity.img3.setVisibility(View.VISIBLE);
                }
                if (activity.getCurrentPageIndex() == 0) {
                    activity.img2.setVisibility(View.INVISIBLE);
                } else {
                    activity.img2.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 触发 点读 效果
     */
    public void playZoomAnimation(Program program) {
        try {
            String key = program.itemKey;

            // Only views created by addImageView are in the map, so keys from other pages return
            // here.
            if (!imageViews.containsKey(key)) {
                return;
            }
            ImageView imageView = imageViews.get(key);

            SelfLocatioBean bean = findBeanByKey(key);
            if (bean == null) return;

            // Only items whose title is "1" get the zoom animation.
            if (bean.title.equals("1")) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_t);
                imageView.startAnimation(animation);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    public void stopAnimation(Program program) {
        try {
            String key = program.itemKey;

            if (!imageViews.containsKey(key)) {
                return;
            }
            ImageView imageView = imageViews.get(key);

            SelfLocatioBean bean = findBeanByKey(key);
            if (bean == null) return;

            imageView.clearAnimation();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * 初始化 按钮
     */
    private void initButtons() {
        updateIndicator();
        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);
                    // Removing the pending message first means repeated taps schedule only one
                    // page turn, 600 ms after the last tap.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 600);
                }
            });

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The prompt sound plays and sound is muted at once; message 4 unmutes it 1500
                    // ms later as it switches to play mode.
                    getPointActivity(FragmentPointRead4Read.this).playPromptSound();
                    getPointActivity(FragmentPointRead4Read.this).setSoundMuted(true);

                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);

                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 1500);
                }
            });
        } else {

            homeLayout.setVisibility(View.GONE);
            //首次加载图片
            loadFirstImage();
        }
    }


    /**
     * 加载第一张图片
     */
    private void loadFirstImage() {

        // Precondition: the item list is non-empty. An empty list throws here, and onCreateView
        // catches and logs the exception.
        final SelfLocatioBean bean = pointItem.getItemList().get(0);

        String imgUrl = bean.courseId;
        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {


                // startPos and endPos take the bitmap's width and height, which computeBeanLayout
                // divides by the scale.
                bean.startPos = loadedImage.getWidth();
                bean.endPos = loadedImage.getHeight();
                //图片读取完后就开始使用图片 自定义缩放比 进行适应屏幕 居中操作
                layoutAllBeans();
                createAllViews();
            }
        });
    }


    private void layoutAllBeans() {

        // The first item sets the scale and offsets, and each later item inherits them before its
        // own layout, so all layers share one scale and origin.
        int lineStart = 0;
        int lineEnd = 0;
        float lastPageProgress = 0;

        for (int j = 0; j < pointItem.getItemList().size(); j++) {

            if (j > 0) {
                pointItem.getItemList().get(j).progress = lastPageProgress;
                pointItem.getItemList().get(j).lineStart = lineStart;
                pointItem.getItemList().get(j).lineEnd = lineEnd;
            }
            final SelfLocatioBean bean = pointItem.getItemList().get(j);
            // An item whose offsets are both non-negative counts as already laid out and is not
            // recomputed.
            boolean hasContain = bean.wordIndex >= 0 && bean.wordCount >= 0;

            if (!hasContain) {
                computeBeanLayout(bean);
            }

            // The first item's values are captured after its own layout, so later items inherit
            // its computed progress and offsets.
            if (j == 0) {
                lastPageProgress = pointItem.getItemList().get(j).progress;
                lineStart = pointItem.getItemList().get(j).wordIndex;
                lineEnd = pointItem.getItemList().get(j).wordCount;
            }
        }

    }

    /**
     * 创建 全部页面
     */
    private void createAllViews() {

        for (SelfLocatioBean selfLocatioBean : pointItem.getItemList()) {
            addImageView(selfLocatioBean);
        }
    }

    /**
     * 给指定页面添加 imageView
     */
    private void addImageView(final SelfLocatioBean bean) {
        final ImageView imageView = new ImageView(getActivity());
        // The view is added before it is placed, so it stacks above the views added earlier and
        // gets FrameLayout params that placeImage copies.
        contentLayout.addView(imageView);

        // Keyed by chapterTitle; a duplicate title keeps only the later view in the map.
        imageViews.put(bean.chapterTitle, imageView);

        // Known dimensions (not -1) let the image be shown from the memory cache at once.
        // Otherwise the image is loaded here, then sized and laid out with the inherited scale.
        if (bean.startPos != -1 && bean.endPos != -1) {
            placeImage(imageView, bean, null);
        } else {
            ImageLoader.getInstance().loadImage(bean.courseId, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    bean.startPos = loadedImage.getWidth();
                    bean.endPos = loadedImage.getHeight();
                    computeBeanLayout(bean);
                    placeImage(imageView, bean, loadedImage);
                }
            });
        }
    }

    /**
     * 把 imageView 放置到计算好的位置 并设置图片
     */
    private void placeImage(ImageView imageView, SelfLocatioBean bean, Bitmap loadedImage) {

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        final ViewGroup.MarginLayoutParams layoutParams;

        // A copy of the current params receives the scaled size and the centering offsets as its
        // left and top margins, then is converted to FrameLayout params.
        layoutParams = new ViewGroup.MarginLayoutParams(lp);

        layoutParams.width = bean.chapter;
        layoutParams.height = bean.section;

        layoutParams.setMargins(bean.wordIndex, bean.wordCount, bean.wordIndex + bean.chapter, bean.wordCount + bean.section);

        imageView.setLayoutParams(new FrameLayout.LayoutParams(layoutParams));

        if (loadedImage != null) {

            imageView.setImageBitmap(loadedImage);
        } else {

            DrawableUtil.displayMemoryCached(imageView, bean.courseId);
        }

        // The touch handler is bound only after the image is placed, so a view still waiting for
        // its load has no handler until the load completes.
        bindTouchHandler(imageView, bean);
    }

    /**
     * Returns the first item whose chapterTitle equals the key, or null if none does.
     */
    private SelfLocatioBean findBeanByKey(String key) {
        for (SelfLocatioBean bean : pointItem.getItemList()) {
            if (bean.chapterTitle.equals(key)) {
                return bean;
            }
        }
        return null;
    }

    private SpecialEffectsPointReadActivity getPointActivity(FragmentPointRead4Read self) {
        return self.activity;
    }

    public static Fragment newInstance(int index, PointItemBean pointItem) {
        Fragment fragment = new FragmentPointRead4Read();
        Bundle bundle = new Bundle();
        // Stores the page data under the key that onCreateView reads back.
        bundle.putSerializable("GEC_INTENT_KEY", pointItem);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void copyScreenSize() {
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        screenDpi = activity.statusBarHeight;
    }
    /////////////////////////////////////////////////////////////////////////
    ////////////////////////////////生命周期///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Everything runs inside one try. A host that is not a SpecialEffectsPointReadActivity,
        // missing arguments or a failed inflate is logged, and rootView is returned even if it is
        // still null.
        try {

            // activity and pointItem must be set before copyScreenSize and initButtons, which read
            // them.
            activity = (SpecialEffectsPointReadActivity) getActivity();
            pointItem = (PointItemBean) bundle.getSerializable("GEC_INTENT_KEY");
            copyScreenSize();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            homeLayout = rootView.findViewById(R.id.home_lay);
            readLayout = rootView.findViewById(R.id.lay_read);
            playLayout = rootView.findViewById(R.id.lay_play);
            contentLayout = rootView.findViewById(R.id.laylay);

            initButtons();

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before updateIndicator, which reads it.
        visibleToUser = isVisibleToUser;
        updateIndicator();
    }

    public class Marker {
        public String name;
        public int start;
        public int end;

        public Marker(String name, int start, int end) {
            this.name = name;
            this.start = start;
            this.end = end;
        }
    }

    /////////////////////////////////////////////////////////////
    ////////////////////////触摸事件分发///////////////////////////
    /////////////////////////////////////////////////////////////
    private void dispatchTouchThrough(String imageurlSet, float x, float y) {
        // Finds the last item with this image URL and starts one layer below it. With no match the
        // walk starts at index 0; a match at index 0 gives -1, so nothing below is tested.
        int skipIndex = 0;
        for (int i = pointItem.getItemList().size() - 1; i >= 0; i--) {
            if (pointItem.getItemList().get(i).courseId.equals(imageurlSet)) {
                skipIndex = i - 1;
                break;
            }
        }
        // Walks down from the top-most remaining layer. The first layer with an opaque pixel under
        // the point ends the search, playing its audio if it has a unitId.
        for (int i = skipIndex; i >= 0; i--) {
            String name = pointItem.getItemList().get(i).chapterTitle;

            ImageView imageView = imageViews.get(name);

            SelfLocatioBean bean = pointItem.getItemList().get(i);
            boolean result = hitTestPixel(imageView, x, y, i);

            if (!result) {
                continue;
            }
            if (CommonUtils.hasText(bean.unitId)) {
                Program program = new Program(bean.unitId, 6);

                program.itemKey = bean.chapterTitle;
                program.pagePos = pointItem.getPagePos();

                activity.audioManager.playProgram(program);
            }
            break;
        }
    }


    /**
     * 分析像素点击
     */
    private boolean hitTestPixel(ImageView imageView, float x, float y, int i) {
        try {
            int[] location = new int[2];
            imageView.getLocationInWindow(location);
            // Raw screen coordinates minus the view's window position give view-local coordinates;
            // a point left of or above the view fails at once.
            int localX = (int) (x - location[0]);
            int localY = (int) (y - location[1]);
            if (localX < 0 || localY < 0) {
                return false;
            }
            SelfLocatioBean bean = pointItem.getItemList().get(i);

            CommonUtils.logDebug(logTag, "穿透点击--->" + bean.bookId);

            // A drawable that is not a BitmapDrawable, a null view or a point past the bitmap's
            // edge throws, is logged and counts as a miss.
            Bitmap srcBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

            // Uses the same view-to-bitmap scaling as the touch handler.
            int posX = (int) Math.ceil(localX * bean.progress);
            int posY = (int) Math.ceil(localY * bean.progress);
            int pixel = srcBitmap.getPixel(posX, posY);

            if (pixel != 0) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }
}
