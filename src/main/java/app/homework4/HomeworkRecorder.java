/*
 * Records a spoken homework answer for one course step, caps it at 30 seconds, and uploads the
 * file with the step's identifiers. A caller drives it through toggleRecording: the first call
 * checks the step, creates a timestamped file and starts the AudioRecorder, and the next call
 * stops the recorder and uploads. While recording, a Handler re-posts a timer message every 500 ms
 * that pushes a countdown to the RecordListener, and it stops and uploads on its own once the
 * limit passes. The recording flag, start time, current step and file are shared between these
 * paths, and stopRecording ends a take without uploading it.
 */
package app.homework4;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.recorder.AudioRecorder;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;
import app.util.StoragePaths;
import app.util2.ApiPaths;
import app.stats.StatisHelper;
import app.helpers.CommonUtils;
import app.logging.Logger;
import app.widget.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkRecorder extends BaseDoer {

    /**
     * 开始计时
     */
    private static final int MSG_TIMER = 13;
    /**
     * 上传成功
     */
    private static final int MSG_UPLOAD_SUCCESS = 14;
    /**
     * AudioRecorder： 录制过程操作类
     */
    public AudioRecorder recorder;

    /**
     * boolean： 是否正在录音
     */
    public boolean recording;

    /**
     * long： 录制开始时间
     */
    public long startTime;
    /**
     * Stepmodelinfo： 当前录音对应的模型
     */
    private Stepmodelinfo stepModelInfo;

    /**
     * 录音文件
     */
    private File audioFile;

    /**
     * Taken once from AppCache in the constructor, so uploads use this snapshot and a later member
     * change is not seen here. Its customer id is optional in the request.
     */
    private final LoginBackVo loginInfo;

    private final RecordListener listener;

    /**
     * A Handler built with no looper binds to the looper of the thread that constructs this
     * object. Both cases therefore run their toast and listener calls there, including the
     * upload-success message posted from the HTTP callback.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    Toast.makeText(jjBaseContext, "亲，录制成功~", Toast.LENGTH_SHORT).show();
                    listener.onUploaded(stepModelInfo);
                    return;
                case MSG_TIMER:
                    try {
                        long now = System.currentTimeMillis();
                        //设置最多30s
                        long duration = (long) ((now - startTime) / 1000);
                        // This branch is taken only once 31 whole seconds have elapsed, so at
                        // exactly 30 the countdown shows 00:00. It clears recording before
                        // notifying the listener, then stops and uploads, which is the same work
                        // as a second toggleRecording call.
                        if (duration > 30) {
                            Toast.makeText(jjBaseContext, "亲，录音最多支持30秒时间~",
                                    Toast.LENGTH_LONG).show();
                            recording = false;
                            listener.onRecordingChanged(stepModelInfo);
                            recorder.stop();
                            uploadHomework();
                            messageHandler.removeMessages(MSG_TIMER);
                            return;
                        }
                        String timerText = "00:";
                        long secondsLeft = 30 - duration;
                        // Pads a single digit so the seconds always show two digits: 8 left gives
                        // "00:08", 18 gives "00:18", and the first tick shows "00:30".
                        if (secondsLeft < 10) {
                            timerText += "0" + secondsLeft;
                        } else {
                            timerText += secondsLeft;
                        }
                        listener.updateTimerText(timerText, stepModelInfo);
                        // The tick re-arms itself every 500 ms. The loop ends when a stop path
                        // removes the message or the limit branch returns. It also ends if
                        // anything in the try block throws, since the catch does not re-post.
                        messageHandler.sendEmptyMessageDelayed(MSG_TIMER, 500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                default:
            }
        }
    };

    /**
     * 构造器
     */
    public HomeworkRecorder(RecordListener listener) {
        super(listener);
        this.listener = listener;
        this.loginInfo = AppCache.getMember();
    }

    /**
     * 上传录音
     */
    private void uploadHomework() {
        List<File> files = new ArrayList<File>();
        // Copied into a final local so the success callback deletes this take even if a later
        // toggleRecording has since replaced audioFile.
        final File uploadedFile = audioFile;
        files.add(uploadedFile);
        Map<String, String> params = new HashMap<String, String>();
        if (loginInfo.getCustomer_id() != null)
            params.put("customer_id", loginInfo.getCustomer_id());
        // The step ids are read when the upload starts. The success message later passes whatever
        // step is current at that moment to onUploaded.
        params.put("course_id", stepModelInfo.getCourse_id());
        params.put("step_id", stepModelInfo.getStep_id());
        params.put("version", StatisHelper.getVersion());
        params.put("os_type", StatisHelper.platformType);
        params.put("model_id", stepModelInfo.getModel_id());
        params.put("homework_desc", "");
        String url = ApiPaths.prefixBaseUrl("/course/dohomework.json");
        HttpHelper.uploadFiles(url, "file", files, params,
                new AbstractResultCallback() {
                    @Override
                    public void success(JsonObject result) {
                        CommonUtils.logDebug("GXT", "上传成功 ");
                        // The local file is removed only after a successful upload. On failure it
                        // stays and nothing is retried, but the listener and the user are told.
                        if (uploadedFile.exists()) {
                            uploadedFile.delete();
                        }
                        // Posted through the handler so the success toast and onUploaded run on
                        // the handler's thread rather than the callback's.
                        messageHandler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                    }

                    @Override
                    public void failure(String message) {
                        CommonUtils.logDebug("GXT", "上传失败 " + message);
                        // Unlike success, failure calls the listener and the toast directly, on
                        // whichever thread the callback runs on.
                        listener.onRecordFailed(stepModelInfo);
                        ToastUtil.show(jjBaseContext, "上传失败");
                    }
                });
    }

    /**
     * 开始录音或者停止录音
     */
    public void toggleRecording(Stepmodelinfo stepModelInfo) {
        try {
            // Stored before any check, so even a rejected step becomes the step that later timer,
            // stop and upload paths report. If a take is running, the stop branch below uploads it
            // under this new step's ids.
            this.stepModelInfo = stepModelInfo;
            if (stepModelInfo.istry()) { // 试用课程
                ToastUtil.show(jjBaseContext,
                        "当前为试用课程，此功能暂未开放，请您购买正式课程");
            } else {
                if (stepModelInfo.getGethomeworkRltData() != null
                        && stepModelInfo.getGethomeworkRltData().getStatus().equals("3")) {
                    ToastUtil.show(jjBaseContext, "老师还没有批改完成哟，稍后再来!");
                } else {
                    if (!recording) { // 开始录音
                        // Millisecond timestamp names keep successive takes in the temp directory
                        // from overwriting each other.
                        String audioName = System.currentTimeMillis() + ".mp3";
                        audioFile = new File(StoragePaths.recordTempDir, audioName);
                        CommonUtils.logDebug("GXT", "当前录音文件名： " + audioName);
                        //事件监听
                        listener.onPrepareRecord();
                        //检查录音权限
                        boolean permitted = false;
                        try {
                            recorder = new AudioRecorder(audioFile);
                            recorder.start();
                            // A denied microphone is detected by reading the state right after
                            // start. The recorder does not reach RECORDSTATE_RECORDING, so the
                            // take is abandoned and its file deleted.
                            int recordState = recorder.audioRecord.getRecordingState();
                            if (recordState != AudioRecord.RECORDSTATE_RECORDING) {
                                CommonUtils.logDebug("GXT", "权限被禁止");
                                recording = false;
                                listener.onRecordFailed(this.stepModelInfo);
                                if (audioFile.exists()) {
                                    audioFile.delete();
                                }
                                ToastUtil.show(jjBaseContext, "录音权限被禁止，请开放后再尝试");
                            } else {
                                permitted = true;
                            }
                        } catch (Exception e) {
                            // An exception here leaves permitted false, so nothing starts, but
                            // onRecordFailed is not called on this path.
                            ToastUtil.show(jjBaseContext, "录音权限被禁止，请开放后再尝试");
                        }
                        //开始录制
                        if (permitted) {
                            // startTime is set only after the recorder is confirmed running, so
                            // the 30-second countdown measures from here.
                            recording = true;
                            startTime = System.currentTimeMillis();

                            //触发监听器,开始录制
                            listener.onRecordingChanged(this.stepModelInfo);
                            //发送消息
                            messageHandler.sendEmptyMessageDelayed(MSG_TIMER, 500);
                        }
                    } else { //结束录制
                        // Pending ticks are removed first, so neither the countdown nor the limit
                        // branch runs after this stop.
                        messageHandler.removeMessages(MSG_TIMER);
                        //触发监听器
                        listener.onRecordingChanged(this.stepModelInfo);
                        recorder.stop();
                        if (recording) {
                            uploadHomework();
                        }
                        recording = false;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        // Ends a running take without making any upload. When idle it does nothing, so repeated
        // calls have no effect.
        if (recording) {
            messageHandler.removeMessages(MSG_TIMER);
            listener.onRecordingChanged(this.stepModelInfo);
            recorder.stop();
            recording = false;
        }
    }

    /**
     * Overrides BaseDoer's init with no work, since all state is set in the constructor or per
     * call.
     */
    @Override
    public void init() {
    }

    /**
     * 录音过程的回调
     */
    public interface RecordListener extends IBaseListener {
        //录制状态切换
        void onRecordingChanged(Stepmodelinfo stepModelInfo);

        //录制时间
        void updateTimerText(String s, Stepmodelinfo stepModelInfo);

        //监听回调，录制上传成功
        void onUploaded(Stepmodelinfo stepModelInfo);

        //监听回调（录音还没开始）
        void onPrepareRecord();

        //监听回调 录制失败
        void onRecordFailed(Stepmodelinfo stepModelInfo);

    }
}
