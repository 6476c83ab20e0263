/*
 * Calls HttpRequestHelper's sendGetRequest, sendPostRaw and uploadPhoto against the server from
 * useStandIn. Each outcome goes through a FileUploadCallback into told: the code from
 * postFileResult, or "failure" from onFailure. Requests finish asynchronously, so each test waits
 * for told to reach its expected size before asserting. One test passes an Object as the target
 * class and expects the refusal code "02"; another stops the server so all three calls fail.
 */
package app.util;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import server.StandInServer;

/** The request helper's upload of a photo, against the stand-in server, and its failed requests. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpRequestHelperTest {
    private StandInServer server;
    /** The codes of the results the callback was told, and "failure" for each failure. */
    private final List<String> told = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The last result handed to postFileResult; with a null target class it is read as a
     * JSONObject.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
    }

    @After
    public void tearDown() {
        // Also runs after the failure test, which has already stopped the server and set the field
        // to null.
        stopServer(server);
    }

    @Test
    public void aPhotoIsUploadedWithItsParams() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // Three bytes are enough, since the upload only needs an existing file.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        HttpRequestHelper.uploadPhoto("user/changephoto.json", photo.getPath(),
                "{\"customer_id\":\"1001\",\"customer_phone\":\"13800000001\"}", callback(), null, 0);
        waitFor(() -> told.size() == 1);
        assertEquals("00", told.get(0));
        // The server answers with the stored photo's address under rlt_data, keeping the .png
        // extension.
        String url = ((JSONObject) result).getJSONObject("rlt_data").getString("customer_photo");
        assertTrue(url, url.endsWith(".png"));
    }

    @Test
    public void refusedRequestsWithATargetClassTellTheCallbackTheCode() throws Exception {
        // no member named: the server refuses with "02" and no rlt_data
        HttpRequestHelper.sendGetRequest("user/changephoto.json", "", callback(), new Object(), 0);
        // sendPostRaw takes a full URL, so the API base from StatisHelper is prefixed; the other
        // two calls take a path.
        HttpRequestHelper.sendPostRaw(StatisHelper.getApiUrl() + "user/changephoto.json", "{}", callback(), new Object(), 0);
        HttpRequestHelper.uploadPhoto("user/changephoto.json", File.createTempFile("photo", ".png").getPath(), "{}", callback(), new Object(), 0);
        waitFor(() -> told.size() == 3);
        // All three answers carry the same code, so the order in which the callbacks arrive cannot
        // change the list.
        assertEquals(Arrays.asList("02", "02", "02"), told);
    }

    @Test
    public void failedRequestsTellTheCallback() throws Exception {
        // nothing answers at the server's address any more
        stopServer(server);
        // Cleared so that the tearDown stop does not reach this server again.
        server = null;
        HttpRequestHelper.sendGetRequest("course/courselist.json", "", callback(), null, 0);
        HttpRequestHelper.sendPostRaw(StatisHelper.getApiUrl() + "course/courselist.json", "{}", callback(), null, 0);
        HttpRequestHelper.uploadPhoto("user/changephoto.json", File.createTempFile("photo", ".png").getPath(), "{}", callback(), null, 0);
        waitFor(() -> told.size() == 3);
        assertEquals(Arrays.asList("failure", "failure", "failure"), told);
    }

    /**
     * A new callback per request, each writing into the shared told list and result field.
     */
    private FileUploadCallback<Object> callback() {
        return new FileUploadCallback<Object>() {
            @Override
            public void onFailure(String message) {
                told.add("failure");
            }

            @Override
            public void postFileResult(Object result, String msg, String code) {
                HttpRequestHelperTest.this.result = result;
                told.add(code);
            }
        };
    }
}
