/*
 * Records a spoken answer for a CustomModelInfoBean. It uses a cloud speech recognizer, or a local
 * AudioRecorder after any recognizer error has cleared cloudMode. startRecording picks the path
 * from cloudMode, stores the model and stamps its start time. On the cloud path the recognizer
 * listener then fills in iatResult and reports through SpeechCallback; on the local path
 * stopRecording reports. Partial recognizer results are kept in arrival order by their sn field
 * and joined into one text. Only a successful startRecording sets model, and cancelRecording and
 * local-mode stopRecording read it, so they must follow such a start.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lanmetro.pbook.bean.course.CustomModelInfoBean;

import app.audio.AudioConfig;
import app.helpers.CommonUtils;
import app.recorder.AudioRecorder;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// SPEECH RECOGNITION CLASS
/*------------------------------
SPEECH ENGINE CLASS
------------------------------*/

public class SpeechInput {
    /**
     * Static, so every instance shares it; onError uses it as the debug log tag.
     */
    private static String tag = "k";
    public Activity activity;
    public CustomModelInfoBean model;
    public AudioRecorder audioRecorder;
    public SpeechCallback callback;
    /**
     * Starts true, and the first recognizer error switches it to false. Nothing in this class sets
     * it back, so later recordings stay local.
     */
    public boolean cloudMode = true;
    private SpeechRecognizer recognizer;
    /**
     * Recognized text per result sn, in arrival order. It is cleared at each cloud start so that
     * text from an earlier recording is not joined in.
     */
    private HashMap<String, String> results;
    private String engineType;
    public boolean stopped = false;
    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            CommonUtils.logInfo("SpeechRecognizer init() code = " + code);
            // A non-zero init code is only shown as a toast; the start sequence in startRecording
            // continues regardless.
            if (code != 0) {
                CommonUtils.showShortToast("初始化失败，错误码：" + code);
            }
        }
    };
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            CommonUtils.logInfo("开始说话");
        }

        // Any error marks the model as not recording and switches the next start to local mode.
        // For code 10118 the callback is told recording started, with recording_startime already
        // -1. Other codes clear iatResult instead.
        @Override
        public void onError(SpeechError error) {
            CommonUtils.logInfo(error.getPlainDescription(true));
            if (error != null) {
                CommonUtils.logInfo("error:" + error.getErrorCode() + "," + error.getErrorDescription());
                model.recording_startime = -1;
                cloudMode = false;
                if (error.getErrorCode() == 10118) {
                    callback.onRecordingStarted(model);
                    CommonUtils.showShortToast(error.getErrorDescription());
                } else {
                    model.iatResult = "";
                    CommonUtils.showShortToast("网络问题录制失败，请再试一次");
                }
            } else {
                CommonUtils.logDebug(tag, "evaluator over");

            }

        }

        @Override
        public void onEndOfSpeech() {
            CommonUtils.logInfo("结束说话");
        }

        // Runs for each partial result as well as the last. Every call reports the joined text so
        // far through onRecordingFinished, so the callback can fire several times per recording.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            CommonUtils.logInfo(results.getResultString());
            String iatResult = resultText(SpeechInput.this, results);
            model.recording_startime = -1;
            model.iatResult = iatResult;
            callback.onRecordingFinished(model);
        }

        @Override
        public void onVolumeChanged(int arg0, byte[] arg1) {

        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

        }
    };

    /**
     * The local recorder writes to the same path that configure gives the recognizer for its
     * audio, so either mode leaves its recording in that one file.
     */
    public SpeechInput(Activity context, SpeechCallback callback) {
        results = new LinkedHashMap<String, String>();
        engineType = "cloud";
        this.activity = context;
        this.callback = callback;
        File audioFile = new File(AudioConfig.followReadAudioPath);
        audioRecorder = new AudioRecorder(audioFile);

    }

    public static String getTag() {
        return tag;
    }

    /**
     * A static entry point used by the listener. It still needs an instance because the collected
     * segments live in that instance's results map.
     */
    public static String resultText(SpeechInput speechInput, RecognizerResult results) {
        return speechInput.appendResult(results);
    }

    /**
     * Reads the ws array, takes the first cw candidate's w from each entry and joins them with no
     * separator. For example, ws [{cw:[{w:"Hi"}]},{cw:[{w:"there"}]}] gives "Hithere". On any
     * parse error it prints the error and returns the text gathered so far, or an empty string.
     */
    public static String parseWords(String result) {
        StringBuffer buffer = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(result);
            JSONObject json = new JSONObject(tokener);

            JSONArray words = json.getJSONArray("ws");
            for (int k = 0; k < words.length(); k++) {
                buffer.append(
                        words.getJSONObject(k).getJSONArray("cw").getJSONObject(0).getString("w")
                );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();

    }

    // compose the result string
    private String appendResult(RecognizerResult results) {
        // Stores the parsed text under the result's sn. A repeated sn replaces its text in place,
        // and a missing sn becomes an empty-string key. If the JSON itself fails to parse, the key
        // is null, which LinkedHashMap allows.
        String text = SpeechInput.parseWords(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.results.put(sn, text);

        // Joins every stored segment in insertion order: sn 1 "Hello" then sn 2 "world" gives
        // "Helloworld".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : this.results.keySet()) {
            resultBuffer.append(this.results.get(key));
        }
        CommonUtils.logInfo(resultBuffer.toString());
        return resultBuffer.toString();
    }

    public void cancelRecording() {
        // Clears the start stamp first, so model must already be set. In local mode the recorder
        // is stopped only if it is running.
        model.recording_startime = -1;
        if (!cloudMode && audioRecorder.isRecording()) {
            audioRecorder.stop();
        }
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    // START/STOP RECORDING
    public void startRecording(CustomModelInfoBean model) {

        try {
            // Local branch: the recorder starts before model is stored, so if start throws, the
            // model is not stamped and the exception is only logged.
            if (!cloudMode) {
                audioRecorder.start();
                this.model = model;
                this.model.recording_startime = System.currentTimeMillis();
                callback.onRecordingStarted(this.model);
                // stop speaker
                callback.onStopPlaying();
            } else {
                // A new recognizer is created for each cloud start and must be configured before
                // startListening. Clearing results makes the joined text cover only this
                // recording.
                recognizer = SpeechRecognizer.createRecognizer(activity, initListener);
                configure();
                results.clear();
                int ret = recognizer.startListening(recognizerListener);
                // A non-zero return shows the code and leaves model and the callbacks untouched.
                if (ret != 0) {
                    CommonUtils.showShortToast("听写失败,错误码：" + ret);
                } else {
                    this.model = model;
                    this.model.recording_startime = System.currentTimeMillis();
                    callback.onRecordingStarted(this.model);
                    // stop speaker
                    callback.onStopPlaying();
                }
            }

        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }

    }

    /**
     * Asks whichever backend is active. In cloud mode the answer is false until a recognizer
     * exists and reports that it is listening.
     */
    public boolean isRecording() {
        if (!cloudMode) {
            return audioRecorder.isRecording();
        } else {
            return recognizer != null && recognizer.isListening();
        }

    }

    /**
     * Destroys and drops the recognizer; the next cloud start creates a new one.
     */
    public void release() {
        if (null != recognizer) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    public void configure() {
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", engineType);
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "en_us");

        // 设置最长语音等待时间
        recognizer.setParameter("vad_bos", "7000");
        // 设置最长语音后等待时间
        recognizer.setParameter("vad_eos", "5000");

        // 设置标点符号
        recognizer.setParameter("asr_ptt", "0");
        // 设置音频保存格式和路径
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", AudioConfig.followReadAudioPath);

    }

    /**
     * Local mode finishes at once with iatResult set to "#". Cloud mode needs an existing
     * recognizer and only stops listening; the outcome arrives later through the recognizer
     * listener.
     */
    public void stopRecording() {
        if (!cloudMode) {
            audioRecorder.stop();
            this.model.recording_startime = -1;
            this.model.iatResult = "#";

            callback.onRecordingFinished(this.model);
        } else {
            if (recognizer.isListening()) {
                recognizer.stopListening();
            }
        }

    }

    /*-----------------------------------------
    RECORDING CALLBACK INTERFACE
    -----------------------------------------*/
    public interface SpeechCallback {
        /**
         * Called with the model once recording begins, and also from onError for code 10118.
         */
        void onRecordingStarted(CustomModelInfoBean model);

        /**
         * Called with iatResult filled in; in cloud mode this happens once per recognizer result.
         */
        void onRecordingFinished(CustomModelInfoBean model);

        /**
         * Called right after onRecordingStarted on each successful start, in either mode.
         */
        void onStopPlaying();
    }

}
