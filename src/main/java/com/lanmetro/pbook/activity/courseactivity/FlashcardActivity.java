/*
 * Shows one course step as a series of flashcard pages, where each page has one large main picture
 * and up to four smaller audio pictures below it. initView hands the step taken from the intent to
 * StepModelPresenter, and its onStepsLoaded callback opens page 0 through showPage. Tapping a
 * picture plays its audio and saves progress, while the AudioShowListener callbacks animate, tint
 * or restore the picture as playback shows and hides. A page change runs slideOutAndSwitch, then
 * showPage for the new group, then a delayed handler message that runs slideInPage. The
 * presenter's groupedSteps and currentGroup are the page state that all of these read.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import audio.AudioShowListener;
import app.cache.download.CourseCacheManager;
import app.course.ui.StepModelPresenter;
import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.util.DrawableUtil;
import app.stats2.StudyTimeTracker;
import app.widget.ToastUtil;
import app.util2.StringUtil;

import java.util.List;

/**
 * Implements the presenter callback and step provider interfaces, so StepModelPresenter can reach
 * this activity's context, step and page display.
 */
public class FlashcardActivity extends BaseActivity implements StepModelPresenter.StepModelCallback, StepInfoProvider {


    @ViewInject(R.id.closesu)
    public ImageView closeButton;
    @ViewInject(R.id.imgsu)
    public AudioImageView mainImage;
    @ViewInject(R.id.letter1su)
    public AudioImageView letter1Image;
    @ViewInject(R.id.letter2su)
    public AudioImageView letter2Image;
    @ViewInject(R.id.letter3su)
    public AudioImageView letter3Image;
    @ViewInject(R.id.letter4su)
    public AudioImageView letter4Image;
    @ViewInject(R.id.rightsu)
    public ImageView rightArrow;
    @ViewInject(R.id.leftsu)
    public ImageView leftArrow;
    @ViewInject(R.id.centersu)
    public ImageView centerButton;
    @ViewInject(R.id.allflag)
    public RelativeLayout flagLayout;
    @ViewInject(R.id.bg_lay)
    public RelativeLayout bgLayout;

    /**
     * Shared by every AudioImageView on the page through bindManager. It is created only on the
     * normal start path, so it stays null when the intent carries "close".
     */
    public AudioBtnManager audioBtnManager;

    public CourseCacheManager cacheManager;

    /**
     * Holds the step (stepInfo), its models split into pages (groupedSteps) and the shown page
     * index (currentGroup), which showPage, both slide animations and the handler read.
     */
    public StepModelPresenter controller;

    public ActivityHelper activityHelper;

    /**
     * Records study time for the step: code 1 when the screen resumes and code 2 when it pauses.
     */
    public StudyTimeTracker recorder;

    /**
     * Display size in pixels, filled in by initView; every picture size on the page is a fraction
     * or a scaling of these two values.
     */
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    /**
     * Screen size the main picture bitmaps are designed for; a bitmap is scaled by real size over
     * design size, e.g. on a 1080-pixel-wide screen by 1080 / 640 = 1.6875.
     */
    private static final int DESIGN_WIDTH = 640;   // 设计屏幕宽度
    private static final int DESIGN_HEIGHT = 1136; // 设计屏幕高度
    /**
     * Message code for the delayed load of the main picture, kept apart from code 2, which the
     * handler uses for slide-in.
     */
    private static final int MSG_SHOW_MAIN_IMAGE = 20;  // 消息：显示主图片

    @Override
    public void showError(String message) {
        // The presenter's message is not shown; the user always sees the same network error toast.
        ToastUtil.show(this, getResources().getString(R.string.neterr_toast));
    }

