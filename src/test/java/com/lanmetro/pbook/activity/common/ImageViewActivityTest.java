package com.lanmetro.pbook.activity.common;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.stats.StatisHelper;
import app.util.StoragePaths;
import server.StandInServer;

/** The full-screen picture: saving it puts the picture into the app's photo folder. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("pbook.server", String.valueOf(server.port()));
        StatisHelper.useStandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pbook.server");
    }

    @Test
    public void downloadSavesThePicture() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoragePaths.init(from); // the app's start screen passes itself, an Activity
        ImageViewActivity.start(from, "http://127.0.0.1:" + server.port() + "/files/cat.png");
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        viewer.findViewById(R.id.iv_download).performClick();
        File dir = new File(StoragePaths.photoDir);
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("成功保存图片到"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }
}
