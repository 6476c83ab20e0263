// Stand-in for iFlytek MSC's SpeechEvaluator (a cloud pronunciation scoring service, not to be
// had here): calls its listener in the SDK's order (onBeginOfSpeech, onEndOfSpeech, onResult).
// The result is built from the session's input: its language, category, text and recorded length;
// it scores nothing (score 0), and when it heard only silence the except info is 28673 (no voice).
package com.iflytek.cloud;

import android.content.Context;

import com.google.gson.JsonObject;

public class SpeechEvaluator extends Session {
    private EvaluatorListener listener;
    private String text;

    public static SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        return new SpeechEvaluator();
    }

    public void startEvaluating(String text, String params, EvaluatorListener listener) {
        this.text = text;
        this.listener = listener;
        begin();
    }

    public void stopEvaluating() {
        stop();
    }

    public boolean isEvaluating() {
        return isRunning();
    }

    @Override
    String audioPathKey() {
        return "ise_audio_path";
    }

    @Override
    void onBegin() {
        listener.onBeginOfSpeech();
    }

    @Override
    void onEnd(long durationMs, boolean heard) {
        listener.onEndOfSpeech();
        JsonObject result = new JsonObject();
        result.addProperty("returnValue", 0);
        result.addProperty("language", getParameter(SpeechConstant.LANGUAGE, "en_us"));
        result.addProperty("category", getParameter("category", "read_sentence"));
        result.addProperty("text", text);
        result.addProperty("duration", durationMs);
        result.addProperty("totalScore", 0f);
        result.addProperty("totalScore2", 0f);
        result.addProperty("exceptInfo", heard ? "0" : "28673");
        listener.onResult(new EvaluatorResult(result.toString()), true);
    }
}
