// Stand-in for iFlytek MSC's SpeechRecognizer (a cloud dictation service, not to be had here):
// records the microphone as the SDK does (Session) and calls its listener in the SDK's order
// (onInit, onBeginOfSpeech, onEndOfSpeech, then the result or error). It ends as the service does:
// with error 10118 (no speech) when it heard only silence or no words were recognised in it, else
// with one last result in the SDK's JSON shape: the words sphinx4 recognised (Session), each but
// the first led by a space.
package com.iflytek.cloud;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class SpeechRecognizer extends Session {
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        begin();
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        stop();
    }

    public boolean isListening() {
        return isRunning();
    }

    @Override
    String audioPathKey() {
        return SpeechConstant.ASR_AUDIO_PATH;
    }

    @Override
    void onBegin() {
        listener.onBeginOfSpeech();
    }

    @Override
    void onEnd(long durationMs, boolean heard, List<String> words) {
        listener.onEndOfSpeech();
        if (words.isEmpty()) {
            listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("sn", 1);
        result.addProperty("ls", true);
        result.addProperty("bg", 0);
        result.addProperty("ed", 0);
        JsonArray ws = new JsonArray();
        for (String word : words) {
            JsonObject candidate = new JsonObject();
            candidate.addProperty("w", (ws.size() > 0 ? " " : "") + word);
            JsonArray cw = new JsonArray();
            cw.add(candidate);
            JsonObject w = new JsonObject();
            w.add("cw", cw);
            ws.add(w);
        }
        result.add("ws", ws);
        listener.onResult(new RecognizerResult(result.toString()), true);
    }
}
