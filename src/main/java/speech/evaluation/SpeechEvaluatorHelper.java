/*
 * Drives one speech evaluation with the SpeechEvaluator SDK and writes its outcome into a
 * Stepmodelinfo. startEvaluating creates the evaluator, applies parameters from shared
 * preferences, records the recording start time and notifies the callback; the listener then
 * parses the final result, turns the score into a 0 to 3 star level and asks the callback to
 * upload the audio. The recording_startime field on the model's custom info is shared state: a
 * timestamp while recording, -1 after cancel, error or final result. cancelEvaluation and
 * stopEvaluating need a prior successful startEvaluating.
 */
package speech.evaluation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.audio.AudioConfig;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import app.logging.Logger;
import app.widget.ToastUtil;

/**
 * 语音测评
 */
public class SpeechEvaluatorHelper  {

    private static String TAG = "b";
    private static final String SETTINGS_FILE = "ise_settings";

    public Context context;
    public EvaluatorCallback callback;

    // 评测语种
    private String language;
    // 评测题型
    private String category;
    // 结果等级
    private String resultLevel;

    public Stepmodelinfo stepModelInfo;

    /**
     * Created anew by every startEvaluating call and set to null only by destroyEvaluator.
     */
    private SpeechEvaluator evaluator;
    /**
     * Raw text of the last final result; cleared by cancelEvaluation.
     */
    private String resultString;

    public SpeechEvaluatorHelper(Context context, EvaluatorCallback callback) {
        this.context = context;
        this.callback = callback;
    }



    public void onStart() {

    }

    public void onStop() {

    }



    /**
     * 加载评测相关的参数设置
     */
    private void loadSettings() {
        // Must run after the evaluator exists, since every parameter goes straight to it; missing
        // keys fall back to the defaults shown, e.g. vad_bos "7000" and speech_timeout "-1".
        SharedPreferences appSettings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);

        // 获取评测配置参数
        language = appSettings.getString("language", "en_us");
        category = appSettings.getString("category", "read_sentence");
        resultLevel = appSettings.getString("result_level", "plain");
        String vad_bos = appSettings.getString("vad_bos", "7000");
        String vad_eos = appSettings.getString("vad_eos", "5000");
        String speech_timeout = appSettings.getString("speech_timeout", "-1");

