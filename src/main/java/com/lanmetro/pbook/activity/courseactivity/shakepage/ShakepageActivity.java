/*
 * Runs a shake-to-advance course step. initView inflates the layout, injects the views and reads
 * the step from the intent. It then wires a ShakeDetector whose shakes post MSG_SHAKE to the
 * handler, which resets the ActivityHelper and asks ShakeController to show the next card.
 * ShakeController gets this activity as its ShakeView and reaches the views, vibrator and audio
 * manager through the getters. Pause and resume record study time and register or unregister the
 * audio manager, and onDestroy drops queued work, stops the detector and stops playing audio.
 */
package com.lanmetro.pbook.activity.courseactivity.shakepage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;

import app.util.ActivityUtil;

import app.util2.DensityUtil;

import app.logging.Logger;

import shake.ShakeController;
import shake.ShakeDetector;

import app.stats2.StudyTimeTracker;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class ShakepageActivity extends BaseActivity implements ShakeController.ShakeView,StepInfoProvider {

    @ViewInject(R.id.closesu)
    public ImageView closeButton;

    @ViewInject(R.id.leftimg)
    public ImageView leftImage;

    @ViewInject(R.id.rightimg)
    public ImageView rightImage;

    @ViewInject(R.id.soundimg)
    public AudioImageView soundImage;

    @ViewInject(R.id.hint)
    public TextView hintText;

    @ViewInject(R.id.init_lay)
    public LinearLayout initLayout;

    private Vibrator vibrator;
    public ShakeController shakeController;


    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public ImageView getRightImage() {
        return rightImage;
    }

    @Override
    public TextView getRightHint() {
        return hintText;
    }

    @Override
    public void startLoading() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public ImageView getLeftImage() {
        return leftImage;
    }

    @Override
    public AudioImageView getAudioView() {
        return soundImage;
    }

    @Override
    public AudioBtnManager getAudioManager() {
        return audioBtnManager;
    }

    @Override
    public Vibrator getVibrator() {
        return vibrator;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return initLayout;
    }

    @Override
    public void onHandleMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.shakepage_layout);
        // Fills every @ViewInject field from the layout just set, so it must follow setContentView
        // and come before any code below that touches those fields.
        ViewUtils.inject(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // On screens whose type is above 0, the bottom layout is re-anchored: wrapped on both
        // sides, 180dp from the top, and centred horizontally.
        if (DensityUtil.getScreenType(this) > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, (int) ActivityUtil.dpToPx(this, 180f), 0, 0);

            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            initLayout.setLayoutParams(params);
        }

        // Must exist before bindManager below and before onResume, which calls register on it.
        audioBtnManager = new AudioBtnManager(this);

        // Null when the launching intent has no "stepinfo" extra; the tracker calls and both step
        // getters then pass that null along.
        stepInfo = (Stepinfo)getIntent().getSerializableExtra("stepinfo");

        shakeHelper = new ActivityHelper(this);

        soundImage.imageView.setImageResource(R.drawable.shake_sound_hide);
        soundImage.bindManager(audioBtnManager);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Created only after the views are injected and the vibrator fetched, since the controller
        // reaches them through this activity's ShakeView getters; init is called after the
        // detector is wired.
        shakeController = new ShakeController(this);

        shakeDetector = new ShakeDetector(this);
        shakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener()
        {
            @Override
            public void onShake()
            {
                // The shake is not acted on here; it is handed to the handler, so the card change
                // runs in handleMessage on the handler's thread.
                Message msg = new Message();
                msg.what = MSG_SHAKE;
                handler.sendMessage(msg);
                // Unregistering right away and registering again 1000 ms later ignores any further
                // shakes in that second, so one burst of shaking yields one card change.
                shakeDetector.unregister();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shakeDetector.register();
                    }
                }, 1000);
            }
        });

        shakeController.init();

        studyRecorder = new StudyTimeTracker();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and runnable, including a queued re-register,
        // so the detector is not switched back on after it is unregistered below.
        handler.removeCallbacksAndMessages(null);
        if (shakeDetector != null) {
            shakeDetector.unregister();
        }

        if (audioBtnManager != null){
            audioBtnManager.stopIfPlaying(6);
        }
    }

    @Override public void onPause(){
        super.onPause();
        if (audioBtnManager != null) audioBtnManager.unregister();

        recordPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.register();

        recordResume();
    }

    public StudyTimeTracker studyRecorder;

    /**
     * Both StepInfoProvider lookups return the same step read from the intent.
     */
    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Stepinfo getCourseStep() {
        return stepInfo;
    }

    private Stepinfo stepInfo;


    /**
     * The tracker is sent 2 for the same step on pause, and recordResume sends 1, so each visible
     * stretch is bracketed by a resume and a pause entry.
     */
    public void recordPause()
    {
        studyRecorder.recordStep(stepInfo, 2);
    }

    public void recordResume()
    {
        studyRecorder.recordStep(stepInfo, 1);
    }


    public ShakeDetector shakeDetector = null;
    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the activity, and handleMessage runs on that thread.
     */
    public Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Only MSG_SHAKE is acted on; any other what value falls to default and is ignored.
            switch (msg.what){
                case MSG_SHAKE:
                    try{
                        Logger.info("检测到摇晃，执行操作！");
                        // The helper is reset before the next card is shown; an exception from
                        // either call is logged and not rethrown, so that shake is simply dropped.
                        shakeHelper.init();
                        shakeController.showNextCard();
                    }catch (Exception e){
                        Logger.error(e);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    private static final int MSG_SHAKE = 10;
    public ActivityHelper shakeHelper;
    public AudioBtnManager audioBtnManager;
}
