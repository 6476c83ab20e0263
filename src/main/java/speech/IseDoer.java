package speech;

import android.content.Context;

import app.audio.SpeechEvaluator;

/**
 * The follow-read recorder: records a sentence through the speech recognizer and hands the result
 * to its listener for upload (the work is SpeechEvaluator's).
 */
public class IseDoer extends SpeechEvaluator {

    public interface RecordingListener extends SpeechEvaluator.RecordingListener {
    }

    public IseDoer(Context context, RecordingListener listener) {
        super(context, listener);
    }
}
