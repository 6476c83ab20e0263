package app.audio;

import android.app.Activity;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * Holds an alternative set of recognizer settings. SpeechEvaluator uses it instead of its own
 * settings only when customParams is true.
 */
public class RecognizerConfigurer {

    public void prepareRecognizer(Activity  activity, SpeechRecognizer recognizer) {

    }

    public void configureRecognizer(SpeechRecognizer recognizer) {
        // Setting PARAMS to null clears earlier parameters, so only the values set below apply.
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        // Use the cloud engine
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // Set the returned result format
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        // Set recording start silence detection time.
        recognizer.setParameter(SpeechConstant.VAD_BOS, "7000");

        // Set the silence duration after speech that ends the input.
        recognizer.setParameter(SpeechConstant.VAD_EOS, "5000");


        // Set whether to insert punctuation, valid values: 0 (no punctuation), 1 (with punctuation).
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");

        // Save the recording as wav
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
        // Set the path to save the recording file.
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, AudioConfig.followReadAudioPath);
        // Unlike SpeechEvaluator.configureRecognizer, this also sets AUDIO_SOURCE, to the
        // microphone (1), and sets it last.
        recognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "1");
    }

}
