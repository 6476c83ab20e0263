package com.lanmetro.pbook.activity.courseactivity.homeworkvideo;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.ActivityVideoPlayBinding;

/**
 * Plays a recorded or uploaded video (extra "videoPath", a file or an address). The homework
 * video screen starts it for a result: "delete" answers 101, and the caller drops its video. With
 * "onlyPlay" true there is nothing to delete.
 */
public class VideoPlayActivity extends FragmentActivity {
    /** The result that tells the caller to drop its video. */
    public static final int RESULT_DELETE = 101;

    private ActivityVideoPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String videoPath = getIntent().getStringExtra("videoPath");
        boolean onlyPlay = getIntent().getBooleanExtra("onlyPlay", false);

        binding.tvTitle.setText(R.string.video_play);
        binding.tvDelete.setText(R.string.delete);
        binding.tvDelete.setVisibility(onlyPlay ? View.GONE : View.VISIBLE);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvDelete.setOnClickListener(v -> {
            setResult(RESULT_DELETE);
            finish();
        });
        if (videoPath != null) {
            binding.vp.setUp(videoPath, false, "");
            binding.vp.startPlayLogic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vp.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        binding.vp.release();
        super.onDestroy();
    }
}