    @Override
    public void initView() {
        setContentView(R.layout.flashcard_layout);
        ViewUtils.inject(this);
        recorder = new StudyTimeTracker();
        cacheManager = new CourseCacheManager();

        Intent i = getIntent();

        try {

            // A "close" extra means this screen is skipped: the list bean and the closeitem index
            // (default 0) are forwarded to SteplistActivity and the activity finishes without
            // creating the manager or the presenter.
            if(i.hasExtra("close")){
                Intent listIntent = new Intent(FlashcardActivity.this, SteplistActivity.class);
                listIntent.putExtra("GEC_INTENT_KEY",(Intent2SteplistBean)i.getSerializableExtra("GEC_INTENT_KEY"));
                listIntent.putExtra("closeitem", getIntent().getIntExtra("closeitem", 0));
                startActivity(listIntent);
                finish();
            } else {
                audioBtnManager = new AudioBtnManager(this);
                controller = new StepModelPresenter(this, this);

                // The step must be set before requestStepModels, which loads its models and
                // reports back through onStepsLoaded to show the first page.
                controller.stepInfo = (Stepinfo) i.getSerializableExtra("stepinfo");
                controller.requestStepModels();

                activityHelper = new ActivityHelper(this);
                activityHelper.init();

                //关闭播放，返回step page功能
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same exit as the back key: finish the screen, then clear the presenter's
                        // cache.
                        finish();
                        controller.clearCache();
                    }
                });

