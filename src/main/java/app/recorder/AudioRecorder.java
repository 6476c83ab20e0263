package app.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a file: 16 kHz mono 16-bit PCM in a WAV container, whatever the
 * file's extension. start() opens the file (an IOException when it can't be written) and the
 * microphone, and records on its own thread until stop();
 * getVolume() is the loudness of the last block read, out of getMaxVolume().
 */
public class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;
    private static final int MAX_AMPLITUDE = 32767;

    public AudioRecord audioRecord;
    private final File file;
    private volatile boolean recording;
    private volatile int volume;
    private Thread writer;

    public AudioRecorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        final RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(new byte[44]);
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            out.close();
            file.delete();
            return;
        }
        audioRecord.startRecording();
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            out.close();
            file.delete();
            return;
        }
        recording = true;
        final byte[] buffer = new byte[bufferSize];
        writer = new Thread(() -> writeFile(out, buffer), "AudioRecorder");
        writer.start();
    }

    private void writeFile(RandomAccessFile opened, byte[] buffer) {
        try (RandomAccessFile out = opened) {
            int dataLength = 0;
            while (recording) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n <= 0) {
                    continue;
                }
                out.write(buffer, 0, n);
                dataLength += n;
                int peak = 0;
                for (int i = 0; i + 1 < n; i += 2) {
                    peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
                volume = peak;
            }
            out.seek(0);
            out.write(wavHeader(dataLength));
        } catch (IOException e) {
            recording = false;
        }
    }

    private static byte[] wavHeader(int dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        put(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1;          // PCM
        h[22] = 1;          // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2;          // block align
        h[34] = 16;         // bits per sample
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, int v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) (v >> (8 * i));
        }
    }

    public void stop() {
        boolean wasRecording = recording;
        recording = false;
        if (writer != null && wasRecording) {
            try {
                writer.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        volume = 0;
    }

    public boolean isRecording() {
        return recording;
    }

    public int getVolume() {
        return volume;
    }

    public int getMaxVolume() {
        return MAX_AMPLITUDE;
    }

    public void startRecording() throws IOException {
        start();
    }

    public void stopRecording() {
        stop();
    }
}
