// Part of the iFlytek MSC stand-in (a cloud SDK, not to be had here): one listening session. As
// the SDK does, it records the device's microphone (android.media.AudioRecord, 16 kHz, 16-bit
// mono) and ends as the service does: when stopped, when nothing is heard for the vad_bos time,
// or when the vad_eos time of silence follows sound; then it writes what it heard to the audio
// path the parameters name and tells whether it heard sound and the words in it, which it hands
// on to sphinx4 (its US English model, loaded once) to recognise, as the service recognises them.
package com.iflytek.cloud;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class Session {
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    private static final long MAX_RECORD_MS = 60 * 1000;
    /** A sample above this (of 32767) is sound; below it, silence. */
    private static final int SOUND_LEVEL = 1000;
    private static StreamSpeechRecognizer sphinx;

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, String> params = new HashMap<String, String>();
    private volatile boolean running;
    private volatile boolean cancelled;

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
        cancelled = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    onBegin();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "iflytek-session").start();
    }

    /** Ends the session: the recording thread writes what was heard and calls onEnd. */
    void stop() {
        running = false;
    }

    public void cancel() {
        cancelled = true;
        running = false;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    abstract String audioPathKey();

    abstract void onBegin();

    abstract void onEnd(long durationMs, boolean heard, List<String> words);

    private void record() {
        long vadBos = Long.parseLong(getParameter(SpeechConstant.VAD_BOS, "5000"));
        long vadEos = Long.parseLong(getParameter(SpeechConstant.VAD_EOS, "1800"));
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), BYTES_PER_SECOND));
        ByteArrayOutputStream sound = new ByteArrayOutputStream();
        byte[] chunk = new byte[BYTES_PER_SECOND / 10];
        long start = System.currentTimeMillis();
        long lastSound = -1;
        try {
            mic.startRecording();
            while (running) {
                // a read takes the time of what it gives, as the device's does
                long due = start + sound.size() * 1000L / BYTES_PER_SECOND - System.currentTimeMillis();
                if (due > 0) {
                    Thread.sleep(due);
                }
                int read = mic.read(chunk, 0, chunk.length);
                if (read <= 0) {
                    break;
                }
                sound.write(chunk, 0, read);
                long heardAt = sound.size() * 1000L / BYTES_PER_SECOND;
                if (loud(chunk, read)) {
                    lastSound = heardAt;
                }
                if (lastSound < 0 ? heardAt >= vadBos : heardAt - lastSound >= vadEos || heardAt >= MAX_RECORD_MS) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            mic.stop();
            mic.release();
        }
        running = false;
        if (cancelled) {
            return;
        }
        final byte[] data = sound.toByteArray();
        final boolean heard = lastSound >= 0;
        write(data);
        // what was heard up to half a second after the last sound, as the service's end point detection hands it on
        final List<String> words = heard ? recognize(data, (int) Math.min(data.length, (lastSound + 500) * BYTES_PER_SECOND / 1000))
                : new ArrayList<String>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    onEnd(data.length * 1000L / BYTES_PER_SECOND, heard, words);
                }
            }
        });
    }

    /** The words that sphinx4 recognises in the PCM; it is led by 0.3 s of silence, which its end pointer needs before speech. */
    static synchronized List<String> recognize(byte[] pcm, int length) {
        if (sphinx == null) {
            Configuration model = new Configuration();
            model.setAcousticModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us");
            model.setDictionaryPath("resource:/edu/cmu/sphinx/models/en-us/cmudict-en-us.dict");
            model.setLanguageModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us.lm.bin");
            // sphinx4 reads its global settings from the system properties: it logs warnings only
            System.setProperty("logLevel", "WARNING");
            try {
                sphinx = new StreamSpeechRecognizer(model);
            } catch (IOException e) {
                throw new IllegalStateException("sphinx4's model", e);
            }
        }
        sphinx.startRecognition(new SequenceInputStream(new ByteArrayInputStream(new byte[BYTES_PER_SECOND * 3 / 10]),
                new ByteArrayInputStream(pcm, 0, length)));
        List<String> words = new ArrayList<String>();
        for (SpeechResult result; (result = sphinx.getResult()) != null; ) {
            for (String word : result.getHypothesis().split(" ")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        sphinx.stopRecognition();
        return words;
    }

    private static boolean loud(byte[] pcm, int length) {
        for (int i = 0; i + 1 < length; i += 2) {
            if (Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))) > SOUND_LEVEL) {
                return true;
            }
        }
        return false;
    }

    private void write(byte[] data) {
        String path = params.get(audioPathKey());
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                if ("wav".equalsIgnoreCase(getParameter(SpeechConstant.AUDIO_FORMAT, "pcm"))) {
                    out.write(wavHeader(data.length));
                }
                out.write(data);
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
