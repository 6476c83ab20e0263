/*
 * Shows one student's homework for one step and lets the teacher grade it with zero to three
 * apples, write a remark, record a voice comment and submit all three. onCreate wires the views,
 * then asks the presenter for the step models and the student's homework, which come back through
 * onModelStepsLoaded and onHomeworkLoaded. Three audio sources share one AudioManager: the comment
 * recording, the step models' original audio and the student's recordings. playIndex and playType
 * let onProgramComplete move through a list one item at a time. recordFileName (a new local
 * recording) and recordFile (the downloaded existing teacher recording) decide which audio a
 * commit sends.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.ui;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.net.http.ProgressCallback;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideInLeftAnimator;
import com.daimajia.androidanimations.library.sliders.SlideOutLeftAnimator;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.kongzue.dialog.util.BaseDialog;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.studentwork.adapter.TextPagerAdapter;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.customer.RecordView;
import com.lanmetro.pbook.databinding.ActivityStudentWorkDetailBinding;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.AudioManager;
import com.lzy.okgo.model.Progress;

import app.teacher.TeacherHomeworkPresenter;

import app.dialog.DialogHelper;

import app.util.StoragePaths;
import app.util.AppCache;

import app.helpers.CommonUtils;

import app.teacher.view.TeacherHomeworkView;

import app.network.DownloadHelper;

import app.util2.EncodeUtils;

import java.io.File;
import java.util.List;

public class StudentWorkDetailActivity extends MvpBaseActivity<TeacherHomeworkPresenter, TeacherHomeworkView> implements View.OnClickListener, TeacherHomeworkView, AudioManager.ProgramCallback, ProgressCallback {
    private String hcId;
    private String stepId;
    private String stepType;
    private String courseId;
    private String studentId;
    private String studentName;
    /**
     * Null until onModelStepsLoaded gets a non-null list, and the original-sound tap checks for
     * that before playback walks it.
     */
    private List<Stepmodelinfo> stepModels;
    private String recordFileName;//本地录音文件名
    private String teacherFilePath;//老师点评录音文件网络路径
    /**
     * Kept in step with the three apple icons, because only clearApples and the setXApples methods
     * change it. It ranges over 0 to 3 and is sent on commit as the suffix of "50:", so level 2
     * sends "50:2".
     */
    private int appleLevel = 0;//苹果等级
    private ActivityStudentWorkDetailBinding binding;
    /**
     * True from onRecordStart until stop or cancel. onProgramComplete checks it so a finished item
     * does not start the next one while recording.
     */
    private boolean isRecording = false;
    /**
     * Set only by onFinish when the teacher recording download completes, and cleared again by
     * delete.
     */
    private File recordFile;
    private String leaderId;
    private List<Gethomeworkinfo> homeworkInfos;
    private AudioManager audioManager;
    /**
     * Index of the next item to play in stepModels or homeworkInfos. It is reset to 0 whenever
     * playback is started or stopped.
     */
    private int playIndex;
    /**
     * Holds "1" for the comment recording, "2" for step original audio and "3" for student
     * recordings. It tells onProgramComplete what to do after an item ends.
     */
    private String playType;
    /**
     * Set when the user taps a playing row to stop it, so onProgramComplete does nothing until a
     * new playback clears it.
     */
    private boolean userStopped=false;

    /**
     * Built with the looper of the thread that creates the activity, which is the main thread.
     * Durations measured on worker threads can therefore be written to views in
     * handleDurationMessage.
     */
    private final Handler handler=new Handler(this::handleDurationMessage);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentWorkDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        // Must exist before initListeners and initFromIntent run, because the click and record
        // handlers use it.
        audioManager = new AudioManager(this, this);
        initListeners();
        initFromIntent();
    }


    private void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            hcId = intent.getStringExtra("hcId");
            stepId = intent.getStringExtra("stepId");
            stepType = intent.getStringExtra("stepType");
            courseId = intent.getStringExtra("courseId");
            studentId = intent.getStringExtra("studentId");
            studentName = intent.getStringExtra("name");
        }
        // For stepType "11" the original-sound row is hidden, so that source cannot be started.
        if ("11".equals(stepType)) {
            binding.rlOriginalSound.setVisibility(View.GONE);
        }

        // Stays null when no member is cached, and is passed to the commit as it is.
        LoginBackVo member = AppCache.getMember();
        if (member != null) {
            leaderId = member.getLeader_id();
        }
        binding.tvTitle.setText(studentName);
        // The two loads are independent requests, and each result arrives through its own view
        // callback.
        presenter.loadStepModel(studentId, stepId, stepType);
        presenter.loadStudentHomework(studentId, stepId, courseId);
    }


    private void initListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.ivApple1.setOnClickListener(this);
        binding.ivApple2.setOnClickListener(this);
        binding.ivApple3.setOnClickListener(this);
        binding.ivOriginalSound.setOnClickListener(this);
        binding.ivStudentRecord.setOnClickListener(this);
        binding.llStudentRecord.setOnClickListener(this);
        binding.llOriginalSound.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        binding.view6.setOnClickListener(this);
        binding.tvDeleteAudio.setOnClickListener(this);

        binding.recordView.setRecordCallback(new RecordView.RecordCallback() {
            @Override
            public void onRecordStart() {
                // Starting a recording stops any playing audio and restores the playback rows and
                // icon, so nothing plays while the microphone records.
                isRecording = true;
                if (audioManager != null) {
                    if (audioManager.isPlaying()) {
                        playIndex = 0;
                        audioManager.stop();
                        resetPlayback();
                    }
                }
                binding.tvRecord.setText(R.string.recording);
            }

            @Override
            public void onRecordStop(String fileName) {
                isRecording = false;
                binding.tvRecord.setText(R.string.normal);
                // Stored even when empty. The audio row is shown only when the name is non-empty
                // and the file exists under recordTempDir.
                recordFileName = fileName;
                if (!TextUtils.isEmpty(recordFileName)) {
                    File audioFile = new File(StoragePaths.recordTempDir, recordFileName);
                    if (audioFile.exists()) {
                        binding.clAudio.setVisibility(View.VISIBLE);
                        // The duration label is filled in later by handleDurationMessage, once the
                        // worker thread has measured the file.
                        startDurationLoad(audioFile.getAbsolutePath());
                        YoYo.with(new SlideInLeftAnimator())
                                .duration(400)
                                .playOn(binding.clAudio);
                    }
                }

            }

            @Override
            public void onCancel() {
                isRecording = false;
                binding.tvRecord.setText(R.string.normal);
            }
        });
    }


    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Measures on a new thread because MediaPlayer.prepare blocks. It posts message code 8 with
     * the duration in milliseconds as obj. It is given either a local file path or the teacher's
     * remote path.
     */
    private void startDurationLoad(final String fileName) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                int duration=getAudioDuration(fileName);
                handler.sendMessage(handler.obtainMessage(8,duration));
            }
        }.start();

    }

    /**
     * Turns milliseconds into whole seconds, with at least 1. For example, 2500 ms shows "2''",
     * while 300 ms or a failed measurement (0) shows "1''". The binding check covers a worker that
     * finishes after onDestroy.
     */
    private boolean handleDurationMessage(Message message) {
        if (message.what==8){
            if (binding == null) {
                return false;
            }
            long duration= Math.max(((int)message.obj)/1000,1);
            String audioDuration= duration+ "''";
            binding.tvAudio.setText(audioDuration);
            return false;
        }
        return false;
    }



    //获得录音文件时长
    public int getAudioDuration(String filePath){
        // Returns the length in milliseconds, or 0 if any step throws. The player is released in
        // the finally block on both paths.
        int duration=0;
        MediaPlayer player=new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            duration=player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            duration=0;
        } finally {
            player.release();
        }
        return duration;
    }


    @Override
    public TeacherHomeworkPresenter createPresenter() {
        return new TeacherHomeworkPresenter();
    }

    /**
     * A null list leaves stepModels unchanged, so a later original-sound tap shows the no-audio
     * toast.
     */
    @Override
    public void onModelStepsLoaded(List<Stepmodelinfo> stepModelinfos) {
        if (stepModelinfos != null){
            stepModels=stepModelinfos;
            TextPagerAdapter pagerAdapter = new TextPagerAdapter(this, stepModelinfos);
            binding.vp.setAdapter(pagerAdapter);
            binding.tab.setViewPager(binding.vp);
        }

    }

    /**
     * An empty message falls back to the generic network-error text.
     */
    @Override
    public void onError(String msg) {
        if (TextUtils.isEmpty(msg)){
            showToast(getString(R.string.net_error));
        }else {
            showToast(msg);
        }

    }

    /**
     * Restores an earlier grading. The first step property's hotspot selects 1, 2 or 3 apples, and
     * any other value, or a missing list, clears them. The teacher's remote recording gets its
     * duration measured and is downloaded into recordTempDir as "teacherRecord", and onFinish
     * receives the result. homeworkInfos is replaced even when the new list is null.
     */
    @Override
    public void onHomeworkLoaded(GethomeworkRltData gethomeworkRltData) {
        if (gethomeworkRltData != null){
            String teacherDesc = gethomeworkRltData.getTeacher_desc();
            String teacherRecordFile = gethomeworkRltData.getTeacher_file_path();

            if (gethomeworkRltData.getSteppropertylist() != null 
                    && gethomeworkRltData.getSteppropertylist().size() > 0
                    && gethomeworkRltData.getSteppropertylist().get(0) != null) {
                int hotspot = EncodeUtils.toInt(gethomeworkRltData.getSteppropertylist().get(0).getHotspot());
                if (hotspot == 1) {
                    setOneApple();
                } else if (hotspot == 2) {
                    setTwoApples();
                } else if (hotspot == 3) {
                    setThreeApples();
                } else {
                    clearApples();
                }
            } else {
                clearApples();
            }

            // An empty remark leaves whatever is already in the edit box.
            if (!TextUtils.isEmpty(teacherDesc)){
                binding.et.setText(teacherDesc);
            }

            if (!TextUtils.isEmpty(teacherRecordFile)){
                teacherFilePath=teacherRecordFile;
                startDurationLoad(teacherRecordFile);
                DownloadHelper.download(teacherFilePath, StoragePaths.recordTempDir, "teacherRecord", this);
            }
            this.homeworkInfos=gethomeworkRltData.getList();
        }

    }

    /**
     * The presenter reports a successful commit, and the screen closes after the toast.
     */
    @Override
    public void onCorrectionSuccess() {
        showToastRes2(R.string.corrected_successfully);
        finish();
    }

    /**
     * Each of these four methods sets appleLevel and all three icons together, so the level and
     * the icons always match.
     */
    private void clearApples() {
        appleLevel = 0;
        binding.ivApple1.setImageResource(R.drawable.icon_gray_apple1);
        binding.ivApple2.setImageResource(R.drawable.icon_gray_apple1);
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1);
    }

    private void setOneApple() {
        appleLevel = 1;
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1);
        binding.ivApple2.setImageResource(R.drawable.icon_gray_apple1);
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1);
    }

    private void setTwoApples() {
        appleLevel = 2;
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1);
        binding.ivApple2.setImageResource(R.drawable.icon_red_apple1);
        binding.ivApple3.setImageResource(R.drawable.icon_gray_apple1);
    }

    private void setThreeApples() {
        appleLevel = 3;
        binding.ivApple1.setImageResource(R.drawable.icon_red_apple1);
        binding.ivApple2.setImageResource(R.drawable.icon_red_apple1);
        binding.ivApple3.setImageResource(R.drawable.icon_red_apple1);
    }

    @Override
    public void onClick(View view) {
        // Tapping the apple that matches the current level clears the grade, and any other apple
        // sets that level. For example, at level 2, apple 2 gives 0 and apple 3 gives 3.
        if (view.getId() == R.id.iv_apple1) {
            if (appleLevel == 1) {
                clearApples();
            } else {
                setOneApple();
            }
        } else if (view.getId() == R.id.iv_apple2) {
            if (appleLevel == 2) {
                clearApples();
            } else {
                setTwoApples();
            }
        } else if (view.getId() == R.id.iv_apple3) {
            if (appleLevel == 3) {
                clearApples();
            } else {
                setThreeApples();
            }
        } else if (view.getId() == R.id.view6) {//老师语音
            userStopped=false;
            playIndex = 0;
            resetStudentRecordUi();
            resetOriginalSoundUi();

            // A new local recording takes priority over the teacher's remote file. With neither,
            // the tap does nothing.
            String filePath = "";
            if (!TextUtils.isEmpty(recordFileName)) {
                filePath = StoragePaths.recordTempDir + recordFileName;
            } else {
                filePath = teacherFilePath;
            }
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // The same 18 is passed to stopIfPlaying in onDestroy.
            Program program = new Program(filePath, 18);
            audioManager.play(program);
            // With "1", onProgramComplete only restores the still icon and does not advance any
            // list.
            playType = "1";
            binding.ivAudio.setImageResource(R.drawable.anim_black_audio);
            // The cast expects anim_black_audio to be an animation drawable. Its frames run until
            // another image replaces it.
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivAudio.getDrawable();
            animationDrawable.start();
        } else if (view.getId() == R.id.tv_delete_audio) {//删除录音
            // Clears both the new recording and the downloaded teacher file. A commit after this
            // sends no audio, and needs a remark unless a new recording is made.
            recordFileName = "";
            teacherFilePath = "";
            recordFile = null;
            YoYo.with(new SlideOutLeftAnimator())
                    .duration(400)
                    .onEnd(this::onDeleteAnimationEnd)
                    .playOn(binding.clAudio);
        } else if (view.getId() == R.id.iv_original_sound) {//老师原音
            // Starts the step-model list from index 0, and onProgramComplete carries it on item by
            // item.
            if (stepModels != null && stepModels.size() > 0) {
                userStopped=false;
                playIndex = 0;
                playType = "2";

                binding.llOriginalSound.setVisibility(View.VISIBLE);
                binding.ivOriginalSound.setVisibility(View.GONE);
                binding.tvOriginalSound.setTextColor(getResources().getColor(R.color.pub_color_19caad));
                resetStudentRecordUi();
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3);
                zoomInView(binding.llOriginalSound);

                playNextStepAudio();
            } else {
                showToast(getString(R.string.no_original_audio));
            }

        } else if (view.getId() == R.id.ll_original_sound) {//老师原音
            // Tapping the highlighted row while audio plays stops it. When nothing is playing, the
            // tap is ignored.
            if (audioManager.isPlaying()) {
                userStopped=true;
                playIndex = 0;
                audioManager.stop();
                resetOriginalSoundUi();
                zoomInView(binding.ivOriginalSound);
            }
        } else if (view.getId() == R.id.iv_student_record) {//学员录音
            // Starts the student's recordings from index 0, in the same way as the original-sound
            // list.
            if (homeworkInfos != null && homeworkInfos.size() > 0) {
                userStopped=false;
                playIndex = 0;
                playType = "3";
                binding.llStudentRecord.setVisibility(View.VISIBLE);
                binding.ivStudentRecord.setVisibility(View.GONE);
                binding.tvStudentRecord.setTextColor(getResources().getColor(R.color.pub_color_19caad));
                resetOriginalSoundUi();
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3);
                zoomInView(binding.llStudentRecord);
                playNextHomeworkAudio();
            } else {
                showToastRes2(R.string.no_audio);
            }
        } else if (view.getId() == R.id.ll_student_record) {//学员录音
            if (audioManager.isPlaying()) {
                userStopped=true;
                playIndex = 0;
                audioManager.stop();
                resetStudentRecordUi();
                zoomInView(binding.ivStudentRecord);
            }
        } else if (view.getId() == R.id.tv_commit) {//提交
            // The commit runs only from the dialog's OK button, through onCommitConfirmed.
            DialogHelper.build(this).setMessage(getString(R.string.commit_hint))
                    .setCancelButton(R.string.cancel).setOkButton(R.string.confirm, this::onCommitConfirmed).show();
        }
    }

    /**
     * Hiding the view after the slide-out lets the animation stay visible.
     */
    private void onDeleteAnimationEnd(Animator animator) {
        binding.clAudio.setVisibility(View.GONE);
    }

    /**
     * Audio precedence, as in playback: a new local recording is used first, then the downloaded
     * teacher recording (recordFile), then none. Without recordFile, at least one of remark or new
     * recording is required. Otherwise only a tip is shown and nothing is sent.
     */
    private boolean onCommitConfirmed(BaseDialog dialog, View v) {
        String remark = binding.et.getText().toString();
        if (hasRecordFile() && TextUtils.isEmpty(recordFileName)) {
            presenter.updateHomeworkComment(hcId, leaderId, "50:" + appleLevel, remark, recordFile);
        } else {
            if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(recordFileName)) {
                showToastRes2(R.string.work_commit_tips);
            } else {
                if (TextUtils.isEmpty(recordFileName)) {
                    presenter.updateHomeworkComment(hcId, leaderId, "50:" + appleLevel, remark, null);
                } else {
                    File audioFile = new File(StoragePaths.recordTempDir, recordFileName);
                    presenter.updateHomeworkComment(hcId, leaderId, "50:" + appleLevel, remark, audioFile);
                }
            }
        }
        return false;
    }

    /**
     * Also checks the file on disk, so a downloaded file that was removed counts as absent.
     */
    private boolean hasRecordFile() {
        return recordFile != null && recordFile.exists();
    }


    /**
     * Download of the existing teacher recording has finished. From now on hasRecordFile() is
     * true, and commit sends this file unless a new recording is made.
     */
    @Override
    public void onFinish(File file, Progress progress) {
        this.recordFile = file;
        if (binding == null) {
            return;
        }
        binding.clAudio.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after each item ends. While recording or after a user stop it does nothing. Otherwise
     * playType "1" restores the icon, "2" plays the next step audio, and anything else plays the
     * next homework audio.
     */
    @Override
    public void onProgramComplete(Program program) {
        if (!isRecording && !userStopped) {
            if ("1".equals(playType)) {
                binding.ivAudio.setImageResource(R.drawable.icon_black_audio3);
            } else if ("2".equals(playType)) {
                playNextStepAudio();
            } else {
                playNextHomeworkAudio();
            }
        }
    }

    /**
     * Plays stepModels[playIndex] and advances. Null entries or entries with empty audio are
     * skipped by recursing. Example with three models where #1 has no audio: #0 plays (index 1);
     * on completion #1 is skipped and #2 plays (index 3); on the next completion index equals size
     * and the rows reset. Callers reach it only after the non-empty check that set playType "2".
     */
    private void playNextStepAudio() {
        if (playIndex == stepModels.size()){
            resetOriginalSoundUi();
            resetStudentRecordUi();
            zoomInView(binding.ivOriginalSound);
        }else {
            Stepmodelinfo stepModelinfo = stepModels.get(playIndex);
            if (stepModelinfo != null && !TextUtils.isEmpty(stepModelinfo.getModel_audio())) {
                Program program = new Program(stepModelinfo.getModel_audio(), 18);
                audioManager.play(program);
                playIndex++;
            } else {
                playIndex++;
                playNextStepAudio();
            }
        }

    }

    /**
     * Works the same way over homeworkInfos, using each entry's path. It is reached only after the
     * non-empty check that set playType "3".
     */
    private void playNextHomeworkAudio(){
        if (playIndex == homeworkInfos.size()){
            resetStudentRecordUi();
            resetOriginalSoundUi();
            zoomInView(binding.ivStudentRecord);
        }else {
            Gethomeworkinfo gethomeworkinfo = homeworkInfos.get(playIndex);
            if (gethomeworkinfo != null && !TextUtils.isEmpty(gethomeworkinfo.getPath())) {
                Program program = new Program(gethomeworkinfo.getPath(), 18);
                audioManager.play(program);
                playIndex++;
            } else {
                playIndex++;
                playNextHomeworkAudio();
            }
        }
    }

    /**
     * Used when a recording starts. It returns both rows and the audio icon to their idle state.
     */
    private void resetPlayback() {
        playIndex = 0;
        resetStudentRecordUi();
        resetOriginalSoundUi();
        binding.ivAudio.setImageResource(R.drawable.icon_black_audio3);
    }

    /**
     * INVISIBLE hides the highlighted row but keeps its layout space, so the still icon takes its
     * place without shifting neighbours.
     */
    private void resetOriginalSoundUi() {
        binding.llOriginalSound.setVisibility(View.INVISIBLE);
        binding.ivOriginalSound.setVisibility(View.VISIBLE);
        binding.tvOriginalSound.setTextColor(getResources().getColor(R.color.pub_color_a0a0a0));
    }

    private void resetStudentRecordUi() {
        binding.llStudentRecord.setVisibility(View.INVISIBLE);
        binding.ivStudentRecord.setVisibility(View.VISIBLE);
        binding.tvStudentRecord.setTextColor(getResources().getColor(R.color.pub_color_a0a0a0));
    }

    private void zoomInView(View startView) {
        YoYo.with(new ZoomInAnimator())
                .duration(400)
                .playOn(startView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure to register is logged, and the screen keeps running.
        try {
            audioManager.register();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume.
        audioManager.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The duration handler and onFinish check for null, so callbacks that arrive after
        // destruction skip view updates.
        binding = null;
        try {
            audioManager.stopIfPlaying(18);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The remaining player and download callbacks are required by the interfaces, and nothing here
     * reacts to them.
     */
    @Override
    public void onProgramChanged(Program program) {

    }

    @Override
    public void onPlayingStatusChanged(Program program) {

    }

    @Override
    public void onStart2(Progress file) {

    }

    @Override
    public void onProgress(Progress progress) {

    }

    @Override
    public void onPause2(Progress progress) {

    }

    @Override
    public void onRemove(Progress progress) {

    }
}
