/*
 * Checks whether the microphone delivers audio by starting a 44.1 kHz mono 16-bit recorder and
 * reading one minimum-sized block of samples. It releases the recorder on every path and returns
 * one of the three state codes.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class MicrophoneChecker {
    // -1 未处于录音状态
    // -2 未录到数据 占用
    // 1 可用
    public static final int STATE_NOT_RECORDING = -1;
    public static final int STATE_ERROR = -2;
    public static final int STATE_OK = 1;

    /**
     * The recorder's buffer is 100 times the minimum, but the read asks for only one minimum-sized
     * block. A single read with any positive sample count is therefore enough to return STATE_OK.
     */
    public static int checkMicrophone() {
        // 获得AudioRecord最小缓冲区
        int bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // 创建一个AudioRecord录音类
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 100);
        // 定义AudioRecord最小缓冲区数据
        short[] buffer = new short[bufferSize];
        // AudioRecord开始硬件录音
        try {

            audioRecord.startRecording();

        } catch (Exception e) {

            audioRecord.release();

            return STATE_ERROR;

        }
        // startRecording can return without throwing and still leave the recorder idle. That case
        // is reported as STATE_NOT_RECORDING, not STATE_ERROR.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {

            audioRecord.stop();

            // 调用该函数使AudioRecord停止录音,清空刷新AudioRecord所占用的资源

            audioRecord.release();

            return STATE_NOT_RECORDING;
        }
        // 读取录音数据
        int bufferReadResult = audioRecord.read(buffer, 0, buffer.length);

        // read returns zero or a negative error code when no samples arrive, and both fall through
        // to STATE_ERROR below.
        if (bufferReadResult > 0) {

            audioRecord.stop();

            audioRecord.release();

            return STATE_OK;
        }
        audioRecord.stop();

        audioRecord.release();

        return STATE_ERROR;

    }
}
