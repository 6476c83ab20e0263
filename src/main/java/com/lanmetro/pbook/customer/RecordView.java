/*
 * A TextView that records microphone audio as AMR files while it is touched. onTouchEvent drives a
 * start and stop pair that share the recorder and file fields: start creates both and stop
 * releases and clears them, so each press makes at most one file. A failed start leaves no file
 * and tells the callback nothing, and a failed stop is treated as a cancel.
 */
package com.lanmetro.pbook.customer;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import java.io.File;

import app.util.StoragePaths;

/**
 * A hold-to-record button: pressing starts recording into a new file in the record folder,
 * letting go inside the button stops it and hands the file name to the RecordCallback, and
 * letting go outside cancels (the file is deleted).
 */
public class RecordView extends TextView {

    /** Told when a recording starts, stops (with its file name) or is cancelled. */
    public interface RecordCallback {
        void onRecordStart();

        void onRecordStop(String fileName);

        void onCancel();
    }

    private RecordCallback recordCallback;
    private MediaRecorder recorder;
    private File file;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A text set in the layout is kept; only an empty one is replaced with the R.string.normal
        // resource.
        if (getText().length() == 0) {
            setText(R.string.normal);
        }
    }

    public void setRecordCallback(RecordCallback callback) {
        recordCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the view keeps receiving the UP or CANCEL that ends a
        // recording; ACTION_MOVE falls through to the final return.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                // The UP point is in view coordinates, so inside means 0 to width by 0 to height,
                // edges included; on a 200x80 button, x = 210 counts as outside and cancels.
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                stop(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away from the view, such as by a scrolling parent, never keeps
                // the file.
                stop(false);
                return true;
        }
        return true;
    }

    private void start() {
        File dir = new File(StoragePaths.recordTempDir);
        dir.mkdirs();
        // Each press gets its own file named after the millisecond clock; the mkdirs result is not
        // checked.
        file = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start; calling these out of order throws IllegalStateException.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The half-built recorder is released and both fields cleared, so the later stop finds
            // nothing and makes no callback.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            file.delete();
            file = null;
            return;
        }
        // onRecordStart runs only once recording has really begun.
        if (recordCallback != null) {
            recordCallback.onRecordStart();
        }
    }

    private void stop(boolean keep) {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, as after a very
                // short press; the file is then dropped as a cancel.
                recorder.stop();
            } catch (RuntimeException e) {
                keep = false;
            }
            // release runs whether stop succeeded or not, and clearing the field keeps a second UP
            // or CANCEL from stopping the recorder twice.
            recorder.release();
            recorder = null;
        }
        // Without a callback, or after a failed start left file null, nothing is reported or
        // deleted.
        if (recordCallback == null || file == null) {
            return;
        }
        if (keep) {
            // Only the file name goes to the callback, not the path; the file sits in
            // StoragePaths.recordTempDir.
            recordCallback.onRecordStop(file.getName());
        } else {
            file.delete();
            recordCallback.onCancel();
        }
        // Clearing file ends this press, so a later event cannot report or delete the same file
        // again.
        file = null;
    }
}
