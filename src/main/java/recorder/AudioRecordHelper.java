package recorder;

import android.app.Activity;

import com.lanmetro.pbook.bean.course.CustomModelInfoBean;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import app.util.SpeechInput;

/**
 * Records a page's reading through SpeechInput (the recognizer writes the sound to
 * AudioConfig.followReadAudioPath and the recognised text to the model's iatResult) and tells the
 * listener when it starts and when the recording is ready to upload.
 */
public class AudioRecordHelper implements SpeechInput.SpeechCallback {

    public interface RecordingListener {
        void onRefreshRecordingtime(Stepmodelinfo model);

        void uploadAudio(Stepmodelinfo model);

        void onStopPlaying();
    }

    private final SpeechInput input;
    private final RecordingListener listener;
    private Stepmodelinfo current;

    public AudioRecordHelper(Activity activity, RecordingListener listener) {
        this.listener = listener;
        this.input = new SpeechInput(activity, this);
    }

    public void startRecording(Stepmodelinfo model) {
        current = model;
        input.startRecording(model.getCustomModelInfoBean());
    }

    public boolean isRecording() {
        return input.isRecording();
    }

    public void stop() {
        input.stopRecording();
    }

    /** Drops the recording in progress; nothing is uploaded. */
    public void cancel() {
        input.cancelRecording();
    }

    public void releaseRecognizer() {
        input.release();
    }

    @Override
    public void onRecordingStarted(CustomModelInfoBean model) {
        listener.onRefreshRecordingtime(current);
    }

    @Override
    public void onRecordingFinished(CustomModelInfoBean model) {
        listener.uploadAudio(current);
    }

    @Override
    public void onStopPlaying() {
        listener.onStopPlaying();
    }
}
