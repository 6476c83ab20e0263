/*
 * Shows one text-homework step of a course and lets the learner write, save and submit an answer.
 * Setup reads a Stepinfo from the launching intent and posts for the step's model content. Only a
 * non-empty model response renders that content and then fetches the learner's homework record,
 * which sets the status banner, the teacher feedback panel, whether editing is allowed and the
 * prefilled text. Submitting goes confirm dialog, then uploadHomework, then submitHomework, then a
 * fresh fetch. Leaving the page saves non-empty text first. Voice playback binds a radio service
 * and receiver between onResume and onPause, and messageHandler drives service binding, a
 * duration-refresh loop and the switch of the active play button.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ans4submithomework;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4gethomework;
import com.lanmetro.pbook.bean.course.Ask4submithomework;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.stats.StatisHelper;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import homework2.HomeworkHistoryPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.AlertDialogBuilder;
import app.widget.ToastUtil;

import com.bumptech.glide.Glide;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

/**
 * Implements StepInfoProvider through getStepInfo and HomeworkHistoryView through onGetContext and
 * setHasRecords, and all view wiring and the first network request happen in initView.
 */
public class Texthomework extends BaseActivity implements StepInfoProvider, HomeworkHistoryPresenter.HomeworkHistoryView {

    /**
     * The annotated view fields are filled by ViewUtils.inject in initView and stay null before
     * that call.
     */
    @ViewInject(R.id.header_text)
    private TextView headerText;

    /**
     * Tapping this layout is the submit path, and it is hidden when isNotSubmitted returns true.
     */
    @ViewInject(R.id.right_one_img)
    public RelativeLayout rightOneLayout;

    /**
     * Tapping this image only rewrites the share fields after the trial and status checks pass.
     */
    @ViewInject(R.id.right_two_img)
    private ImageView rightTwoImage;

    /**
     * Starts invisible and is shown or hidden by setHasRecords once the history presenter reports.
     */
    @ViewInject(R.id.record_history)
    public TextView recordHistoryText;

    @ViewInject(R.id.img_homeworkstatus)
    public ImageView homeworkStatusImage;

    @ViewInject(R.id.info)
    public TextView infoText;

    @ViewInject(R.id.img)
    public ImageView stepImage;

    /**
     * Holds the homework text; fetchHomework disables it for status "3" and prefills it when the
     * record list has exactly one entry.
     */
    @ViewInject(R.id.editinfo)
    public EditText editInfo;

    @ViewInject(R.id.homeworkstatus)
    private TextView homeworkStatusText;

    @ViewInject(R.id.teacherimg)
    public ImageView teacherImage;

    /**
     * Plays the teacher's voice comment and is shown only for status "4" when a teacher file path
     * is present.
     */
    @ViewInject(R.id.radio)
    private TwolevercmtRadioBtn radioButton;

    @ViewInject(R.id.teacherdesc)
    private TextView teacherDescText;

    @ViewInject(R.id.teachername)
    private TextView teacherNameText;

    @ViewInject(R.id.teachertime)
    private TextView teacherTimeText;

    @ViewInject(R.id.header_left)
    public LinearLayout headerLeft;

    /**
     * Teacher feedback panel, made visible only for status "4" and hidden for statuses "1" to "3".
     */
    @ViewInject(R.id.lay_teacher)
    private LinearLayout teacherLayout;

    /**
     * Container that renderStepModels clears and refills with text and image views.
     */
    @ViewInject(R.id.lay_model)
    private LinearLayout modelLayout;

    /**
     * Only checked for null after a submit; its fields are not read.
     */
    private Ans4submithomework submitResponse;

    private String stepId;

    private String courseId;

    /**
     * Model id of the first entry in the step model response, sent with every upload, and null
     * until that response arrives.
     */
    private String modelId;

    /**
     * Starts from the optional intent extra and is overwritten by each successful fetch;
     * handleExit uploads only when it is non-empty and not "3".
     */
    private String homeworkStatus;

    /**
     * Trial steps block both the share and the submit taps before any other check.
     */
    private boolean trial;

