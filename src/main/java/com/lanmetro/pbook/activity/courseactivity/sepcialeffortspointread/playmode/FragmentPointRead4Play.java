/*
 * Runs play mode for one page of the point-read activity. A cover page only offers read and play
 * buttons that hand control to the activity after a delay. Any other page first measures its first
 * item's image, then lays out one ImageView per item in contentLayout, then plays the shuffled
 * playable items one at a time. Taps are hit-tested against image pixels, and transparent pixels
 * pass the tap down to lower items. A Handler drives the timing: 2 plays the next item, 3 replays,
 * 6 re-enables taps, 4 and 5 call the activity. setUserVisibleHint gates everything through
 * visibleToUser.
 */
package com.lanmetro.pbook.activity.courseactivity.sepcialeffortspointread.playmode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放Fragment: 本页标记为 "1" 且有音频的项按打乱的顺序播放, 点中对应的图片算对, 全部点对后过本页
 */
public class FragmentPointRead4Play extends Fragment implements IGxtConstants {
    /**
     * Stays null if any step of onCreateView before the inflate throws. The null is then returned
     * as the fragment's view.
     */
    private View rootView;

    /**
     * Cast from the host in onCreateView. A host of another type throws there; the exception is
     * caught and logged, and the page stays empty.
     */
    private SpecialEffectsPointReadActivity activity;

    /**
     * Starts false, so nothing plays until the pager reports this page as visible.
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
     * Read from the "GEC_INTENT_KEY" argument. Its item order is also the stacking order, because
     * each item's view is added to contentLayout in list order and later views sit on top.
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

    /**
     * Holds one ImageView per item, in item-list order. dispatchTouchThrough relies on that order
     * to find the layers below a tap.
     */
    public FrameLayout contentLayout;

    /**
     * 本页要播放的项, 已打乱顺序
     */
    public List<SelfLocatioBean> playList = new ArrayList<>(5);

    /**
     * 正在播放, 等待点击的项
     */
    public SelfLocatioBean currentBean = null;

    /**
     * Taps are judged only from 300 ms after the current item starts (message 6).
     */
    public boolean playing = false;

