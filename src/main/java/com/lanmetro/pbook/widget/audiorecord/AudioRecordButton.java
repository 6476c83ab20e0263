/*
 * Turns a long press into a voice recording with a shared VoiceRecorder. The long-click listener
 * starts the recorder. Its onStarted callback posts MSG_PREPARED, and the handler then shows the
 * dialog, sets recording and starts a thread that adds 0.1 to recordTime every 100 ms and posts
 * volume refreshes. Touch events move the button between normal, recording and want-cancel states.
 * On release the code either discards a take that is too short, reports a finished take to the
 * RecordFinishListener, or deletes a cancelled one, and reset then clears all flags. recording and
 * recordTime are touched by both the timer thread and the UI thread, which is why they are
 * volatile.
 */
package com.lanmetro.pbook.widget.audiorecord;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.lanmetro.pbook.R;

import voicerecord.RecordDialog;
import voicerecord.VoiceRecorder;

/**
 * @Description 录音用的button
 */
public class AudioRecordButton extends Button implements VoiceRecorder.RecordStartListener,RecordDialog.DismissListener {
    /** 当前button用户行为状态 */
    private static final int STATE_NORMAL = 1;//普通状态
    private static final int STATE_RECORDING = 2;//录制中状态
    private static final int STATE_WANT_CANCEL = 3;//取消中状态
    /** 手指上下移动距离按钮范围不能超过此值，否则取消 */
    private static final int CANCEL_MARGIN = 50;
    /** 按钮状态 */
    private int state = STATE_NORMAL;
    /** 启动录音，开启后台runnable，更新录音时长 */
    private volatile boolean recording = false;
    /** 录音对话框 */
    private RecordDialog dialog;
    /** 录音对象 */
    private VoiceRecorder recorder;
    /** 计时 */
    private volatile float recordTime = 0;
    /** 长按了按钮 */
    private boolean longPressed;
    /** 消息 */
    private static final int MSG_PREPARED = 0x110;
    private static final int MSG_UPDATE_VOLUME = 0x111;
    private static final int MSG_DISMISS = 0x112;

    public static final int TEXT_COLOR = Color.parseColor("#333333");
    /**
     * 更新音量图scheduled
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass sleeps 100 ms and then adds 0.1, so recordTime roughly tracks elapsed
            // seconds. Six passes reach the 0.6 s minimum checked on ACTION_UP. The loop ends once
            // reset clears recording.
            while (recording) {
                try {
                    Thread.sleep(100);
                    recordTime += 0.1f;
                    // The dialog is updated through the handler rather than from this background
                    // thread.
                    handler.sendEmptyMessage(MSG_UPDATE_VOLUME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 消息handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // recording becomes true only here, after the recorder reports it has started. A
                // release before this point is therefore handled as too short.
                case MSG_PREPARED:
                    dialog.show();//声音已经开始采集，显示录音界面
                    recording = true;
                    new Thread(timerRunnable).start();
                    break;
                case MSG_UPDATE_VOLUME:
                    dialog.setVolumeIcon(recorder.getVolumeLevel(6));
                    break;
                case MSG_DISMISS:
                    dialog.dismiss();
                    break;
            }

        }
    };

    public AudioRecordButton(Context context) {
        this(context, null);
        setTextColor(TEXT_COLOR);
    }
    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialog = new RecordDialog(getContext());
        dialog.setDismissListener(this);
        setTextColor(TEXT_COLOR);
        // Registering this button as the start listener is what links startRecording to
        // MSG_PREPARED.
        recorder = VoiceRecorder.getInstance();
        recorder.setStartListener(this);

        //各种监听器的设置
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                longPressed = true;
                // Returning false leaves the long press unconsumed by this listener.
                recorder.startRecording();
                return false;
            }
        });

    }
    /** 回调接口，用户录音结束后进行的后续操作 */
    public interface RecordFinishListener {
        void onRecordFinished(float time, String filePath);
    }

    /**
     * These static helpers read or write the private fields of the given button. Each setter
     * returns the value it stored.
     */
    public static boolean setLongPressed(AudioRecordButton audioRecordButton, boolean b) {
        audioRecordButton.longPressed = b;
        return b;
    }

    public static VoiceRecorder getRecorder(AudioRecordButton audioRecordButton) {
        return audioRecordButton.recorder;
    }

    public static boolean isRecording(AudioRecordButton audioRecordButton) {
        return audioRecordButton.recording;
    }

    public static boolean setRecording(AudioRecordButton audioRecordButton, boolean b) {
        audioRecordButton.recording = b;
        return b;
    }

    public static float getRecordTime(AudioRecordButton audioRecordButton) {
        return audioRecordButton.recordTime;
    }

    public static float setRecordTime(AudioRecordButton audioRecordButton, float recordTime) {
        audioRecordButton.recordTime = recordTime;
        return recordTime;
    }

    public static Handler getHandler(AudioRecordButton audioRecordButton) {
        return audioRecordButton.handler;
    }

