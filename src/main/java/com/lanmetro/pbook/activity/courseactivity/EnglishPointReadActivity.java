/*
 * Shows a paged, tappable picture-reading screen for one course step. The step's models are
 * fetched from the course server, grouped by model group into pages, and handed to a
 * PageLayoutManager that holds this activity's handler. When the handler gets message 4, it builds
 * one AudioImageView per item of the current page. A tap on a transparent pixel is forwarded to
 * the views beneath, where the first opaque hit plays its program. A slide of view 0 reveals each
 * page, and then the next, previous and close buttons are rebuilt. A self-rescheduling message
 * animates a random item while the user is idle, and the lifecycle callbacks pair audio
 * registration, a wake lock and study records.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.stats.StatisHelper;
import app.stats2.StudyTimeTracker;
import app.course.ui.PageLayoutManager;
import app.logging.Logger;
import listener.AudioShowListener;
import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.test.record.SelfLocatioBean;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;
import com.lanmetro.pbook.bean.radio.Programintent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements StepInfoProvider by returning itself as the context and the Stepinfo read from the
 * launching intent.
 */
public class EnglishPointReadActivity extends BaseActivity implements StepInfoProvider {
    /**
     * This is the message code of the auto-play loop. playRandomAnimation removes any pending copy
     * before posting one, so each run leaves a single message queued.
     */
    public static final int AUTO_PLAY_MSG = 11;
    public AudioBtnManager audioBtnManager;
    @ViewInject(R.id.laylay)
    public FrameLayout container;
    public ImageView nextButton, previousButton, closeButton;
    public PageLayoutManager pageManager;
    public StudyTimeTracker stepRecorder;
    public final String logTag = "GXTEST";
    public List<AudioImageView> audioViews = new ArrayList<>();
    private Ans4Stepmodel answerData;
    private Ask4Stepmodel askRequest;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so every case here may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case AUTO_PLAY_MSG:
                    EnglishPointReadActivity.tickAutoPlay(EnglishPointReadActivity.this);
                    return;
                // Message 1 requests an orientation: arg1 1 means landscape, 2 means portrait, and
                // any other value does nothing.
                case 1:
                    // The check skips the call when that orientation is already requested,
                    // because a change can recreate the activity.
                    if (message.arg1 == 1 && EnglishPointReadActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        EnglishPointReadActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    if (message.arg1 == 2 && EnglishPointReadActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        EnglishPointReadActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    return;
                // Message 4 refills audioViews from the beans the manager reports for the current
                // page, in bean order, so view i matches bean i. playRandomAnimation,
                // dispatchTouchAt and isOpaquePixelHit all rely on that match. arg1 1 slides the
                // page in from the right; any other value slides it in from the left.
                case 4:
                    List<SelfLocatioBean> beans = EnglishPointReadActivity.this.pageManager.getCurrentPageBeans();
                    EnglishPointReadActivity.this.audioViews.clear();
                    for (SelfLocatioBean bean : beans) {
                        EnglishPointReadActivity.this.addAudioView(bean);
                    }
                    boolean isNext = false;
                    if (message.arg1 == 1) {
                        isNext = true;
                    }
                    EnglishPointReadActivity.slideInViewsFor(EnglishPointReadActivity.this, isNext);
                    return;
                default:
                    return;
            }
        }
    };
    private ActivityHelper pageController;
    private LoginBackVo loginInfo;
    private ContentResolver resolver;
    private Stepinfo stepInfo;
    /**
     * Serves both as the idle time that must pass since lastTouchTime before auto-play fires and
     * as the interval between auto-play checks.
     */
    public int delayMillis = 3000;
    /**
     * Set by touch-through hits and by the play start of title "1" items. It starts at 0, so the
     * first check waits only on the audio not playing.
     */
    public long lastTouchTime = 0;
    private PowerManager.WakeLock wakeLock;
    /**
     * -1 marks that no value was read at start; onDestroy writes the setting back only when it is
     * not -1.
     */
    private int savedAutoLock = -1;

    public static void tickAutoPlay(EnglishPointReadActivity activity) {
        activity.playRandomAnimation();
    }

    private void playRandomAnimation() {
        // Clearing first keeps a single pending auto-play message, since every path below posts a
        // new one.
        handler.removeMessages(AUTO_PLAY_MSG);
        // With no views or only one there is nothing to pick, so only the next check is scheduled.
        if (audioViews.size() <= 1) {
            handler.sendEmptyMessageDelayed(AUTO_PLAY_MSG, delayMillis);
            return;
        }
        if (System.currentTimeMillis() - lastTouchTime > delayMillis && !audioBtnManager.isPlaying()) {
            // Picks an index from 1 to size-2, leaving out view 0 and the last view. With size 5,
            // random*3 falls in [0,3), giving 1, 2 or 3. With size 2 the product is always 0, so
            // the index is always 1.
            int index = (int) (Math.random() * ((double) (audioViews.size() - 2))) + 1;
            // Items whose title is empty or "0" are never auto-played. An immediate, undelayed
            // message retries with a new random pick.
            if (pageManager.getCurrentPageBeans() != null && index < pageManager.getCurrentPageBeans().size()) {
                SelfLocatioBean bean = pageManager.getCurrentPageBeans().get(index);
                if (StringUtil.isStringEmpty(bean.title) || bean.title.equals("0")) {
                    handler.sendEmptyMessage(AUTO_PLAY_MSG);
                    return;
                }
            }
            AudioImageView view = audioViews.get(index);
            // Starts the hint animation only when none is running on the picture, so a zoom
            // started by playback is not replaced. Either way, the next check comes after
            // delayMillis.
            if (view.imageView.getAnimation() == null || !view.imageView.getAnimation().hasStarted()) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_to_middle);
                view.imageView.startAnimation(animation);
                handler.sendEmptyMessageDelayed(AUTO_PLAY_MSG, delayMillis);
            } else {
                handler.sendEmptyMessageDelayed(AUTO_PLAY_MSG, delayMillis);
            }
        } else {
            // The user touched within delayMillis or audio is playing, so the check is only
            // rescheduled.
            handler.sendEmptyMessageDelayed(AUTO_PLAY_MSG, delayMillis);
        }
    }

    /**
     * Groups are kept in the order their key first appears. Before each put, the map size equals
     * the number of groups, which is the new group's position. Keys A, B, A map A to 0 and B to 1,
     * and the third step joins group 0.
     */
    private void buildPages() {
        List<Stepmodelinfo> steps = answerData.getRlt_data();
        List<List<SelfLocatioBean>> groups = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        for (Stepmodelinfo step : steps) {
            if (index.containsKey(step.getModel_group())) {
                addStepToGroup(groups.get(index.get(step.getModel_group())), step);
            } else {
                index.put(step.getModel_group(), index.keySet().size());
                List<SelfLocatioBean> group = new ArrayList<>();
                groups.add(group);
                addStepToGroup(group, step);
            }
        }
        pageManager.setPages(groups);
    }

    private void addStepToGroup(List<SelfLocatioBean> group, Stepmodelinfo step) {
        int top;
        int left = -1;
        if (StringUtil.isStringNotEmpty(step.getModel_coordinate())) {
            // model_coordinate is read as "left,top", so "120,45" gives left 120 and top 45. An
            // empty value leaves both at -1. A value without a comma, or with non-numeric parts,
            // throws from the array index or Integer.valueOf, and neither this method nor
            // buildPages catches it.
            String[] coordinate = step.getModel_coordinate().split(",");
            left = Integer.valueOf(coordinate[0]);
            top = Integer.valueOf(coordinate[1]);
        } else {
            top = -1;
        }
        group.add(new SelfLocatioBean(step.getModel_name(), step.getModel_audio(), step.getModel_pic(), left, top, step.getModel_action()));
    }

    /**
     * The forward slide moves view 0 one of its own widths to the left and the backward slide
     * moves it to the right. Only view 0 is animated, and every view,
     * view 0 included, is set GONE at once.
     */
    private void slideOutViews(boolean isNext) {
        TranslateAnimation translate;
        if (isNext) {
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        translate.setDuration(500);
        // audioViews.get(0) throws IndexOutOfBoundsException if the page built no views.
        audioViews.get(0).startAnimation(translate);
        for (AudioImageView roomView : audioViews) {
            roomView.setVisibility(View.GONE);
        }
    }

    private void addCloseButton() {
        // Removing the previous instance keeps one close button, since this runs after every page
        // slide-in.
        if (closeButton != null) {
            container.removeView(closeButton);
        }
        closeButton = new ImageView(this);
        closeButton.setImageResource(R.drawable.sr_close);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are fractions of the manager's screen size. A 1920x1080 landscape screen puts
        // the button at left 1728 and top 64, since 64.8 is truncated.
        if (pageManager.landscape) {
            lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.9d);
            lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.06d);
        } else {
            lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.82d);
            lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.03d);
        }
        lp.gravity = Gravity.TOP;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops this course's audio before closing, as Back does.
                audioBtnManager.stopIfPlaying(Programintent.ENLIGSH_COURSE);
                finish();
            }
        });
        container.addView(closeButton, lp);
    }

    private void updateNextButton() {
        try {
            // Audio from the page being left is stopped whenever the page buttons are refreshed.
            audioBtnManager.stop();
            if (pageManager.hasNextPage()) {
                // A fresh button is made for each page, which also undoes the setEnabled(false)
                // from the last click.
                if (nextButton != null) {
                    container.removeView(nextButton);
                }
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nextButton = new ImageView(this);
                nextButton.setImageResource(R.drawable.sr_next);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (pageManager.landscape) {
                    lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.9d);
                    lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.8d);
                } else {
                    lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.82d);
                    lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.9d);
                }
                lp.gravity = Gravity.TOP;
                nextButton.setEnabled(true);
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling right after navigating blocks a second tap until the button is
                        // rebuilt at the end of the next slide-in. 2 is passed for forward here,
                        // and 3 for back in updatePreviousButton.
                        EnglishPointReadActivity.slideOutViewsFor(EnglishPointReadActivity.this, true);
                        pageManager.onNavigate(2);
                        nextButton.setEnabled(false);
                    }
                });
                container.addView(nextButton, lp);
            } else if (nextButton != null && nextButton.getVisibility() == View.VISIBLE) {
                nextButton.setVisibility(View.GONE);
            }
        } catch (Exception error) {
            Log.e("GXTEST", error.getMessage());
        }
    }

    private void updatePreviousButton() {
        try {
            audioBtnManager.stop();
            if (pageManager.hasPrevPage()) {
                if (previousButton != null) {
                    container.removeView(previousButton);
                }
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                previousButton = new ImageView(this);
                previousButton.setImageResource(R.drawable.rb_previous);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (pageManager.landscape) {
                    // A 1920-wide landscape screen gives a left margin of 192, mirroring the next
                    // button's 0.9 position.
                    lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.1d);
                    lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.8d);
                } else {
                    lp.leftMargin = (int) (((double) pageManager.screenWidth) * 0.06d);
                    lp.topMargin = (int) (((double) pageManager.screenHeight) * 0.9d);
                }
                lp.gravity = Gravity.TOP;
                previousButton.setEnabled(true);
                previousButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EnglishPointReadActivity.slideOutViewsFor(EnglishPointReadActivity.this, false);
                        pageManager.onNavigate(3);
                        previousButton.setEnabled(false);
                    }
                });
                container.addView(previousButton, lp);
            } else if (previousButton != null && previousButton.getVisibility() == View.VISIBLE) {
                // On the first page the button is only hidden, not removed.
                previousButton.setVisibility(View.GONE);
            }
        } catch (Exception error) {
            Log.e("GXTEST", error.getMessage());
        }
    }

    private void logLayoutInfo(final AudioImageView view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location1 = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location1);
                view.getLocationInWindow(location2);
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                Log.d("GXTEST", "onscreen " + location1[0] + "--->" + location1[1]);
                Log.d("GXTEST", "inwindow " + location2[0] + "--->" + location2[1]);
                Log.d("GXTEST", "globalvisible " + rect.left + "--->" + rect.top + "--->" + rect.right + "--->" + rect.bottom);
            }
        });
    }

    // Passes a touch on a transparent area down to the views lying beneath the touched one
    private void dispatchTouchAt(String courseId, float rawX, float rawY) {
        // index stays 0 when no bean matches courseId, so then only view 0 is checked.
        int index = 0;
        int i = pageManager.getCurrentPageBeans().size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            // The search runs from the end, so the last bean with this courseId is taken, and
            // index is the view just below it. Views added later to the FrameLayout are drawn on
            // top, so walking down from there visits the views under the touched one, nearest
            // first.
            if (pageManager.getCurrentPageBeans().get(i).courseId.equals(courseId)) {
                index = i - 1;
                break;
            }
            i--;
        }
        // The first view whose picture has an opaque pixel at the touch point plays and counts as
        // a touch for auto-play. A match at position 0 sets index to -1, so nothing is checked.
        for (int i2 = index; i2 >= 0; i2--) {
            AudioImageView view = audioViews.get(i2);
            if (isOpaquePixelHit(view, rawX, rawY, i2)) {
                lastTouchTime = System.currentTimeMillis();
                view.playProgram();
                return;
            }
        }
    }

    private boolean isOpaquePixelHit(AudioImageView view, float rawX, float rawY, int index) {
        try {
            int[] location = new int[2];
            view.imageView.getLocationInWindow(location);
            // Turns raw coordinates into picture coordinates by subtracting the picture's position
            // in the window. Points left of or above the picture miss at once.
            int x = (int) (rawX - ((float) location[0]));
            int y = (int) (rawY - ((float) location[1]));
            if (x < 0 || y < 0) {
                return false;
            }
            SelfLocatioBean bean = pageManager.getCurrentPageBeans().get(index);
            Log.d("GXTEST", "穿透点击--->" + bean.bookId);
            // Scales by bean.progress to bitmap pixels and rounds up, so x 100 with progress 1.5
            // reads column 150. A point beyond the bitmap makes getPixel throw, and a drawable
            // that is not a BitmapDrawable fails the cast; both land in the catch and count as a
            // miss. A pixel value of 0, fully transparent, is also a miss.
            return ((BitmapDrawable) view.imageView.getDrawable()).getBitmap().getPixel((int) Math.ceil(((double) x) * bean.progress), (int) Math.ceil(((double) y) * bean.progress)) != 0;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    private void requestStep(String stepId) {
        askRequest = new Ask4Stepmodel();
        askRequest.setStep_id(stepId);
        askRequest.setOs_type(StatisHelper.platformType);
        askRequest.setVersion(StatisHelper.getVersion());
        // The customer id is sent only when member info exists and has both a non-empty phone and
        // a non-empty id.
        if (!(loginInfo == null || !StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) || !StringUtil.isStringNotEmpty(loginInfo.getCustomer_id()))) {
            askRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        askRequest.setIs_encrypt("0");
        String requestJson = JsonManage.getRequestJson(askRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), requestJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject result) {
                // Each success replaces answerData. Pages are built only when it holds at least
                // one step, and failures are ignored, so in those cases no pages are set.
                answerData = JsonManage.getGson().fromJson(result, Ans4Stepmodel.class);
                if (answerData != null && answerData.getRlt_data() != null && answerData.getRlt_data().size() != 0) {
                    EnglishPointReadActivity.buildPagesFor(EnglishPointReadActivity.this);
                }
            }

            @Override
            public void failure(String errorMessage) {
            }
        }, 1000L);
    }

    private void putSystemFlag(String key, boolean enabled) {
        // Stores true as 1 and false as 0 under key in the system settings table.
        Settings.System.putInt(resolver, key, enabled ? 1 : 0);
    }

    private void slideInViews(boolean isNext) {
        TranslateAnimation translate;
        if (isNext) {
            // Forward slides view 0 in from one of its widths to the right, and back slides it in
            // from one width to the left, over 500 ms.
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        translate.setDuration(500);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop starts at 1 because view 0 is made visible when its slide begins. The
                // other views appear only after the slide ends, and then the three buttons are
                // rebuilt for the new page.
                for (int i = 1; i < audioViews.size(); i++) {
                    audioViews.get(i).setVisibility(View.VISIBLE);
                }
                EnglishPointReadActivity.updateNextButtonFor(EnglishPointReadActivity.this);
                EnglishPointReadActivity.updatePreviousButtonFor(EnglishPointReadActivity.this);
                EnglishPointReadActivity.addCloseButtonFor(EnglishPointReadActivity.this);
            }
        });
        // Throws IndexOutOfBoundsException when the page has no beans.
        audioViews.get(0).startAnimation(translate);
        audioViews.get(0).setVisibility(View.VISIBLE);
    }

    /**
     * The static ...For methods and the answerData accessors only forward to instance members, so
     * the handler and listeners reach them through an explicit activity.
     */
    public static void slideInViewsFor(EnglishPointReadActivity activity, boolean isNext) {
        activity.slideInViews(isNext);
    }

    public static void updateNextButtonFor(EnglishPointReadActivity activity) {
        activity.updateNextButton();
    }

    public static void updatePreviousButtonFor(EnglishPointReadActivity activity) {
        activity.updatePreviousButton();
    }

    public static void addCloseButtonFor(EnglishPointReadActivity activity) {
        activity.addCloseButton();
    }

    public static void slideOutViewsFor(EnglishPointReadActivity activity, boolean isNext) {
        activity.slideOutViews(isNext);
    }

    public static void dispatchTouchAtFor(EnglishPointReadActivity activity, String courseId, float rawX, float rawY) {
        activity.dispatchTouchAt(courseId, rawX, rawY);
    }

    public static Ans4Stepmodel getAnswerData(EnglishPointReadActivity activity) {
        return activity.answerData;
    }

    /**
     * Returns the same value it stores.
     */
    public static Ans4Stepmodel setAnswerData(EnglishPointReadActivity activity, Ans4Stepmodel answerData) {
        activity.answerData = answerData;
        return answerData;
    }

    public static void buildPagesFor(EnglishPointReadActivity activity) {
        activity.buildPages();
    }

    @Override
    public void onMessage(Message msg) {
    }

    public void setScreenAutoLock(boolean autoLock) {
        // Writes the "lock_pattern_autolock" system setting through putSystemFlag.
        putSystemFlag("lock_pattern_autolock", autoLock);
    }

    @Override
    public void initView() {
        // setContentView must come before ViewUtils.inject so the container field can be filled
        // from this layout.
        setContentView(R.layout.test_audioimgview_layout);
        ViewUtils.inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resolver = getContentResolver();
        // getInt returns -1 when the setting is absent, which marks that there is nothing to
        // restore.
        savedAutoLock = Settings.System.getInt(resolver, "lock_pattern_autolock", -1);
        setScreenAutoLock(false);
        try {
            StatisHelper.showBanner = true;
            audioBtnManager = new AudioBtnManager(this);
            // The manager receives the activity handler, the same one that serves messages 1 and 4
            // and the auto-play loop.
            pageManager = new PageLayoutManager(this, handler);
            loginInfo = AppCache.getMember();
            // A missing "stepinfo" extra makes requestStep throw. The catch logs it, and the first
            // auto-play message is then never posted.
            stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
            stepRecorder = new StudyTimeTracker();
            pageController = new ActivityHelper(this);
            pageController.init();
            requestStep(stepInfo.getStep_id());
            // The first auto-play check comes delayMillis plus one second after start, 4000 ms
            // with the default.
            handler.sendEmptyMessageDelayed(AUTO_PLAY_MSG, (long) (delayMillis + 1000));
        } catch (Exception error) {
            Log.e("GXT", error.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // The null token drops every pending message, ending the auto-play loop so it cannot run
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Only a value actually read at start is written back.
        if (savedAutoLock != -1) {
            Settings.System.putInt(resolver, "lock_pattern_autolock", savedAutoLock);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops audio and closes the page, the same as the close button.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        audioBtnManager.stopIfPlaying(Programintent.ENLIGSH_COURSE);
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: audio is unregistered, the wake lock released, and the step
        // recorded with code 2.
        audioBtnManager.unregister();
        if (wakeLock != null) {
            wakeLock.release();
        }
        logStepExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.register();
        // A new lock is taken on each resume and released on each pause, which keeps the two
        // paired.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, logTag);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen bright. ON_AFTER_RELEASE makes the release
        // count as user activity, so the screen stays lit a while after pause.
        wakeLock.acquire();
        logStepEnter();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    /**
     * Each view is appended to audioViews and added to the container in call order, so its index
     * matches the bean order and later views are drawn on top.
     */
    public void addAudioView(SelfLocatioBean bean) {
        AudioImageView view = new AudioImageView(this);
        audioViews.add(view);
        // The program is prepared from bean.unitId. An item whose unitId is empty never reads its
        // own pixels on touch; its touches go straight to the views beneath.
        view.prepareProgram(bean.unitId, Programintent.ENLIGSH_COURSE, false);
        view.program.name = bean.bookId;
        view.bindManager(audioBtnManager);
        DrawableUtil.displayMemoryCached(view.imageView, bean.courseId);
        ViewGroup.LayoutParams params = view.imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(params);
        margin.width = bean.chapter;
        margin.height = bean.section;
        // Places the picture by absolute margins: left is bean.wordIndex, top is bean.wordCount,
        // and right and bottom add width and height. wordIndex 100 with chapter 200 gives a right
        // margin of 300.
        margin.setMargins(bean.wordIndex, bean.wordCount, bean.wordIndex + margin.width, bean.wordCount + margin.height);
        Logger.debug("name [" + bean.bookId + "]"
                + " width [" + margin.width + "]"
                + ", height [" + margin.height + "]"
                + ", left [" + bean.wordIndex + "]"
                + ", top [" + bean.wordCount + "]"
                + " right [" + (bean.wordIndex + margin.width) + "]"
                + ", bottom [" + (bean.wordCount + margin.height) + "]");
        params = new LinearLayout.LayoutParams(margin);
        view.imageView.setLayoutParams(params);
        // Only logs positions on touch-down and returns false, so the event is not consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i("GXTEST", "触摸audio");
                    int[] location1 = new int[2];
                    int[] location2 = new int[2];
                    view.getLocationInWindow(location1);
                    view.imageView.getLocationInWindow(location2);
                    Log.d("GXTEST", "audio范围--->" + location1[0] + "--->" + location1[1]);
                    Log.d("GXTEST", "audio img 范围--->" + location2[0] + "--->" + location2[1]);
                }
                return false;
            }
        });
        view.setOnShowListener(new AudioShowListener() {
            @Override
            public void onPlayComplete() {
                // On completion or stop, the running animation is cleared and bean.courseId is
                // loaded into the picture again.
                view.imageView.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, bean.courseId);
            }

            @Override
            public long onPlayStart() {
                // Only title "1" items zoom and push auto-play back by counting as a touch. The
                // zoom is skipped while another animation is running.
                if (bean.title.equals("1")) {
                    lastTouchTime = System.currentTimeMillis();
                    if (view.imageView.getAnimation() == null || !view.imageView.getAnimation().hasStarted()) {
                        Animation animation = AnimationUtils.loadAnimation(EnglishPointReadActivity.this, R.anim.zoom_t);
                        view.imageView.startAnimation(animation);
                    }
                }
                return BaseAudioBtn.defaultDelay;
            }

            @Override
            public void onPlayStop() {
                view.imageView.clearAnimation();
                DrawableUtil.displayMemoryCached(view.imageView, bean.courseId);
            }
        });
        view.imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                try {
                    // Only touch-down is examined; other actions return false.
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        Bitmap bitmap;
                        Log.i("GXTEST", "rawx " + ev.getRawX() + "--->" + ev.getRawY());
                        Log.d("GXTEST", "触摸" + bean.bookId);
                        // Items with no unitId pass the touch to the views beneath, yet still
                        // return false, so the event also continues here.
                        if (StringUtil.isStringEmpty(bean.unitId)) {
                            Log.d("GXTEST", "触摸" + bean.bookId + " 的URL为空");
                            EnglishPointReadActivity.dispatchTouchAtFor(EnglishPointReadActivity.this, bean.courseId, ev.getRawX(), ev.getRawY());
                        } else {
                            bitmap = ((BitmapDrawable) view.imageView.getDrawable()).getBitmap();
                            // Uses the same scaling as isOpaquePixelHit, but on local coordinates.
                            // A transparent pixel forwards the touch and consumes it; an opaque
                            // one returns false and leaves the event to the view's own handling.
                            if (bitmap.getPixel((int) Math.ceil(((double) ev.getX()) * bean.progress), (int) Math.ceil(((double) ev.getY()) * bean.progress)) == 0) {
                                Log.i("GXTEST", "透明区域");
                                EnglishPointReadActivity.dispatchTouchAtFor(EnglishPointReadActivity.this, bean.courseId, ev.getRawX(), ev.getRawY());
                                return true;
                            }
                            Log.i("GXTEST", "实体区域");
                        }
                    }
                } catch (Exception ex) {
                    // Errors such as a point beyond the bitmap are logged, and the event is not
                    // consumed.
                    Log.e("GXTEST", ex.getMessage());
                }
                return false;
            }
        });
        container.addView(view);
        // The view stays hidden until slideInViews shows the page.
        view.setVisibility(View.GONE);
    }

    public void logStepEnter() {
        // Records the step with 1 on each resume and with 2 on each pause in logStepExit.
        stepRecorder.recordStep(stepInfo, 1);
    }

    public void logStepExit() {
        stepRecorder.recordStep(stepInfo, 2);
    }
}
