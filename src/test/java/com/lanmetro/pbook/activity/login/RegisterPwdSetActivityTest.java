/*
 * Drives RegisterPwdSetActivity's final step with the password entered twice. enter opens the
 * screen for PHONE, fills both fields and clicks finish. A matching pair must create a user row on
 * the server, cache the member and start two activities. A mismatched pair must toast and create
 * nothing. AppCache is cleared before and after each test, so a member from another test can never
 * satisfy a wait.
 */
package com.lanmetro.pbook.activity.login;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import app.util.AppCache;
import server.StandInServer;

/** Registration's password step: the account is created and the nickname/avatar step follows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterPwdSetActivityTest {
    /**
     * Passed as the "customer" extra and used to look up the row the server creates. No user with
     * this number exists beforehand, which the mismatch test relies on.
     */
    private static final String PHONE = "0987654321";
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

    /**
     * Returns the activity after the click, with the looper not yet run. Callers idle or wait
     * themselves.
     */
    private static RegisterPwdSetActivity enter(String password, String again) {
        Intent intent = new Intent().putExtra("customer", PHONE);
        RegisterPwdSetActivity activity = Robolectric.buildActivity(RegisterPwdSetActivity.class, intent).setup().get();
        editText(activity.findViewById(R.id.edit_surepwd)).setText(password);
        editText(activity.findViewById(R.id.edit_surepwd_again)).setText(again);
        activity.findViewById(R.id.btn_finish).performClick();
        return activity;
    }

    @Test
    public void passwordCreatesTheAccountAndGoesOnToThePicture() throws Exception {
        RegisterPwdSetActivity activity = enter("abc12345", "abc12345");
        // Account creation is asynchronous, and a cached member is the sign that the response was
        // handled.
        waitFor(() -> AppCache.getMember() != null);
        assertEquals(PHONE, AppCache.getMember().getCustomer_phone());
        // find returns the matching row or null, so non-null proves the server stored the new
        // user.
        assertTrue(server.store.find("users", "customer_phone", PHONE) != null);
        // the latest start comes back first: the event statistics, then the picture step
        assertEquals(com.lanmetro.pbook.activity.pay.StatisActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second call takes the earlier start from the queue, which is the avatar step.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterPicActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void differentPasswordsAreRefused() throws Exception {
        enter("abc12345", "abc54321");
        // One pass of the looper is enough, because the mismatch is caught before any request is
        // sent. That is also why the store still has no row for PHONE.
        ShadowLooper.idleMainLooper();
        assertEquals("两次输入的密码不一致，请再次尝试", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("users", "customer_phone", PHONE));
    }

    /**
     * Depth-first search for the first EditText inside v, or v itself. It returns null if there is
     * none.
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
