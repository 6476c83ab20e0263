/*
 * Exercises password login on LoginActivity through its real views under a paused looper. logIn
 * fills the account and password fields and clicks the login button. Each test then idles until
 * AppCache holds a member or a toast appears. The server field is static, so one StandInServer is
 * handed back to useStandIn before every test and stopped only once, after the class.
 */
package com.lanmetro.pbook.activity.login;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.util.AppCache;
import server.StandInServer;

/** Password login through the login screen, against the stand-in server's seeded student (stubs/server/data/users.json). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
    /**
     * Static so that it outlives each test instance. useStandIn receives the previous test's
     * server instead of null.
     */
    private static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        server = useStandIn(server);
    }

    @AfterClass
    public static void stopStandIn() {
        stopServer(server);
        // Cleared after stopping, so the next class to run starts from null.
        server = null;
    }

    @Test
    public void rightPasswordLogsInAndOpensHome() throws Exception {
        LoginActivity activity = logIn("13800000001", "lily1234");
        // The member is cached only once the login response has been handled, so the looper is
        // idled until it appears.
        idleUntil(() -> AppCache.getMember() != null);
        assertEquals("1001", AppCache.getMember().getCustomer_id());
        // No idling is needed here, because the start was recorded during the handling that cached
        // the member.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        logIn("13800000001", "wrong-password");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppCache.getMember());
    }

    private static LoginActivity logIn(String account, String password) {
        // The "source" extra is given as the activity reads it when opened normally.
        Intent intent = new Intent().putExtra("source", "0");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The view with this id may be a layout that wraps the field, so editText digs down to the
        // actual EditText.
        editText(activity.findViewById(R.id.mailedit)).setText(account);
        editText(activity.findViewById(R.id.pwdedit)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Depth-first search that returns v itself if it is an EditText, or else the first EditText
     * found among its children in order. It returns null when there is none. For a plain non-group
     * view the loop condition is false straight away.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
