/*
 * Runs CameraActivity and VideoPlayActivity under Robolectric without a server. The camera, opened
 * with CAMERA_SOURCE "002", starts TaskCompleteEditActivity on record, passing a videoPath that
 * names an existing file, and finishes. The player, on delete, sets RESULT_DELETE and finishes.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.TaskCompleteEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The camera stand-in hands its recording to the screen that asked for it; the player's delete
 * tells the caller to drop the video.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAndPlayerTest {

    @Test
    public void recordingGoesToTheTaskCompletion() {
        // With the source value "002", the recording is expected to go to
        // TaskCompleteEditActivity.
        Intent open = new Intent().putExtra("CAMERA_SOURCE", "002");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        camera.findViewById(R.id.camera_record).performClick();

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(TaskCompleteEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("videoPath")).isFile());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void deleteAnswersTheDropResult() {
        // The path names no file; delete only reports the result and needs no real video.
        Intent open = new Intent().putExtra("videoPath", "/nowhere/video.mp4");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        player.findViewById(R.id.tv_delete).performClick();
        assertEquals(VideoPlayActivity.RESULT_DELETE, shadowOf(player).getResultCode());
        assertTrue(player.isFinishing());
    }
}
