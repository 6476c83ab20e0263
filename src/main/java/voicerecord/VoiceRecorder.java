/*
 * Records audio through a single shared AudioRecorder into a file under
 * StoragePaths.recordTempDir. startRecording replaces any file of the same name, starts recording,
 * notifies the start listener and begins a 500 ms polling loop on the handler. The loop stops the
 * recording once 150 seconds have passed. stopRecording cancels all pending polls and drops the
 * recorder. deleteRecording also removes the file and clears its name.
 */
package voicerecord;

import android.os.Handler;
import android.os.Message;

import app.util.StoragePaths;

import app.recorder.AudioRecorder;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
	private AudioRecorder recorder;
	/**
	 * Every recording overwrites this fixed name unless enableTimestampName has been called, after
	 * which each start uses the current millisecond time.
	 */
	private String fileName  = "cmt2.mp3";
	private boolean recording;
	private boolean useTimestampName = false;

	private long startTime = 0;

	private static VoiceRecorder instance = null;
	private static final int MSG_POLL = 14;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates it, here
	 * whichever thread first calls getInstance.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_POLL) {
				// stop automatically after 150 seconds, otherwise keep polling
				if (System.currentTimeMillis() - startTime > 150000) {
					if (recorder != null) {
						if (recorder.isRecording()) {
							stopRecording();
							return;
						}
					}
				}
				handler.sendEmptyMessageDelayed(MSG_POLL, 500);

			}

		}
	};

	private VoiceRecorder() {
	}

	public static VoiceRecorder getInstance() {
		if (instance == null) {
			synchronized (VoiceRecorder.class) {
				if (instance == null) {
					instance = new VoiceRecorder();
				}
			}
		}
		return instance;
	}

	public void deleteRecording() {
		stopRecording();
		if (fileName != null) {
			File recordingFile = new File(StoragePaths.recordTempDir, fileName);
			if (recordingFile != null && recordingFile.exists()) {
				recordingFile.delete();
			}
			// After deletion, fileName is null, so getFileName returns null until the next
			// startRecording.
			recordingFile.delete();
			fileName = null;
		}

	}

	public String getFileName() {
		return fileName;
	}

	public int getVolumeLevel(int maxLevel) {
		if (recording) {
			int maxAmplitude = 1;
			try {
				// Integer scaling makes the result range from 1 to maxLevel + 1. For example,
				// volume 16000 of 32000 with maxLevel 7 gives 3, and the method returns 4. Any
				// exception falls back to 1.
				maxAmplitude = recorder.getVolume() * maxLevel / recorder.getMaxVolume();
			} catch (Exception e) {
				return 1;
			}
			return maxAmplitude + 1;
		}
		return 1;
	}

	public boolean isRecording() {
		return recorder != null && recorder.isRecording();
	}

	public void startRecording() {
		try {
			// Cleared first so a failed start leaves it false; it is set true only after
			// recorder.start succeeds.
			recording = false;
			if (useTimestampName)
				fileName = System.currentTimeMillis() + ".mp3";
			else
				fileName = "cmt2.mp3";
			File recordingFile = new File(StoragePaths.recordTempDir, fileName);
			if (recordingFile != null && recordingFile.exists()) {
				recordingFile.delete();
			}
			this.recorder = new AudioRecorder(recordingFile);
			recorder.start();
			recording = true;
			if (startListener != null) {
				startListener.onStarted();
			}
			// The 150-second limit is measured from this point, after the start listener has
			// returned.
			startTime = System.currentTimeMillis();

			handler.sendEmptyMessageDelayed(MSG_POLL, 500);
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stopRecording() {
		if (recorder != null) {
			recorder.stop();
			recorder = null;
			// Passing null removes every pending poll, so the auto-stop loop ends with the
			// recording.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public void enableTimestampName() {
		this.useTimestampName = true;
	}

	private RecordStartListener startListener;

	public void setStartListener(RecordStartListener startListener) {
		this.startListener = startListener;
	}

	public interface RecordStartListener {
		void onStarted();
	}
}
