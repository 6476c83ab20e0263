/*
 * Records one spoken answer for a step item and passes it to RecordingListener.uploadAudio with
 * the recognized text stored in iatResult. startRecording creates an iflytek SpeechRecognizer on
 * each call and configures it to save wav to followReadAudioPath. Partial results are merged by
 * sentence number, and the final one triggers the upload. After any recognizer error,
 * recognizerAvailable turns false and later recordings use the local AudioRecorder, which uploads
 * on stopRecording with iatResult "#". currentStep is shared by the callbacks and by stop and
 * cancel, and it is set only once a recording has started, so those need a prior successful
 * startRecording.
 */
package app.audio;

import android.content.Context;
import android.os.Bundle;

import app.helpers.CommonUtils;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.recorder.AudioRecorder;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Speech recognition helper based on the iflytek SDK, with a local recorder as fallback.
 */
public class SpeechEvaluator implements IGxtConstants {
    private static String TAG = "b";
    private static final String SETTINGS_NAME = "ise_settings";

    public Context context;
    private Stepmodelinfo currentStep;
    public RecordingListener listener;
    // engine type for iflytek speech api
    private String engineType = SpeechConstant.TYPE_CLOUD;
    private SpeechRecognizer recognizer;
    public AudioRecorder audioFileManager;
    //  false -> record with the local recorder instead of the recognizer
    public boolean recognizerAvailable = true;
    public boolean extraFlag = false;
    /**
     * When true, startRecording configures the recognizer through RecognizerConfigurer instead of
     * this class's configureRecognizer.
     */
    public boolean customParams = false;

    /**
     * Non-success init codes are only logged and shown as a toast.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            CommonUtils.logInfo("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                CommonUtils.showShortToast("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * Leaves listener and audioFileManager null; the callbacks and the local-recorder fallback
     * need the two-argument constructor.
     */
    public SpeechEvaluator(Context context) {
        this.context = context;
    }

