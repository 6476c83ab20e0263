/*
 * Runs one video homework step. initView reads the step from the launching intent, then asks the
 * server for the step's model text and the current homework record, and onAfterNet draws the
 * status, teacher comment panel and submit button from the replies. The video path comes from the
 * server record or from onNewIntent, and the player screen can clear it through onActivityResult;
 * a thumbnail of it is shown on the shooting image. SubmitClickListener reads this activity's
 * private state through the static accessors at the end. onResume and onPause register and release
 * a radio service binding and broadcast receiver, which drive the duration display of the current
 * radio button through a handler loop that repeats every 800 ms.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.CameraActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.homework.HomeworkCommentPanel;
import app.widget.ToastUtil;
import app.helpers.CommonUtils;
import homework.HomeworkPresenter;
import homework.HomeworkView;
import homework2.HomeworkHistoryPresenter;
import app.logging.Logger;
import app.permission.PermissionRequester;
import permission.PermissionListener;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import app.stats.StatisHelper;
import app.course.common.ActivityHelper;
import coursestep.StepInfoLoader;
import app.course.common.StepInfoProvider;
import app.util2.StringUtil;
import app.util2.VideoFrameExtractor;
import app.util.AppCache;
import app.util.FileUtil;
import app.util.StoragePaths;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Acts as the view for both homework presenters, as the step provider and as the network listener,
 * so each of those collaborators calls back into this instance.
 */
public class HomeworkVideoActivity extends BaseActivity implements HomeworkView, HomeworkHistoryPresenter.HomeworkHistoryView, StepInfoProvider, INetinfo2Listener, IGxtConstants {

    @ViewInject(R.id.img_homeworkstatus)
    public ImageView statusImage;

    @ViewInject(R.id.iv_shooting)
    public ImageView shootingImage;

    @ViewInject(R.id.record_history)
    public TextView recordHistory;

    @ViewInject(R.id.teacherimg)
    public ImageView teacherImage;

    @ViewInject(R.id.teacherate)
    public NoScrollListView teacherList;

    public boolean isRetry = false;

    /**
     * Static, so it is shared by every instance of this activity and outlives it; initStepInfo
     * sets it from the intent and loadStepModel reads it.
     */
    public static String currentStepId;
    /**
     * Last gethomework reply, static so that SubmitClickListener can read it through
     * getHomeworkResponse; it stays null until the first reply arrives.
     */
    private static Ans4Gethomework homeworkResponse;

    private Ans4Stepmodel stepModelResponse;
    private String courseId;
    private HomeworkHistoryPresenter statusLoader;
    /**
     * Set from the server record, from onNewIntent, or to null when the player reports a delete;
     * updatePlayButton hides the play button whenever this is empty or null.
     */
    private String videoPath;
    /**
     * Written by the background extraction thread and read on the main thread once the
     * thumbnailWhat message arrives.
     */
    private Bitmap thumbnail;

    private final int thumbnailWhat = 102;

    private boolean isTrial;

    private Stepinfo stepInfo;

    /**
     * Status code text from the server; SubmitClickListener may rewrite it to "2" when a graded
     * homework is reset for another attempt.
     */
    private String homeworkStatus;

    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;

    @ViewInject(R.id.header_text)
    private TextView headerText;

    @ViewInject(R.id.homeworkstatus)
    private TextView statusText;

    @ViewInject(R.id.radio)
    private TwolevercmtRadioBtn radioButton;

    @ViewInject(R.id.right_one_img)
    private RelativeLayout rightButton;

    @ViewInject(R.id.subhomeworklay)
    public TextView submitButton;

    @ViewInject(R.id.lay_teacher)
    private LinearLayout teacherLayout;

    @ViewInject(R.id.lay_line)
    private View lineView;

    @ViewInject(R.id.tv_hint)
    public  TextView hintText;

    @ViewInject(R.id.iv_play)
    public ImageView playImage;

    @ViewInject(R.id.teachername)
    private TextView teacherName;

    @ViewInject(R.id.teacherdesc)
    private TextView teacherDesc;

    @ViewInject(R.id.teachertime)
    private TextView teacherTime;

    private LoginBackVo loginUser;

    private ProgressDialog progressDialog;

    public HomeworkCommentPanel tipHelper;
    public ActivityHelper stepController;
    public HomeworkPresenter homeworkPresenter;

