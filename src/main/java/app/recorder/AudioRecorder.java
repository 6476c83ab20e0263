package app.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file (16 kHz, mono, 16 bit): start() opens the file and
 * begins, stop() ends and writes the WAV header. getVolume() is the loudness of the last piece
 * read, from 0 to getMaxVolume().
 */
public class AudioRecorder {

    private static final int RATE = 16000;

    private final File file;
    public AudioRecord audioRecord;
    private volatile boolean recording;
    private volatile int volume;
    private Thread worker;

    public AudioRecorder(File file) {
        this.file = file;
    }

    public void start() {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        audioRecord.startRecording();
        recording = true;
        final short[] buffer = new short[size / 2];
        worker = new Thread(() -> {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                byte[] bytes = new byte[buffer.length * 2];
                while (recording) {
                    int n = audioRecord.read(buffer, 0, buffer.length);
                    if (n <= 0) continue;
                    int peak = 0;
                    for (int i = 0; i < n; i++) {
                        peak = Math.max(peak, Math.abs(buffer[i]));
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    }
                    volume = peak;
                    out.write(bytes, 0, n * 2);
                }
                writeHeader(out, (int) out.length() - 44);
            } catch (IOException e) {
                recording = false;
            }
        });
        worker.start();
    }

    public void startRecording() {
        start();
    }

    public void stop() {
        recording = false;
        if (worker != null) {
            try {
                worker.join(1000);
            } catch (InterruptedException ignored) {
            }
            worker = null;
        }
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audioRecord.stop();
            audioRecord.release();
        }
    }

    public void stopRecording() {
        stop();
    }

    public boolean isRecording() {
        return recording;
    }

    public int getVolume() {
        return volume;
    }

    public int getMaxVolume() {
        return Short.MAX_VALUE;
    }

    private static void writeHeader(RandomAccessFile out, int dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(RATE));
        out.writeInt(Integer.reverseBytes(RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