    public SpeechEvaluator(Context context, RecordingListener recorder) {
        this.context = context;
        this.listener = recorder;
        // The fallback recorder writes the same path the recognizer saves to, so the upload reads
        // one file either way.
        File file = new File(AudioConfig.followReadAudioPath);
        audioFileManager = new AudioRecorder(file);
    }

    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onBeginOfSpeech() {
            CommonUtils.logInfo("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            CommonUtils.logInfo(error.getPlainDescription(true));
            if (error != null) {
                CommonUtils.logInfo("error:" + error.getErrorCode() + "," + error.getErrorDescription());
                currentStep.getCustomModelInfoBean().recording_startime = -1;
                // Every recognizer error switches this instance to the local recorder for later
                // recordings; nothing in this class sets it back to true.
                recognizerAvailable = false;
                // For error code 10118 the timer display is refreshed and the description is shown
                // as a toast, with no upload. Any other error clears the text and still uploads
                // whatever audio was saved.
                if (error.getErrorCode() == 10118) {
                    // Refresh recording time display
                    listener.onRefreshRecordingtime(currentStep);
                    CommonUtils.showShortToast(error.getErrorDescription());
                } else {
                    currentStep.getCustomModelInfoBean().iatResult = "";
                    listener.uploadAudio(currentStep);
                }

            } else {
                CommonUtils.logDebug(TAG, "evaluator over");
            }
        }

        @Override
        public void onEndOfSpeech() {
            CommonUtils.logInfo("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean islast) {
            CommonUtils.logInfo(results.getResultString());
            // Each partial result is merged, but only the last one stores the full text and
            // triggers the upload.
            String buff = SpeechEvaluator.this.mergeResult(results);
            if (islast) {
                currentStep.getCustomModelInfoBean().recording_startime = -1;
                currentStep.getCustomModelInfoBean().iatResult = buff;
                listener.uploadAudio(currentStep);
            }

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };


    // store multiple sentences
    private HashMap<String, String> resultsBySentence = new LinkedHashMap<>();

    /**
     * Parse voice recognition JSON results.
     *
     * @param json
     */
    public static String parseResultText(String json) {
        // Takes the first candidate ("cw"[0]."w") of each entry in "ws". On malformed JSON it
        // prints the trace and returns whatever was appended before the failure, possibly an empty
        // string.
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Store the text of a recognizer result by its sentence number and return all sentences joined.
     *
     * @param jsonData
     */
    private String mergeResult(RecognizerResult jsonData) {
        // Results are keyed by their "sn" value, and the LinkedHashMap keeps first-insertion
        // order. For example, sn "1" with "Hello" and then sn "2" with " world" gives "Hello
        // world". A repeated sn replaces its text in place, and if parsing fails the text is
        // stored under a null key.
        String sentence = parseResultText(jsonData.getResultString());

        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(jsonData.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        resultsBySentence.put(sn, sentence);

        StringBuffer buff = new StringBuffer();
        for (String key : resultsBySentence.keySet()) {
            buff.append(resultsBySentence.get(key));
        }
        CommonUtils.logInfo(buff.toString());
        return buff.toString();
    }


    /**
     * Cancel the recording and set the recording start time of the current item to -1.
     */
    public void cancelRecording() {
        // Resets the start time so the timer display stops, then abandons the recognizer session;
        // it needs a recognizer created by startRecording.
        currentStep.getCustomModelInfoBean().recording_startime = -1;
        recognizer.cancel();
    }

    /**
     * Start recording for the exercise.
     */
    public void startRecording(Stepmodelinfo stepModelInfo) {
        try {
            if (!recognizerAvailable) {
                // Local-recorder mode: recording starts immediately, and the upload happens in
                // stopRecording.
                audioFileManager.startRecording();
                currentStep = stepModelInfo;

                stepModelInfo.getCustomModelInfoBean().recording_startime = System
                        .currentTimeMillis();

                listener.onRefreshRecordingtime(currentStep);

                // Stop the current audio playback and prepare for recording.
                listener.onStopPlaying();
            } else {
                RecognizerConfigurer configurer = new RecognizerConfigurer();
                recognizer = SpeechRecognizer.createRecognizer(this.context, initListener);
                // Clears sentences from an earlier recording so they do not mix into this one.
                resultsBySentence.clear();
                if (customParams) {
                    configurer.configureRecognizer(recognizer);
                } else {
                    configureRecognizer();
                }
                int ret = recognizer.startListening(recognizerListener);
                // On a failed start, a toast shows the code, and currentStep and the start time
                // are left unchanged.
                if (ret != ErrorCode.SUCCESS) {
                    CommonUtils.showShortToast("听写失败,错误码：" + ret);
                } else {
                    // Initialize recording data
                    currentStep = stepModelInfo;
                    //Set recording start time
                    stepModelInfo.getCustomModelInfoBean().recording_startime = System
                            .currentTimeMillis();
                    //Refresh recording time display
                    listener.onRefreshRecordingtime(currentStep);
                    // Stop the current audio playback and prepare for recording.
                    listener.onStopPlaying();
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the caller is not informed.
            CommonUtils.logException(e);
        }
    }

    /**
     * The mode follows recognizerAvailable; with no recognizer created yet, the recognizer branch
     * returns false.
     */
    public boolean isRecording() {
        if (!recognizerAvailable) {
            return audioFileManager.isRecording();
        } else {
            return recognizer != null && recognizer.isListening();
        }
    }

    /**
     * In local mode, stopping uploads immediately with the "#" marker. In recognizer mode, only
     * listening is stopped, and the upload comes later from onResult or onError.
     */
    public void stopRecording() {
        if (!recognizerAvailable) {
            audioFileManager.stopRecording();
            // Reset recording start time
            currentStep.getCustomModelInfoBean().recording_startime = -1;
            currentStep.getCustomModelInfoBean().iatResult = "#";
            listener.uploadAudio(currentStep);
        } else {
            if (recognizer.isListening()) {
                recognizer.stopListening();
            }
        }
    }


    /**
     * Nulling the field makes isRecording return false until startRecording creates a new
     * recognizer.
     */
    public void releaseRecognizer() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    /**
     * Must run after createRecognizer; clearing PARAMS first drops earlier settings. Unlike
     * RecognizerConfigurer, it leaves AUDIO_SOURCE unset.
     */
    public void configureRecognizer() {
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        // Set the engine type
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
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
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Set the path to save the recording file.
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, AudioConfig.followReadAudioPath);

    }

    /**
     * listener for real-time recording/asr callback
     */
    public interface RecordingListener {
        /**
         * Stop playing audio and record audio.
         */
        void onStopPlaying();

        /**
         * Upload the recorded audio of the step.
         */
        void uploadAudio(Stepmodelinfo currentStep);

        /**
         * Called with recording_startime set when recording starts, or reset to -1 on error 10118.
         */
        void onRefreshRecordingtime(Stepmodelinfo currentStep);
    }
}