    /**
     * Runs on the main thread. Cases that return skip super.handleMessage; the thumbnail case
     * breaks and reaches it, as does any code not listed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // Code 10 shows msg.obj as a toast, so the sender must put a String in obj or
                    // the cast throws.
                    String data = (String) msg.obj;
                    ToastUtil.show(getApplicationContext(), data, 500);
                    return;
                case thumbnailWhat:
                    // The path is checked again because a delete may have cleared it while the
                    // frame was being extracted, and then the old frame must not be drawn.
                    if (!TextUtils.isEmpty(videoPath) && thumbnail != null){
                        shootingImage.setImageBitmap(thumbnail);
                    }
                    break;
                case SET_SERVICE:
                    // Binds only while no service is connected; flag 0 omits BIND_AUTO_CREATE, so
                    // this bind does not create the service itself.
                    if (radioPlayer == null) {
                        Intent intent = new Intent(HomeworkVideoActivity.this, RadioPlaybackService.class);
                        bindService(intent, serviceConnection, 0);
                    }
                    return;
                case RADIO_PROGRESS_UPDATE:
                    try {
                        if (currentRadioBtn != null && radioPlayer != null) {
                            long duration = radioPlayer.getDuration();
                            currentRadioBtn.showDuration(duration);
                        }
                        // The message reschedules itself, so polling continues until
                        // removeMessages in dispatchProgram or onDestroy; an exception from the
                        // service skips this line and ends the loop.
                        handler.sendEmptyMessageDelayed(RADIO_PROGRESS_UPDATE, 800);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    return;
                case 60:
                    // Code 60 carries a view id in arg1. The previous button's wave is reset only
                    // when a different button takes over, so selecting the same button again keeps
                    // its state.
                    int id = msg.arg1;
                    if (currentRadioBtn != null && currentRadioBtn.getId() != id) {
                        currentRadioBtn.resetWave();
                    }
                    currentRadioBtn = findViewById(id);
                    return;
                case 110:
                    // Code 110 closes the uploading dialog opened by promptUpload.
                    dismissProgressDialog();
                    return;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public View onFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public void handleMessage4(Message msg) {

    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Ans4Gethomework getHomeworkData() {
        return homeworkResponse;
    }

    /**
     * Dispatches replies by service path. A null reply or one of another type is ignored, and the
     * error argument is not read here.
     */
    @Override
    public void onAfterNet(String service, Response resoinse, NetErrorBean error, Object extra) {

        switch (service) {
            case "/course/gethomework.json":
                if (resoinse != null && resoinse instanceof Ans4Gethomework) {
                    homeworkResponse = (Ans4Gethomework)resoinse;
                    final GethomeworkRltData data = homeworkResponse.getRlt_data();
                    if (data != null) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            // Only the first record in the list is used, and its path replaces
                            // videoPath even when empty, which hides the play button.
                            Gethomeworkinfo dataInfo = data.getList().get(0);

                            if (dataInfo != null) {
                                videoPath = dataInfo.getPath();
                                if (!TextUtils.isEmpty(videoPath)){
                                    // The 160 by 160 frame is extracted off the main thread, and
                                    // the result reaches the view through the thumbnailWhat
                                    // message because views may only be changed on the main
                                    // thread.
                                    new Thread(){
                                        @Override
                                        public void run() {
                                            super.run();
                                            thumbnail = VideoFrameExtractor.extractVideoFrame(videoPath, 160, 160);
                                            handler.sendEmptyMessage(thumbnailWhat);
                                        }
                                    }.start();

                                }

                                updatePlayButton();
                            }

                        }
                    }

                    if (homeworkResponse != null && homeworkResponse.getRlt_data() != null) {
                        homeworkStatus = homeworkResponse.getRlt_data().getStatus();

                        // An empty status shows a failure toast and returns before any button
                        // styling, so the submit button keeps its previous look.
                        if (CommonUtils.isEmpty(homeworkStatus)) {
                            CommonUtils.showShortToast("获取作业状态失败");
                            return;
                        }


                        // Status "0" asks for a submission, "1" and "2" report it submitted, "3"
                        // reports it under review, and "4" binds the teacher comment panel; any
                        // other value leaves the panel unchanged.
                        switch (homeworkStatus) {
                            case "0":
                                tipHelper.showSubmitStatus("赶紧去提交作业哦");
                                break;
                            case "1":
                            case "2":
                                tipHelper.showSubmitStatus("你的作业已经提交给老师");
                                break;
                            case "3":
                                tipHelper.showSubmitStatus("老师正在批阅哦");
                                break;
                            case "4":
                                // radioPlayer may still be null here if the service has not
                                // connected yet.
                                tipHelper.bindHomework(getThis(), homeworkResponse, handler, radioPlayer);

                                break;
                        }

                        // The button looks active only for a status other than 3 or 4 with
                        // attempts left. For example, status "1" with submit_times 1 and max_times
                        // 3 is active, while status "3" is inactive whatever the counts. Counts
                        // that are not numeric make Integer.valueOf throw.
                        if (!homeworkStatus.equals("4") && !homeworkStatus.equals("3") &&
                                Integer.valueOf(homeworkResponse.getRlt_data().getSubmit_times()) < Integer.valueOf(homeworkResponse.getRlt_data().getMax_times())) {
                            submitButton.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                        } else {
                            submitButton.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
                        }
                        // A graded homework ("4") with attempts left becomes a redo button, and
                        // SubmitClickListener treats a tap on it as a reset rather than an upload.
                        if (homeworkStatus.equals("4") && Integer.valueOf(homeworkResponse.getRlt_data().getSubmit_times()) < Integer.valueOf(homeworkResponse.getRlt_data().getMax_times())) {
                            submitButton.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                            submitButton.setText("重做");
                        }
                        // The presenter is asked again after each reply, so the teacher area is
                        // hidden whenever it reports the homework as submitted.
                        if (homeworkPresenter.isHomeworkSubmitted()){
                            teacherLayout.setVisibility(View.GONE);
                            statusImage.setVisibility(View.GONE);
                            statusText.setVisibility(View.GONE);
                            lineView.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            case "/course/stepmodel.json":
                if (resoinse != null && resoinse instanceof Ans4Stepmodel) {
                    stepModelResponse = (Ans4Stepmodel) resoinse;
                    List<Stepmodelinfo> infos = stepModelResponse.getRlt_data();
                    if (infos != null && infos.size() > 0) {
                        // Only the first model entry's text is shown as the hint.
                        Stepmodelinfo text = infos.get(0);
                        if(text != null) {
                            String desc = text.getModel_text();
                             hintText.setText(desc);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The customer id is sent only when the cached member has both a phone and an id. The reply
     * arrives in onAfterNet under /course/gethomework.json.
     */
    private void loadHomework(String workid, String courseId) {
        loginUser = AppCache.getMember();
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setOs_type(StatisHelper.platformType);
        ask4gethomework.setVersion(StatisHelper.getVersion());
        if (loginUser != null && StringUtil.isStringNotEmpty(loginUser.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginUser.getCustomer_id())) {
            ask4gethomework.setCustomer_id(loginUser.getCustomer_id());
        }
        ask4gethomework.setCourse_id(courseId);
        ask4gethomework.setStep_id(workid);

        CommonUtils.NetRequester.request(ask4gethomework, this);
    }

    /**
     * Reads the static currentStepId, so initStepInfo must run before this.
     */
    private void loadStepModel() {
        loginUser = AppCache.getMember();
        Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
        ask4Stepmodel.setStep_id(currentStepId);
        ask4Stepmodel.setOs_type(StatisHelper.platformType);
        ask4Stepmodel.setVersion(StatisHelper.getVersion());
        if (loginUser != null && StringUtil.isStringNotEmpty(loginUser.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginUser.getCustomer_id())) {
            ask4Stepmodel.setCustomer_id(loginUser.getCustomer_id());
        }
        CommonUtils.NetRequester.request(ask4Stepmodel, this);
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return stepModelResponse;
    }

    /**
     * The order matters. The presenter exists before initStepInfo calls its init, injection fills
     * the views before the comment panel receives them, and initStepInfo sets the step and course
     * ids before both requests are sent.
     */
    @Override
    public void initView() {
        homeworkPresenter = new HomeworkPresenter(this);
        setContentView(R.layout.activity_homework_video);
        ViewUtils.inject(this);

        //---------------------------------
        // 老师批注相关操作:绑定与初始化
        //---------------------------------
        tipHelper = new HomeworkCommentPanel(this, teacherLayout, radioButton);
        tipHelper.setIcons(statusImage, teacherImage);
        tipHelper.setTextViews(statusText, teacherDesc, teacherName, teacherTime);
        tipHelper.ratingList = teacherList;
        //---------------------------------

        radioReceiver = new RadioReceiver();

        initStepInfo();

        loadStepModel();

        loadHomework(currentStepId, courseId);

		rightButton.setOnClickListener(new SubmitClickListener(this));

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });

        // Stays hidden until the history presenter reports records through setHasRecords.
        recordHistory.setVisibility(View.INVISIBLE);
        recordHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeworkVideoActivity.this, MyHomeworkRecordActivity.class);
                intent.putExtra("courseid", currentStep().getCourse_id());
                intent.putExtra("stepid", currentStep().getStep_id());
                intent.putExtra("isVideo", true);
                startActivity(intent);
            }
        });

        statusLoader = new HomeworkHistoryPresenter(this);
        statusLoader.loadHistory(currentStep().getCourse_id(), currentStep().getStep_id());

        shootingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only when both the audio recording and storage permissions are
                // granted; if either is denied, nothing happens.
                PermissionRequester.request(HomeworkVideoActivity.this, new PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        Intent intent = new Intent(HomeworkVideoActivity.this,CameraActivity.class);

                        intent.putExtra("CAMERA_SOURCE","001");
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }
                }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeworkVideoActivity.this, VideoPlayActivity.class);
                intent.putExtra("videoPath",videoPath);
                // Request code 100. A RESULT_DELETE from the player discards the current video
                // (see onActivityResult).
                startActivityForResult(intent,100);

            }
        });
    }

    /**
     * The launching intent must carry a Stepinfo under "stepinfo"; without it stepInfo is null and
     * the getStep_id call below throws.
     */
    private void initStepInfo() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("stepinfo");
        stepInfo = (Stepinfo) serializable;

        StepInfoLoader stepInfoLoader = new StepInfoLoader(getThis(),stepInfo);
        stepInfoLoader.load();

        currentStepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        isTrial = stepInfo.istry();
        String stepName = stepInfo.getStep_name();
        if (StringUtil.isStringNotEmpty(stepName)) {

            headerText.setText(stepName);
        }

        // Must run before isHomeworkSubmitted is asked below.
        homeworkPresenter.init();

        stepController = new ActivityHelper(this);
        // When the presenter reports the homework as submitted, the step controller is initialised
        // and the header button that opens the submit flow is hidden.
        if (homeworkPresenter.isHomeworkSubmitted()){
            stepController.init();
            rightButton.setVisibility(View.GONE);
        }
    }

    private void updatePlayButton() {
        if (TextUtils.isEmpty(videoPath)) {
            playImage.setVisibility(View.GONE);
        } else {
            playImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHasRecords(boolean hasRecords) {
        if (hasRecords){
            recordHistory.setVisibility(View.VISIBLE);
        } else {
            recordHistory.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uploads only when the presenter reports the homework as submitted and the file still exists.
     * The upload runs on a new thread with flag false, while UploadRunnable passes true.
     */
    private void uploadVideo() {
        if (homeworkPresenter.isHomeworkSubmitted()) {
            if (!TextUtils.isEmpty(videoPath)) {
                final File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            homeworkPresenter.uploadHomeworkFile(videoFile,false);
                        }
                    }).start();
                }
            }
        }


    }

    /**
     * The upload thread is started before finish and keeps running after the activity closes.
     */
    public void exitActivity() {
        uploadVideo();
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only key code 4 leads to the exit path. Every key returns true, so the default handling
        // of every key, including volume keys, is suppressed.
        if (4 == keyCode) {
            exitActivity();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with a delete result clears the path and restores the camera icon;
        // other results leave the video in place.
        if (requestCode == 100 && resultCode == VideoPlayActivity.RESULT_DELETE) {
            videoPath = null;
            shootingImage.setImageResource(R.drawable.icon_pai_video);
            updatePlayButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binds and registers on every resume; onPause undoes both, so the calls must stay paired.
        registerRadio();
        homeworkPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRadio();
        homeworkPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the duration polling loop so that no further ticks touch views of the destroyed
        // activity.
        handler.removeMessages(RADIO_PROGRESS_UPDATE);
        FileUtil.deleteFile(StoragePaths.tempDir);
        //---------------------------------------
        // 电台相关:停止电台
        //---------------------------------------
        stopRadioIfPlaying();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // The camera screen delivers the new path here; unlike onAfterNet, the frame is read
            // synchronously on the main thread.
            videoPath = intent.getStringExtra("videoPath");
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap firstBitmap;
            try {
                // If setDataSource throws, the retriever is still released in finally, and the
                // exception then leaves this method before the image is set.
                media.setDataSource(videoPath);
                firstBitmap = media.getFrameAtTime();
            } finally {
                try {
                    media.release();
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
            shootingImage.setImageBitmap(firstBitmap);

            updatePlayButton();
        }

    }

    @Override
    public void refreshWidgets() {
        finish();
    }

    /**
     * Uses stepInfo rather than the static currentStepId, so it targets this instance's own step.
     */
    public void retryLoad() {
        isRetry = true;
        loadHomework(stepInfo.getStep_id(), stepInfo.getCourse_id());
    }

    @Override
    public Stepinfo getCurrentStep() {
        return stepInfo;
    }

    @Override
    public Stepinfo currentStep() {
        return getCurrentStep();
    }

    /**
     * Program changes and status changes restart progress polling. COMPLETE sends a pause and, for
     * MYHOMEWORK_TYPE, tells the current button it has finished. COMPLETE broadcasts must carry a
     * "program" extra, because program.info is read without a check.
     */
    public class RadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.logNotice("GXT", "接收到音乐广播信息: %s" + intent.getAction());

            // The program is read before the action is checked, and a null program is only
            // tolerated by dispatchProgram.
            final Program program = (Program) intent.getSerializableExtra("program");
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED") || intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                dispatchProgram(program);
            }
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                RadioBroadcaster.sendPause(HomeworkVideoActivity.this);
                if (program.info.intentype == Programintent.MYHOMEWORK_TYPE) {
                    if (currentRadioBtn != null) {
                        currentRadioBtn.loadDuration();
                    }
                }
            }


        }
    }

    /**
     * Set through handler code 60 and given the player when the service connects.
     */
    public TwolevercmtRadioBtn currentRadioBtn;
    public RadioService radioPlayer;
    public RadioReceiver radioReceiver;

    /**
     * These codes share msg.what with 10, 60, 102 and 110 in the handler switch, so they must stay
     * distinct from those values.
     */
    private final static int SET_SERVICE = 322;
    private final static int RADIO_PROGRESS_UPDATE = 323;


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CommonUtils.logDebug("GXT", "服务建立连接");
            // The new player is handed to the current button at once, and later buttons receive it
            // through their own setup.
            radioPlayer = RadioService.RadioServiceStub.asInterface(service);
            if (currentRadioBtn != null) {
                currentRadioBtn.setPlayer(radioPlayer);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CommonUtils.logDebug("GXT", "服务连接关闭");
            // Clearing the player lets the next program change rebind through SET_SERVICE.
            radioPlayer = null;
        }
    };

    private void registerRadio() {
        Intent intent = new Intent(HomeworkVideoActivity.this, RadioPlaybackService.class);
        bindService(intent, serviceConnection, 0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        filter.addAction("com.huisharing.pbook.intent.HOMEWORKPIC_TYPE_COMPRESSIMG");
        registerReceiver(radioReceiver, filter);
    }


    /**
     * unregisterReceiver throws if the receiver is not registered, so this must only run after
     * registerRadio.
     */
    private void unregisterRadio() {
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
    }

    /**
     * A null program is ignored. For MYHOMEWORK_TYPE, pending ticks are removed first so only one
     * polling loop runs, and its first tick comes after 500 ms.
     */
    private void dispatchProgram(final Program program) {
        if (program == null) {
            return;
        }
        try {
            if (radioPlayer == null) {
                handler.sendEmptyMessage(SET_SERVICE);
            }

            if (program.info.intentype == Programintent.MYHOMEWORK_TYPE) {
                handler.removeMessages(RADIO_PROGRESS_UPDATE);
                handler.sendEmptyMessageDelayed(RADIO_PROGRESS_UPDATE, 500);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

    }

    private void stopRadioIfPlaying() {
        if (radioPlayer == null) {
            return;
        }
        try {
            if (radioPlayer.getProgramCount() == Programintent.MYHOMEWORK_TYPE) {
                RadioBroadcaster.sendStop(HomeworkVideoActivity.this);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * showProgressDialog already shows the dialog on first creation; show() here displays it again
     * on later calls, after it has been dismissed.
     */
    private void showUploadingDialog() {
        ProgressDialog dialog = showProgressDialog("正在上传视频,请稍后...");
        dialog.show();
    }

    private void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示加载条
     *
     */
    private ProgressDialog showProgressDialog(String message) {
        // The dialog is created once with the first message and reused; later calls only replace
        // the text.
        if (null == progressDialog) {
            progressDialog = ProgressDialog.show(this, "", message);
        }
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * These static accessors let the submit listeners read and change private state of a given
     * activity instance.
     */
    public static boolean isTrial(HomeworkVideoActivity activity) {
        return activity.isTrial;
    }

    public static String getHomeworkStatus(HomeworkVideoActivity activity) {
        return activity.homeworkStatus;
    }

    public static String setHomeworkStatus(HomeworkVideoActivity activity, String status) {
        activity.homeworkStatus = status;
        return status;
    }

    public static Ans4Gethomework getHomeworkResponse() {
        return homeworkResponse;
    }

    public static String getVideoPath(HomeworkVideoActivity activity) {
        return activity.videoPath;
    }

    public static void promptUpload(HomeworkVideoActivity activity) {
        activity.showUploadingDialog();
    }

}
