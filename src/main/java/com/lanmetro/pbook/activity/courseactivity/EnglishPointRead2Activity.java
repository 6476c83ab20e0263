/*
 * Shows one page of an English point-and-read course on Android: the Stepinfo from the launching
 * intent goes to a StepModelLoader, whose onStepsLoaded callback shows the first group of models,
 * and each group fills eight fixed picture slots that play audio when tapped. Each slot's image is
 * fetched through ImageLoader and sized against both the 640 by 1136 design frame and the real
 * screen. It is then bound to its audio program and to the shared AudioBtnManager, with a
 * per-model action that animates the picture or redraws it without blue while its audio plays.
 * Arrow taps slide the background layout out, show the neighbouring group, and slide it back in
 * through a message posted to the activity's Handler. presenter.currentIndex is the page state
 * read by navigation, the slide callbacks and the delayed picture loads, and isSlidingOut keeps
 * page turns from overlapping.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import audio.AudioShowListener;
import app.cache.download.CourseCacheManager;
import app.course.ui.StepModelLoader;
import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;
import app.util.DrawableUtil;
import app.stats2.StudyTimeTracker;

/**
 * Acts both as the loader's callback, receiving the loaded groups in onStepsLoaded, and as the
 * StepInfoProvider, which returns the loader's stepInfo.
 */
public class EnglishPointRead2Activity extends BaseActivity implements StepModelLoader.StepCallback, StepInfoProvider {
    /**
     * Message what code of the delayed message that puts a slot's picture into its ImageView; the
     * Handler also handles what code 2, which slides the background back in after a page turn.
     */
    private static final int MSG_LOAD_PICTURE = 22;
    /**
     * Reference screen size in pixels: source image sizes are multiplied by screenWidth / 640 and
     * screenHeight / 1136, so artwork made for this frame scales with the real display.
     */
    private static final int DESIGN_WIDTH = 640;
    private static final int DESIGN_HEIGHT = 1136;

    /**
     * Display size in pixels, read once in initContent from the default display's metrics;
     * loadModelImage sizes every slot and image from it.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Records the step with code 1 from onResume and code 2 from onPause.
     */
    public StudyTimeTracker stepRecorder;
    public ActivityHelper activityHelper;

    /**
     * Holds the step data: stepInfo from the intent, groupedSteps (one list of models per page)
     * and currentIndex, the page now shown.
     */
    public StepModelLoader presenter;

    /**
     * These views are filled by ViewUtils.inject in initContent from the ids in their annotations
     * and are null until then.
     */
    @ViewInject(R.id.rightsu)
    public ImageView rightArrow;
    @ViewInject(R.id.leftsu)
    public ImageView leftArrow;
    @ViewInject(R.id.centersu)
    public ImageView centerArrow;
    /**
     * Holds the left and right arrows and is shown only on a page with neighbours on both sides;
     * the single centerArrow serves the first and last page.
     */
    @ViewInject(R.id.allflag)
    public RelativeLayout arrowLayout;
    @ViewInject(R.id.closesu)
    public ImageView closeButton;
    /**
     * The eight picture slots of a page, three in row one, three in row two, then one each in rows
     * three and four, filled from models 0 to 7 of the current group in that order.
     */
    @ViewInject(R.id.l1_img1)
    public AudioImageView line1Image1;
    @ViewInject(R.id.l1_img2)
    public AudioImageView line1Image2;
    @ViewInject(R.id.l1_img3)
    public AudioImageView line1Image3;
    @ViewInject(R.id.l2_img1)
    public AudioImageView line2Image1;
    @ViewInject(R.id.l2_img2)
    public AudioImageView line2Image2;
    @ViewInject(R.id.l2_img3)
    public AudioImageView line2Image3;
    @ViewInject(R.id.l3_img)
    public AudioImageView line3Image;
    @ViewInject(R.id.l4_img)
    public AudioImageView line4Image;
    /**
     * The page container that slides out and back in on each turn; slideOutPage compares view ids
     * with it to decide whether to change the page.
     */
    @ViewInject(R.id.bg_lay)
    public RelativeLayout backgroundLayout;

