/*
 * Shows a student's picture homework for one course step and uploads new pictures for it. onCreate
 * asks the presenter for the step model and for the saved homework; showHomework then fills a
 * three-column grid from the server list, and picker results are added beside those pictures. A
 * submit sends the comma-joined ids of the server pictures plus the files of the new picks, and
 * submitAction records whether the submit button ("0") or back ("1") started it, which decides
 * what hideLoading does next. While the activity is resumed it binds to the playback service and
 * listens for its broadcasts, and handler messages track the active voice button and poll its
 * duration.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.adapter.GridImageAdapter;
import com.lanmetro.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.lanmetro.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.HomeworkpicLayoutBinding;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.luck.picture.lib.entity.LocalMedia;

import app.course.callback.CourseHomeworkView;
import app.homework2.StudentHomeworkPresenter;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.util2.StringUtil;

import homework.HomeworkPresenter;
import homework.HomeworkView;
import homework2.HomeworkHistoryPresenter;

import com.luck.picture.lib.config.PictureMimeType;

import app.logging.Logger;

import app.widget.ToastUtil;

import engine.GlideEngine;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import com.bumptech.glide.Glide;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view of StudentHomeworkPresenter and as the host that HomeworkPresenter
 * (submitHelper) reads through callbacks such as getHandler, getHomeworkData, getStepModel and
 * onFindViewById.
 */
public class HomeworkpicActivity extends MvpBaseActivity<StudentHomeworkPresenter, CourseHomeworkView> implements HomeworkView, HomeworkHistoryPresenter.HomeworkHistoryView, StepInfoProvider, GridImageAdapter.OnAddPicClickListener, CourseHomeworkView {
    private HomeworkpicLayoutBinding binding;
    public RadioReceiver radioReceiver;
    // 音频的Service
    public RadioService player;
    /**
     * The last voice button reported through message 60; message 323 polls the duration of this
     * button, and serviceConnection gives the player to it.
     */
    public TwolevercmtRadioBtn radioButton;

    private Stepinfo stepInfo;
    private Ans4Stepmodel stepModel;
    private String stepId;
    private String courseId;
    private boolean isTrial;
    public boolean isFinished = false;
    private Ans4Gethomework homeworkData;
    /**
     * One entry per server homework item with a non-empty path, rebuilt by showHomework;
     * homeworkIds is filled in the same loop.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Picker results minus selectedMedia, worked out in ImagePickCallback.onResult; only these
     * files are uploaded by submitHomework.
     */
    private final List<LocalMedia> pendingMedia = new ArrayList<>();
    /**
     * Joined with commas and sent on each submit, so the server pictures are kept beside the new
     * files.
     */
    private final List<String> homeworkIds = new ArrayList<>();
    private GridImageAdapter adapter;
    private HomeworkPresenter submitHelper;
    /**
     * "0" when the submit button started the upload, "1" when back did, null otherwise;
     * hideLoading branches on it.
     */
    private String submitAction;

    /**
     * Created during construction on the main thread, so messages run there. 60 carries a view id
     * in arg1, 322 asks for a service bind, and 323 polls the duration.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 60:
                    int id = msg.arg1;
                    // A different button taking over resets the old one's wave; a repeat report of
                    // the same id leaves it as it is.
                    if (radioButton != null && radioButton.getId() != id) {
                        radioButton.resetWave();
                    }
                    radioButton = findViewById(id);
                    break;
                case 322:
                    // bindService with flags 0 lacks BIND_AUTO_CREATE, so the connection is made
                    // only if the playback service is already running.
                    if(player == null){
                        Intent intent = new Intent(HomeworkpicActivity.this, RadioPlaybackService.class);
                        bindService(intent, serviceConnection, 0);
                    }
                    break;
                case 323:
                    try {
                        if (radioButton != null && player != null) {
                            long duration = player.getDuration();
                            radioButton.showDuration(duration);
                        }
                        // Reposts itself every 800 ms, so one 323 keeps polling until
                        // handleProgram or onDestroy removes it. An exception thrown by
                        // getDuration or showDuration skips this line and ends the loop.
                        getHandler().sendEmptyMessageDelayed(323, 800);
                    } catch (Exception e) {
                        Log.e("GXT", String.valueOf(e.getMessage()));
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };
    /**
     * Turns the binder into a RadioService proxy; a button that is already active gets it at once,
     * and later buttons get it through bind in showHomework.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("GXT", "服务建立连接");
            player = RadioService.RadioServiceStub.asInterface(service);
            if (radioButton != null) {
                radioButton.setPlayer(player);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("GXT", "服务连接关闭");
            player = null;
        }
    };

    /**
     * Called only from onDestroy; nothing happens when no service is connected.
     */
    private void stopRadioIfPlaying() {
        if (player != null) {
            try {
                // A stop is broadcast only when the service reports MYHOMEWORK_TYPE; any remote
                // error is logged and ignored.
                if (player.getProgramCount() == Programintent.MYHOMEWORK_TYPE) {
                    RadioBroadcaster.sendStop(this);
                }
            } catch (Exception e) {
                Logger.e(e);
            }
        }
    }

