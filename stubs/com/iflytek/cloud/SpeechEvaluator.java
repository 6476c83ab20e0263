// Stand-in for iFlytek MSC's SpeechEvaluator (a cloud pronunciation scoring service, not to be
// had here): calls its listener in the SDK's order (onBeginOfSpeech, onEndOfSpeech, onResult).
// The result is built from the session's input: its language, category, text and recorded length;
// its score (0 to 5) is the share of the text's words among the words recognised (Session), and
// when it heard only silence the except info is 28673 (no voice).
package com.iflytek.cloud;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.List;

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
    void onEnd(long durationMs, boolean heard, List<String> words) {
        listener.onEndOfSpeech();
        int found = 0;
        int all = 0;
        for (String word : String.valueOf(text).toLowerCase().split("[^a-z']+")) {
            if (!word.isEmpty()) {
                all++;
                found += words.contains(word) ? 1 : 0;
            }
        }
        float score = all == 0 ? 0 : 5f * found / all;
        JsonObject result = new JsonObject();
        result.addProperty("returnValue", 0);
        result.addProperty("language", getParameter(SpeechConstant.LANGUAGE, "en_us"));
        result.addProperty("category", getParameter("category", "read_sentence"));
        result.addProperty("text", text);
        result.addProperty("duration", durationMs);
        result.addProperty("totalScore", score);
        result.addProperty("totalScore2", score);
        result.addProperty("exceptInfo", heard ? "0" : "28673");
        listener.onResult(new EvaluatorResult(result.toString()), true);
    }
}
