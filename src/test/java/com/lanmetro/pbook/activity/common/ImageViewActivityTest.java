/*
 * Opens the full-screen picture viewer through its static start method with a picture URL on the
 * test server's local port. It then taps download and waits until the app's photo directory holds
 * a file and the latest toast starts with the expected prefix.
 */
package com.lanmetro.pbook.activity.common;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanmetro.pbook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.StoragePaths;
import server.StandInServer;

/** The full-screen picture: saving it puts the picture into the app's photo folder. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void downloadSavesThePicture() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoragePaths.init(from); // the app's start screen passes itself, an Activity
        ImageViewActivity.start(from, "http://127.0.0.1:" + server.port() + "/files/cat.png");
        // start is called on the plain Activity, and the intent it records is used to build the
        // viewer, so the viewer gets exactly the extras start put in.
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        viewer.findViewById(R.id.iv_download).performClick();
        File dir = new File(StoragePaths.photoDir);
        // listFiles is called twice because it returns null while the directory is missing. Any
        // file at all ends the wait; no file name is checked.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("成功保存图片到"));
    }
}