        // 设置评测参数
        evaluator.setParameter("language", language);
        evaluator.setParameter("category", category);
        evaluator.setParameter("text_encoding", "utf-8");
        evaluator.setParameter("vad_bos", vad_bos);
        evaluator.setParameter("vad_eos", vad_eos);
        evaluator.setParameter("speech_timeout", speech_timeout);
        evaluator.setParameter("result_level", resultLevel);
        evaluator.setParameter("audio_format", "wav");
        evaluator.setParameter("ise_audio_path", AudioConfig.followReadAudioPath);
    }

    /**
     * 显示Toast消息
     *
     * @param message - 需要显示的消息
     */
    private void showToast(String message) {
        ToastUtil.show(context, message);
    }

    /**
     * 结束评测
     */
    public void cancelEvaluation() {
        // Dereferences stepModelInfo and evaluator, so it needs a prior successful
        // startEvaluating.
        stepModelInfo.getCustomModelInfoBean().recording_startime = -1;
        evaluator.cancel();
        resultString = null;
    }

    /**
     * 是否正在评测
     */
    public boolean isEvaluating() {
        // Returns false rather than failing when no evaluator exists yet or after
        // destroyEvaluator.
        return evaluator != null && evaluator.isEvaluating();
    }

    /**
     * 开始评测
     */
    public void startEvaluating(String evaText, final Stepmodelinfo stepModelInfo) {

        // 创建评测对象
        evaluator = SpeechEvaluator.createEvaluator(context, null);
        // On failure nothing else changes: stepModelInfo is not stored and no callback fires.
        if (evaluator == null) {
            showToast("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 加载参数
        loadSettings();

        // Stored before evaluation starts because the listener reads this field when results and
        // errors arrive.
        this.stepModelInfo = stepModelInfo;

        // 开始评测
        evaluator.startEvaluating(evaText, null, evaluatorListener);

        //设置录音开始时间
        this.stepModelInfo.getCustomModelInfoBean().recording_startime = System.currentTimeMillis();
        // Called after the start time is set, so the callback sees the fresh timestamp.
        callback.onRefreshRecordingtime(this.stepModelInfo);

        callback.onStopPlaying();
    }

    /**
     * 销毁评测对象
     */
    public void destroyEvaluator()
    {
        if(evaluator != null)
        {
            evaluator.destroy();
            evaluator = null;
        }
    }

    /**
     * 停止录音
     */
    public void stopEvaluating() {
        // Stops only while evaluating, so a repeated call does nothing; it still needs an
        // evaluator from startEvaluating.
        if(evaluator.isEvaluating())
        evaluator.stopEvaluating();
    }



    private EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(final EvaluatorResult result, boolean isLast) {
            Log.d(getTag(), "evaluator result :" + isLast);
            // Intermediate results are only logged; scoring happens once, on the last one.
            if (isLast ) {
                stepModelInfo.getCustomModelInfoBean().recording_startime = -1;
                String resultStr = result.getResultString();
                resultString = ""+resultStr;

                JsonParser2 parser = new JsonParser2();
                ScoreResult scoreResult = (ScoreResult) parser.fromJson(resultString);


                if (scoreResult.returnValue != 0) {
                    // 没有有效的评测结果
                    stepModelInfo.getCustomModelInfoBean().total_score = 0;
                } else {
                    // 将总分换算为星级
                    float score = scoreResult.totalScore2;
                    int level;
                    // Thresholds split totalScore2 into stars with each bound going to the higher
                    // level: 0.1 gives 0, 0.25 gives 1, 1.7 gives 2, 3.4 or more gives 3.
                    if(score<0.25) {
                        level = 0;
                    }else  if(score<1.7){
                        level = 1;
                    }else if(score <3.4){
                        level = 2;
                    }else{
                        level = 3;
                    }
                    stepModelInfo.getCustomModelInfoBean().total_score = level;
                }

                // Unlike onError, this path does not call onRefreshRecordingtime; uploadAudio gets
                // the model with the new total_score and the reset start time.
                callback.uploadAudio(stepModelInfo);

                Logger.log("评测结束 "+scoreResult.misread + " "+ scoreResult.totalScore2);

            }
        }

        @Override
        public void onError(SpeechError error) {
            // Resets and reports the start time before any toast, whether or not error is null.
            stepModelInfo.getCustomModelInfoBean().recording_startime = -1;
            callback.onRefreshRecordingtime(stepModelInfo);

            if (error != null) {
                showError(SpeechEvaluatorHelper.this,"error:" + error.getErrorCode() + "," + error.getErrorDescription());
            } else {
                Log.d(getTag(), "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(getTag(), "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(getTag(), "evaluator stoped");

        }

        @Override
        public void onVolumeChanged(int v, byte[] data) {
            Log.d(getTag(), "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };



    public static String getTag() {
        return TAG;
    }

    public static String getResultString(SpeechEvaluatorHelper helper) {
        return helper.resultString;
    }

    /**
     * Returns the value it stores, so a caller can use it inline.
     */
    public static String setResultString(SpeechEvaluatorHelper helper, String resultString) {
        helper.resultString = resultString;
        return resultString;
    }

    public static void showError(SpeechEvaluatorHelper helper, String errstr) {
        helper.showToast(errstr);
    }

    /**
     * Hooks this helper invokes: onRefreshRecordingtime after the start time is set or reset on
     * error, onStopPlaying right after evaluation starts, uploadAudio after the final result is
     * scored.
     */
    public interface EvaluatorCallback{

        public void onRefreshRecordingtime(Stepmodelinfo stepModelInfo);
        public void onStopPlaying();

        public void uploadAudio(Stepmodelinfo stepModel);

    }

}