    /**
     * Read at setup and again in submitHomework, and customer_id is sent only when both phone and
     * id are non-empty.
     */
    private LoginBackVo loginInfo;

    private Ask4Stepmodel stepModelRequest;

    private Ans4Stepmodel stepModelResponse;

    private Ask4submithomework submitRequest;

    /**
     * Null until fetchHomework succeeds; the submit tap refuses to proceed while it or its data is
     * null.
     */
    private Ans4Gethomework homeworkResponse;

    /**
     * Static, so the value is shared by every instance and holds the name from the most recently
     * set up step.
     */
    public static String courseName;

    private String stepPic;

    public Stepinfo stepInfo;

    /**
     * Set by handleExit when text is present, so the upload callbacks finish the page instead of
     * chaining into a submit.
     */
    public boolean exitPending = false;

    public String shareTitle = "LOVE English";

    public String shareContent = StatisHelper.getSlogan();

    public String shareUrl = "";

    /**
     * Its init runs at setup for unsubmitted steps and again after each successful submit, and
     * pause and resume follow the activity lifecycle.
     */
    public ActivityHelper homeworkPresenter;

    public HomeworkHistoryPresenter commentPresenter;

    /**
     * Set on connection and cleared on disconnect; every use is guarded by a null check.
     */
    public RadioService playerService;
    /**
     * Created in initView so it already exists when onResume registers it.
     */
    public RadioReceiver radioReceiver;
    /**
     * Chosen by message 60 and given the player when the service connects, and it receives
     * duration updates from message 323.
     */
    public TwolevercmtRadioBtn currentRadioBtn;