    /**
     * Shared by every slot through bindManager; registered in onResume, unregistered in onPause,
     * and told to stop the course program in onDestroy.
     */
    public AudioBtnManager audioButtonManager;

    /**
     * Height from the platform's status_bar_height dimension, or 0 when that resource is absent.
     */
    private int statusBarHeight;

    /**
     * True from the start of a slide-out until its onAnimationEnd, so slideOutPage ignores taps in
     * between.
     */
    private boolean isSlidingOut;

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity, the main
     * thread, and its cases may touch views directly.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_PICTURE:
                    ImageView targetImage = (ImageView) msg.obj;
                    // The picture is looked up using presenter.currentIndex as it stands when the
                    // message is handled, not when it was sent, with arg1 as the slot index and
                    // obj as the ImageView to fill.
                    DrawableUtil.displayMemoryCached(targetImage, presenter.groupedSteps.get(presenter.currentIndex).get(msg.arg1).getModel_pic());
                    break;
                case 2:
                    // arg1 is 1 for a forward turn and -1 for a backward one; any value other than
                    // 1 makes the page enter from the left.
                    boolean isNext = msg.arg1 == 1;
                    runSlideIn(EnglishPointRead2Activity.this, isNext);
                    break;
            }
        }
    };

    /**
     * Does nothing if the layout is not visible or is already sliding out, so a second tap while
     * the page is already sliding out starts no second animation.
     */
    private void slideOutPage(final View targetLayout, int duration, final boolean slideNext) {
        if (targetLayout.getVisibility() != View.VISIBLE || isSlidingOut) {
            return;
        }
        // Set before the animation starts and cleared only in onAnimationEnd.
        isSlidingOut = true;
        // Moves the view by its own full width, to the left (-1) for next and to the right (+1)
        // for previous, with no vertical motion.
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, slideNext ? -1 : 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(duration);
        targetLayout.startAnimation(slideAnimation);
        // Attaching the listener after startAnimation still works because the animation only runs
        // when the view is next drawn.
        slideAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isSlidingOut = false;
                // Hiding the layout keeps it from reappearing at its resting place when the
                // translation ends, since the animation keeps no fill afterwards.
                targetLayout.setVisibility(View.GONE);
                // Only the background layout turns the page: showPage loads the neighbouring group
                // while it is hidden, then a what=2 message 100 ms later slides it in from the
                // matching side, e.g. a forward turn from page 2 shows page 3 and posts arg1 = 1,
                // so it enters from the right.
                if (targetLayout.getId() == backgroundLayout.getId()) {
                    Message slideInMsg = new Message();
                    slideInMsg.what = 2;
                    if (slideNext) {
                        // No range check here; updateNavigation wires a forward tap only where
                        // currentIndex + 1 is a valid group and a backward tap only where
                        // currentIndex - 1 is.
                        runShowPage(EnglishPointRead2Activity.this, presenter.currentIndex + 1);
                        slideInMsg.arg1 = 1;
                        getMessageHandler(EnglishPointRead2Activity.this).sendMessageDelayed(slideInMsg, 100);
                    } else {
                        runShowPage(EnglishPointRead2Activity.this, presenter.currentIndex - 1);
                        slideInMsg.arg1 = -1;
                        getMessageHandler(EnglishPointRead2Activity.this).sendMessageDelayed(slideInMsg, 100);
                    }
                }
            }
        });
    }

    /**
     * Binds one slot to a box of exactly width by height pixels, rounded up, and shows its picture
     * at once; the action-1 effect here is the zoom_t animation.
     */
    private void bindSizedModel(final AudioImageView view, final List<Stepmodelinfo> models, final int index, double width, double height) {
        // Links the slot to the model's audio under the English course program; the manager bound
        // next coordinates playback among slots.
        view.prepareProgram(models.get(index).getModel_audio(), Programintent.ENLIGSH_COURSE, false);
        DrawableUtil.displayMemoryCached(view.imageView, models.get(index).getModel_pic());
        view.bindManager(audioButtonManager);
        ViewGroup.LayoutParams rawLayoutParams = view.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(rawLayoutParams);
        marginLayoutParams.width = (int) Math.ceil(width);
        marginLayoutParams.height = (int) Math.ceil(height);
        LinearLayout.LayoutParams finalLayoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
        view.imageView.setLayoutParams(finalLayoutParams);
        // Both start and end stop any running effect and redisplay the original picture, which
        // also undoes the blue-less copy made for action 2.
        view.setOnShowListener(new AudioShowListener() {
            @Override
            public void onShowStart() {
                view.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, models.get(index).getModel_pic());
            }

            @Override
            public void onShowEnd() {
                view.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, models.get(index).getModel_pic());
            }

            // Action 1 starts the animation unless one has already started, and either way returns
            // the default delay; action 2 swaps in a blue-less copy and returns 100 times the
            // default; any other action returns the default. getModel_action must not be null,
            // since equals is called on it.
            @Override
            public long getShowDelay() {
                if (models.get(index).getModel_action().equals("1")) {
                    if (view.getAnimation() == null || !view.getAnimation().hasStarted()) {
                        Animation zoomAnim = AnimationUtils.loadAnimation(EnglishPointRead2Activity.this, R.anim.zoom_t);
                        view.startAnimation(zoomAnim);
                    } else {
                        return BaseAudioBtn.defaultDelay;
                    }
                }
                if (models.get(index).getModel_action().equals("2")) {
                    // The drawable must be a BitmapDrawable, so the picture has to be displayed
                    // before this runs; the copy keeps the source's size and pixel config.
                    Bitmap rawBitmap = ((BitmapDrawable) view.imageView.getDrawable()).getBitmap();
                    Bitmap outputBitmap = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), rawBitmap.getConfig());
                    Canvas canvas = new Canvas(outputBitmap);
                    Paint paint = new Paint();
                    // Redraw the picture without its blue channel
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, 0,
                            0, 1, 0, 0, 0,
                            0, 0, 0, 0, 0,
                            0, 0, 0, 1, 0
                    });
                    paint.setColorFilter(colorMatrixColorFilter);
                    Matrix matrix = new Matrix();
                    // An identity Matrix draws the copy at the same position and size as the
                    // source.
                    canvas.drawBitmap(rawBitmap, matrix, paint);
                    view.imageView.setImageBitmap(outputBitmap);
                    // The long suffix makes the product long-valued.
                    return BaseAudioBtn.defaultDelay * 100L;
                } else {
                    return BaseAudioBtn.defaultDelay;
                }
            }
        });
    }

    /**
     * Binds one slot to a pictureWidth by pictureHeight box and centres the scaled picture in it
     * with equal padding: on a 1080-wide screen ratio 0.2 gives a 216-pixel box, a 100-pixel
     * source scaled by 1080/640 gives ceil(168.75) = 169, so each side gets (216 - 169) / 2 = 23
     * pixels, the half pixel dropped by integer division.
     */
    private void bindPictureModel(final AudioImageView view, final List<Stepmodelinfo> models, final int index, int rawWidth, int rawHeight, int pictureWidth, int pictureHeight) {
        view.prepareProgram(models.get(index).getModel_audio(), Programintent.ENLIGSH_COURSE, false);
        view.bindManager(audioButtonManager);
        ViewGroup.LayoutParams rawLayoutParams = view.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(rawLayoutParams);
        marginLayoutParams.width = (int) Math.ceil(pictureWidth);
        marginLayoutParams.height = (int) Math.ceil(pictureHeight);
        int paddingX = (pictureWidth - rawWidth) / 2;
        int paddingY = (pictureHeight - rawHeight) / 2;
        view.imageView.setPadding(paddingX, paddingY, paddingX, paddingY);
        LinearLayout.LayoutParams finalLayoutParams = new LinearLayout.LayoutParams(marginLayoutParams);
        view.imageView.setLayoutParams(finalLayoutParams);
        // Same show behaviour as bindSizedModel, except that action 1 plays
        // englishcourse_rotate_animation and the blue-less copy is always ARGB_8888.
        view.setOnShowListener(new AudioShowListener() {
            @Override
            public void onShowStart() {
                view.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, models.get(index).getModel_pic());
            }

            @Override
            public void onShowEnd() {
                view.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, models.get(index).getModel_pic());
            }

            @Override
            public long getShowDelay() {
                if (models.get(index).getModel_action().equals("1")) {
                    if (view.getAnimation() == null || !view.getAnimation().hasStarted()) {
                        Animation rotateAnim = AnimationUtils.loadAnimation(EnglishPointRead2Activity.this, R.anim.englishcourse_rotate_animation);
                        view.startAnimation(rotateAnim);
                    } else {
                        return BaseAudioBtn.defaultDelay;
                    }
                }
                if (models.get(index).getModel_action().equals("2")) {
                    Bitmap rawBitmap = ((BitmapDrawable) view.imageView.getDrawable()).getBitmap();
                    Bitmap outputBitmap = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(outputBitmap);
                    Paint paint = new Paint();
                    // Redraw the picture without its blue channel
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, 0,
                            0, 1, 0, 0, 0,
                            0, 0, 0, 0, 0,
                            0, 0, 0, 1, 0
                    });
                    paint.setColorFilter(colorMatrixColorFilter);
                    Matrix matrix = new Matrix();
                    canvas.drawBitmap(rawBitmap, matrix, paint);
                    view.imageView.setImageBitmap(outputBitmap);
                    return BaseAudioBtn.defaultDelay * 100L;
                } else {
                    return BaseAudioBtn.defaultDelay;
                }
            }
        });
        // The picture is not set here but 100 ms later by the MSG_LOAD_PICTURE case, which reads
        // it by arg1 from whichever page is current at that moment.
        Message loadImageMessage = new Message();
        loadImageMessage.what = EnglishPointRead2Activity.MSG_LOAD_PICTURE;
        loadImageMessage.arg1 = index;
        loadImageMessage.obj = view.imageView;
        messageHandler.sendMessageDelayed(loadImageMessage, 100);
    }

    /**
     * Fetches the model picture at the URL that CourseCacheManager.resolveUrl gives, then works
     * out two sizes: the picture's own size scaled from the design frame, and the slot box as a
     * fraction of the screen.
     */
    private void loadModelImage(final AudioImageView audioImageView, final List<Stepmodelinfo> models, final int index, final double widthRatio, final double heightRatio) {
        new CourseCacheManager();
        String completeUrl = CourseCacheManager.resolveUrl(models.get(index).getModel_pic(), false);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(completeUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int rawImageWidth = loadedImage.getWidth();
                int rawImageHeight = loadedImage.getHeight();
                // Example on a 1080 by 1920 screen: a 320 by 200 image becomes ceil(320 × 1.6875)
                // = 540 wide and ceil(200 × 1920/1136 ≈ 338.03) = 339 high.
                int scaledWidth = (int) Math.ceil(rawImageWidth * (EnglishPointRead2Activity.getScreenWidth(EnglishPointRead2Activity.this) / (float) DESIGN_WIDTH));
                int scaledHeight = (int) Math.ceil(rawImageHeight * (EnglishPointRead2Activity.getScreenHeight(EnglishPointRead2Activity.this) / (float) DESIGN_HEIGHT));
                int pictureWidth = (int) Math.ceil((float) EnglishPointRead2Activity.getScreenWidth(EnglishPointRead2Activity.this) * widthRatio);
                int pictureHeight = (int) Math.ceil((float) EnglishPointRead2Activity.getScreenHeight(EnglishPointRead2Activity.this) * heightRatio);
                // Only onLoadingComplete is overridden, so a failed load binds nothing to the
                // slot.
                EnglishPointRead2Activity.applyPictureModel(EnglishPointRead2Activity.this, audioImageView, models, index, scaledWidth, scaledHeight, pictureWidth, pictureHeight);
            }
        });
    }

    /**
     * Loads the picture from the model's URL as given, without resolveUrl, and keeps its aspect
     * ratio at desiredWidth: scale is source width over desiredWidth, so a 400 by 300 image at 200
     * gives scale 2 and height ceil(300 / 2) = 150, then bindSizedModel binds it.
     */
    public void loadScaledModel(final AudioImageView audioImageView, final List<Stepmodelinfo> models, final int index, final int desiredWidth) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(models.get(index).getModel_pic(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int rawImageWidth = loadedImage.getWidth();
                float scale = rawImageWidth / (float) desiredWidth;
                int rawImageHeight = loadedImage.getHeight();
                int scaledHeight = (int) Math.ceil(rawImageHeight / scale);
                EnglishPointRead2Activity.applyBitmapModel(EnglishPointRead2Activity.this, audioImageView, models, index, desiredWidth, scaledHeight);
            }
        });
    }

    /**
     * Chooses the arrows from presenter.currentIndex, which showPage assigns before calling this.
     */
    private void updateNavigation(int pageIndex) {
        // A single group needs no navigation, so both arrow kinds are hidden.
        if (presenter.groupedSteps.size() == 1) {
            arrowLayout.setVisibility(View.GONE);
            centerArrow.setVisibility(View.GONE);
        } else if (presenter.currentIndex + 1 <= presenter.groupedSteps.size() - 1 && presenter.currentIndex - 1 >= 0) {
            arrowLayout.setVisibility(View.VISIBLE);
            centerArrow.setVisibility(View.GONE);
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runSlideToNext(EnglishPointRead2Activity.this);
                }
            });

            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runSlideToPrevious(EnglishPointRead2Activity.this);
                }
            });
        } else {
            // First or last page of two or more: one centre arrow, pointing next on page 0 and
            // previous otherwise; the click reads currentIndex again at tap time.
            arrowLayout.setVisibility(View.GONE);
            centerArrow.setVisibility(View.VISIBLE);
            if (presenter.currentIndex == 0) {
                centerArrow.setImageResource(R.drawable.fc_next);
            } else {
                centerArrow.setImageResource(R.drawable.fc_preview);
            }
            centerArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter.currentIndex == 0) {
                        runSlideToNext(EnglishPointRead2Activity.this);
                    } else {
                        runSlideToPrevious(EnglishPointRead2Activity.this);
                    }
                }
            });
        }
    }

    /**
     * Sets the current page, updates navigation, then starts eight asynchronous image loads; an
     * empty group leaves the slots as they were, and a non-empty one must hold at least eight
     * models, since get is called for indexes 0 to 7.
     */
    private void showPage(int pageIndex) {
        presenter.currentIndex = pageIndex;
        updateNavigation(pageIndex);
        List<Stepmodelinfo> currentStepModels = presenter.groupedSteps.get(pageIndex);
        if (currentStepModels.size() <= 0) {
            return;
        }
        // Ratios are fractions of screen width and height for each slot's box, e.g. 0.275 of a
        // 1080-wide screen is roughly 297 pixels; the loads run in parallel and may complete in
        // any order.
        loadModelImage(line1Image1, currentStepModels, 0, 0.275, (double) 0.148);
        loadModelImage(line1Image2, currentStepModels, 1, 0.275, (double) 0.148);
        loadModelImage(line1Image3, currentStepModels, 2, 0.275, (double) 0.148);
        loadModelImage(line2Image1, currentStepModels, 3, 0.2, (double) 0.07);
        loadModelImage(line2Image2, currentStepModels, 4, 0.2, (double) 0.07);
        loadModelImage(line2Image3, currentStepModels, 5, 0.2, (double) 0.07);
        loadModelImage(line3Image, currentStepModels, 6, (double) 0.72, (double) 0.086);
        loadModelImage(line4Image, currentStepModels, 7, (double) 0.79, (double) 0.286);
    }

    /**
     * Passes code 1 with the current stepInfo; reportStepStop passes code 2 for the same step.
     */
    public void reportStepStart() {
        stepRecorder.recordStep(presenter.stepInfo, 1);
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void initContent() {
        // Order matters: views are injected before listeners are set on them, the screen size is
        // read before the loader can deliver models, and stepInfo is set from the "stepinfo" extra
        // before requestStepModels.
        setContentView(R.layout.englishpointread2_layout);
        ViewUtils.inject(this);
        audioButtonManager = new AudioBtnManager(this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        statusBarHeight = getStatusBarHeight();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        activityHelper = new ActivityHelper(this);
        presenter = new StepModelLoader(this, this);
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, which leaves stepInfo null.
        presenter.stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        presenter.requestStepModels();
        activityHelper.init();
        stepRecorder = new StudyTimeTracker();
    }

    /**
     * Brings the background layout back over 500 ms from one full width off to the side; fromRight
     * true starts it to the right, matching a forward turn.
     */
    private void slideInBackground(boolean fromRight) {
        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromRight ? 1 : -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(500);
        slideAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // When the slide-in ends, the three first-row slots, the three second-row slots and
            // the third-row slot are made visible.
            @Override
            public void onAnimationEnd(Animation animation) {
                line1Image1.setVisibility(View.VISIBLE);
                line1Image2.setVisibility(View.VISIBLE);
                line1Image3.setVisibility(View.VISIBLE);
                line2Image1.setVisibility(View.VISIBLE);
                line2Image2.setVisibility(View.VISIBLE);
                line2Image3.setVisibility(View.VISIBLE);
                line3Image.setVisibility(View.VISIBLE);
            }
        });
        // The animation is started, then the layout that slideOutPage hid is made visible again.
        backgroundLayout.startAnimation(slideAnimation);
        backgroundLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both turns use a 500 ms slide-out of the background layout; the page itself changes when
     * that animation ends.
     */
    private void slideToNext() {
        slideOutPage(backgroundLayout, 500, true);
    }

    private void slideToPrevious() {
        slideOutPage(backgroundLayout, 500, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the course program if it is still playing, so audio does not continue after the
        // screen closes.
        audioButtonManager.stopIfPlaying(Programintent.ENLIGSH_COURSE);
    }

    @Override
    public Stepinfo getStepInfo() {
        return presenter.stepInfo;
    }

    @Override
    public void onStepsLoaded() {
        // Called once groupedSteps is filled; the first group is shown.
        showPage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the audio manager and records code 2; onResume reverses both.
        audioButtonManager.unregister();
        reportStepStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioButtonManager.register();
        reportStepStart();
    }

    public void reportStepStop() {
        stepRecorder.recordStep(presenter.stepInfo, 2);
    }

    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the named resource does not exist, and this method then
        // returns 0.
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResId > 0) {
            return getResources().getDimensionPixelSize(statusBarHeightResId);
        }
        return 0;
    }

    @Override
    public void onStepError(String message) {
    }

    @Override
    public void handleUiMessage(Message message) {
    }

    /**
     * These static accessors and forwarders reach this instance's private fields and methods
     * through an explicit activity argument, and the anonymous listeners and the Handler call
     * them.
     */
    public static int getScreenWidth(EnglishPointRead2Activity context) {
        return context.screenWidth;
    }

    public static int getScreenHeight(EnglishPointRead2Activity context) {
        return context.screenHeight;
    }

    public static void applyPictureModel(EnglishPointRead2Activity context, AudioImageView audioImageView, List models, int index, int rawWidth, int rawHeight, int pictureWidth, int pictureHeight) {
        context.bindPictureModel(audioImageView, models, index, rawWidth, rawHeight, pictureWidth, pictureHeight);
    }

    public static void applyBitmapModel(EnglishPointRead2Activity context, AudioImageView audioImageView, List models, int index, double width, double height) {
        context.bindSizedModel(audioImageView, models, index, width, height);
    }

    public static void runSlideToNext(EnglishPointRead2Activity context) {
        context.slideToNext();
    }

    public static void runSlideToPrevious(EnglishPointRead2Activity context) {
        context.slideToPrevious();
    }

    public static void runSlideIn(EnglishPointRead2Activity context, boolean fromRight) {
        context.slideInBackground(fromRight);
    }

    public static void runShowPage(EnglishPointRead2Activity context, int pageIndex) {
        context.showPage(pageIndex);
    }

    /**
     * Returns the activity's Handler, which slideOutPage uses to post the delayed slide-in
     * message.
     */
    public static Handler getMessageHandler(EnglishPointRead2Activity context) {
        return context.messageHandler;
    }
}
