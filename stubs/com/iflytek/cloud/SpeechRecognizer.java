// Stand-in for iFlytek MSC's SpeechRecognizer (a cloud dictation service, not to be had here):
// records the microphone as the SDK does (Session) and calls its listener in the SDK's order
// (onInit, onBeginOfSpeech, onEndOfSpeech, then the result or error). It ends as the service does:
// with error 10118 (no speech) when it heard only silence, else with one last result in the SDK's
// JSON shape; it recognizes no words, so the result's word list is empty.
package com.iflytek.cloud;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
    void onEnd(long durationMs, boolean heard) {
        listener.onEndOfSpeech();
        if (!heard) {
            listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("sn", 1);
        result.addProperty("ls", true);
        result.addProperty("bg", 0);
        result.addProperty("ed", 0);
        result.add("ws", new JsonArray());
        listener.onResult(new RecognizerResult(result.toString()), true);
    }
}