    /**
     * Shared by registerPlaybackListeners and message 322, so onPause can unbind whichever bind
     * connected.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("GXT","服务建立连接");
            playerService = RadioService.RadioServiceStub.asInterface(service);
            // A button that became active before the connection would otherwise keep the player it
            // had when it was bound, which may be null.
            if (currentRadioBtn != null) currentRadioBtn.setPlayer(playerService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("GXT","服务连接关闭");
            // Clearing the reference lets updatePlayerState trigger message 322 and rebind later.
            playerService = null;
        }
    };

    /**
     * Order matters: the view injection comes before any view use, the Stepinfo read comes before
     * the network calls that need its ids, and the listeners are set before the visibility pass at
     * the end.
     */
    @Override
    public void initView() {
        setContentView(R.layout.texthomework_layout);
        ViewUtils.inject(this);

        radioReceiver = new RadioReceiver();
        loginInfo = AppCache.getMember();
        editInfo.setSingleLine(false);
        editInfo.setHorizontallyScrolling(false);
        Intent intent = this.getIntent();
        // The intent must carry a Stepinfo under "stepinfo"; without it the next line throws a
        // NullPointerException.
        stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        stepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        trial = stepInfo.istry();
        headerText.setText(stepInfo.getStep_name());
        // Without this extra, homeworkStatus stays null until fetchHomework sets it, so an early
        // exit finishes without uploading.
        if (intent.hasExtra("myhomeworkstatus")) {
            homeworkStatus = intent.getStringExtra("myhomeworkstatus");
        }
        courseName = stepInfo.getCourse_name();
        stepPic = stepInfo.getStep_pic();
        homeworkPresenter = new ActivityHelper(this);
        // Starts the load chain, and fetchHomework runs only from this request's success.
        loadStepModel(stepId);
        // INVISIBLE keeps the label's layout space until setHasRecords decides.
        recordHistoryText.setVisibility(View.INVISIBLE);
        recordHistoryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(Texthomework.this, MyHomeworkRecordActivity.class);
                it.putExtra("courseid", courseId);
                it.putExtra("stepid", stepId);
                startActivity(it);
            }
        });

        commentPresenter = new HomeworkHistoryPresenter(this);
        commentPresenter.loadHistory(courseId, stepId);

        headerLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleExit();
            }
        });

        editInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Toggles on each editor action. The first action hides the keyboard and consumes the
            // event, and the next one returns false so the default handling runs, then the cycle
            // repeats.
            public boolean hideKeyboardNext = true;

            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {

                if (hideKeyboardNext) {
                    hideKeyboardNext = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
                    imm.hideSoftInputFromWindow(Texthomework.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                } else {
                    hideKeyboardNext = true;
                    return false;
                }
            }
        });

        rightTwoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (trial) {
                    ToastUtil.show(Texthomework.this, getString(R.string.trialcourse));
                    return;
                }
                // Status "3" means the work is under review, so sharing is refused.
                if (null != homeworkResponse && StringUtil.isNotEmpty((homeworkResponse.getRlt_data()).getStatus())
                        && homeworkResponse.getRlt_data().getStatus().equals("3")) {
                    // 正在批阅中
                    ToastUtil.show(Texthomework.this, getString(R.string.teachercommeting));
                    return;
                }
                shareContent = "来看看我在［" + courseName + "］一课里表现的怎么样吧";
                shareTitle = "我们家宝贝正在刷刷刷的写作业呢";
                StringUtil.isNotEmpty(stepPic);
                // Builds the share link from the mobile base URL, the customer id and the step id.
                // For example, customer 42 and step 7 give
                // ".../mobile/course/showwork_42_7.do?share=".
                shareUrl = StatisHelper.getMobileUrl() + "/mobile/course/showwork_"
                        + AppCache.getMember().getCustomer_id() + "_" + stepId + ".do?share=";
            }

        });

        rightOneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (trial) {
                    ToastUtil.show(Texthomework.this, getString(R.string.trialcourse));
                    return;
                }
                // Checks run in order: trial, empty text, status "3", record not loaded, then
                // attempts left.
                if (StringUtil.isEmpty(editInfo.getText().toString())) {
                    showToast("亲，请先输入评语~");
                    return;
                }
                if (null != homeworkResponse && StringUtil.isNotEmpty((homeworkResponse.getRlt_data()).getStatus())
                        && homeworkResponse.getRlt_data().getStatus().equals("3")) {
                    // 正在批阅中
                    ToastUtil.show(Texthomework.this, "该作业已在批阅中...");
                    return;
                }
                if (null == homeworkResponse || null == homeworkResponse.getRlt_data()) {
                    showToast("作业信息未加载，请稍后再试~");
                    return;
                }
                // Both counts are strings parsed with Integer.valueOf, so non-numeric values throw
                // NumberFormatException. For example, submit_times "3" and max_times "3" block the
                // submit.
                if (Integer.valueOf(homeworkResponse.getRlt_data().getSubmit_times()) >= Integer.valueOf(homeworkResponse.getRlt_data().getMax_times())) {
                    showToast("亲,提交次数超过最大次数，不再允许提交~");
                } else {
                    // For example, max_times "3" and submit_times "1" give 2 remaining attempts in
                    // the dialog.
                    int remaining = Integer.valueOf(homeworkResponse.getRlt_data().getMax_times())
                            - Integer.valueOf(homeworkResponse.getRlt_data().getSubmit_times());
                    AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(Texthomework.this);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage("当前还剩" + remaining + "次提交机会提交后将覆盖现在的作业记录和老师评语");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passing true makes a successful upload continue into submitHomework,
                            // unless exitPending was set meanwhile.
                            uploadHomework(true);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        // For steps whose submit flag is "0", the submit control and teacher areas are hidden and
        // the helper is initialised now; otherwise init waits for a successful submit.
        if (isNotSubmitted()) {

            rightOneLayout.setVisibility(View.GONE);
            findViewById(R.id.lay_teacher).setVisibility(View.GONE);
            findViewById(R.id.img_homeworkstatus).setVisibility(View.GONE);
            findViewById(R.id.homeworkstatus).setVisibility(View.GONE);
            findViewById(R.id.txt_teacher).setVisibility(View.GONE);
            findViewById(R.id.line_teacher).setVisibility(View.GONE);
            homeworkPresenter.init();
        }
    }

    /**
     * 提交作业
     */
    private void submitHomework(final String stepId, final String courseId) {
        // Reloaded from the cache so the customer id reflects the current member at submit time.
        loginInfo = AppCache.getMember();
        submitRequest = new Ask4submithomework();
        submitRequest.setStep_id(stepId);
        submitRequest.setOs_type(StatisHelper.platformType);
        submitRequest.setVersion(StatisHelper.getVersion());
        submitRequest.setCourse_id(courseId);
        submitRequest.setIs_encrypt("0");
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            submitRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        final String json = JsonManage.getRequestJson(submitRequest);

        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/submithomework.json"), json, new AbstractResultCallback() {
            @Override
            public void success(JsonObject o) {
                submitResponse = JsonManage.getGson().fromJson(o, Ans4submithomework.class);
                // A response that fails to parse ends the callback silently; no result field is
                // checked before the UI is marked submitted.
                if (submitResponse == null) return;
                // The banner is set to submitted at once, before the refetch below replaces it
                // with the server's status.
                homeworkPresenter.init();
                homeworkStatusImage.setImageResource(R.drawable.rpt_done_homework);
                homeworkStatusText.setTextColor(getResources().getColor(R.color.homework_submit));
                homeworkStatusText.setText("您的作业已提交给老师");
                // The refetch refreshes homeworkResponse so later taps see the new submit count
                // and status.
                fetchHomework(stepId, courseId);
                AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(Texthomework.this);
                builder.setTitle(R.string.prompt);
                builder.setMessage("您已成功提交作业，请等待老师批阅");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // A null label is passed for the negative button, so the dialog offers only the
                // confirm action.
                builder.setNegativeButton(null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            // On failure a message is shown and the banner keeps its previous state.
            @Override
            public void failure(String err) {
                showToast("作业提交失败，请稍后重试~");
            }
        }, 1000);
    }


    /**
     * Flags 0 omit BIND_AUTO_CREATE, so the connection is made only if the service is already
     * running. The receiver listens for program-change, status-change and completion broadcasts.
     */
    private void registerPlaybackListeners() {
        Intent i = new Intent(this, RadioPlaybackService.class);
        bindService(i, serviceConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        registerReceiver(radioReceiver, filter);
    }

    /**
     * Paired with registerPlaybackListeners through onPause and onResume, so each unregister
     * follows one register.
     */
    private void unregisterPlaybackListeners() {
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
    }

    /**
     * Each call clears the container first, so a repeated load does not duplicate content. Type
     * "2" becomes a text view, type "3" becomes a rounded image, and other types add nothing.
     */
    private void renderStepModels(List<Stepmodelinfo> list) {
        modelLayout.removeAllViews();
        for (Stepmodelinfo stepmodelinfo : list) {
            if (stepmodelinfo.getModel_type().equals("2")) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are 24dp on the sides and bottom. For example, at density 2.0 dpToPx(24)
                // gives 48px.
                layoutParams.setMargins(dpToPx(24), 0, dpToPx(24), dpToPx(24));
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(getResources().getColor(R.color.paper_details_text));
                textView.setText(stepmodelinfo.getModel_text());
                textView.setLineSpacing(9, 1.0f);
                modelLayout.addView(textView);
            }
            if (stepmodelinfo.getModel_type().equals("3")) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.getLayoutParams();
                layoutParams.setMargins(dpToPx(24), 0, dpToPx(24), dpToPx(24));
                imageView.setLayoutParams(layoutParams);
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                AppCache.getDevice();
                // Image width is the screen width minus both side margins. For example, 1080px at
                // density 2.0 gives 1080 - 96 = 984px.
                int width = wm.getDefaultDisplay().getWidth() - dpToPx(24) * 2;
                DrawableUtil.displayAvatarRounded(imageView, stepmodelinfo.getModel_pic(), 20, width);
                // 图片显示
                modelLayout.addView(imageView);
            }
        }
    }

    /**
     * Only a non-null response with a non-empty list renders content and starts fetchHomework. An
     * empty list or a failure leaves homeworkResponse null, so the submit tap keeps reporting that
     * the homework is not loaded.
     */
    private void loadStepModel(final String stepId) {
        stepModelRequest = new Ask4Stepmodel();
        stepModelRequest.setStep_id(stepId);
        stepModelRequest.setIs_encrypt("0");
        stepModelRequest.setOs_type(StatisHelper.platformType);
        stepModelRequest.setVersion(StatisHelper.getVersion());
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            stepModelRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        String json = JsonManage.getRequestJson(stepModelRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), json, new AbstractResultCallback() {
            @Override
            public void success(JsonObject o) {
                stepModelResponse = JsonManage.getGson().fromJson(o, Ans4Stepmodel.class);
                if (stepModelResponse != null && stepModelResponse.getRlt_data() != null
                        && stepModelResponse.getRlt_data().size() != 0) {
                    // Taken before rendering so any upload after the fetch sends a model id.
                    modelId = stepModelResponse.getRlt_data().get(0).getModel_id();
                    renderStepModels(stepModelResponse.getRlt_data());
                    fetchHomework(stepId, courseId);
                }
            }

            @Override
            public void failure(String err) {
                showToast("作业内容加载失败，请稍后重试~");
            }
        }, 1000);
    }

    /**
     * Each success replaces homeworkResponse and homeworkStatus entirely, and the UI is changed
     * only when the parsed data is non-null.
     */
    private void fetchHomework(String stepId, final String courseId) {
        Ask4gethomework homeworkRequest = new Ask4gethomework();
        homeworkRequest.setOs_type(StatisHelper.platformType);
        homeworkRequest.setVersion(StatisHelper.getVersion());
        if (null != loginInfo && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            homeworkRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        homeworkRequest.setCourse_id(courseId);
        homeworkRequest.setStep_id(stepId);
        homeworkRequest.setIs_encrypt("0");
        String json = JsonManage.getRequestJson(homeworkRequest);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/gethomework.json"), json, new AbstractResultCallback() {
            @Override
            public void success(JsonObject o) {
                homeworkResponse = JsonManage.getGson().fromJson(o, Ans4Gethomework.class);
                if (homeworkResponse != null && homeworkResponse.getRlt_data() != null) {
                    homeworkStatus = homeworkResponse.getRlt_data().getStatus();
                    // Status "3" locks the text field, and any other status, including empty,
                    // unlocks it.
                    if (StringUtil.isNotEmpty(homeworkStatus) && homeworkStatus.equals("3")) {
                        editInfo.setEnabled(false);
                    } else {
                        editInfo.setEnabled(true);
                    }
                    if (StringUtil.isNotEmpty((homeworkResponse.getRlt_data()).getStatus())) {
                        // Statuses "1", "2" and "3" all show the same submitted banner and hide
                        // the teacher panel.
                        if (homeworkResponse.getRlt_data().getStatus().equals("1")
                                || homeworkResponse.getRlt_data().getStatus().equals("2")
                                || homeworkResponse.getRlt_data().getStatus().equals("3")) {
                            homeworkStatusImage.setVisibility(View.VISIBLE);
                            homeworkStatusText.setVisibility(View.VISIBLE);
                            teacherLayout.setVisibility(View.GONE);
                            homeworkStatusImage.setImageResource(R.drawable.rpt_done_homework);
                            homeworkStatusText.setTextColor(getResources().getColor(R.color.homework_submit));
                            homeworkStatusText.setText(getString(R.string.submitedhomework));
                        }
                        if (homeworkResponse.getRlt_data().getStatus().equals("4")) {
                            homeworkStatusImage.setVisibility(View.GONE);
                            homeworkStatusText.setVisibility(View.GONE);
                            teacherLayout.setVisibility(View.VISIBLE);
                            if (StringUtil.isNotEmpty(homeworkResponse.getRlt_data().getTeacher_pic())) {
                                Glide.with(Texthomework.this).load(homeworkResponse.getRlt_data().getTeacher_pic())
                                        .into(teacherImage);
                            }
                            // A teacher file path selects voice playback; otherwise the text
                            // comment and its time are shown.
                            if (StringUtil.isNotEmpty(homeworkResponse.getRlt_data().getTeacher_file_path())) { //有语音
                                teacherDescText.setVisibility(View.GONE);
                                radioButton.setVisibility(View.VISIBLE);
                                // The current playerService may still be null here, and
                                // onServiceConnected hands the player to the active button later.
                                radioButton.bind(homeworkResponse.getRlt_data().getTeacher_file_path(), messageHandler, playerService);
                                radioButton.setProgramType(5);
                                teacherNameText.setText(homeworkResponse.getRlt_data().getTeacher_name());
                            } else {
                                teacherDescText.setVisibility(View.VISIBLE);
                                radioButton.setVisibility(View.GONE);
                                teacherNameText.setText(homeworkResponse.getRlt_data().getTeacher_name());
                                teacherDescText.setText(homeworkResponse.getRlt_data().getTeacher_desc());
                                teacherTimeText.setText(homeworkResponse.getRlt_data().getTeahcer_submit_date());
                            }
                        }
                        String status = homeworkResponse.getRlt_data().getStatus();
                        // Status "4", status "3" or no attempts left switch the submit control to
                        // the unsubmittable background. For example, submit_times "2" with
                        // max_times "2" does this for any status. The click handler still runs its
                        // own checks.
                        if (status.equals("4") || status.equals("3")
                                || Integer.valueOf(homeworkResponse.getRlt_data().getSubmit_times()) >= Integer
                                .valueOf(homeworkResponse.getRlt_data().getMax_times())) {
                            TextView submitButton = findViewById(R.id.subhomeworklay);
                            submitButton.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
                        }
                    }
                    // Prefills only when exactly one record is returned, and zero or several
                    // records leave the field unchanged.
                    if (homeworkResponse.getRlt_data().getList().size() == 1) {
                        editInfo.setText(homeworkResponse.getRlt_data().getList().get(0).getHomework_desc());
                    }
                }
            }

            @Override
            public void failure(String err) {
                // A failure only logs, and homeworkResponse keeps its previous value.
                Log.e("GXT","网络获取作业失败");
            }
        }, 1000);
    }

    /**
     * If the service is not bound, message 322 binds it. For MYHOMEWORK_TYPE, any queued 323 is
     * removed before a new one is posted, so only one duration-refresh loop runs.
     */
    private void updatePlayerState(Program program) {
        if (null == program) return;
        try {
            if (playerService == null) messageHandler.sendEmptyMessage(322);
            if (program.detail.intentype == Programintent.MYHOMEWORK_TYPE) {
                messageHandler.removeMessages(323);
                messageHandler.sendEmptyMessageDelayed(323, 500);
            }
        } catch (Exception ex) {
            Log.e("GXT", ex.getMessage());
        }
    }

    /**
     * Runs on the main thread, so view updates inside the cases need no extra posting.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // refresh the duration shown on the active radio button
                case 323:
                    try {
                        if (currentRadioBtn != null && playerService != null) {
                            currentRadioBtn.showDuration(playerService.getDuration());
                        }
                        // Reposts itself after each pass, so the refresh runs every 800ms until
                        // onDestroy removes pending 323 messages or a call in this case throws
                        // before the repost.
                        messageHandler.sendEmptyMessageDelayed(323, 800);
                    } catch (Exception e) {
                        Log.e("GXT",e.getMessage());
                    }
                    break;
                // bind the playback service if not yet connected
                case 322:
                    if (playerService == null) {
                        Intent i = new Intent(Texthomework.this, RadioPlaybackService.class);
                        bindService(i, serviceConnection, 0);
                    }
                    break;
                // switch the active radio button to the view id in arg1
                case 60:
                    int id = msg.arg1;
                    // The old button's wave is reset only when the active button changes to a
                    // different view id.
                    if (null != currentRadioBtn && currentRadioBtn.getId() != id) currentRadioBtn.resetWave();
                    // The id comes in arg1 and is looked up in this activity's layout, and a
                    // missing id leaves currentRadioBtn null.
                    currentRadioBtn = findViewById(id);
                    break;
            }
        }
    };

    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
            Program raceProgram = (Program) intent.getSerializableExtra("program");
            // Program-change and status-change broadcasts both go through updatePlayerState, which
            // ignores a null program.
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED") ||
                    intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                updatePlayerState(raceProgram);
            }
            // When a track completes, the service is told to pause. For MYHOMEWORK_TYPE, the active
            // button reloads its duration.
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                RadioBroadcaster.sendPause(Texthomework.this);
                if (raceProgram.detail.intentype == Programintent.MYHOMEWORK_TYPE) {
                     if (currentRadioBtn != null) currentRadioBtn.loadDuration();
                }
            }
        }
    }

    /**
     * 上传作业
     */
    private void uploadHomework(final boolean submitAfterUpload) {
        // The file list stays empty, so the upload carries only the form parameters below.
        ArrayList<File> diyicipdf = new ArrayList<File>();
        Map<String, String> param = new HashMap<String, String>();
        // loginInfo must be non-null here; only a null customer id is skipped.
        if (loginInfo.getCustomer_id() != null) {
            param.put("customer_id", loginInfo.getCustomer_id());
        }
        param.put("course_id", courseId);
        param.put("step_id", stepId);
        param.put("model_id", modelId);
        // The text is trimmed before sending, so trailing spaces are not saved.
        param.put("homework_desc", editInfo.getText().toString().trim());
        param.put("version", StatisHelper.getVersion());
        param.put("os_type", StatisHelper.platformType);

        HttpHelper.uploadFiles(ApiPaths.prefixBaseUrl("/course/dohomework.json"), "file", diyicipdf, param,
                new AbstractResultCallback() {

                    @Override
                    public void success(JsonObject result) {
                        Log.d("GXT","上传成功 ");
                        // exitPending takes priority. From handleExit (exitPending true, flag
                        // false) the page finishes; from the confirm dialog (exitPending false,
                        // flag true) the submit follows.
                        if (exitPending) {
                            finishPage();
                        } else if (submitAfterUpload) {
                            submitHomework(stepId, courseId);
                        }
                    }

                    @Override
                    public void failure(String err) {
                        Log.d("GXT","上传失败 " + err);
                        // A failed upload finishes the page only when leaving; a failed upload
                        // from the dialog only logs.
                        if (exitPending) {
                            finishPage();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending 323 messages ends the duration loop so it does not run after the
        // activity is gone.
        messageHandler.removeMessages(323);
        stopPlaybackIfActive();
    }

    /**
     * Only the back key is consumed; other keys get the default handling. Back goes through
     * handleExit instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 监听返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause matches the register in onResume, so each cycle binds and
        // registers once.
        unregisterPlaybackListeners();
        homeworkPresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerPlaybackListeners();
        homeworkPresenter.resume();
    }

    private void stopPlaybackIfActive() {
        if (playerService != null) {
            try {
                // Playback is stopped only when getProgramCount returns MYHOMEWORK_TYPE. Errors
                // from the service are logged and ignored.
                if (playerService.getProgramCount() == Programintent.MYHOMEWORK_TYPE) RadioBroadcaster.sendStop(this);
            } catch (Exception e) {
                Log.e("gxt",e.getMessage());
            }
        }
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 24dp at
        // density 1.33 gives 31.92 + 0.5 = 32.42, which becomes 32.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Returns true only for the exact string "0"; any other value returns false, and a null flag
     * throws.
     */
    public boolean isNotSubmitted() {
        if (stepInfo.getSubmit_homework().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHandleMessage(Message message) {

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the edit field's own window token, and only when the
        // input method reports it is active.
        if (imm.isActive()) imm.hideSoftInputFromWindow(editInfo.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Empty text finishes at once. Non-empty text sets exitPending, then uploads without
     * submitting when the status is known and not "3", and the page finishes in the upload
     * callback. For example, status "1" uploads first, while a null status or "3" finishes right
     * away.
     */
    private void handleExit() {
        if (StringUtil.isEmpty(editInfo.getText().toString())) {
            finishPage();
            return;
        } else {
            exitPending = true;
            if (StringUtil.isNotEmpty(homeworkStatus) && !homeworkStatus.equals("3")) {
                uploadHomework(false);
            } else {
                finishPage();
            }
        }
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void setHasRecords(boolean hasRecords) {
        // INVISIBLE rather than GONE keeps the header layout stable when there are no records.
        recordHistoryText.setVisibility(hasRecords ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public Stepinfo getStepInfo() {
        // Returns the Stepinfo read in initView, which is null before setup runs.
        return stepInfo;
    }

}
