/*
 * Sits between a HomeworkRecorder and whoever implements DelegateCallback. It forwards each
 * recorder event to the matching callback method and passes context requests straight through. It
 * owns the recorder, built with itself as the listener, and exposes start and stop calls for it.
 */
package app.homework4;

import android.content.Context;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

public class SpeechDelegate implements HomeworkRecorder.RecordListener{

    public interface DelegateCallback {
        void onRecordResult(String content, Stepmodelinfo currentStepmodelinfo);
        void onRefreshRecording(Stepmodelinfo currentStepmodelinfo);
        void onUploadAudio(Stepmodelinfo currentStepmodelinfo);
        void onStopPlaying();
        void onStartPlaying(Stepmodelinfo currentStepmodelinfo);
        Context onGetContext();
    }
    public DelegateCallback callback;
    public HomeworkRecorder evaluator;
    /**
     * callback is assigned before the recorder is built, so any listener call the recorder makes
     * already finds it set.
     */
    public SpeechDelegate(DelegateCallback callback2)
    {
        callback = callback2;
        evaluator = new HomeworkRecorder(this);
    }
    /**
     * The timer text reaches the owner through onRecordResult, together with the current step
     * model.
     */
    @Override
    public void updateTimerText(String content, Stepmodelinfo currentStepmodelinfo) {
        callback.onRecordResult(content, currentStepmodelinfo);
    }
    /**
     * A failed recording is passed on as onUploadAudio for that step.
     */
    @Override
    public void onRecordFailed(Stepmodelinfo currentStepModelInfo) {
        callback.onUploadAudio(currentStepModelInfo);
    }

    /**
     * Hands the step to the recorder's toggleRecording.
     */
    public void startEvaluation(Stepmodelinfo stepModelinfo)
    {
        evaluator.toggleRecording(stepModelinfo);
    }
    public void stopEvaluation()
    {
        evaluator.stopRecording();
    }

    @Override
    public Context onGetContext() {
        return callback.onGetContext();
    }

    /**
     * A finished upload is passed on as onStartPlaying for the same step.
     */
    @Override
    public void onUploaded(Stepmodelinfo currentStepmodelinfo) {
        callback.onStartPlaying(currentStepmodelinfo);
    }

    /**
     * Before recording starts, the owner is asked to stop any playback.
     */
    @Override
    public void onPrepareRecord() {
        callback.onStopPlaying();
    }

    @Override
    public void onRecordingChanged(Stepmodelinfo currentStepmodelinfo) {
        callback.onRefreshRecording(currentStepmodelinfo);
    }
}
