package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.lanmetro.pbook.service.BgmonitorService;
import com.lanmetro.pbook.util.IGxtConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.db.TempResCache;
import app.helpers.CommonUtils;
import app.util.StoragePaths;
import server.StandInServer;

/** A song's audio asked for while it plays online is downloaded once and then played from the device. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TempResManagerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get());
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void audioIsKeptForTheNextPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(BgmonitorService.class).create();
        String url = "http://127.0.0.1:" + server.port() + "/files/apple.wav";

        assertEquals(url, CommonUtils.appHelper.resolveTempResPath(app, url, IGxtConstants.TempResType.audio));
        // Polls up to 200 times, 25 ms apart, about five seconds, idling the main looper each
        // round so posted work can run; if no row appears, the asserts below fail.
        for (int i = 0; i < 200 && new TempResCache().findByUrl(url) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        String local = CommonUtils.appHelper.resolveTempResPath(app, url, IGxtConstants.TempResType.audio);
        // A different path here means the local copy is used, and its length shows that the file
        // holds data.
        assertNotEquals(url, local);
        assertTrue(new File(local).length() > 0);
    }
}
