/*
 * Runs a tap-the-picture exercise: the exercise passed in the fragment arguments becomes a list of
 * layered items, the first a background image and the rest answer images, each placed in a
 * FrameLayout and scaled to fit the screen. Items flagged "1" that carry audio are shuffled into a
 * prompt queue; the fragment plays the current prompt, repeats it on a timer, and judges each tap
 * by sampling the tapped bitmap pixel, passing taps on transparent pixels down to lower layers. A
 * Handler drives the timing: message 1 repeats the prompt, 2 advances to the next one, 3 replays
 * after a wrong tap, and 6 reopens input through readyToPlay. Layout needs the first image's pixel
 * size, so views are created and the first prompt played only after that image has loaded.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.databinding.FragmentClickReadPlayBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import app.util.DrawableUtil;

import app.util2.EncodeUtils;
import app.util2.StringUtil;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import app.logging.Logger;

/**
 * 点读项字段：title 类型（"2" 点中后变色、"3" 点中后隐藏），unitId 点读的音频，pageTitle 文本内容，courseId 图片的url，pageUrl 叠加的颜色
 */

public class ClickReadPlayFragment extends VIFragment implements IGxtConstants, CancelAdapt {

    private FragmentClickReadPlayBinding binding;
    private VideoInteractiveActivity activity;

    private PointItemBean pointItem;

    /**
     * Screen size in pixels, read once in initMetricsAndCandidates; computeLayout uses it as the
     * box every image is fitted into.
     */
    public int screenWidth;
    public int screenHeight;
    private boolean userVisible;

    /**
     * Views keyed by each item's chapterTitle (the answer id, or "" for the first item); two items
     * with the same id share one entry, and the later view replaces the earlier.
     */
    public Map<String, ImageView> imageViews = new HashMap<>(5);
    /**
     * Prompt queue of target items in shuffled order; an entry counts as done once its finished
     * flag is set in handleCorrectTap.
     */
    public List<SelfLocatioBean> candidateBeans = new ArrayList<>(5);

    /**
     * Target of the prompt now playing; null before the first prompt and after the queue is used
     * up, and handleCorrectTap ignores taps while it is null.
     */
    public SelfLocatioBean currentBean = null;
    public SelfLocatioBean pendingBean = null;

    /**
     * Interval between repeat checks; it exceeds the 8000 ms gap sendPlayProgram requires, so a
     * repeat with no prompt or tap in between passes that check.
     */
    public int delayMillis = 8100;

    /**
     * Set when a prompt plays and on every tap that reaches handleCorrectTap, so a tap also
     * postpones the next repeat.
     */
    public long lastPlayTime = 0;

    /**
     * Input gate: handleCorrectTap does nothing while false, and it is reopened only by message 6,
     * posted shortly after each prompt or answer sound.
     */
    public boolean readyToPlay = true;

    // 1：重复提示，2：下一题，3：答错后重新播放，6：允许再次点击
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Exceptions from any step are caught and logged here, so a failing message is dropped
            // instead of propagating out of handleMessage.
            try {
                switch (msg.what) {
                    case 1:
                        sendPlayProgram();
                        break;
                    case 2:
                        playNextCandidate();
                        break;
                    case 3:
                        forceSendProgram();
                        break;
                    case 6:
                        readyToPlay = true;
                        break;
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        }
    };

