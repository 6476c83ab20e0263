package com.lanmetro.pbook.activity.courseactivity.homeworkvideo;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.ActivityCameraBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util2.IntentNavigator;

/**
 * Records a video and hands it to the screen that asked (extra CAMERA_SOURCE: "001" the homework
 * video step, "002" a task completion), through IntentNavigator.openHomeworkEditor.
 * <p>
 * Stand-in: the camera is a device that can't be had here, so the preview stays empty and
 * "record" hands on a placeholder recording (res/raw/camera_placeholder, copied to a file).
 */
public class CameraActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraBinding binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String source = getIntent().getStringExtra("CAMERA_SOURCE");
        Button record = new Button(this);
        record.setId(R.id.camera_record);
        record.setText(R.string.camera_record);
        binding.jcameraview.addView(record);
        record.setOnClickListener(v -> {
            File video = record();
            if (video != null) {
                new IntentNavigator(this, true).openHomeworkEditor(source, video.getAbsolutePath());
            }
        });
    }

    /** The stand-in recording: a copy of the placeholder video, under a new name each time. */
    private File record() {
        File video = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getResources().openRawResource(R.raw.camera_placeholder);
             OutputStream out = new FileOutputStream(video)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return video;
        } catch (IOException e) {
            return null;
        }
    }
}