    /**
     * Needs the "stepinfo" extra, since a missing one makes getStep_id throw. It also needs
     * binding and submitHelper, which is why onCreate creates both first.
     */
    private void initStepInfo() {
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        stepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        isTrial = stepInfo.istry();
        String stepName = stepInfo.getStep_name();
        if (StringUtil.isStringNotEmpty(stepName)) {
            binding.title.setText(stepName);
        }

        submitHelper.hideHomeworkViews();
        if (submitHelper.isHomeworkSubmitted()) {
            new ActivityHelper(this).init();
        }
    }

    /**
     * Three columns with spacing taken from dimension resources; a tap on an item opens the
     * full-screen preview at that position.
     */
    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.recycler);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.public_space_10px)
                .setVerticalSpan(R.dimen.public_space_18px)
                .setColorResource(R.color.transparent2)
                .setShowLastLine(true)
                .build());
        recyclerView.setLayoutManager(manager);
        // 加载网络图片适配器
        adapter = new GridImageAdapter(this, this);
        adapter.setOnItemClickListener((v, position) -> previewImage(v, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Wires the submit, back and records buttons; trial steps and a running teacher comment block
     * submitting before the picture counts are checked.
     */
    private void initClicks() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTrial) {
                    ToastUtil.show(HomeworkpicActivity.this, getString(R.string.trialcourse));
                    return;
                }
                if (submitHelper.checkTeacherCommenting()) {
                    return;
                }
                // At least one picture has to be shown or picked, otherwise a toast asks for one.
                if (selectedMedia.size() < 1 && pendingMedia.size() < 1) {
                    ToastUtil.show(HomeworkpicActivity.this, getString(R.string.keep1img));
                    return;
                }
                //   旧图片没有，当前没有增加新的压缩图片
                boolean noChanges = (selectedMedia.size() == 0 && serverImageCount() == 0 && pendingMedia.size() <= 0);
                // 旧图片没有被改变
                boolean oldImagesUnchanged = (selectedMedia.size() > 0 && selectedMedia.size() == serverImageCount() && pendingMedia.size() <= 0);
                // For example, with two server pictures, selectedMedia holds 2 and pendingMedia 0,
                // so the second test is true and no request is made; after one more pick
                // pendingMedia holds 1 and the submit goes ahead.
                if(noChanges || oldImagesUnchanged) {
                    submitHelper.stopLoading();
                    return;
                }
                // 提交作业操作
                submitAction = "0";
                submitHomework();
            }
        });
        // The on-screen back goes through the same path as the hardware back key.
        binding.back.setOnClickListener(this::onSubmitClick);
        // Stays hidden until setHasRecords(true) comes from the history presenter.
        binding.records.setVisibility(View.INVISIBLE);
        binding.records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeworkpicActivity.this, MyHomeworkRecordActivity.class);
                intent.putExtra("courseid", getStepInfo().getCourse_id());
                intent.putExtra("stepid", getStepInfo().getStep_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Paired with unregisterRadio in onPause. The receiver is not exported, so other apps cannot
     * deliver these actions to it.
     */
    private void registerRadio() {
        Intent intent = new Intent(this, RadioPlaybackService.class);
        bindService(intent, serviceConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        filter.addAction("com.huisharing.pbook.intent.HOMEWORKPIC_TYPE_COMPRESSIMG");
        ContextCompat.registerReceiver(this, radioReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Previews adapter.getData(), which holds both server pictures and picks; an empty list does
     * nothing.
     */
    private void previewImage(View v, int position) {
        List<LocalMedia> selectList = adapter.getData();
        if (selectList.size() > 0) {
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
        }
    }

    private void onSubmitClick(View view) {
        stopLoadingOrFinish();
    }

    /**
     * Playback broadcasts drive this: it connects to the player if there is no connection yet, and
     * for homework audio it restarts the 323 poll.
     */
    private void handleProgram(Program program) {
        if (program == null) {
            return;
        }
        try {
            if (player == null) {
                handler.sendEmptyMessage(322);//当前页面不打开播放器进程，连接播放器进程
            }
            if (program.detail.intentype == Programintent.MYHOMEWORK_TYPE) {
                // Removing the queued 323 first keeps only one polling chain alive. A program with
                // a null detail throws here, and the catch below logs it.
                handler.removeMessages(323);
                handler.sendEmptyMessageDelayed(323, 500);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Counts every server entry, even those with an empty path that selectedMedia skips. With
     * three entries, one of them without a path, this returns 3 while selectedMedia holds 2, so
     * the unchanged checks fail and a submit goes ahead.
     */
    private int serverImageCount() {
        if (homeworkData == null || homeworkData.getRlt_data() == null || homeworkData.getRlt_data().getList() == null) {
            return 0;
        }
        return homeworkData.getRlt_data().getList().size();
    }

    private void unregisterRadio() {
        unregisterReceiver(radioReceiver);
        unbindService(serviceConnection);
    }

    /**
     * Builds the upload from the current state and hands it to StudentHomeworkPresenter.
     */
    private void submitHomework() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < homeworkIds.size(); i++) {
            // Puts no comma after the last id: ids [a, b, c] give "a,b,c", and an empty list gives
            // "".
            if (i == homeworkIds.size() - 1) {
                ids.append(homeworkIds.get(i));
            } else {
                ids.append(homeworkIds.get(i)).append(",");
            }
        }
        List<File> files = new ArrayList<>();
        for (LocalMedia media : pendingMedia) {
            // Uses the compressed file when compression produced a path, otherwise the original;
            // files that no longer exist are dropped without notice.
            File file = new File(media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getRealPath());
            if (file.exists()) {
                files.add(file);
            }
        }
        // Needs showStepModel to have stored a model with at least one rlt_data entry, since the
        // first entry's model id is read here.
        presenter.submitHomework(stepInfo, stepModel.getRlt_data().get(0).getModel_id(), ids.toString(), files);
    }

    @Override
    public void showStepModel(Ans4Stepmodel stepModel) {
        // Stored even when rlt_data is null; only the step rendering is skipped then, and
        // submitHomework would then fail on it.
        this.stepModel = stepModel;
        if (stepModel.getRlt_data() != null) {
            submitHelper.renderSteps(binding.stepsLayout, stepModel.getRlt_data());
        }
    }

    @Override
    public Ans4Gethomework getHomeworkData() {
        return homeworkData;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Applies the server state. Statuses "1" to "3" show the submitted badge, while "4" shows the
     * teacher's comment, as a voice button when a file path exists and as text with a date
     * otherwise.
     */
    @Override
    public void showHomework(Ans4Gethomework homeworkData) {
        this.homeworkData = homeworkData;
        GethomeworkRltData data = homeworkData.getRlt_data();
        if (data == null) {
            return;
        }
        if (StringUtil.isStringNotEmpty(data.getStatus())) {
            if (data.getStatus().equals("1") || data.getStatus().equals("2") || data.getStatus().equals("3")) {
                binding.statusImage.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.commentLayout.setVisibility(View.GONE);
                binding.statusImage.setImageResource(R.drawable.rpt_done_homework);
                binding.statusText.setTextColor(getResources().getColor(R.color.homework_submit));
                binding.statusText.setText(getString(R.string.submitedhomework));
            }
            if (data.getStatus().equals("4")) {
                binding.statusImage.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.commentLayout.setVisibility(View.VISIBLE);
                if (StringUtil.isStringNotEmpty(data.getTeacher_pic())) {
                    Glide.with(this).load(data.getTeacher_pic()).into(binding.teacherAvatar);
                }
                if (StringUtil.isStringNotEmpty(data.getTeacher_file_path())) {
                    binding.teacherDesc.setVisibility(View.GONE);
                    binding.teacherVoice.setVisibility(View.VISIBLE);
                    // The player may still be null here; serviceConnection passes it to the active
                    // button once it connects.
                    binding.teacherVoice.bind(data.getTeacher_file_path(), handler, player);
                    binding.teacherVoice.setProgramType(5);
                    binding.teacherName.setText(data.getTeacher_name());
                } else {
                    binding.teacherDesc.setVisibility(View.VISIBLE);
                    binding.teacherVoice.setVisibility(View.GONE);
                    binding.teacherName.setText(data.getTeacher_name());
                    binding.teacherDesc.setText(data.getTeacher_desc());
                    binding.teacherDate.setText(data.getTeahcer_submit_date());
                }
            }
        }
        // Read outside the emptiness check above, so a null status throws here. submit_times and
        // max_times have to be numeric strings for parseInt.
        String status = data.getStatus();
        TextView tv = findViewById(R.id.subhomeworklay);
        // Greys the submit button after a final status or when no submits are left. For example,
        // submit_times "3" and max_times "3" give 3 >= 3, so the grey shape is used.
        if (status.equals("4") || status.equals("3") || (Integer.parseInt(data.getSubmit_times()) >= Integer.parseInt(data.getMax_times()))) {
            tv.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        } else {
            tv.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
        }
        if (Integer.parseInt(data.getSubmit_times()) >= Integer.parseInt(data.getMax_times())) {
            tv.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
        // Both lists are rebuilt from the server each time, so a reload from onLeave does not
        // duplicate entries, and nothing is left to upload. homeworkIds stays in the same order as
        // selectedMedia.
        selectedMedia.clear();
        homeworkIds.clear();
        pendingMedia.clear();
        for (Gethomeworkinfo gethomeworkinfo : data.getList()) {
            if (StringUtil.isStringNotEmpty(gethomeworkinfo.getPath())) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(gethomeworkinfo.getPath());
                localMedia.setFileName(gethomeworkinfo.getHomework_id());
                homeworkIds.add(gethomeworkinfo.getHomework_id());
                selectedMedia.add(localMedia);
            }
        }
        adapter.setList(selectedMedia);
        adapter.notifyDataSetChanged();
        // A submitted homework hides the comment, the status and the hint, even when status "4"
        // has just shown them.
        if (submitHelper.isHomeworkSubmitted()) {
            binding.commentLayout.setVisibility(View.GONE);
            binding.statusImage.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
            binding.hintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String text) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(text);
        }
    }

    @Override
    public void refreshWidgets() {
        // Closes the screen instead of redrawing it.
        finish();
    }

    @Override
    public void setHasRecords(boolean hasRecords) {
        if (hasRecords) {
            binding.records.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the records button, so the header layout does not
            // shift.
            binding.records.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // "0" 表示仅仅作业提交积极操作；
        if ("0".equals(submitAction)) {
            // The upload is done: its submit is asked once, and the next call is that submit's end.
            submitAction = null;
            submitHelper.stopLoading();
        } else if (submitAction == null) {
            onLeave();
        } else {
            // Reached when submitAction is "1", the submit started by back: it closes the screen
            // if the homework counts as submitted, otherwise it cancels the requests.
            if (submitHelper.isHomeworkSubmitted()) {
                finish();
            } else {
                submitHelper.cancelRequests();
            }
        }
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return stepModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: submitHelper and binding have to exist before initStepInfo uses them,
        // and radioReceiver before onResume registers it.
        super.onCreate(savedInstanceState);
        submitHelper = new HomeworkPresenter(this);
        binding = HomeworkpicLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        radioReceiver = new RadioReceiver();
        initStepInfo();
        presenter.loadStepModel(stepId, "");
        presenter.loadHomework(stepId, courseId);
        initClicks();
        initRecycler();
        new HomeworkHistoryPresenter(this).loadHistory(getStepInfo().getCourse_id(), getStepInfo().getStep_id());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the temporary photo directory, then stops homework audio, then drops every
        // queued message, which ends the 323 poll.
        FileUtil.deleteFile(StoragePaths.photoTempDir);
        stopRadioIfPlaying();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * getStepInfo, getCurrentStepInfo and currentStep return the same object for the different
     * interfaces.
     */
    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Stepinfo getCurrentStepInfo() {
        return stepInfo;
    }

    @Override
    public Stepinfo currentStep() {
        return stepInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through stopLoadingOrFinish so unsaved picks are submitted first. Only back
        // is consumed; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopLoadingOrFinish();
            return true;
        }
        // Other keys get the default handling from the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View onFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * Marks the screen as done, so the next back finishes directly, and reloads the homework to
     * show the new server state.
     */
    public void onLeave() {
        isFinished = true;
        presenter.loadHomework(stepInfo.getStep_id(), stepInfo.getCourse_id());
    }

    @Override
    public StudentHomeworkPresenter createPresenter() {
        return new StudentHomeworkPresenter();
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    /**
     * Trial steps close at once, as does a screen already marked by onLeave. Otherwise unchanged
     * pictures close or cancel depending on whether the homework is submitted, and anything new is
     * uploaded with submitAction "1".
     */
    public void stopLoadingOrFinish() {
        if (isFinished) {
            finish();
            return;
        }
        if (!stepInfo.istry()) {
            // Same unchanged tests as the submit button. For example, with no server pictures and
            // two picks, pendingMedia holds 2, both tests fail and the upload starts.
            if ((selectedMedia.size() == 0 && serverImageCount() == 0 && pendingMedia.size() <= 0)
                    || (selectedMedia.size() > 0 && selectedMedia.size() == serverImageCount() && pendingMedia.size() <= 0)) {
                // 判断作业已经成功提交没有
                if (submitHelper.isHomeworkSubmitted()) {
                    finish();
                } else {
                    submitHelper.cancelRequests();
                }
                return;
            }
            if (homeworkIds.size() == 0 && pendingMedia.size() <= 0) {
                // 判断作业已经成功提交没有
                if (submitHelper.isHomeworkSubmitted()) {
                    finish();
                } else {
                    ToastUtil.show(HomeworkpicActivity.this, getString(R.string.keep1img));
                }
                return;
            }
            // 提交作业操作
            submitAction = "1";
            submitHomework();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRadio();
        // Radio listening stops while paused, so duration polling gets no new broadcasts until
        // onResume registers again.
        submitHelper.openAnswerEditor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerRadio();
        submitHelper.openAnswerViewer();
        // homeworkData is still null on the first resume if the load has not returned yet.
        submitHelper.bindHomeworkView((TextView) findViewById(R.id.subhomeworklay), homeworkData);
    }

    @Override
    public void openPicker() {
        // Trial steps cannot pick pictures, just as they cannot submit.
        if (isTrial) {
            ToastUtil.show(HomeworkpicActivity.this, getString(R.string.trialcourse));
            return;
        }
        // Allows one to fifteen images, with camera, preview and compression at quality 80.
        // selectionData pre-checks every picture the grid shows now, server pictures included.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(15).minSelectNum(1).selectionMode(2).isPreviewImage(true).isCamera(true).isZoomAnim(true).isCompress(true).compressQuality(80).synOrAsy(false)
                .selectionData(adapter.getData()).isGif(true).cutOutQuality(90).minimumCompressSize(100).forResult(new ImagePickCallback(adapter));
    }

    /**
     * Holds the adapter only weakly, so a result that arrives after the adapter is collected still
     * updates the lists but not the grid.
     */
    public class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
        private final WeakReference<GridImageAdapter> adapterRef;

        public ImagePickCallback(GridImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> resultList) {
            // The result holds every chosen picture, the ones handed to the selector too: the
            // adapter's list is replaced by it, and pendingMedia keeps those not yet on the server.
            pendingMedia.clear();
            pendingMedia.addAll(resultList);
            // removeAll uses LocalMedia.equals. For example, server pictures A and B with a result
            // of A, B and C leave only C pending.
            pendingMedia.removeAll(selectedMedia);
            if (adapterRef.get() != null) {
                adapterRef.get().setList(resultList);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        /**
         * A cancel keeps the grid and both lists as they were.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * 广播接收器
     */
    public class RadioReceiver extends BroadcastReceiver {
        /**
         * The "program" extra may be absent, in which case handleProgram ignores it and the
         * completion branch skips the duration reload; an intent without an action would throw on
         * getAction().equals.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
            Program program = (Program) intent.getSerializableExtra("program");
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED") || intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                handleProgram(program);
            }
            // On completion playback is paused; for MYHOMEWORK_TYPE the current button reloads its
            // duration, since the 323 poll may have stopped.
            if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")) {
                RadioBroadcaster.sendPause(HomeworkpicActivity.this);
                if (program != null && program.detail != null && program.detail.intentype == Programintent.MYHOMEWORK_TYPE) {
                    if (radioButton != null) {
                        radioButton.loadDuration();
                    }
                }
            }
        }
    }
}
