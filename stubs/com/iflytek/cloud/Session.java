// Part of the iFlytek MSC stand-in (a cloud SDK, not to be had here): one listening session. The
// device's microphone gives this stand-in no sound, so a session records silence: it ends when
// stopped or when the vad_bos time passes, and writes the silent recording (16 kHz, 16-bit mono)
// to the audio path the parameters name.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

abstract class Session {
    private static final int SAMPLE_RATE = 16000;
    private static final long MAX_RECORD_MS = 60 * 1000;

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, String> params = new HashMap<String, String>();
    private boolean running;
    private long startTime;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    String getParameter(String key, String defaultValue) {
        String value = params.get(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    boolean isRunning() {
        return running;
    }

    void begin() {
        running = true;
        startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    onBegin();
                }
            }
        });
        long vadBos = Long.parseLong(getParameter(SpeechConstant.VAD_BOS, "5000"));
        handler.postDelayed(timeout, vadBos);
    }

    void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(timeout);
        final long duration = Math.min(MAX_RECORD_MS, System.currentTimeMillis() - startTime);
        writeSilence(duration);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onEnd(duration);
            }
        });
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(timeout);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    abstract String audioPathKey();

    abstract void onBegin();

    abstract void onEnd(long durationMs);

    private void writeSilence(long durationMs) {
        String path = params.get(audioPathKey());
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int dataSize = (int) (durationMs * SAMPLE_RATE / 1000) * 2;
        File file = new File(path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                if ("wav".equalsIgnoreCase(getParameter(SpeechConstant.AUDIO_FORMAT, "pcm"))) {
                    out.write(wavHeader(dataSize));
                }
                out.write(new byte[dataSize]);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The recording is a side product; the session ends as it would without it.
        }
    }

    private static byte[] wavHeader(int dataSize) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataSize);
        putAscii(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2);
        h[32] = 2;
        h[34] = 16;
        putAscii(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
