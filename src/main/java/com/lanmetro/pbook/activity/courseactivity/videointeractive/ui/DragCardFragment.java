/*
 * Runs a drag-and-drop card exercise. The question stem is split into hint texts for a left and a
 * right target area, the background url is passed to CommonUtils.loadImage, and one draggable card
 * is placed for each complete answer. A worker thread first reads each answer image's pixel size
 * over the network. It then sends message 999 to MessageHandler on the main thread, which reads
 * the background's pixel size and scales card sizes and coordinates to screen pixels. Each drop is
 * checked against the target chosen by the card's title, and once every card is in its target the
 * activity plays a sound and schedules the next page.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.DragView;

import app.helpers.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.model.VideoSegment;

import me.jessyan.autosize.internal.CancelAdapt;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

public class DragCardFragment extends VIFragment implements CancelAdapt, DragView.DragListener {
    public Unbinder unbinder;
    @BindView(R.id.rl_drag_base)
    public RelativeLayout rlDragBase;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.rl_left)
    public RelativeLayout rlLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rl_right)
    public RelativeLayout rlRight;

    /**
     * Read from the arguments. Its answers list is written by the worker thread in loadImageSizes
     * and read on the main thread after message 999 arrives.
     */
    private ExerciseInfo exerciseInfo;
    private VideoInteractiveActivity activity;
    private MessageHandler handler;
    /**
     * Set only in the Glide callback, just before layoutCards uses them.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Reused on every drop so onDragDrop allocates no rectangles. leftRect and rightRect hold the
     * targets' global visible bounds, and dragRect holds the card's bounds relative to its parent.
     */
    private Rect leftRect = new Rect();
    private Rect rightRect = new Rect();
    private Rect dragRect = new Rect();
    /**
     * Holds one entry per placed card, in the order the cards were added, so a DragView's position
     * is its index here. startTime holds the card's scaled x, endTime its scaled y, and completed
     * records whether the card has landed on its target.
     */
    private List<VideoSegment> answerItems = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drag_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = (VideoInteractiveActivity) getActivity();
        // Created on the main thread, so the handler uses the main looper and handleMessage runs
        // there even though the worker thread sends the message.
        handler = new MessageHandler();
        // Arguments must be loaded before setupContent, which returns early when exerciseInfo is
        // null.
        loadArguments();
        setupContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops any 999 message still queued, so layoutCards is not run from it after the views
        // are unbound.
        handler.removeCallbacksAndMessages(null);
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // The caller must store an ExerciseInfo under the key InteractiveInfo, because the cast
        // fails on any other Serializable.
        exerciseInfo = (ExerciseInfo) bundle.getSerializable("InteractiveInfo");
    }

    private void setupContent() {
        if(exerciseInfo == null) return;
        String content = exerciseInfo.getQuestionStem();
        if (TextUtils.isEmpty(content)){
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }else {
            tvLeft.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            // The dollar sign is escaped because split takes a regex. For example "A$B" sets
            // tvLeft to "A" and tvRight to "B", pieces after the second are ignored, and a stem
            // with no dollar sign leaves tvRight's text unchanged.
            String[] split = content.split("\\$");
            for (int i = 0; i < split.length; i++) {
                if (i == 0){
                    tvLeft.setText(split[i]);
                }else if (i == 1){
                    tvRight.setText(split[i]);
                }
            }
        }
        CommonUtils.loadImage(getContext(), ivBg, exerciseInfo.getBackgroundUrl(), -1);
        // Starts the size lookup, which later leads to layoutCards, so no cards are placed until
        // every lookup has finished.
        loadImageSizes(exerciseInfo.getAnswers());
    }

    /**
     * Handles only what 999, which is sent once all answer image sizes have been read.
     */
    public class MessageHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 999:
                    // The background is fetched as a bitmap only to learn its pixel size, the
                    // coordinate space in which answer coordinates and image sizes are given.
                    Glide.with(activity).load(exerciseInfo.getBackgroundUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable GlideAnimation<? super Bitmap> transition) {
                            // The page may have been dropped while the picture loaded.
                            if (!isAdded()) return;
                            int originalWidth = bitmap.getWidth();
                            int originalHeight = bitmap.getHeight();
                            // Scale factors are computed against the full display size in pixels,
                            // not against the size of any view.
                            screenWidth = getResources().getDisplayMetrics().widthPixels;
                            screenHeight = getResources().getDisplayMetrics().heightPixels;
                            layoutCards(originalWidth, originalHeight, screenWidth, screenHeight);
                        }
                    });
                    break;
            }
        }
    }
    /**
     * Reads the sizes one after another on a new thread, because fetchImageSize blocks on the
     * network and Android forbids network calls on the main thread. A url that fails is logged,
     * and its bean keeps whatever width and height it already had. 999 is sent even if every
     * lookup fails.
     */
    private void loadImageSizes(List<ExerciseInfo.AnswerBean> answerBeans) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < answerBeans.size(); i++) {
                    try {
                        int[] imageSize = fetchImageSize(answerBeans.get(i).getImageUrl());
                        answerBeans.get(i).setWidth(imageSize[0]);
                        answerBeans.get(i).setHeight(imageSize[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 所有图片尺寸都已获取，通知主线程回显图片
                DragCardFragment.this.handler.sendEmptyMessage(999);
            }
        }.start();
    }
    /**
     * Downloads and decodes the whole image only to read its width and height, then recycles the
     * bitmap and returns {width, height}. It blocks, so it must be called off the main thread, and
     * any exception propagates to the caller.
     */
    public static int[] fetchImageSize(String urlStr) throws Exception {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.connect();
        InputStream is = conn.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(is);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        bitmap.recycle();
        is.close();
        conn.disconnect();

        return new int[]{width, height};
    }
    /**
     * Sizes the two targets and places one DragView for each answer that has coordinates, a title
     * and an image url, scaling everything from background pixels to screen pixels. Example: a
     * 1280x720 background on a 1920x1080 screen gives scaleX and scaleY of 1.5, so coordinates
     * "100,200" put the card at x 150, y 300.
     */
    private void layoutCards(int originalWidth, int originalHeight, int screenWidth, int screenHeight) {
        float scaleX = screenWidth * 1.0f / originalWidth;
        float scaleY = screenHeight * 1.0f / originalHeight;
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) rlLeft.getLayoutParams();
        // Each target is 20% of the screen width and inset 3% from its side. On a 1920-pixel
        // screen that is 384 pixels wide with a 57-pixel margin, because the cast truncates 57.6.
        leftParams.width = (int) (screenWidth * 0.2);
        leftParams.leftMargin = (int) (screenWidth * 0.03);
        rlLeft.setLayoutParams(leftParams);
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rlRight.getLayoutParams();
        rightParams.width = (int) (screenWidth * 0.2);
        rightParams.rightMargin = (int) (screenWidth * 0.03);
        rlRight.setLayoutParams(rightParams);
        List<ExerciseInfo.AnswerBean> beans = exerciseInfo.getAnswers();
        for (int i = 0; i < beans.size(); i++) {
            ExerciseInfo.AnswerBean answerBean = beans.get(i);
            VideoSegment ai = new VideoSegment();
            String imgUrl = answerBean.getImageUrl();
            String position = answerBean.getCoordinates();
            String title = answerBean.getAnswer();
            if (!TextUtils.isEmpty(position) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(imgUrl)){
                // Every comma-separated part must parse as an int or parseInt throws. Only the
                // first two parts are used, as x and y.
                String[] split = position.split(",");
                for (int j = 0; j < split.length; j++) {
                    int value = Integer.parseInt(split[j]);
                    if (j == 0){
                        ai.startTime = (int) (value * scaleX);
                    }else if (j == 1){
                        ai.endTime = (int) (value * scaleY);
                    }
                }
                ai.title = title;
                DragView dragView = new DragView(getContext());
                // the position indexes answerItems, which skips incomplete beans
                dragView.setPosition(answerItems.size());
                // The view must be added first, because addView gives it the
                // RelativeLayout.LayoutParams that setDragSize and setDragPosition cast and
                // change.
                rlDragBase.addView(dragView);
                // Width and height come from the sizes filled in by loadImageSizes, scaled like
                // the coordinates.
                setDragSize(dragView,answerBean.getWidth() * scaleX, answerBean.getHeight() * scaleY);
                setDragPosition(dragView,ai.startTime, ai.endTime);
                dragView.setScaleType(ImageView.ScaleType.FIT_XY);
                dragView.setDragListener(this);
                CommonUtils.loadImageWithDefaults(getActivity(),dragView, imgUrl);

                ai.completed = false;
                answerItems.add(ai);
            }
        }
    }
    /**
     * Positions the card through its left and top margins inside rlDragBase and keeps its right
     * and bottom margins.
     */
    public void setDragPosition(DragView dragView, int x, int y){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dragView.getLayoutParams();
        layoutParams.setMargins(x, y, layoutParams.rightMargin, layoutParams.bottomMargin);
        dragView.setLayoutParams(layoutParams);
    }
    public void setDragSize(DragView dragView, float w, float h){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dragView.getLayoutParams();
        layoutParams.width = (int) w;
        layoutParams.height = (int) h;
        dragView.setLayoutParams(layoutParams);
    }
    @Override
    public void onDragDrop(DragView dragView) {
        rlLeft.getGlobalVisibleRect(leftRect);
        rlRight.getGlobalVisibleRect(rightRect);

        dragRect.left = dragView.getLeft();
        dragRect.right = dragView.getRight();
        dragRect.top = dragView.getTop();
        dragRect.bottom = dragView.getBottom();

        // getPosition is the card's index in answerItems, set in layoutCards.
        VideoSegment ai = answerItems.get(dragView.getPosition());
        if ("1".equals(ai.title)) {
            if (isOverlapping(leftRect, dragRect)) {
                snapIntoBounds(rlLeft, dragView);
                ai.completed = true;
                tvLeft.setVisibility(View.GONE);
            }else {
                dragView.restorePosition(ai.startTime, ai.endTime);
            }
        }else {
            if (isOverlapping(rightRect, dragRect)) {
                snapIntoBounds(rlRight, dragView);
                ai.completed = true;
                tvRight.setVisibility(View.GONE);
            }else {
                dragView.restorePosition(ai.startTime, ai.endTime);
            }
        }
        // Checked after every drop, so the sound and the page change follow the drop that
        // completes the last card.
        if (allAnswered()) {
            activity.playExcellentSound();
            activity.scheduleNextPage(1000L);
        }
    }

    /**
     * Edges are inclusive, so touching counts. A card spanning x 100 to 150 overlaps a target
     * spanning 0 to 100 whenever their vertical ranges also meet.
     */
    private boolean isOverlapping(Rect rect1, Rect rect2) {
        return rect2.bottom >= rect1.top && rect1.bottom >= rect2.top && rect1.left <= rect2.right && rect2.left <= rect1.right;
    }

    private boolean allAnswered() {
        for(int i=0; i< answerItems.size(); i++) {
            if (! answerItems.get(i).completed) return false;
        }
        return true;
    }

    /**
     * Moves the child just far enough to lie within the parent's bounds and keeps its size.
     * Example: with the parent at 0 to 100 and the child at 90 to 130 (width 40), tr > r, so the
     * child becomes 60 to 100. When the child is wider than the parent, the right-edge check runs
     * last and wins. Nothing moves if no edge lies outside.
     */
    private void snapIntoBounds(View parent, DragView child) {
        int l = parent.getLeft();
        int r = parent.getRight();
        int t = parent.getTop();
        int b = parent.getBottom();
        int tl = child.getLeft();
        int tr = child.getRight();
        int tt = child.getTop();
        int tb = child.getBottom();
        boolean adjust = false;
        int newRight = tr;
        int newBottom = tb;
        if (tl < l) {
            adjust = true;
            tl = l;
            newRight = l + child.getWidth();
        }
        if (tr > r) {
            adjust = true;
            tl = r - child.getWidth();
            newRight = r;
        }
        if (tt < t) {
            adjust = true;
            tt = t;
            newBottom = t + child.getHeight();
        }
        if (tb > b) {
            adjust = true;
            tt = b - child.getHeight();
            newBottom = b;
        }
        if (adjust) {
            child.placeAt(tl, tt, newRight, newBottom);
        }
    }
    @Override
    public void setSpeaking(boolean isSpeaking) {

    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        activity.closeActivity();
    }
}
