/*
 * Drives AddresschangeActivity as opened with the sync flag. It fills name, phone and detail
 * address in the custom fields and clicks confirm. A bad phone must be refused with a toast and
 * leave CourseordersureActivity.courseAddress null. A valid entry must set that static address for
 * the order, update the user's delivery fields on the server and the cached member, and finish the
 * screen.
 */
package com.lanmetro.pbook.activity.myactivity;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseordersureActivity;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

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

/** Changing the delivery address of an order, as the order confirmation opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddresschangeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
        // courseAddress is static and outlives each test, so it is reset here for the null check
        // in the refusal test to mean anything.
        CourseordersureActivity.courseAddress = null;
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    private AddresschangeActivity fill(String name, String phone, String address) {
        // The flag value 1 opens the mode in which the address goes both to the order and to the
        // member's stored record.
        Intent intent = new Intent().putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
        AddresschangeActivity activity = Robolectric.buildActivity(AddresschangeActivity.class, intent).setup().get();
        ((WithClearEditTextwithnoborder) activity.findViewById(R.id.edit_name)).editText.setText(name);
        ((WithClearEditTextwithnoborder) activity.findViewById(R.id.edit_phonenum)).editText.setText(phone);
        ((WithClearEditTextwithnoborder) activity.findViewById(R.id.edit_detailaddr)).editText.setText(address);
        activity.findViewById(R.id.txt_confirm).performClick();
        return activity;
    }

    @Test
    public void wrongPhoneIsRefused() throws Exception {
        // A five-digit phone is refused before any request, so one looper pass is enough to see
        // the toast.
        fill("Lily", "12345", "1 Park Road");
        ShadowLooper.idleMainLooper();
        assertEquals("手机参数不正确，请重新修改", ShadowToast.getTextOfLatestToast());
        assertNull(CourseordersureActivity.courseAddress);
    }

    @Test
    public void addressIsPickedForTheOrderAndKeptForTheMember() throws Exception {
        AddresschangeActivity activity = fill("Lily", "13800000001", "1 Park Road");
        // Finishing marks the end of the save, so the looper is idled until then.
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("1 Park Road", CourseordersureActivity.courseAddress.getAddress());
        // The server keeps the recipient name in the user row's delivery_name column.
        assertEquals("Lily", server.store.find("users", "customer_id", "1001").get("delivery_name").getAsString());
        assertEquals("1 Park Road", AppCache.getMember().getCustomer_address());
    }
}