    /**
     * Every step is caught and logged, so a failing step, such as a null activity for message 4 or
     * 5, does not crash the page.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {

            try {

                switch (msg.what) {
                    case 2: //播放下一项
                        playNext();
                        break;
                    case 3: //答错后重播当前项
                        replayCurrent();
                        break;
                    case 4: //切换到点读模式
                        getPointActivity(FragmentPointRead4Play.this).switchToReadMode();
                        break;
                    case 5: //开始播放
                        getPointActivity(FragmentPointRead4Play.this).nextPage();
                        break;
                    case 6: //允许点击
                        // Message 6 is sent 300 ms after an item starts, or 4300 ms after a wrong
                        // tap. In both cases it arrives 300 ms after the audio begins.
                        playing = true;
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
        // As in read mode: the first bean fits the screen and is centred, later beans reuse its
        // scale and offsets.
        if (bean.progress <= 0) {
            // The first item is fitted inside the screen. Example: a 2000x1000 image on a 1000x800
            // screen gives ratio max(2, 1.25) = 2, a displayed size of 1000x500, left 0 and top
            // (800-500)/2 = 150.
            float ratio = Math.max((float) bean.startPos / (float) screenWidth, (float) bean.endPos / (float) screenHeight);
            bean.chapter = (int) Math.ceil(bean.startPos / ratio);
            bean.section = (int) Math.ceil(bean.endPos / ratio);
            // progress keeps the image-pixels-per-view-pixel scale, which the touch code uses to
            // map taps back to bitmap pixels.
            bean.progress = ratio;
            bean.wordIndex = bean.chapter == screenWidth ? 0 : (screenWidth - bean.chapter) / 2;
            bean.wordCount = bean.section == screenHeight ? 0 : (screenHeight - bean.section) / 2;
        } else {
            // Later items use the first item's scale; pageStart and pageEnd are their offsets in
            // image pixels. Example: with progress 2, lineStart 0 and pageStart 400, the left
            // offset is 0 + 200 = 200.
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
                    // Only ACTION_DOWN is handled and consumed, whether or not it hits. Every
                    // other action, and any exception, returns false.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        CommonUtils.logDebug(logTag, "触摸" + bean.bookId);

                        //判断音频url是否有效
                        if (!StringUtil.isStringEmpty(bean.unitId)) {
                            Bitmap bitmap;

                            if (imageView.getDrawable() instanceof GlideBitmapDrawable) {
                                bitmap = ((GlideBitmapDrawable) imageView.getDrawable()).getBitmap();
                            } else {
                                bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            }

                            if (bitmap == null)
                                return false;
                            // Maps the tap from view pixels to bitmap pixels. Example: a tap at
                            // (100, 50) with progress 2 reads pixel (200, 100). A point outside
                            // the bitmap makes getPixel throw; the exception is caught and logged.
                            int x = (int) Math.ceil(event.getX() * bean.progress);
                            int y = (int) Math.ceil(event.getY() * bean.progress);

                            // A transparent pixel passes the tap to the page views underneath.
                            if (bitmap.getPixel(x, y) == 0) {
                                CommonUtils.logNotice(logTag, "透明区域");
                                dispatchTouchThrough(bean.courseId, event.getRawX(), event.getRawY());
                            } else {
                                CommonUtils.logNotice(logTag, "实体区域");
                                handleItemTapped(bean);
                            }
                        } else {
                            CommonUtils.logDebug(logTag, "触摸" + bean.bookId + " 的URL为空");
                            dispatchTouchThrough(bean.courseId, event.getRawX(), event.getRawY());
                        }
                        return true;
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
            // Any mode value other than 1 or 2 leaves both backgrounds unchanged.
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
        // Needs both visibility and a loaded page. Before onCreateView, pointItem is null and
        // nothing here runs.
        if (visibleToUser && pointItem != null) {
            if (pointItem.isHomePage()) {//主页面指示器隐藏
                activity.indicator_lay.setVisibility(View.GONE);
                updateButtonStates();
            } else {
                activity.indicator_lay.setVisibility(View.VISIBLE);
                // img3 is hidden on the last play page.
                if (activity.getCurrentPageIndex() == activity.playItems.size() - 1) {
                    activity.img3.setVisibility(View.INVISIBLE);
                } else {
                    activity.img3.setVisibility(View.VISIBLE);
                }
            }
        }
        // A hidden page stops its audio and ignores taps until it is shown again.
        if (!visibleToUser && pointItem != null) {
            playing = false;
            stopAudio();
        }
    }


    /**
     * 初始化 按钮
     */
    private void initButtons() {
        // Assumes pointItem was read. A null item throws here, and onCreateView catches it.
        updateIndicator();
        if (pointItem.isHomePage()) {
            homeLayout.setVisibility(View.VISIBLE);
            readLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readLayout.setBackgroundResource(R.drawable.epr_circle);
                    playLayout.setBackgroundResource(0);
                    // The activity switches to read mode 600 ms after the tap, once the highlight
                    // has been shown.
                    handler.sendEmptyMessageDelayed(4, 600);
                }
            });

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPointActivity(FragmentPointRead4Play.this).playPromptSound();
                    readLayout.setBackgroundResource(0);
                    playLayout.setBackgroundResource(R.drawable.epr_circle);
                    // Clearing any pending message 5 first means several taps within one second
                    // lead to a single nextPage call.
                    handler.removeMessages(5);
                    handler.sendEmptyMessageDelayed(5, 1000);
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
        // The first bean must be measured first: layoutAllBeans copies its scale and offsets to
        // every other bean. Playing starts once the views are in place.
        final SelfLocatioBean bean = pointItem.getItemList().get(0);

        // Loads asynchronously. Layout, views and playback all wait for this callback.
        ImageLoader.getInstance().loadImage(bean.courseId, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                // startPos and endPos hold the image's pixel width and height, which
                // computeBeanLayout reads.
                bean.startPos = loadedImage.getWidth();
                bean.endPos = loadedImage.getHeight();
                layoutAllBeans();
                createAllViews();
                // If the page is hidden by now, playNext only clears playing. Playback then begins
                // when the page becomes visible.
                playNext();
            }
        });
    }


    /**
     * Each later item is given the first item's scale and offsets before its own layout is
     * computed.
     */
    private void layoutAllBeans() {
        int lineStart = 0;
        int lineEnd = 0;
        float lastPageProgress = 0;

        for (int j = 0; j < pointItem.getItemList().size(); j++) {
            if (j > 0) {
                pointItem.getItemList().get(j).progress = lastPageProgress;
                pointItem.getItemList().get(j).lineStart = lineStart;
                pointItem.getItemList().get(j).lineEnd = lineEnd;
            }
            SelfLocatioBean bean = pointItem.getItemList().get(j);
            // Items with a non-negative wordIndex and wordCount keep their stored layout and are
            // not recomputed.
            if (bean.wordIndex < 0 || bean.wordCount < 0) {
                computeBeanLayout(bean);
            }
            if (j == 0) {
                lastPageProgress = bean.progress;
                lineStart = bean.wordIndex;
                lineEnd = bean.wordCount;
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
        contentLayout.addView(imageView);
        // Keyed by chapterTitle. Items sharing a title keep only the last view, and the hit test
        // in dispatchTouchThrough uses that one.
        imageViews.put(bean.chapterTitle, imageView);

        // An item whose size is still -1 loads its image first, then measures and places it in the
        // callback.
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
        // Copies the params that addView gave the view, so the size and margins below replace
        // them.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
        layoutParams.width = bean.chapter;
        layoutParams.height = bean.section;
        layoutParams.setMargins(bean.wordIndex, bean.wordCount, bean.wordIndex + bean.chapter, bean.wordCount + bean.section);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(layoutParams));

        if (loadedImage != null) {
            imageView.setImageBitmap(loadedImage);
        } else {
            // With no bitmap in hand, the image is shown by its courseId address through
            // DrawableUtil.
            DrawableUtil.displayMemoryCached(imageView, bean.courseId);
        }
        bindTouchHandler(imageView, bean);
    }

    /**
     * 播放本页下一个未完成的项; 全部完成时过本页 (最后一页显示过关界面)
     */
    private void playNext() {
        // A hidden page or a finished activity stops play here, so delayed messages that arrive
        // late do nothing.
        if (!visibleToUser || !CommonUtils.ContextChecker.isAlive(getActivity())) {
            playing = false;
            return;
        }
        if (playList.size() > 0) {
            currentBean = null;
            // Walks the shuffled list and plays the first item not yet finished.
            for (SelfLocatioBean item : playList) {
                if (!item.finished) {
                    currentBean = item;
                    break;
                }
            }
            if (currentBean == null) {
                playing = false;
                // Every playable item has been answered, so the activity moves on.
                activity.advanceAfterAnswer();
            } else {
                playCurrent();
                handler.sendEmptyMessageDelayed(6, 300);
            }
        } else {
            // A page with no playable items never advances on its own.
            playing = false;
        }
    }

    //重播当前音频
    private void replayCurrent() {
        // Skipped when the page is hidden, nothing is current or the activity is gone.
        if (visibleToUser && currentBean != null && CommonUtils.ContextChecker.isAlive(getActivity())) {
            playCurrent();
        }
    }

    private void playCurrent() {
        // Builds a Program from the current item's audio address, tags it with the item's key and
        // the page position, and hands it to the activity's audio manager.
        Program program = new Program(currentBean.unitId, 6);
        program.itemKey = currentBean.chapterTitle;
        program.pagePos = pointItem.getPagePos();
        activity.audioManager.playProgram(program);
    }

    /**
     * 点中一项: 音频地址或文本与当前项相同算对, 锁定该项, 2 秒后播放下一项; 点错 4 秒后重播当前项
     */
    private void handleItemTapped(SelfLocatioBean tappedBean) {
        // Taps are ignored while nothing is current, during the 300 ms before message 6, and on
        // items already locked.
        if (currentBean == null || !playing || tappedBean.isLocked()) {
            return;
        }
        // The same audio address or the same non-empty text both count as a match. So any item
        // sharing the current item's audio or text is accepted.
        boolean isSameUrl = StringUtil.isStringNotEmpty(currentBean.unitId) && currentBean.unitId.equals(tappedBean.unitId);
        boolean isSameModelTxt = StringUtil.isStringNotEmpty(currentBean.pageTitle) && currentBean.pageTitle.equals(tappedBean.pageTitle);

        CommonUtils.logInfo("点击txt " + tappedBean.pageTitle + " 当前txt " + currentBean.pageTitle + " isSameUrl " + isSameUrl + " isSameModelTxt " + isSameModelTxt);

        // Stopping also removes pending messages 2 and 3, so a tap cancels a scheduled next item
        // or replay.
        stopAudio();
        playing = false;
        if (isSameUrl || isSameModelTxt) {
            // The current item is marked finished, but the tapped item is the one locked. These
            // can differ when the match came from shared audio or text.
            currentBean.finished = true;
            tappedBean.setLocked(true);
            activity.playCorrectSound();
            handler.sendEmptyMessageDelayed(2, 2000);
        } else {
            activity.playWrongSound();
            // After a wrong tap the item replays at 4000 ms, and taps open again 300 ms later.
            handler.sendEmptyMessageDelayed(3, 4000);
            handler.sendEmptyMessageDelayed(6, 4300);
        }
    }

    //触摸错误或者正确的时候都停止当前音频
    private void stopAudio() {
        activity.stopSound();
        // Message 6 is not removed here, so a pending re-enable still arrives.
        handler.removeMessages(3);
        handler.removeMessages(2);
        if (activity.audioManager != null && activity.audioManager.isPlaying()) {
            activity.audioManager.play();
        }
    }

    /**
     * 本页标记为 "1" 且有音频的项, 打乱顺序
     */
    private void collectPlayableBeans() {
        for (SelfLocatioBean bean : pointItem.getItemList()) {
            // Only items marked "1" with a non-empty audio address are played. Other items can be
            // tapped, but they never become current.
            if ("1".equals(bean.sectionTitle) && CommonUtils.hasText(bean.unitId)) {
                playList.add(bean);
            }
        }
        // The order is random each time onCreateView collects the list.
        Collections.shuffle(playList);
    }

    /**
     * Can return null until onCreateView has run, or if that method failed.
     */
    private SpecialEffectsPointReadActivity getPointActivity(FragmentPointRead4Play self) {
        return self.activity;
    }

    public static Fragment newInstance(int index, PointItemBean pointItem) {
        Fragment fragment = new FragmentPointRead4Play();
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreateView reads back.
        bundle.putSerializable("GEC_INTENT_KEY", pointItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /////////////////////////////////////////////////////////////////////////
    ////////////////////////////////生命周期///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        try {
            activity = (SpecialEffectsPointReadActivity) getActivity();
            pointItem = (PointItemBean) bundle.getSerializable("GEC_INTENT_KEY");
            // The screen size must be set before initButtons, because the layout in
            // computeBeanLayout divides by it.
            screenWidth = activity.screenWidth;
            screenHeight = activity.screenHeight;
            collectPlayableBeans();
            rootView = inflater.inflate(R.layout.fragment_epr_homepage, container, false);
            homeLayout = rootView.findViewById(R.id.home_lay);
            readLayout = rootView.findViewById(R.id.lay_read);
            playLayout = rootView.findViewById(R.id.lay_play);
            contentLayout = rootView.findViewById(R.id.laylay);

            // Runs after the views are found, because it sets their visibility and listeners.
            initButtons();

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops every pending message so no callback reaches a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onCreateView; updateIndicator and playNext then do nothing.
        visibleToUser = isVisibleToUser;
        updateIndicator();
        // Showing the page resumes from the first unfinished item. Hiding it stops audio in
        // updateIndicator, and playNext clears playing.
        playNext();
    }

    /////////////////////////////////////////////////////////////
    ////////////////////////触摸事件分发///////////////////////////
    /////////////////////////////////////////////////////////////
    private void dispatchTouchThrough(String imageurlSet, float x, float y) {
        // If no item has this courseId, skipIndex stays 0 and only the bottom item is tested.
        int skipIndex = 0;
        for (int i = pointItem.getItemList().size() - 1; i >= 0; i--) {
            if (pointItem.getItemList().get(i).courseId.equals(imageurlSet)) {
                // Testing starts just below the topmost item with this image. Example: with four
                // items and the tap on index 2, index 1 is tested, then index 0. A match at index
                // 0 gives -1, and nothing is tested.
                skipIndex = i - 1;
                break;
            }
        }
        // The first opaque layer below takes the tap, even when it has no audio.
        for (int i = skipIndex; i >= 0; i--) {
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            // Layers whose pixel is transparent, or lies outside the view, are skipped.
            if (!hitTestPixel(imageViews.get(bean.chapterTitle), x, y, i)) {
                continue;
            }
            if (CommonUtils.hasText(bean.unitId)) {
                handleItemTapped(bean);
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
            // The raw tap point minus the view's window position gives a point inside the view. A
            // point left of or above the view is rejected at once.
            int localX = (int) (x - location[0]);
            int localY = (int) (y - location[1]);
            if (localX < 0 || localY < 0) {
                return false;
            }
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            Bitmap srcBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            // Scales by item i's progress, as in bindTouchHandler. A point past the right or
            // bottom edge throws and is reported as a miss.
            return srcBitmap.getPixel((int) Math.ceil(localX * bean.progress), (int) Math.ceil(localY * bean.progress)) != 0;
        } catch (Exception e) {
            Logger.e(e);
        }
        return false;
    }
}
