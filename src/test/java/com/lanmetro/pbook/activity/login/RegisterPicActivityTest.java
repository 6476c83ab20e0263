/*
 * Follows RegisterPicActivity's avatar step from choosing the album option to the crop request.
 * The test picks action 0 and takes the pick intent the activity started for a result. It then
 * feeds that intent back with a real PNG's file Uri, and expects a crop intent to be started next.
 */
package com.lanmetro.pbook.activity.login;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.util.StoragePaths;
import server.StandInServer;

/** Registration's avatar step: a picture chosen from the album goes on to the crop. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterPicActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void albumPictureIsCropped() throws Exception {
        // Started inside the test rather than in a @Before, so tearDown only ever sees this test's
        // server.
        server = useStandIn(null);
        saveMember("1001", "13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RegisterPicActivity activity = Robolectric.buildActivity(RegisterPicActivity.class).setup().get();
        // Storage paths are set up from this activity, which the screen relies on before it
        // handles a picked picture.
        StoragePaths.init(activity); // as the start screen does
        // Option index 0 is the album choice; the test expects it to start an activity for a
        // result.
        activity.onActionSelected(0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // This relative path resolves against the working directory, so the test must run from the
        // project folder that holds stubs.
        File picture = new File("stubs/server/data/files/cat.png").getAbsoluteFile();
        // receiveResult matches the result to the original intent, so onActivityResult gets the
        // same request code the activity used for the pick.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
    }
}
