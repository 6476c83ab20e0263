// Stand-in for iFlytek MSC's SpeechRecognizer (a cloud dictation service, not to be had here):
// calls its listener in the SDK's order (onInit, onBeginOfSpeech, onEndOfSpeech, then the result
// or error). The session hears only silence, so it ends as the service does for silence: with
// error 10118, no speech.
package com.iflytek.cloud;

import android.content.Context;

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
    void onEnd(long durationMs) {
        listener.onEndOfSpeech();
        listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
    }
}