    public String logTag = "GXT";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadInteractiveInfo must run first, because initMetricsAndCandidates and setupView both
        // read pointItem.
        binding = FragmentClickReadPlayBinding.inflate(inflater, container, false);
        activity = (VideoInteractiveActivity) getActivity();
        loadInteractiveInfo();
        initMetricsAndCandidates();
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Only pending repeat prompts (message 1) are removed here.
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != handler) {
            handler.removeMessages(1);
        }
    }

    @Override
    // 重写Fragment父类的setUserVisibleHint方法，获得当前Fragment可见还是不可见
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView; stopIfHidden skips its work while pointItem is
        // null, and playNextCandidate returns early while hidden.
        userVisible = isVisibleToUser;
        stopIfHidden();
        playNextCandidate();
    }

    @Override
    public void setSpeaking(boolean speaking) {
    }

    /**
     * Reads the screen size, then collects the items whose sectionTitle is "1" and that have audio
     * in unitId; shuffling gives a random prompt order on each load.
     */
    private void initMetricsAndCandidates() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            if (CommonUtils.hasText(bean.sectionTitle)) {
                if (bean.sectionTitle.equals("1") && CommonUtils.hasText(bean.unitId)) {
                    candidateBeans.add(bean);
                }
            }
        }
        if (candidateBeans.size() > 0) {
            Collections.shuffle(candidateBeans);
        }
    }

    /**
     * While hidden, this closes input and cancels queued messages before the first image load
     * starts.
     */
    private void setupView() {
        stopIfHidden();
        loadFirstImage();
        binding.backImage.setOnClickListener(v -> onViewClicked(v));
    }

    private void loadFirstImage() {
        // Index 0 is the background item built in buildBeans; its loaded size decides the scale
        // used for every later item.
        final SelfLocatioBean bean = pointItem.getItemList().get(0);
        final String url = bean.courseId;
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // startPos and endPos hold the bitmap's pixel width and height; layoutItems and
                // computeLayout divide them by the scale to get on-screen size.
                bean.startPos = bitmap.getWidth();
                bean.endPos = bitmap.getHeight();
                layoutItems();
                addAllImageViews();
                playNextCandidate();
            }
        });
    }

    /**
     * Gives the view the size (chapter, section) and top-left offset (wordIndex, wordCount) that
     * computeLayout produced, then shows the given bitmap, or else the memory-cached image for the
     * item's URL.
     */
    private void layoutImageView(final ImageView iv, final SelfLocatioBean bean, Bitmap bitmap) {
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        marginParams.width = bean.chapter;
        marginParams.height = bean.section;
        marginParams.setMargins(bean.wordIndex, bean.wordCount, bean.wordIndex + marginParams.width, bean.wordCount + marginParams.height);
        iv.setLayoutParams(new FrameLayout.LayoutParams(marginParams));
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            DrawableUtil.displayMemoryCached(iv, bean.courseId);
        }
        //设置Touch事件监听器
        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only ACTION_DOWN is judged; returning true consumes the gesture, while false
                    // (other actions or an exception) leaves it to views underneath.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            return handleTouchOnImage(bean, iv, event);
                    }
                } catch (Exception ex) {
                    CommonUtils.logWarning(logTag, ex.getMessage());
                }
                return false;
            }
        });
    }

    /**
     * Items with audio are judged by the pixel under the finger: transparent pixels pass the tap
     * to lower layers, opaque ones count as tapping this item. Items without audio are scored
     * directly when there is no prompt queue, and otherwise passed down.
     */
    private boolean handleTouchOnImage(SelfLocatioBean bean, ImageView iv, MotionEvent event) {
        boolean handled = false;
        if (!StringUtil.isStringEmpty(bean.unitId)) {
            Bitmap bitmap;
            if (iv.getDrawable() instanceof GlideBitmapDrawable) {
                bitmap = ((GlideBitmapDrawable) iv.getDrawable()).getBitmap();
            } else {
                bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
            }
            if (bitmap == null) {
                return handled;
            }
            CommonUtils.logNotice(logTag, "rawx " + event.getX() + "--->" + event.getY());
            // The view shows the bitmap shrunk by progress, so multiplying the view coordinates by
            // progress maps back to bitmap pixels; at progress 2.0, a touch at (100, 40) samples
            // pixel (200, 80).
            int pixelColor = bitmap.getPixel((int) Math.ceil(event.getX() * bean.progress), (int) Math.ceil(event.getY() * bean.progress));
            if (pixelColor == Color.TRANSPARENT) {
                CommonUtils.logNotice(logTag, "透明区域");
                handleTapAt(bean.courseId, event.getRawX(), event.getRawY());
            } else {
                CommonUtils.logNotice(logTag, "实体区域");
                if (CommonUtils.hasText(bean.unitId)) {
                    handleCorrectTap(bean);
                }
            }
            handled = true;
        } else {
            // With an empty queue there are no prompts to match, so the tapped item is scored on
            // its own flag.
            if (candidateBeans.size() == 0) {
                applyCorrectResult(bean);
            } else {
                handleTapAt(bean.courseId, event.getRawX(), event.getRawY());
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Scoring for the no-prompt mode: an item flagged "1" is locked and marked, and once every
     * flagged item is locked the success sound plays and the next page is scheduled after 1000 ms;
     * any other item plays the error sound.
     */
    private void applyCorrectResult(SelfLocatioBean bean) {
        if ("1".equals(bean.sectionTitle)) {
            bean.setLocked(true);
            activity.playIdleSound();
            if (bean.title.equals("2")) {
                ImageView iv = imageViews.get(bean.chapterTitle);
                Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                if (StringUtil.isStringNotEmpty(bean.pageUrl)) {
                    // Prepending 64 puts an alpha byte in front, so a six-digit pageUrl such as
                    // FF0000 becomes the #AARRGGBB value #64FF0000 used as a tint.
                    iv.setColorFilter(Color.parseColor("#64" + bean.pageUrl));
                } else {
                    Bitmap new_bitmap = toGrayscale(bitmap);
                    iv.setImageBitmap(new_bitmap);
                }
            }

            if (bean.title.equals("3")) {
                ImageView iv = imageViews.get(bean.chapterTitle);
                iv.setVisibility(View.INVISIBLE);
            }

            if (allCorrectAnswered()) {
                activity.playExcellentSound();
                activity.scheduleNextPage(1000);
            }
        } else {
            activity.playErrorSound();
        }
    }

    /**
     * Redraws the bitmap through a colour matrix into a new ARGB_8888 bitmap of the same size.
     */
    private Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Rows give output red, green, blue and alpha: red, green and alpha are copied unchanged,
        // and blue is set to zero.
        float a[] = new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0
        };
        cm.set(a);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, new Matrix(), paint);
        return bmpGrayscale;
    }

    /**
     * Item 0 is built from the exercise itself with sectionTitle "0", so it is never a target;
     * each answer follows, with its id in chapterTitle, correct flag in sectionTitle, text in
     * pageTitle and colour in pageUrl.
     */
    private List<SelfLocatioBean> buildBeans(ExerciseInfo exerciseInfo) {
        List<SelfLocatioBean> beans = new ArrayList<>();
        SelfLocatioBean mainItem = new SelfLocatioBean("", exerciseInfo.getAudioUrl(), exerciseInfo.getImageUrl(), 0, 0, "");
        mainItem.chapterTitle = "";
        mainItem.sectionTitle = "0";
        mainItem.pageTitle = exerciseInfo.getText();
        mainItem.pageUrl = "";
        beans.add(mainItem);
        for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {
            ExerciseInfo.AnswerBean tpfItem = exerciseInfo.getAnswers().get(i);
            int wordIndex = -1;
            int wordCount = -1;
            // Position is read as "x,y" text; without it both values stay -1, which layoutItems
            // treats as having no precomputed placement.
            if (StringUtil.isStringNotEmpty(tpfItem.getPosition())) {
                String fromGxtPosition = tpfItem.getPosition();
                String[] positions = fromGxtPosition.split(",");
                wordIndex = EncodeUtils.toInt(positions[0]);
                wordCount = EncodeUtils.toInt(positions[1]);
            }
            SelfLocatioBean child = new SelfLocatioBean(tpfItem.getName(), tpfItem.getAudioUrl(), tpfItem.getImageUrl(), wordIndex, wordCount, tpfItem.getType());
            child.chapterTitle = tpfItem.getId();
            child.sectionTitle = tpfItem.getCorrectFlag();
            child.pageTitle = tpfItem.getText();
            child.pageUrl = tpfItem.getColor();
            beans.add(child);
        }
        return beans;
    }

    private void loadInteractiveInfo() {
        // If the argument is missing, pointItem stays null.
        ExerciseInfo exerciseInfo = (ExerciseInfo) getArguments().getSerializable("InteractiveInfo");
        if (exerciseInfo != null) {
            PointItemBean bean = new PointItemBean();
            bean.setItemList(buildBeans(exerciseInfo));
            bean.setPlayMode(true);
            pointItem = bean;
        }
    }

    /**
     * Views are added in list order, so later items are drawn above earlier ones; handleTapAt
     * relies on that order when it walks down from a tapped layer.
     */
    private void createImageView(final SelfLocatioBean bean) {
        final ImageView iv = new ImageView(getActivity());
        binding.frameLayout.addView(iv);
        imageViews.put(bean.chapterTitle, iv);
        // Items whose size is already known (the first item, after loadFirstImage) are laid out at
        // once; others load their image first to learn their size.
        if (bean.startPos != -1 && bean.endPos != -1) {
            layoutImageView(iv, bean, null);
        } else {
            ImageLoader.getInstance().loadImage(bean.courseId, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    bean.startPos = bitmap.getWidth();
                    bean.endPos = bitmap.getHeight();
                    computeLayout(bean);
                    layoutImageView(iv, bean, bitmap);
                }
            });
        }
    }

    /**
     * Stops the next-prompt and replay timers and the current audio; the repeat timer (1) and
     * input reopen (6) are left pending.
     */
    private void cancelPendingMessages() {
        handler.removeMessages(3);
        handler.removeMessages(2);
        activity.stopAudio();
    }

    /**
     * Returns true only when every item flagged "1" is locked; a list with no such items also
     * gives true.
     */
    private boolean allCorrectAnswered() {
        boolean all = true;
        for (SelfLocatioBean b : pointItem.getItemList()) {
            // 需要点中的项尚未完成
            if ("1".equals(b.sectionTitle)) {
                if (!b.isLocked()) {
                    all = false;
                }
            }
        }
        return all;
    }

    /**
     * Converts window coordinates to view coordinates and samples the view's bitmap at that point
     * scaled by the item's progress.
     */
    private boolean isOpaqueHit(ImageView iv, float x, float y, int index) {
        try {
            int[] location = new int[2];
            iv.getLocationInWindow(location);
            int relativeX = (int) (x - location[0]);
            int relativeY = (int) (y - location[1]);
            if (relativeX < 0 || relativeY < 0) {
                return false;
            }
            SelfLocatioBean item = pointItem.getItemList().get(index);
            CommonUtils.logDebug(logTag, "穿透点击--->" + item.bookId);
            Bitmap b = null;
            if (iv.getDrawable() instanceof GlideBitmapDrawable) {
                b = ((GlideBitmapDrawable) iv.getDrawable()).getBitmap();
            }
            if (iv.getDrawable() instanceof BitmapDrawable) {
                b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
            }
            // A point past the bitmap's right or bottom edge makes getPixel throw, and a drawable
            // that is not a bitmap leaves b null; both end in the catch and return false.
            int pixelColor = b.getPixel((int) Math.ceil(relativeX * item.progress),
                    (int) Math.ceil(relativeY * item.progress));
            if (pixelColor != Color.TRANSPARENT) {
                return true;
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        return false;
    }

    private void onViewClicked(View view) {
        activity.closeActivity();
    }

    /**
     * Walks the layers below the one showing courseId, from top to bottom, and hands the first
     * opaque hit to handleCorrectTap when it has audio; hitting an item without audio ends the
     * search.
     */
    private void handleTapAt(String courseId, float x, float y) {
        int i;
        for (i = pointItem.getItemList().size() - 1; i >= 0; i--) {
            // Searching from the end means that when several items share an image URL, the highest
            // one is taken as the tapped layer.
            String itemCourseId = pointItem.getItemList().get(i).courseId;
            if (itemCourseId != null && itemCourseId.equals(courseId)) {
                break;
            }
        }
        // 找不到被点的图层时从第一项开始查找，否则从它下面的一层开始
        if (i < 0) {
            // Starting at 0, the loop below checks only the first item.
            i = 0;
        } else {
            i--;
        }
        for (; i >= 0; i--) {
            String key = pointItem.getItemList().get(i).chapterTitle;
            ImageView iv = imageViews.get(key);
            SelfLocatioBean selfLocatioBean = pointItem.getItemList().get(i);
            boolean hit = isOpaqueHit(iv, x, y, i);
            if (hit) {
                if (CommonUtils.hasText(selfLocatioBean.unitId)) {
                    handleCorrectTap(selfLocatioBean);
                }
                return;
            }
        }
    }

    /**
     * The first item's scale and origin (progress, wordIndex, wordCount) are read after its own
     * handling, then copied into each later item before that item is checked, so computeLayout can
     * place children relative to the background.
     */
    private void layoutItems() {
        int lineStart = 0;
        int lineEnd = 0;
        float progress = 0.0f;
        for (int i = 0; i < pointItem.getItemList().size(); i++) {
            if (i > 0) {
                pointItem.getItemList().get(i).progress = progress;
                pointItem.getItemList().get(i).lineStart = lineStart;
                pointItem.getItemList().get(i).lineEnd = lineEnd;
            }
            SelfLocatioBean bean = pointItem.getItemList().get(i);
            // Items with a negative index, such as children without a position, get their
            // placement from computeLayout here.
            if (bean.wordIndex < 0 || bean.wordCount < 0) {
                computeLayout(bean);
            }
            if (i == 0) {
                progress = pointItem.getItemList().get(i).progress;
                lineStart = pointItem.getItemList().get(i).wordIndex;
                lineEnd = pointItem.getItemList().get(i).wordCount;
            }
        }
    }

    /**
     * Repeat prompt: it replays only if at least 8000 ms have passed since the last prompt or tap,
     * but always reschedules itself.
     */
    private void sendPlayProgram() {
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.ContextChecker.isAlive(getActivity())) {
            CommonUtils.logInfo("activity已经销毁");
            return;
        }
        long now = System.currentTimeMillis();
        // With a prompt at 0 s and a tap at 5 s, the check at 8.1 s sees 3.1 s and skips; the next
        // at 16.2 s sees 11.2 s and replays.
        if (now - lastPlayTime >= 8000) {
            Program program = new Program(currentBean.unitId, 6);
            program.tag = currentBean.chapterTitle;
            lastPlayTime = System.currentTimeMillis();
            activity.playProgram(program);
        }
        scheduleNextPrompt();
    }

    private void scheduleNextPrompt() {
        // Removing first keeps a single repeat message queued per call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    /**
     * Replays the current prompt at once, bypassing the 8000 ms gap, and does not touch the repeat
     * timer.
     */
    private void forceSendProgram() {
        if (!userVisible) {
            return;
        }
        if (!CommonUtils.ContextChecker.isAlive(getActivity())) {
            CommonUtils.logInfo("activity已经销毁");
            return;
        }
        if (currentBean != null) {
            Program program = new Program(currentBean.unitId, 6);
            program.tag = currentBean.chapterTitle;
            lastPlayTime = System.currentTimeMillis();
            activity.playProgram(program);
        }
    }

    /**
     * With no scale yet, it picks the larger of image-to-screen ratios and fits the image centred
     * on screen. Otherwise it uses the shared scale and offsets from the background's origin.
     */
    private void computeLayout(SelfLocatioBean bean) {
        if (bean.progress <= 0) {
            // Image 2000x1000 on a 1000x800 screen: ratios 2.0 and 1.25, so progress is 2.0, size
            // 1000x500, left offset 0 and top offset (800-500)/2 = 150.
            float progress = Math.max((float) bean.startPos / screenWidth, (float) bean.endPos / screenHeight);
            bean.chapter = (int) Math.ceil(bean.startPos / progress);
            bean.section = (int) Math.ceil(bean.endPos / progress);
            bean.progress = progress;
            bean.wordIndex = (bean.chapter == screenWidth) ? 0 : ((screenWidth - bean.chapter) / 2);
            bean.wordCount = (bean.section == screenHeight) ? 0 : ((screenHeight - bean.section) / 2);
        } else {
            bean.chapter = (int) Math.ceil(bean.startPos / bean.progress);
            bean.section = (int) Math.ceil(bean.endPos / bean.progress);
            // lineStart and lineEnd are the background's on-screen origin; pageStart and pageEnd
            // are scaled down by the same factor as the image.
            bean.wordIndex = bean.lineStart + (int) Math.ceil(bean.pageStart / bean.progress);
            bean.wordCount = bean.lineEnd + (int) Math.ceil(bean.pageEnd / bean.progress);
        }
    }

    /**
     * Picks the first unfinished item in the shuffled queue and plays its audio; when none remain,
     * it plays the success sound and schedules the next page. Hidden, destroyed or empty-queue
     * states only close input.
     */
    private void playNextCandidate() {
        if (!userVisible) {
            readyToPlay = false;
            return;
        }
        if (!CommonUtils.ContextChecker.isAlive(getActivity())) {
            CommonUtils.logInfo("activity已经销毁");
            readyToPlay = false;
            return;
        }
        if (userVisible && candidateBeans.size() > 0) {
            currentBean = null;
            for (int i = 0; i < candidateBeans.size(); i++) {
                SelfLocatioBean b = candidateBeans.get(i);
                if (!b.finished) {
                    currentBean = b;
                    break;
                }
            }
            if (currentBean == null) {
                activity.playExcellentSound();
                activity.scheduleNextPage(1000);
                return;
            }
            pendingBean = currentBean;
            scheduleNextPrompt();
            // The tag carries the item's id along with the audio request.
            Program program = new Program(currentBean.unitId, 6);
            program.tag = currentBean.chapterTitle;
            activity.playProgram(program);
            // Taps are accepted again 300 ms after the prompt starts.
            handler.sendEmptyMessageDelayed(6, 300);
            lastPlayTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(1, delayMillis);
        } else {
            readyToPlay = false;
        }
    }

    /**
     * Judges a tapped item against the current prompt. A match is made by equal non-empty audio
     * URL or equal non-empty text, so a different item with the same text also counts.
     */
    private void handleCorrectTap(SelfLocatioBean bean) {
        lastPlayTime = System.currentTimeMillis();
        if (currentBean == null || !readyToPlay) {
            return;
        }
        // Tapping an already answered item just replays the prompt.
        if (bean.isLocked()) {
            forceSendProgram();
            return;
        }
        // Closing input here means further taps are ignored until a message 6 reopens it.
        readyToPlay = false;
        boolean isSameUrl = false;
        boolean isSameModelTxt = false;

        if (StringUtil.isStringNotEmpty(currentBean.unitId) &&
                StringUtil.isStringNotEmpty(bean.unitId) &&
                currentBean.unitId.equals(bean.unitId)) {
            isSameUrl = true;
        }

        if (StringUtil.isStringNotEmpty(currentBean.pageTitle) &&
                StringUtil.isStringNotEmpty(bean.pageTitle) &&
                currentBean.pageTitle.equals(bean.pageTitle)) {
            isSameModelTxt = true;
        }

        CommonUtils.logInfo("点击txt " + bean.pageTitle + " 当前txt " + currentBean.pageTitle +
                " isSameUrl " + isSameUrl + " isSameModelTxt " + isSameModelTxt);
        if (isSameUrl || isSameModelTxt) {
            // The prompt is marked done and the tapped item locked, then message 2 moves to the
            // next prompt after 2000 ms and input reopens at 2300 ms.
            currentBean.finished = true;
            bean.setLocked(true);
            cancelPendingMessages();
            activity.playIdleSound();
            handler.sendEmptyMessageDelayed(2, 2000);
            handler.sendEmptyMessageDelayed(6, 2300);

            if (bean.title.equals("2")) {
                ImageView iv = imageViews.get(bean.chapterTitle);
                Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                if (StringUtil.isStringNotEmpty(bean.pageUrl)) {
                    iv.setColorFilter(Color.parseColor("#64" + bean.pageUrl));
                } else {
                    Bitmap new_bitmap = toGrayscale(bitmap);
                    iv.setImageBitmap(new_bitmap);
                }
            }

            if (bean.title.equals("3")) {
                ImageView iv = imageViews.get(bean.chapterTitle);
                iv.setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            // Wrong answer: error sound, prompt replay after 4000 ms, input reopened at 4300 ms,
            // and the repeat timer restarted from now.
            cancelPendingMessages();
            activity.playErrorSound();
            handler.sendEmptyMessageDelayed(3, 4000);
            handler.sendEmptyMessageDelayed(6, 4300);
            scheduleNextPrompt();
        }
    }

    /**
     * Must run after layoutItems, since views for items with a known size are placed from the
     * values it computed.
     */
    private void addAllImageViews() {
        for (SelfLocatioBean bean : pointItem.getItemList()) {
            createImageView(bean);
        }
    }

    /**
     * Acts only while hidden and after pointItem exists, closing input and stopping pending prompt
     * audio.
     */
    private void stopIfHidden() {
        if (!userVisible) {
            if (pointItem != null) {
                readyToPlay = false;
                cancelPendingMessages();
            }
        }
    }
}
