/*
 * Runs English dictation for one step model through the iFlytek SpeechRecognizer and reports
 * progress through SpeechCallback. startRecording builds and configures a new recognizer and
 * clears earlier partial results. Once listening starts, it stamps the step's recording start
 * time. Partial results are merged by sequence number into the full text; the last result, or an
 * error other than 10118, resets the start time to -1, stores the text in the step's custom info
 * and asks for an upload. currentStep is set only by a successful startRecording, and both the
 * listener and cancelRecording depend on it.
 */
package app.homework4;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import app.audio.AudioConfig;
import app.helpers.CommonUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechEvaluator2
{
	public interface SpeechCallback {
		void onRefreshRecordingtime(Stepmodelinfo currentStepmodelinfo);
		void uploadAudio(Stepmodelinfo currentStepmodelinfo);
		void onStopPlaying();
	}
	public SpeechCallback callback;
	/**
	 * Read through getTag and used in one debug log line.
	 */
	private static String TAG = "f";
	/**
	 * Partial results are keyed by "sn" in arrival order. A repeated sn replaces its text in
	 * place. Entries are cleared when a new recording starts.
	 */
	private HashMap<String, String> resultMap = new LinkedHashMap<>();
	public Context context;
	/**
	 * Passed as ENGINE_TYPE in applyParameters.
	 */
	private String engineType = "local";
	private static final String SETTINGS_NAME = "ise_settings";
	private SpeechRecognizer recognizer;
	/**
	 * The step being recorded; it is set only after startListening succeeds and is read by the
	 * result and error callbacks.
	 */
	private Stepmodelinfo currentStep;
	/**
	 * 初始化监听器。
	 */
	private InitListener initListener = new InitListener() {
		@Override
		public void onInit(int code) {
			// A failed init code only logs and shows a toast; it does not stop startRecording.
			CommonUtils.logInfo("SpeechRecognizer init() code = " + code);
			if (code != ErrorCode.SUCCESS) {
				CommonUtils
					.showShortToast("初始化失败，错误码：" + code);
			}
		}
	};

	/**
	 * 评测监听接口
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {
		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			CommonUtils.logInfo("开始说话");
		}
		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			CommonUtils.logInfo("结束说话");
		}

		@Override
		public void onResult(RecognizerResult result, boolean isLast) {
			CommonUtils.logInfo(result.getResultString());
			// Every partial result is merged, even when it is not the last, so the last call
			// returns the whole text gathered so far.
			String repeateAudio = parseResult(result);
			if (isLast) {
				// -1 marks the step as no longer recording.
				currentStep.getCustomModelInfoBean().recording_startime = -1;
				currentStep.getCustomModelInfoBean().iatResult = repeateAudio;
				callback.uploadAudio(currentStep);
			}
		}

		@Override
		public void onError(SpeechError error) {
			// A null error only writes a debug log line and leaves the step unchanged.
			if(error != null) {
				CommonUtils.logInfo(error.getPlainDescription(true));
				CommonUtils.logInfo("error:"+ error.getErrorCode() + "," + error.getErrorDescription());
				currentStep.getCustomModelInfoBean().recording_startime = -1;
				// Code 10118 refreshes the timer and shows the message, without uploading. Any
				// other code uploads with an empty iatResult.
				if (error.getErrorCode() == 10118) {
					callback.onRefreshRecordingtime(currentStep);
					CommonUtils.showShortToast(error.getErrorDescription());
				}
				else {
					currentStep.getCustomModelInfoBean().iatResult = "";
					callback.uploadAudio(currentStep);
				}
			} else {
				CommonUtils.logDebug(TAG, "evaluator over");
			}
		}
		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) { }
		@Override
		public void onVolumeChanged(int volume, byte[] data) { }
	};
	public SpeechEvaluator2(Context context)
	{
		this.context = context;
	}
 public SpeechEvaluator2(Context context, SpeechCallback callback2)
 {
	 this.context = context;
	 this.callback = callback2;
 }

	/**
	 * Example: sn "1" with "good" and then sn "2" with "morning" build "goodmorning". A later sn
	 * "2" carrying "night" replaces its entry in place, giving "goodnight".
	 */
	private String parseResult(RecognizerResult result) {
		String text = parseJsonWords(result.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            // optString gives "" when sn is missing. If parsing fails, sn stays null, and the map
            // accepts null as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
		CommonUtils.logInfo(resultBuffer.toString());
        return resultBuffer.toString();
	}
	/**
	 * Joins the first candidate word of each "ws" entry with no separator. On a malformed part it
	 * stops and returns what was built so far, or "" for JSON that cannot be parsed.
	 */
	public static String parseJsonWords(String json)
	{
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
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
        return ret.toString();
	}
	/**
	 * Needs an earlier successful startRecording, because it uses both currentStep and recognizer.
	 */
	public void cancelRecording()
	{
		currentStep.getCustomModelInfoBean().recording_startime = -1;
        recognizer.cancel();
	}
    public void startRecording(Stepmodelinfo stepmodelinfo) {
        // A new recognizer is created on every call and replaces the previous reference.
        recognizer = SpeechRecognizer
                                .createRecognizer(context, initListener);
        applyParameters();
        // Clearing here keeps sn keys from an earlier session out of the new text.
        resultMap.clear();
        int ret = recognizer.startListening(recognizerListener);
        // On failure, currentStep and the start time are left as they were, so later callbacks
        // still refer to the previous step, if there is one.
        if (ret != ErrorCode.SUCCESS) {
            CommonUtils.showShortToast("听写失败,错误码："
                    + ret);
        } else {
	        CommonUtils.logInfo("开始听写");
	        currentStep = stepmodelinfo;
	        // The start time is in milliseconds; the callback then refreshes the timer and stops
	        // playback while recording runs.
	        stepmodelinfo.getCustomModelInfoBean().recording_startime = System.currentTimeMillis();
	        callback.onRefreshRecordingtime(currentStep);
	        callback.onStopPlaying();
        }
    }
	public boolean isListening() {
		// Returns false before the first startRecording and after destroy.
		return recognizer != null && recognizer.isListening();
	}
	public void destroy() {
        if (recognizer != null) {
            recognizer.destroy();
            // Clearing the reference makes isListening report false from here on.
            recognizer = null;
        }
	}
	public void applyParameters() {
		// Clearing PARAMS first drops earlier settings before the values below are set.
		recognizer.setParameter(SpeechConstant.PARAMS, null);
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		recognizer.setParameter(SpeechConstant.VAD_BOS, "7000");
		recognizer.setParameter(SpeechConstant.VAD_EOS, "5000");
		recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
		// Each session's audio is written as wav to AudioConfig.followReadAudioPath.
		recognizer.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
		recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, AudioConfig.followReadAudioPath);
	}
	public void stopListening() {
		// Needs recognizer to be set; it stops only a session that is still listening.
		if (recognizer.isListening()) {
			recognizer.stopListening();
		}
	}
	/**
	 * Static accessors that give callers holding an instance access to its private step, tag and
	 * result merging.
	 */
	public static Stepmodelinfo getCurrentStep(SpeechEvaluator2 speechEvaluator2)
	{
		return speechEvaluator2.currentStep;
	}
    public static String getTag()
    {
        return TAG;
    }
	public static String parseResult(SpeechEvaluator2 speechEvaluator2, RecognizerResult recognizerResult)
	{
		return speechEvaluator2.parseResult(recognizerResult);
	}
}
