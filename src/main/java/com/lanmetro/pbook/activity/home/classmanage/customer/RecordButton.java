/*
 * Press-and-hold voice recording button. A touch down starts a repeating maximum-duration check,
 * and a long press asks the shared VoiceRecorder to start. The recorder's start callback is posted
 * to the handler, which shows the recording dialog, sets recording and launches a timer thread
 * that adds 0.1 s to seconds every 100 ms. While recording, sliding outside the button plus a
 * margin switches to the cancel state, and sliding back restores it. On release the recording is
 * discarded, finished or cancelled depending on its length and state, and reset returns every flag
 * to idle.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import voicerecord.VoiceRecorder;
import voicerecord.RecordDialog;

import app.widget.ToastUtil;

public class RecordButton extends AppCompatButton implements VoiceRecorder.RecordStartListener, RecordDialog.DismissListener {

    private static final int STATE_IDLE = 0x001;
    private static final int STATE_RECORDING = 0x002;
    private static final int STATE_CANCEL = 0x003;

    /**
     * Changed only through setState, which ignores repeated values, so the listeners fire once per
     * transition.
     */
    private int state = STATE_IDLE;

    /**
     * 录音取消阈值
     */
    private static final int SLIDE_THRESHOLD = 50;

    /**
     * Becomes true only after the recorder reports that it has started, and reset clears it; the
     * timer thread loops while it is true, so reset also ends that thread.
     */
    private volatile boolean recording = false;
    /**
     * 当前是否是长按事件
     */
    private boolean longPressed;

    /**
     * 录音计时
     */
    private volatile float seconds = 0.0f;

    /**
     * 录音提示框
     */
    private RecordDialog recordController;
    /**
     * 录音器
     */
    private VoiceRecorder audioRecorder;
    /**
     * 录音结束监听器
     */
    private OnRecordFinishedListener finishListener;
    /**
     * 最大录制时间
     */
    private int maxTime = 60;
    /**
     * 录音监听
     */
    private RecordListener recordListener;
    /**
     * Handler message codes; MAX_DURATION_MSG, declared below, is handled in the same switch.
     */
    private static final int MSG_START = 0x110;
    private static final int MSG_TICK = 0x111;
    /**
     * 默认样式 的文字颜色
     */
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    /**
     * 录音开始时间
     */
    public long recordStartTime;
    /**
     * Used as a handler message code for the repeating max-duration check, not as a duration.
     */
    public static final int MAX_DURATION_MSG = 1000;
    /**
     * 计时线程
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Time is counted in sleep steps rather than clock reads, so ten ticks make about 1.0
            // s; each tick sends MSG_TICK to refresh the volume icon on the handler's thread.
            while (RecordButton.this.recording) {
                try {
                    Thread.sleep(100);
                    seconds += 0.1f;
                    handler.sendEmptyMessage(MSG_TICK);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public boolean onPreDraw() {
        return false;
    }

    public interface RecordListener {

        void onStart();

        /**
         * 进行中 0~100
         */
        void onProgress(int progress);

        void onCancel();
    }

    public interface OnRecordFinishedListener {

        /**
         * 录音结束
         *
         * @param seconds  录音时长
         * @param filePath 文件位置
         */
        void onFinished(float seconds, String filePath);
    }

    public void setAudioFinishRecorderListener(OnRecordFinishedListener listener) {
        this.finishListener = listener;
    }

    /**
     * 设置允许最大录制时间
     *
     * @param time 时间
     */
    public void setMaxTime(int time) {
        // Zero or negative values are ignored, and the previous limit, 60 by default, stays in
        // place.
        if (time <= 0) {
            return;
        }
        maxTime = time;
    }

    public RecordButton(Context context) {
        // Delegates to the two-argument constructor, which does all the setup, including the text
        // color.
        this(context, null);
        setTextColor(DEFAULT_TEXT_COLOR);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        recordController = new RecordDialog(getContext());
        recordController.setDismissListener(this);
        setTextColor(DEFAULT_TEXT_COLOR);
        audioRecorder = VoiceRecorder.getInstance();
        // The recorder is a shared instance, so this button registers itself as its start
        // listener, and that onStarted callback drives the MSG_START step.
        audioRecorder.setStartListener(this);

        setOnLongClickListener(this::onLongPress);
    }

    /**
     * 长按监听
     */
    private boolean onLongPress(View v) {
        longPressed = true;
        audioRecorder.startRecording();
        return false;
    }

    private void reset() {
        recording = false;
        setState(STATE_IDLE);
        longPressed = false;
        seconds = 0.0f;
    }

    /**
     * 点是否移出了当期范围
     *
     * @param x x坐标
     * @param y y坐标
     * @return true 已移出范围
     */
    private boolean isOutOfBounds(int x, int y) {
        // Horizontally the limits are the button's own edges, but vertically the finger may stray
        // 50 px past the top or bottom: with a height of 100, y = -40 is inside and y = 160 is
        // out.
        return x < 0 || x > getWidth() || y < -SLIDE_THRESHOLD || y > getHeight() + SLIDE_THRESHOLD;
    }


    @Override
    public void onStarted() {
        // Routed through the handler so the dialog and the timer start on the handler's thread,
        // whatever thread the recorder reports from.
        handler.sendEmptyMessage(MSG_START);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops parent containers from intercepting the gesture, so a vertical slide to cancel is
        // not taken as a scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public void release() {
        audioRecorder.enableTimestampName();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    recordController.show();
                    recording = true;
                    new Thread(timerRunnable).start();
                    break;
                case MSG_TICK:
                    recordController.setVolumeIcon(audioRecorder.getVolumeLevel(6));
                    break;
                case MAX_DURATION_MSG:
                    //检查是否达到最大录制时间
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Counts whole seconds only, and the test is strictly greater: with
                        // maxTime 60, an elapsed 60.9 s gives 60 and recording continues, so the
                        // stop comes at the first check after 61 s.
                        long totalTimeS = (currentTimeMillis - recordStartTime) / 1000;
                        if (totalTimeS > maxTime) {
                            ToastUtil.show(getContext(), "亲，录音最多支持" + maxTime + "秒时间~");
                            recordController.dismiss();
                            audioRecorder.stopRecording();
                            if (finishListener != null) {
                                finishListener.onFinished(seconds, audioRecorder.getFileName());
                            }
                            removeMessages(MAX_DURATION_MSG);
                            reset();
                        } else {
                            if (recordListener != null) {
                                // Progress is the share of maxTime that has elapsed, so 30 of 60 s
                                // reports 50.
                                float progress = ((totalTimeS * 1f) / maxTime);
                                recordListener.onProgress((int) (progress * 100));
                            }
                            // Re-posts itself every 500 ms until the limit is reached or ACTION_UP
                            // removes the pending message.
                            sendEmptyMessageDelayed(MAX_DURATION_MSG, 500);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void setState(int state) {
        // Setting the same state again does nothing, which stops ACTION_MOVE from firing the
        // listener on every move event.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_IDLE:
                    if (this.recordListener != null) {
                        recordListener.onCancel();
                    }
                    break;
                case STATE_RECORDING:
                    if (this.recordListener != null) {
                        recordListener.onStart();
                    }
                    // On ACTION_DOWN recording is still false, so the touch hint appears only when
                    // a slide comes back inside the bounds during an active recording.
                    if (recording) {
                        recordController.showTouchHint();
                    }

                    break;
                case STATE_CANCEL:
                    if (this.recordListener != null) {
                        recordListener.onCancel();
                    }

                    recordController.showCancelHint();
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                recordStartTime = System.currentTimeMillis();
                // The check starts on every touch down, even a plain tap, and every ACTION_UP
                // branch removes it again.
                handler.sendEmptyMessageDelayed(MAX_DURATION_MSG, 500);

                setState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    boolean isOutOfBounds = isOutOfBounds(x, y);
                    if (isOutOfBounds) {
                        //防止多次回调
                        setState(STATE_CANCEL);
                    } else {
                        setState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //1、如果没有执行长按中，默认当成点击处理
                // 2、点击移入移出也没用
                if (!longPressed) {
                    // A tap without a long press never started the recorder, so only the flags and
                    // the pending check are cleared before normal click handling.
                    reset();
                    handler.removeMessages(MAX_DURATION_MSG);
                    return super.onTouchEvent(event);
                }


                //未在录音或录音时间过短
                if (!recording || seconds < 0.6f) {
                    //取消录制，重置
                    recordController.showShortWarning();
                    // Reached when a long press never got a start report from the recorder, or
                    // when the tick counter is still under 0.6 s.
                    audioRecorder.deleteRecording();
                } else if (state == STATE_RECORDING) {
                    recordController.dismiss();
                    audioRecorder.stopRecording();
                    if (finishListener != null) {
                        // seconds is the tick counter, not the clock difference that the
                        // max-duration check uses.
                        finishListener.onFinished(seconds, audioRecorder.getFileName());
                    }
                    handler.removeMessages(MAX_DURATION_MSG);
                }
                // 取消录制
                else if (state == STATE_CANCEL) {
                    audioRecorder.deleteRecording();
                    recordController.dismiss();
                }
                handler.removeMessages(MAX_DURATION_MSG);
                // Clears recording, which ends the timer thread, and returns the state to idle,
                // firing onCancel unless the state was already idle.
                reset();
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onDismiss() {
        // Whenever the dialog is dismissed while the recorder is still running, the recording is
        // stopped.
        if (audioRecorder.isRecording()) {
            audioRecorder.stopRecording();
        }
    }
}
