/*
 * Covers SMS-code login on SMSCodeLoginActivity. sendCode types a number and taps send. sentCode
 * then reads the code the server stored for that number out of its store's private smsCodes map,
 * by reflection. The tests wait for a code, enter it (or a wrong one) and tap login. Success is a
 * cached member and a start of HomeActivity. A wrong code gives a toast and no member, and a
 * number the screen rejects never reaches the server.
 */
package com.lanmetro.pbook.activity.login;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import app.util.AppCache;
import server.StandInServer;

/** Log in with a phone number and the SMS code (the stand-in prints the code instead of sending it). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SMSCodeLoginActivityTest {
    /**
     * A number the screen accepts and the server's data maps to customer 1001-style records as id
     * "1004".
     */
    private static final String PHONE = "0912345678";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        AppCache.clearAll();
    }

    @After
    public void tearDown() {
        AppCache.clearAll();
        stopServer(server);
    }

    /** The code the stand-in "sent" to the phone. */
    @SuppressWarnings("unchecked")
    private String sentCode(String phone) {
        try {
            Field f = server.store.getClass().getDeclaredField("smsCodes");
            f.setAccessible(true);
            return ((Map<String, String>) f.get(server.store)).get(phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private SMSCodeLoginActivity sendCode(String phone) throws Exception {
        Intent intent = new Intent().putExtra("source", "0");
        SMSCodeLoginActivity activity = Robolectric.buildActivity(SMSCodeLoginActivity.class, intent).setup().get();
        activity.etAccount.setText(phone);
        // Only the send tap happens here; the request completes later, which is why callers wait
        // on sentCode.
        activity.tvSendMessage.performClick();
        return activity;
    }

    @Test
    public void sentCodeLogsInAndOpensHome() throws Exception {
        SMSCodeLoginActivity activity = sendCode(PHONE);
        waitFor(() -> sentCode(PHONE) != null);
        activity.etCode.setText(sentCode(PHONE));
        activity.tvLogin.performClick();
        waitFor(() -> AppCache.getMember() != null);
        assertEquals("1004", AppCache.getMember().getCustomer_id());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        SMSCodeLoginActivity activity = sendCode(PHONE);
        waitFor(() -> sentCode(PHONE) != null);
        // Picks a code sure to differ from the real one: if the server sent "000000" the test
        // types "111111", otherwise "000000".
        activity.etCode.setText(sentCode(PHONE).equals("000000") ? "111111" : "000000");
        activity.tvLogin.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppCache.getMember());
    }

    @Test
    public void numberOutsideTheLocalFormatIsNotSent() throws Exception {
        // This number does not fit the format the screen checks for. The send is refused locally,
        // so sentCode stays null for it.
        SMSCodeLoginActivity activity = sendCode("13800000001");
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.phone_enter_warn), ShadowToast.getTextOfLatestToast());
        assertNull(sentCode("13800000001"));
    }
}
