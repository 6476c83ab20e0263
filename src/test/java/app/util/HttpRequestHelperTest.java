package app.util;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.net.callback.FileUploadCallback;
import server.StandInServer;

/** The request helper's upload of a photo, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpRequestHelperTest {
    private StandInServer server;
    /** What the callback was told: the result and the code, or the failure message. */
    private final Object[] told = new Object[2];

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void aPhotoIsUploadedWithItsParams() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        HttpRequestHelper.uploadPhoto("user/changephoto.json", photo.getPath(),
                "{\"customer_id\":\"1001\",\"customer_phone\":\"13800000001\"}", callback(), null, 0);
        waitFor(() -> told[1] != null);
        assertEquals("00", told[1]);
        String url = ((JSONObject) told[0]).getJSONObject("rlt_data").getString("customer_photo");
        assertTrue(url, url.endsWith(".png"));
    }

    private FileUploadCallback<Object> callback() {
        return new FileUploadCallback<Object>() {
            @Override
            public void onFailure(String message) {
                told[0] = message;
            }

            @Override
            public void postFileResult(Object result, String msg, String code) {
                told[0] = result;
                told[1] = code;
            }
        };
    }
}