                // The screen size is read here and then used later by every sizing call in
                // showPage and bindModelItem.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                statusBarHeight = getStatusBarHeight();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            // Any setup failure is only logged, and the activity stays in whatever state it had
            // reached.
            Log.e("GXT", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops course audio that is still playing, so sound does not outlive the screen.
        if (audioBtnManager != null) {

            // 解绑
            audioBtnManager.stopIfPlaying(Programintent.ENLIGSH_COURSE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here so that the presenter's cache is cleared along with finishing, as
        // the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            controller.clearCache();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with register in onResume, so the manager is bound only while
        // the screen is in front.
        if (audioBtnManager != null) {

            // 解绑
            audioBtnManager.unregister();
        }

        // 记录学习结束
        recordStudyClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds audio control each time the screen returns to the front, after onPause released
        // it.
        audioBtnManager.register();

        // 记录学习开始
        recordStudyOpen();
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    /**
     * Served to the presenter through StepInfoProvider; it is the same object initView read from
     * the intent.
     */
    @Override
    public Stepinfo getStepInfo() {
        return controller.stepInfo;
    }

    @Override
    public void onStepsLoaded() {
        // Called once the presenter has filled groupedSteps; the first group becomes the first
        // page.
        showPage(0);
    }

    @Override
    public void onMessage(Message msg) {
    }

    /**
     * Binds one small picture: its audio, its image, a size taken as a fraction of the screen, a
     * click that plays and saves, and the show/hide visuals during playback.
     */
    private void bindModelItem(final AudioImageView audioImage, final List<Stepmodelinfo> steps, final int index, final double width_percent, final double height_percent) {
        audioImage.prepareProgram(steps.get(index).getModel_audio(), Programintent.ENLIGSH_COURSE, false);
        DrawableUtil.displayMemoryCached(audioImage.imageView,steps.get(index).getModel_pic());
        audioImage.bindManager(audioBtnManager);
        ViewGroup.LayoutParams params = audioImage.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        // Fractions give the size directly, e.g. 1080 x 1920 with 0.32 and 0.18 gives ceil(345.6)
        // = 346 by ceil(345.6) = 346 pixels.
        marginParams.width =  (int)Math.ceil((float)screenWidth * width_percent);
        marginParams.height = (int)Math.ceil((float)screenHeight * height_percent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
        audioImage.imageView.setLayoutParams(layoutParams);

        audioImage.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioImage.playProgram();
                // The second argument is the model id of the group's first entry, the main
                // picture, whichever picture was tapped.
                controller.saveStep(steps.get(index), steps.get(0).getModel_id());
            }
        });

        // The audio widget calls onShow while playing and onReset or onHide afterwards; both of
        // those stop the animation and reload the plain picture, undoing any tint or rotation.
        audioImage.setOnShowListener(new AudioShowListener() {
            @Override
            public void onReset() {
                audioImage.clearAnimation();
                // 恢复背景图
                DrawableUtil.displayMemoryCached(audioImage.imageView,steps.get(index).getModel_pic());
            }

            @Override
            public long onShow() {
                // Action "2" marks an answer card: when a validity is set, its white pixels are
                // tinted, with "1" giving light green (209, 255, 177) and "0" giving light yellow
                // (255, 255, 149).
                if (steps.get(index).getModel_action().equals("2")) {
                    // 展示形态：显示正确答案
                    if(StringUtil.isStringNotEmpty(steps.get(index).getModel_validity())){
                        // The shown drawable must be a BitmapDrawable here; the tint makes a new
                        // bitmap and leaves the loaded one unchanged.
                        Bitmap result = ((BitmapDrawable)audioImage.imageView.getDrawable()).getBitmap();
                        if (steps.get(index).getModel_validity().equals("1")) {
                            result = tintWhitePixels(result, 209, 255, 177);
                        }
                        if (steps.get(index).getModel_validity().equals("0")) {
                            result = tintWhitePixels(result, 255, 255, 149);
                        }
                        audioImage.imageView.setImageBitmap(result);
                        // An answer card asks for a hundred times the default delay, so the tint
                        // stays up far longer than a normal step.
                        return BaseAudioBtn.defaultDelay * 100L;
                    }

                } else if (steps.get(index).getModel_action().equals("1")) {
                    // 播放形态：播放中显示动画
                    if (audioImage.getAnimation() == null || !audioImage.getAnimation().hasStarted()) {
                        // Rotation starts only when none is running, so repeated onShow calls
                        // during playback don't restart it.
                        Animation animation = AnimationUtils.loadAnimation(FlashcardActivity.this, R.anim.englishcourse_rotate_animation);
                        audioImage.startAnimation(animation);
                    }
                }

                // Any other action, and action "2" with an empty validity, gets the default delay.
                return BaseAudioBtn.defaultDelay;
            }

            @Override
            public void onHide() {

                audioImage.clearAnimation();
                // 恢复背景图
                DrawableUtil.displayMemoryCached(audioImage.imageView,steps.get(index).getModel_pic());
            }
        });
    }

    /**
     * 绑定主图：容器尺寸固定，图片内容居中，四周用 padding 补足。
     */
    private void bindModelItemPadded(final AudioImageView audioImage, final List<Stepmodelinfo> steps,
                                     final int index, final int bitmapWidth, final int bitmapHeight,
                                     final int containerWidth, final int containerHeight) {
        // Binds the main picture in a fixed-size box, centring the scaled bitmap with equal
        // padding on opposite sides. The image itself is not loaded here; a MSG_SHOW_MAIN_IMAGE
        // message 100 ms later shows the current group's first picture.
        audioImage.prepareProgram(steps.get(index).getModel_audio(), Programintent.ENLIGSH_COURSE, false);
        audioImage.bindManager(audioBtnManager);

        ViewGroup.LayoutParams params = audioImage.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        marginParams.width  = (int) Math.ceil(containerWidth);
        marginParams.height = (int) Math.ceil(containerHeight);
        // Example: box 724 x 576 and content 675 x 508 give (724 - 675) / 2 = 24 and (576 - 508) /
        // 2 = 34; integer division drops the odd pixel.
        int padHorizontal = (containerWidth - bitmapWidth) / 2;
        int padVertical = (containerHeight - bitmapHeight) / 2;
        audioImage.imageView.setPadding(padHorizontal, padVertical, padHorizontal, padVertical);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
        audioImage.imageView.setLayoutParams(layoutParams);

        audioImage.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioImage.playProgram();
                controller.saveStep(steps.get(index), steps.get(0).getModel_id());
            }
        });

        audioImage.setOnShowListener(new AudioShowListener() {
            @Override
            public void onReset() {
                audioImage.clearAnimation();
                // 恢复背景图
                DrawableUtil.displayMemoryCached(audioImage.imageView,steps.get(index).getModel_pic());
            }

            @Override
            public long onShow() {
                // Unlike the small pictures, action "1" rotates and action "2" recolours, and both
                // checks are made in turn.
                if (steps.get(index).getModel_action().equals("1")) {
                    // 播放形态：播放中显示动画
                    if (audioImage.getAnimation() == null || !audioImage.getAnimation().hasStarted()) {
                        Animation animation = AnimationUtils.loadAnimation(FlashcardActivity.this, R.anim.englishcourse_rotate_animation);
                        audioImage.startAnimation(animation);
                    }
                }
                if (steps.get(index).getModel_action().equals("2")) {
                    Bitmap bm = ((BitmapDrawable)audioImage.imageView.getDrawable()).getBitmap();
                    Bitmap bmResult = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvasResult = new Canvas(bmResult);
                    Paint paint = new Paint();

                    // 去掉蓝色通道
                    float[] colorTransform = {
                            1, 0, 0, 0, 0,
                            0, 1, 0, 0, 0,
                            0, 0, 0, 0, 0,
                            0, 0, 0, 1, 0
                    };

                    // This matrix keeps red, green and alpha and sets blue to zero, so white areas
                    // turn yellow (255, 255, 0) and transparency is kept.
                    paint.setColorFilter(new ColorMatrixColorFilter(colorTransform));
                    canvasResult.drawBitmap(bm, new Matrix(), paint);
                    audioImage.imageView.setImageBitmap(bmResult);
                    // The recoloured main picture is kept for a hundred times the default delay,
                    // as with the small answer cards.
                    return BaseAudioBtn.defaultDelay * 100L;
                }

                return BaseAudioBtn.defaultDelay;
            }

            @Override
            public void onHide() {

                audioImage.clearAnimation();
                // 恢复背景图
                DrawableUtil.displayMemoryCached(audioImage.imageView,steps.get(index).getModel_pic());
            }
        });

        // 延迟后加载主图图片
        handler.sendEmptyMessageDelayed(MSG_SHOW_MAIN_IMAGE, 100);
    }

    /**
     * Sizes a small picture to 32% of the screen width and 18% of its height, the same fractions
     * showPage passes to bindModelItem.
     */
    private void resizeSmallItem(AudioImageView audioImage) {
        ViewGroup.LayoutParams params = audioImage.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        marginParams.width = (int)Math.ceil((float)screenWidth * 0.32);
        marginParams.height = (int)Math.ceil((float)screenHeight * 0.18);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
        audioImage.imageView.setLayoutParams(layoutParams);
    }
    /**
     * Makes group index the current page: it picks the navigation controls, loads the main
     * picture's size asynchronously and binds up to four small pictures. It does not change the
     * small pictures' visibility; slideInPage sets that after a slide.
     */
    private void showPage(int index) {

        controller.currentGroup = index;

        // With a single group there is nowhere to go, so both the arrow bar and the centre button
        // are hidden.
        if (controller.groupedSteps.size() == 1) {
            flagLayout.setVisibility(View.GONE);
            centerButton.setVisibility(View.GONE);
        } else if ((controller.currentGroup + 1 > controller.groupedSteps.size() - 1) || controller.currentGroup - 1 < 0) {
            flagLayout.setVisibility(View.GONE);
            centerButton.setVisibility(View.VISIBLE);

            if (controller.currentGroup == 0) {
                centerButton.setImageResource(R.drawable.fc_next);
            } else {
                centerButton.setImageResource(R.drawable.fc_preview);
            }

            centerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's direction is decided when tapped, from currentGroup at that
                    // moment.
                    if (controller.currentGroup == 0) {
                        showNextPage();
                    } else {
                        showPreviousPage();
                    }
                }
            });
        } else {
            // Middle pages get both arrows; each tap starts a slide toward its neighbour.
            flagLayout.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.GONE);

            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNextPage();
                }
            });

            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPreviousPage();
                }
            });
        }

        // Entry 0 is the main picture and entries 1 to 4 fill the four small pictures in order;
        // any later entries are not shown.
        final List<Stepmodelinfo> steps = controller.groupedSteps.get(index);

        if(steps.size() > 0) {
            // The bitmap is fetched only to learn its pixel size; the main image view is filled
            // later by the handler.
            String modelPicUrl = CourseCacheManager.resolveUrl(steps.get(0).getModel_pic(), false);

            ImageLoader.getInstance().loadImage(modelPicUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    int mainBitmapWidth = loadedImage.getWidth();
                    int mainBitmapHeight = loadedImage.getHeight();

                    // Scales the design-size bitmap to this screen, e.g. 400 x 300 on 1080 x 1920
                    // gives ceil(675.0) = 675 by ceil(507.04) = 508.
                    int mainContentWidth = (int) Math.ceil((float)mainBitmapWidth * ((float)screenWidth / (float) DESIGN_WIDTH));
                    int mainContentHeight = (int) Math.ceil((float)mainBitmapHeight * ((float)screenHeight / (float) DESIGN_HEIGHT));

                    // The main box takes 67% of the screen width and 30% of its height, e.g. 724 x
                    // 576 on 1080 x 1920.
                    int containerWidth = (int)Math.ceil((float)screenWidth * 0.67);
                    int containerHeight = (int)Math.ceil((float)screenHeight * 0.30);
                    bindModelItemPadded(mainImage, steps, 0, mainContentWidth, mainContentHeight, containerWidth, containerHeight);
                }
            });
        }

        // Each check stops binding once the group runs out of entries, so a group of 3 binds only
        // the first two small pictures.
        if(steps.size() <= 1) {
            return;
        }

        bindModelItem(letter1Image, steps, 1, 0.32, 0.18);

        if(steps.size() <= 2) {
            return;
        }

        bindModelItem(letter2Image, steps, 2, 0.32, 0.18);

        if(steps.size() <= 3) {
            return;
        }

        bindModelItem(letter3Image, steps, 3, 0.32, 0.18);

        if(steps.size() <= 4) {
            return;
        }
        bindModelItem(letter4Image, steps, 4, 0.32, 0.18);
    }

    /**
     * Slides the page back in after a switch: the layer starts half its width off-centre and moves
     * to place over 500 ms, with the main picture hidden until the movement ends.
     */
    private void slideInPage(boolean isToRight) {
        mainImage.setVisibility(View.INVISIBLE);

        TranslateAnimation a;
            // isToRight true (next page) starts at +0.5 so the page enters from the right; false
            // starts at -0.5 and enters from the left.
            a = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, isToRight ? 0.5f : -0.5f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            );

        a.setDuration(500);


        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainImage.setVisibility(View.VISIBLE);
                // The checks run in order and later ones override earlier ones, so the count of
                // shown small pictures is the group size minus one, capped at four, e.g. size 3
                // leaves letter1 and letter2 visible.
                if (controller.groupedSteps.get(controller.currentGroup).size() >= 5){
                    letter2Image.setVisibility(View.VISIBLE);
                    letter3Image.setVisibility(View.VISIBLE);
                    letter1Image.setVisibility(View.VISIBLE);
                    letter4Image.setVisibility(View.VISIBLE);
                }

                if (controller.groupedSteps.get(controller.currentGroup).size() <= 4){
                    letter2Image.setVisibility(View.VISIBLE);
                    letter3Image.setVisibility(View.VISIBLE);
                    letter1Image.setVisibility(View.VISIBLE);
                    letter4Image.setVisibility(View.GONE);
                }

                if (controller.groupedSteps.get(controller.currentGroup).size() <= 3){
                    letter1Image.setVisibility(View.VISIBLE);
                    letter2Image.setVisibility(View.VISIBLE);
                    letter3Image.setVisibility(View.GONE);
                    letter4Image.setVisibility(View.GONE);
                }

                if (controller.groupedSteps.get(controller.currentGroup).size() <= 2){
                    letter1Image.setVisibility(View.VISIBLE);
                    letter2Image.setVisibility(View.GONE);
                    letter3Image.setVisibility(View.GONE);
                    letter4Image.setVisibility(View.GONE);
                }

                if (controller.groupedSteps.get(controller.currentGroup).size() <= 1){
                    letter1Image.setVisibility(View.GONE);
                    letter2Image.setVisibility(View.GONE);
                    letter3Image.setVisibility(View.GONE);
                    letter4Image.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The layer was made invisible at the end of the slide-out; showing it again here also
        // re-enables slideOutAndSwitch.
        bgLayout.startAnimation(a);
        bgLayout.setVisibility(View.VISIBLE);
    }

    private void showNextPage() {
        slideOutAndSwitch(bgLayout, 500, true);
    }

    private void showPreviousPage() {
        slideOutAndSwitch(bgLayout, 500, false);
    }

    /**
     * 滑出当前图层，显示新图层。
     *
     * @param layout 目标图层
     * @param duration 执行时间
     * @param direction true：下一页，向左，false：上一页，向右
     */
    private void slideOutAndSwitch(final View layout, int duration, final boolean direction) {
        // The layer is invisible from the end of a slide-out until slideInPage runs, so taps in
        // that gap are ignored instead of skipping pages.
        if (layout.getVisibility() != View.VISIBLE) {
            return;
        }

        // Moves the layer one full width left for the next page (direction true) or right for the
        // previous one.
        TranslateAnimation a = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, direction ? -1.0f : 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        a.setDuration(duration);
        layout.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the old page before the new group is bound, so the swap is not seen.
                layout.setVisibility(View.INVISIBLE);
                final Message msg = new Message();
                msg.what = 2;

                // The slide-in runs 100 ms after showPage through the handler, with arg1 +1 for
                // next and -1 for previous.
                if (layout.getId() == bgLayout.getId()) {
                    // 切换
                    if (direction) {
                        // 下一页
                        showPage(controller.currentGroup + 1);
                        msg.arg1 = 1;
                        handler.sendMessageDelayed(msg, 100);
                    } else {
                        // 上一页
                        showPage(controller.currentGroup - 1);
                        msg.arg1 = -1;
                        handler.sendMessageDelayed(msg, 100);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Runs the delayed steps on the main thread: code 2 slides the new page in, and
     * MSG_SHOW_MAIN_IMAGE loads the main picture.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 2:
                    // arg1 1 comes from a "next" switch and makes the page enter from the right.
                    final boolean isLeft = message.arg1 == 1;
                    slideInPage(isLeft);
                    break;
                // Reads currentGroup when the message arrives, so it shows the first picture of
                // whichever page is current by then.
                case MSG_SHOW_MAIN_IMAGE:
                    // 加载当前页主图
                    DrawableUtil.displayMemoryCached(mainImage.imageView, controller.groupedSteps.get(controller.currentGroup).get(0).getModel_pic());
                    break;
            }

        }
    };

    /**
     * Returns a copy of the bitmap where each pure white pixel gets the given colour and keeps its
     * alpha, while every other pixel is copied as is. Two int arrays of width x height are used,
     * e.g. 60,000 entries each for 300 x 200.
     */
    private Bitmap tintWhitePixels(Bitmap logo, int r, int g, int b) {
        int width = logo.getWidth();
        int height = logo.getHeight();
        Bitmap outimage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int nPixels = width * height;
        int[] inpixels = new int[nPixels];
        int[] tintedpixels = new int[nPixels];
        logo.getPixels(inpixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < nPixels; i++) {
            int col = inpixels[i];
            int outr = Color.red(col);
            int outg = Color.green(col);
            int outb = Color.blue(col);
            int a = Color.alpha(col);

            // Channels never exceed 255, so this matches only exact white; near-white pixels stay
            // unchanged.
            if (outr >= 255 && outg >= 255 && outb >= 255) {
                outr = r;
                outg = g;
                outb = b;
            }
            tintedpixels[i] = Color.argb(a, outr, outg, outb);
        }
        outimage.setPixels(tintedpixels, 0, width, 0, 0, width, height);

        return outimage;
    }

    /**
     * Looks up the platform's status bar height dimension by name and returns 0 when the resource
     * is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Needs the presenter and its step; on the "close" path the presenter was never created, so
     * nothing is recorded.
     */
    public void recordStudyOpen() {
        if (recorder != null && controller != null && controller.stepInfo != null) {
            recorder.recordStep(controller.stepInfo, 1);
        }
    }

    /**
     * Skips recording when the intent carries "close", and also when the presenter or step is
     * missing; code 2 marks the end of the study period that code 1 opened.
     */
    public void recordStudyClose() {
        if (!getIntent().hasExtra("close") && recorder != null && controller != null && controller.stepInfo != null) {
            recorder.recordStep(controller.stepInfo, 2);
        }
    }
}