    public static RecordDialog getDialog(AudioRecordButton audioRecordButton) {
        return audioRecordButton.dialog;
    }

    public static Runnable getTimerRunnable(AudioRecordButton audioRecordButton) {
        return audioRecordButton.timerRunnable;
    }

    /** 状态更新 */
    private void setState(int state) {
        // Work is done only when the state changes, so a stream of MOVE events within one region
        // does not reapply the background, the text or the dialog hints.
        if (this.state != state) {
            this.state = state;
            switch (this.state) {
                case STATE_NORMAL:
                    this.setBackgroundResource(R.drawable.button_recordnormal);
                    setText(R.string.normal);
                    break;
                case STATE_RECORDING:
                    this.setBackgroundResource(R.drawable.button_recording);
                    setText(R.string.recording);
                    // On ACTION_DOWN recording is still false, so the touch hint appears only when
                    // a move returns the finger inside after recording has begun.
                    if (recording) {
                        dialog.showTouchHint();
                    }
                    break;
                case STATE_WANT_CANCEL:
                    this.setBackgroundResource(R.drawable.button_recording);
                    setText(R.string.want_to_cancle);
                    //显示dialog的取消提示
                    dialog.showCancelHint();
                    break;

            }
        }

    }
    /** 录音已开始的回调 */
    @Override
    public void onStarted() {
        //交给handler处理，显示录音界面
        handler.sendEmptyMessage(MSG_PREPARED);
    }
    /** 设置父视图的handler */
    private Handler parentHandler;
    public void setParentHandler(Handler parentHandler) {
        this.parentHandler = parentHandler;
    }
    /** 重置各种状态，当录音失败或者录音结束后进行初始化... */
    private void reset() {
        // 初始化
        recording = false;
        // Clearing recording, just above this line, lets the timer loop exit. recordTime is zeroed
        // so the next take starts counting from 0.
        setState(STATE_NORMAL);
        longPressed = false;
        recordTime = 0;
    }
    /** 是否超出按钮范围 */
    private boolean isOutOfBounds(int x, int y) {
        // Example with height 100: y = -50 and y = 150 count as inside, while y = -51 or y = 151
        // count as outside.
        if (x < 0 || x > getWidth() || y < -CANCEL_MARGIN || y > getHeight() +CANCEL_MARGIN) {
            return true;
        }else{
            return false;
        }

    }

    /** 录音结束监听 */
    private RecordFinishListener listener;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent中捕获触摸事件
        int action = event.getAction();//用户事件代码
        int x = (int) event.getX();//触摸位置的x,y坐标
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Touching down only changes the look of the button. Recording itself starts from
                // the long-click listener.
                setState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until MSG_PREPARED has set recording.
                if (recording) {
                    // 根据x,y坐标判断是否想要取消
                    if (isOutOfBounds(x, y)) {
                        setState(STATE_WANT_CANCEL);
                    } else {
                        setState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //非长时间的点击不做处理
                //还没有触发longpressed，然后就up了 就是短按
                if (!longPressed) {
                    reset();
                    return super.onTouchEvent(event);
                }

                // Example: a release after five ticks gives 0.5 s, which is below 0.6. The file is
                // deleted and the warning stays visible for 1300 ms before MSG_DISMISS hides the
                // dialog.
                if (!recording || recordTime <0.6f) {
                    //提示录音时间过短
                    dialog.showShortWarning();
                    recorder.deleteRecording();
                    handler.sendEmptyMessageDelayed(MSG_DISMISS, 1300);

                }else if (state == STATE_RECORDING) {//正常录制结束
                    //录音完成之后就直接将dailog让它消失消失
                    dialog.dismiss();
                    //停止录音
                    recorder.stopRecording();
                    // The listener receives the tick-based duration and the recorder's file name,
                    // read after stopRecording.
                    if (listener != null) {
                        listener.onRecordFinished(recordTime,recorder.getFileName());
                    }

                }
                else if (state == STATE_WANT_CANCEL) {//取消录音
                    //删除已录制的音频
                    recorder.deleteRecording();
                    dialog.dismiss();
                }

                // Reached for every long-press release, so the next press starts from
                // STATE_NORMAL.
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The recorder and dialog are cleaned up only when a long press may have started
                // recording.
                if (longPressed) {
                    recorder.deleteRecording();
                    dialog.dismiss();
                }
                reset();
                break;
            default:
                break;
        }
        // The superclass still sees every event, which keeps the pressed state and the long-press
        // detection that starts recording.
        return super.onTouchEvent(event);
    }
    public void setAudioFinishRecorderListener(RecordFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        // Overrides TextView's pre-draw callback. Returning false asks the framework to cancel the
        // current draw pass whenever this callback is invoked.
        return false;
    }

    @Override
    public void onDismiss() {
        Log.d("GXT","录音对话框要消失");
        // The dialog can close by any route. The capture is stopped here but the file is not
        // deleted.
        if(recorder.isRecording()){
            Log.d("GXT","录音仍在继续中，要删除");
            recorder.stopRecording();
        }

    }
}
