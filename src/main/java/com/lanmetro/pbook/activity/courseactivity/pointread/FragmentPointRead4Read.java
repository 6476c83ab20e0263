/*
 * Builds one page of the point-reading pager from a PointItemBean. A cover page shows read and
 * play buttons that, after a short delay through the handler, tell the host activity to change
 * mode. Other pages stack each item's image in a FrameLayout: the first item's image is loaded to
 * get its pixel size, computeLayouts derives its scale and offsets and hands them to the later
 * items, and computeBounds and layoutImage then size and place an ImageView for each item. A touch
 * on an image reads the bitmap pixel under the finger: an opaque pixel plays that item's recording
 * through the activity's audio manager, while a transparent one is passed to the images beneath.
 * The activity can call playImageAnim and stopImageAnim with a Program to animate or still the
 * image whose chapterTitle matches.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import drawable.ImageDrawable;

import app.util.DrawableUtil;

import app.util2.StringUtil;

import app.helpers.CommonUtils;

import app.logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class FragmentPointRead4Read extends Fragment implements IGxtConstants{
    /**
     * Set in onCreateView from the arguments. The layout steps write pixel sizes, scales and
     * offsets back into the beans of its item list.
     */
    private PointItemBean pointItem;

    private View rootView;
    private EnglishPointReadActivity activity;

    //屏幕信息
    private boolean visibleToUser;
    /**
     * Copied from the host activity before setupViews, since computeBounds divides by screenWidth
     * and screenHeight.
     */
    public int screenWidth, screenHeight, statusBarHeight;

    public RelativeLayout homeLay;
    public RelativeLayout readLay;
    public RelativeLayout playLay;
    public FrameLayout imageContainer;
    /**
     * Keyed by chapterTitle. A second item with the same title replaces the map entry, though both
     * views stay in imageContainer.
     */
    public Map<String, ImageView> imageViews = new HashMap<>(5);

    //TAG
    public String tag = "GXT";

    //记录item的起始索引与结束索引

    public class ItemInfo{
        public String name;
        public int startIndex;
        public int endIndex;

        public ItemInfo(String n, int startIndex, int endIndex) {
            name = n;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }

    /**
     * Runs the delayed mode switches queued by the cover buttons: what 4 asks the activity for
     * play mode, and what 5 sets pageMode to 2 and moves to the next page. Exceptions are logged,
     * not thrown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 4:
                        activity.switchToPlayMode();
                        break;
                    case 5:
                        activity.pageMode = 2;
                        activity.goToNextPage();
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Convenient for create a fragment from a PointItemBean.
     * @param page
     * @param pointItem
     * @return
     */
    public static Fragment newInstance(int page, PointItemBean pointItem) {
        //create a new fragment;
        Fragment fragment = new FragmentPointRead4Read();

        //bind the extra data from parameter
        Bundle args = new Bundle();
        // onCreateView reads the bean back under this same key, so the two must change together.
        args.putSerializable("GEC_INTENT_KEY", pointItem);
        fragment.setArguments(args);

        return fragment;
    }

    //======================internal support functions ======================

    private void checkBeanImage(SelfLocatioBean bean) {
        if (bean != null && !StringUtil.isStringEmpty(bean.courseId) && bean.startPos >= 0 && bean.endPos < 0) {
        }
    }

    /**
     * highlight the button of current page mode
     */
    private void updatePlayButtons() {
        // Returns quietly when the cover views were not found. A pageMode other than 1 or 2 leaves
        // both backgrounds unchanged.
        if (playLay == null || readLay == null)
            return;
        // update play mode buttons
        if (activity.pageMode == 2) {
            readLay.setBackgroundResource(R.drawable.epr_circle);
            playLay.setBackgroundResource(0);
        }
        if (activity.pageMode == 1) {
            playLay.setBackgroundResource(R.drawable.epr_circle);
            readLay.setBackgroundResource(0);
        }
    }

    /**
     * Images are added in list order, so items with a lower index sit beneath later ones in the
     * FrameLayout. This finds the touched image by its courseId, then hit-tests from the item
     * below it down to index 0 and plays the first opaque hit.
     */
    private void dispatchThroughTouch(String courseImageUrl, float x, float y) {
        // find chapter for image
        int startIndex = 0;
        // Scans from the end, so the last item with a matching courseId counts. If none matches,
        // startIndex stays 0 and only item 0 is tested; if item 0 is the match, startIndex is -1
        // and nothing is tested.
        for (int i = pointItem.getItemList().size() - 1; i >= 0; i--)
            if (pointItem.getItemList().get(i).courseId.equals(courseImageUrl))
            {
                startIndex = i - 1;
                break;
            }
        // through checking points
        for (int i = startIndex; i >= 0; i--) {
            String chapterTitle = pointItem.getItemList().get(i).chapterTitle;
            ImageView imageView = imageViews.get(chapterTitle);
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            // 是否击中当前图
            if (!hitTestImage(imageView, x, y, i))
                continue;
            // play the point of the hit image
            if (CommonUtils.hasText(bean.unitId)) {
                // Same playback as an opaque direct touch. The chapterTitle set here is the key
                // that playImageAnim and stopImageAnim later use in imageViews.
                Program program = new Program(bean.unitId, 6);
                program.chapterTitle = bean.chapterTitle;
                program.pagePos = pointItem.getPagePos();
                activity.audioManager.playProgram(program);
            }

            // Stops at the first hit, even when that item has no unitId and plays nothing.
            break;
        }
    }
    //因为每个item的图片尺寸大小不一，得根据基准比例算出每张图的比例，
    //然后再根据每张图的比例算出每句话的高度，排列起来
    private void computeLayouts() {
        //基准比例
        float baseProgress = 0;
        int base_index = 0;
        int base_count = 0;

        // Item 0 must already hold its pixel size in startPos/endPos. Each later item gets item
        // 0's scale in progress and item 0's offsets in lineStart/lineEnd before its bounds are
        // computed, so computeBounds takes its scaled branch when that scale is positive. Example:
        // if item 0 ends with progress 0.625, wordIndex 108 and wordCount 0, item 3 gets progress
        // 0.625, lineStart 108 and lineEnd 0.
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            //计算当前item的比例值，先拿到基准值信息，算出修正值
            if (i > 0) {
                pointItem.getItemList().get(i).progress = baseProgress;
                pointItem.getItemList().get(i).lineStart = base_index;
                pointItem.getItemList().get(i).lineEnd = base_count;
            }

            // Bounds are computed only while an offset is still negative, so beans that already
            // carry non-negative offsets keep them.
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            //计算每个SelfBean的比例，算出起始X坐标以及Y坐标值
            if (bean.wordIndex < 0 || bean.wordCount < 0)
                computeBounds(bean);
            // The base is read after computeBounds has run for item 0, so it holds the fitted
            // scale and centring offsets rather than the raw values.
            if (i == 0) {
                //获拿到第一条的比例，当做基准值
                baseProgress = pointItem.getItemList().get(i).progress;
                base_index = pointItem.getItemList().get(i).wordIndex;
                base_count = pointItem.getItemList().get(i).wordCount;
            }
        }
    }

    private void addAllImageViews() {
        for (SelfLocatioBean bean : pointItem.getItemList())
            addImageView(bean);
    }

    /**
     * A cover page wires the two buttons and shows no images; any other page starts the image
     * chain through loadFirstImage.
     */
    private void setupViews() {
        //homePage 封面主页
        updateIndicator();
        if(pointItem.isHomePage()){
            homeLay.setVisibility(View.VISIBLE);
            readLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLay.setBackgroundResource(R.drawable.epr_circle);
                    playLay.setBackgroundResource(0);
                    // Removing any pending message first means repeated taps within 600 ms leave
                    // only one page turn queued.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5,600);

                }
            });
            playLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.playPlaySound();
                    readLay.setBackgroundResource(0);
                    playLay.setBackgroundResource(R.drawable.epr_circle);
                    // Earlier pending messages are not removed here, so each tap queues its own
                    // switch.
                    handler.sendEmptyMessageDelayed(4,1000);

                }
            });
        }else{
            homeLay.setVisibility(View.GONE);
            loadFirstImage();
        }
    }

    private void loadScreenSize() {
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        statusBarHeight = activity.statusBarHeight;
    }

    /**
     * Loading is asynchronous, and layout waits for the callback: computeLayouts needs item 0's
     * size first, and addAllImageViews needs the bounds that computeLayouts writes. An empty item
     * list makes get(0) throw, which onCreateView catches and logs.
     */
    private void loadFirstImage() {
        //先加载第一个item的图片，以它的尺寸作为基准值
        SelfLocatioBean bean = pointItem.getItemList().get(0);
        String courseImageUrl = bean.courseId;
        ImageLoader.getInstance().loadImage(courseImageUrl, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // startPos and endPos hold the bitmap's pixel width and height. addImageView
                // treats -1 in either one as a size that is still unknown.
                bean.startPos = loadedImage.getWidth();
                bean.endPos = loadedImage.getHeight();

                computeLayouts();

                // Item 0 now has its size, so its view is laid out at once from the image cache.
                // Later items without a size load their own bitmap.
                addAllImageViews();
            }
        });
    }

    /**
     * Sizes the view to the scaled image (chapter by section) and puts its top-left corner at
     * (wordIndex, wordCount) inside the container.
     */
    private void layoutImage(ImageView imageView, SelfLocatioBean bean, Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams =
                new ViewGroup.MarginLayoutParams(layoutParams);
        marginLayoutParams.width = bean.chapter;
        marginLayoutParams.height = bean.section;
        marginLayoutParams.setMargins(bean.wordIndex, bean.wordCount, bean.wordIndex + bean.chapter, bean.wordCount + bean.section);
        // Wrapped as FrameLayout.LayoutParams because imageContainer is a FrameLayout; the margins
        // set above are kept.
        ViewGroup.LayoutParams frameParams = new FrameLayout.LayoutParams(marginLayoutParams);
        imageView.setLayoutParams(frameParams);
        // A null bitmap means the caller has none in hand, so DrawableUtil displays the
        // memory-cached image for courseId instead.
        if (null != bitmap)
            imageView.setImageBitmap(bitmap);
        else
            DrawableUtil.displayMemoryCached(imageView, bean.courseId);

        // The touch listener is attached only after the view has its size and image.
        bindTouchListener(imageView, bean);
    }
    /**
     * 之后每次触摸当前View时，只要找到当前View与点击X/Y值有关的point值即可找到对应的句子读
     * @param imageView
     * @param bean
     */
    private void bindTouchListener(ImageView imageView, SelfLocatioBean bean) {
        // Handles only ACTION_DOWN and returns true there to consume the touch. Other actions and
        // any exception return false.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            CommonUtils.logNotice(tag, "rawx " + event.getRawX() + "--->" + event.getRawY());
                            CommonUtils.logDebug(tag, "触摸" + bean.bookId);
                            // An item with no unitId has nothing to play, so the touch goes
                            // straight to the images beneath.
                            if (StringUtil.isStringEmpty(bean.unitId)) {//书籍若未标记
                                CommonUtils.logDebug(tag, "触摸" + bean.bookId + " 的URL为空");
                                dispatchThroughTouch(bean.courseId, event.getRawX(), event.getRawY());
                                return true;
                            }
                            Drawable drawable = imageView.getDrawable();
                            Bitmap bitmap;
                            //取出imageView加载的bitmap
                            if (drawable instanceof ImageDrawable) {
                                bitmap = ((ImageDrawable) drawable).getCurrentBitmap();
                            } else {
                                bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            }
                            if (null == bitmap)
                                return false;
                            //按需计算X轴/Y轴当前触摸点的对应系数索引值
                            int mouseX = (int) Math.ceil(event.getX() * bean.progress);
                            int mouseY = (int) Math.ceil(event.getY() * bean.progress);
                            //如果系数索引对应的像素值为0，即透明部分
                            if (bitmap.getPixel(mouseX, mouseY) == 0) {
                                //------------------------
                                //  透明区域，穿透至本节点
                                //------------------------
                                CommonUtils.logNotice(tag, "透明区域");
                                // Raw screen coordinates are passed because hitTestImage measures
                                // them against each image's window location.
                                dispatchThroughTouch(bean.courseId, event.getRawX(), event.getRawY());
                            } else {
                                //------------------------
                                // 非透明区域，显示或播放本条录音
                                //------------------------
                                CommonUtils.logNotice(tag, "实体区域");

                                if (CommonUtils.hasText(bean.unitId)) {
                                    Program program = new Program(bean.unitId, 6);
                                    program.chapterTitle = bean.chapterTitle;
                                    program.pagePos = pointItem.getPagePos();
                                    activity.audioManager.playProgram(program);
                                }
                            }
                            return true;
                    }
                } catch (Exception e) {
                    // A point beyond the bitmap makes getPixel throw. The exception is logged here
                    // and the touch is not consumed.
                    CommonUtils.logWarning(tag, e.getMessage());
                }
                return false;
            }
        });
    }
    /**
     * search info from pointItems, by given pointTitle
     */
    private SelfLocatioBean findBeanByChapterTitle(String pointTitle) {
        // Returns the first match in list order, or null when no bean matches.
        for (SelfLocatioBean bean : pointItem.getItemList())
            if (bean.chapterTitle.equals(pointTitle))
                return bean;
        return null;
    }

    private void addImageView(SelfLocatioBean bean) {
        final ImageView imageView = new ImageView(getActivity());
        // Views are added before any image is sized, so stacking follows list order whatever order
        // the loads finish in.
        imageContainer.addView(imageView);
        // save into imageViews
        imageViews.put(bean.chapterTitle, imageView);

        // if the size info is ready, just do the layout
        if (bean.startPos == -1 || bean.endPos == -1) {
            // 没有尺寸信息时先加载bitmap
            ImageLoader.getInstance().loadImage(bean.courseId, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // 加载完毕，计算出比例
                    bean.startPos = loadedImage.getWidth();
                    bean.endPos = loadedImage.getHeight();
                    // computeLayouts may already have run computeBounds on the -1 placeholders;
                    // this rerun replaces those values using the real size and any base scale
                    // already stored.
                    computeBounds(bean);
                    layoutImage(imageView, bean, loadedImage);
                }
            });
        } else {
            layoutImage(imageView, bean, null);
        }
    }

    /**
     * return TRUE when current image is hit by (x, y)
     */
    private boolean hitTestImage(ImageView imageView, float x,
                                 float y, int position) {
        try {
            int mPositon[] = new int[2];
            imageView.getLocationInWindow(mPositon);

            // Converts the raw touch point into coordinates relative to the image's top-left
            // corner in the window.
            int input_x = (int) (x - mPositon[0]);
            int input_y = (int) (y - mPositon[1]);
            // Points to the left of or above the image are misses. Points past its right or bottom
            // edge make getPixel throw and end as misses through the catch.
            if (input_x >= 0 && input_y >= 0) {
                SelfLocatioBean bean = pointItem.getItemList().get(position);
                CommonUtils.logDebug(tag, "穿透点击--->" + bean.bookId);
                BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                // Same view-to-bitmap scaling as the direct touch path.
                int mouseX = (int) Math.ceil(input_x * bean.progress);
                int mouseY = (int) Math.ceil(input_y * bean.progress);
                //如果系数索引对应的像素值为0，即透明部分
                if (bd.getBitmap().getPixel(mouseX, mouseY) != 0) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return false;
    }

    /**
     * 根据基准值，确定每个item的x，y
     * @param bean
     */
    private void computeBounds(SelfLocatioBean bean) {
    //当前height和width这两个值，假定当前图片超出了当前屏幕，需要将其往屏幕内缩小
        if (bean.progress <= 0) {
            //当前item的宽度和屏幕宽度的比例
            float clientWP = (float) bean.startPos / screenWidth;
            //当前item的高度和屏幕高度的比例
            float clientHP = (float) bean.endPos / screenHeight;
            // 若当前size没有超过屏幕
            if (bean.startPos <= screenWidth
                    && bean.endPos <= screenHeight) {
                //比例取较大的，这样更放大，为什么不直接将屏幕宽高压缩，因为item的图的宽高要保持原图的比例
                float progress = Math.max(clientWP, clientHP);
                //获取ui传进来的图片的真实尺寸，算出放大后的坐标，计算出ui应该缩小的比例，缩小X
                bean.chapter = (int) Math.ceil(bean.startPos / progress);
                // Example: on a 1080x1920 screen, a 540x1200 image gives clientWP 0.5 and clientHP
                // 0.625, so progress is 0.625 and the view is 864x1920.
                bean.section = (int) Math.ceil(bean.endPos / progress);
                bean.progress = progress;
            } else {
                // 若当前size太大，超出屏幕，将图片比例压缩为屏幕比例
                float progress = Math.max(clientWP, bean.endPos
                        / (float) screenHeight);
                //算出当前比例对应屏幕比例
                bean.chapter = (int) Math.ceil(bean.startPos / progress);
                // An oversized image uses the same rule: the larger ratio exceeds 1, so the image
                // shrinks until it fits. Example: 2160x1920 on 1080x1920 gives progress 2 and a
                // 1080x960 view.
                bean.section = (int) Math.ceil(bean.endPos / progress);
                bean.progress = progress;
            }
            //bean.progress保存clientWP/clientHP中较大的那个，图片在屏幕内居中
            bean.wordIndex = bean.chapter == screenWidth ? 0
                    : (screenWidth - bean.chapter) / 2;
            // Centres the view on screen. With the 864x1920 example, wordIndex is (1080-864)/2 =
            // 108 and wordCount is 0.
            bean.wordCount = bean.section == screenHeight ? 0
                    : (screenHeight - bean.section) / 2;
        } else {
            // Later items reuse the base scale from computeLayouts. Their size is their own pixel
            // size over that scale, and their offset is the base image's offset plus
            // pageStart/pageEnd scaled the same way. Example: progress 0.625, lineStart 108 and
            // pageStart 100 give wordIndex 108 + 160 = 268.
            bean.chapter = (int) Math.ceil(bean.startPos / bean.progress);
            bean.section = (int) Math.ceil(bean.endPos / bean.progress);

            //修正每个item的偏移量来源于公式Ceil（item中poiny的值x offset值的缩放到基准比例值）
            bean.wordIndex = bean.lineStart
                    + (int) Math
                    .ceil(bean.pageStart / bean.progress);
            bean.wordCount = bean.lineEnd
                    + (int) Math.ceil(bean.pageEnd / bean.progress);

        }
    }

    //======================= OVERRIDE =======================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Any failure below is logged, and rootView is returned as far as it got, possibly null.
        try {
            // The host must be EnglishPointReadActivity, because the handler, touch handling and
            // indicator all reach into it.
            activity = (EnglishPointReadActivity) getActivity();
            pointItem = (PointItemBean)bundle.getSerializable("GEC_INTENT_KEY");
            // Must run before setupViews, whose layout math divides by the screen size.
            loadScreenSize();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            homeLay = rootView.findViewById(R.id.home_lay);
            readLay = rootView.findViewById(R.id.lay_read);
            playLay = rootView.findViewById(R.id.lay_play);
            imageContainer = rootView.findViewById(R.id.laylay);
            setupViews();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is stored because updateIndicator acts only for the visible page; its
        // pointItem check covers calls made before onCreateView.
        visibleToUser = isVisibleToUser;
        updateIndicator();
    }

    /**
     * update indicator of current page/fragment
     */
    private void updateIndicator() {
        if (visibleToUser && pointItem != null)
            if (pointItem.isHomePage()) {
                activity.indicator_lay.setVisibility(View.GONE);
                updatePlayButtons();
            } else {
                activity.indicator_lay.setVisibility(View.VISIBLE);
                // img3 is hidden on the last read page and img2 on the first, judged by the
                // activity's current index.
                if (activity.getCurrentPageIndex() == activity.readPages.size() - 1)
                    activity.img3.setVisibility(View.INVISIBLE);
                else
                    activity.img3.setVisibility(View.VISIBLE);
                if (activity.getCurrentPageIndex() == 0)
                    activity.img2.setVisibility(View.INVISIBLE);
                else
                    activity.img2.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Clears any running animation on the image whose chapterTitle matches the program; unknown
     * titles are ignored.
     */
    public void stopImageAnim(Program program) {
        try {
            String chapterTitle = program.chapterTitle;
            // check if image exists
            if (!imageViews.containsKey(chapterTitle))
                return;
            ImageView imageView = imageViews.get(chapterTitle);
            SelfLocatioBean bean = findBeanByChapterTitle(chapterTitle);
            if (bean == null)
                return;
            imageView.clearAnimation();

        } catch (Exception e) {
            CommonUtils.logException(e);;
        }
    }

    /**
     * play image animation while playing current index point
     */
    public void playImageAnim(Program program) {
        try {
            String chapterTitle = program.chapterTitle;
            // check if image exists
            if (!imageViews.containsKey(chapterTitle))
                return;

            ImageView imageView = imageViews.get(chapterTitle);
            SelfLocatioBean bean = findBeanByChapterTitle(chapterTitle);
            if (bean == null)
                return;
            // Only items whose title is exactly "1" animate; a null title throws and is logged.
            if (bean.title.equals("1")) {
                Animation zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_t);
                imageView.startAnimation(zoomAnimation);
            }

        } catch (Exception e) {
            CommonUtils.logException(e);;
        }
    }

}
