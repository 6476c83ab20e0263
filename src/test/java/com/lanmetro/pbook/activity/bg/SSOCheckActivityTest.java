/*
 * Covers what happens when the account is signed in on a second device. The first test opens the
 * check screen directly and checks that it drops the stored member and sends the user to login.
 * The second runs the whole path against a local server: the monitor service, a logged-in member,
 * a device report, a second login sent over plain HTTP, and then an ordinary app request whose
 * reply starts the check screen and then home. The static upload flag and the server setting are
 * reset in finally, so later tests do not see them.
 */
package com.lanmetro.pbook.activity.bg;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.service.BgmonitorService;

import app.sso.SystemOnlineReporter;
import app.util.AppCache;
import server.StandInServer;
import server.Store;

/** Logged in elsewhere: the member is dropped and the user goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class SSOCheckActivityTest {

    @Test
    public void kickedOutMemberIsDroppedAndSentToLogin() {
        // A member with only an id is enough, since the test only needs some member stored before
        // the screen is created.
        saveMember("1001", null);
        Intent intent = new Intent().putExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY", "您的账号已在其他设备登录");
        SSOCheckActivity check = Robolectric.buildActivity(SSOCheckActivity.class, intent).setup().get();
        // The member is gone straight after setup, before any button is pressed.
        assertNull(AppCache.getMember());
        check.findViewById(R.id.surebtn).performClick();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void loginOnAnotherDeviceOpensTheCheckScreen() throws Exception {
        // Passing null starts a new server on a free port; stopServer in finally stops it again
        // even when an assertion fails.
        StandInServer server = useStandIn(null);
        try {
            // Only onCreate of the service runs; it is never started or bound.
            Robolectric.buildService(BgmonitorService.class).create();
            saveMember("1001", "13800000001");
            LanneNoActivity paper = Robolectric.buildActivity(LanneNoActivity.class,
                    new Intent().putExtra("paperid", "701")).setup().get();
            // The wait lasts until the paper screen's first request has been answered, so the
            // device report follows traffic the server has already seen.
            idleUntil(() -> paper.presenter.ans != null);
            // the app reports its device after its login
            new SystemOnlineReporter().reportClientInfo(paper);
            // isUploading is static and stays set after this test, which is why finally clears it.
            idleUntil(() -> SystemOnlineReporter.isUploading);

            // Lily logs in on another device
            String time = String.valueOf(System.currentTimeMillis());
            // The password field is a hash of the stored password with the same timestamp that
            // goes in the body appended.
            String password = Store.hash(server.store.find("users", "customer_id", "1001").get("customer_password").getAsString() + time);
            // The second login goes through HttpURLConnection, outside the app's OkGo client, so
            // it is not one of the app's own requests.
            HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/portal/intf/user/login.json").openConnection();
            login.setDoOutput(true);
            login.getOutputStream().write(("{\"login_name\": \"13800000001\", \"password\": \"" + password + "\", \"timestamp\": \""
                    + time + "\", \"unique_identifier\": \"498another-device\", \"os_type\": \"2\"}").getBytes(StandardCharsets.UTF_8));
            // getResponseCode sends the body and blocks until the server answers, so the second
            // login is complete before the app's next request.
            assertEquals(200, login.getResponseCode());

            // the app's next request is answered with the other device: the check screen opens over home
            paper.findViewById(R.id.right_img).performClick();
            // The starts are read from the application shadow, because the check screen is started
            // from app code rather than from the paper activity.
            android.app.Application app = RuntimeEnvironment.getApplication();
            // peek leaves the intent in place, so the reads below still get it first.
            idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            // Another 300 ms of looper time lets delayed posts run, so the home start is recorded
            // as well.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Intent check = shadowOf(app).getNextStartedActivity();
            assertEquals(SSOCheckActivity.class.getName(), check.getComponent().getClassName());
            assertEquals("您的账号已在其他设备登录", check.getStringExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY"));
            // Intents come out in the order they were started: the check screen first, then home.
            assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SystemOnlineReporter.isUploading = false;
            stopServer(server);
        }
    }
}
