/*
 * Covers profile screens of the account area against a StandInServer. setUp caches a member
 * directly in AppCache instead of logging in, and tearDown clears it. changeName drives
 * ChangeInfoActivity for the nickname and clicks confirm. The tests check both the server's user
 * row and the cached member. The signup test reads ChangeSignupActivity's static updatedFields map
 * rather than the server. The points test waits for MycreditActivity's list to fill.
 */
package com.lanmetro.pbook.activity.myactivity;

import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.LoginBackVo;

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

/** My account: changing a profile text field, and my points. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountScreensTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // The id must match a seeded server row, because the tests read that row back by
        // customer_id.
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        member.setCustomer_name("Lily");
        AppCache.saveMember(member);
    }

    @After
    public void tearDown() {
        AppCache.clearAll();
        stopServer(server);
    }

    private static ChangeInfoActivity changeName(String name) {
        // "type" names the column to change and "txt" the current value shown in the field.
        Intent intent = new Intent().putExtra("type", "customer_name").putExtra("txt", "Lily");
        ChangeInfoActivity activity = Robolectric.buildActivity(ChangeInfoActivity.class, intent).setup().get();
        editText(activity.findViewById(R.id.edit_changes)).setText(name);
        activity.findViewById(R.id.txt_confirm).performClick();
        return activity;
    }

    @Test
    public void newNicknameIsSavedOnServerAndKept() throws Exception {
        ChangeInfoActivity activity = changeName("Lily Li");
        // The activity finishing is the signal that the save round trip is done, so it is polled
        // before checking server and cache.
        waitFor(activity::isFinishing);
        assertEquals("Lily Li", server.store.find("users", "customer_id", "1001").get("customer_name").getAsString());
        assertEquals("Lily Li", AppCache.getMember().getCustomer_name());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        ChangeInfoActivity activity = changeName("");
        // A single looper pass suffices because an empty name is refused before any request. The
        // server row keeps the old name.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.mychangeinfo_invalidinfo), ShadowToast.getTextOfLatestToast());
        assertEquals("Lily", server.store.find("users", "customer_id", "1001").get("customer_name").getAsString());
    }

    @Test
    public void signupAddressAndZipAreKept() {
        // Both the address and the zip code are passed in, and the test expects each edited field
        // under its own key in updatedFields.
        Intent intent = new Intent().putExtra("type", "customer_address").putExtra("txt", "1 Old Road").putExtra("zipcode", "100000");
        ChangeSignupActivity activity = Robolectric.buildActivity(ChangeSignupActivity.class, intent).setup().get();
        editText(activity.findViewById(R.id.edit_change)).setText("2 New Street");
        editText(activity.findViewById(R.id.edit_zip)).setText("200000");
        activity.findViewById(R.id.txt_confirm).performClick();
        // No server wait follows; the values are expected in the static map after one looper pass.
        ShadowLooper.idleMainLooper();
        assertEquals("2 New Street", ChangeSignupActivity.updatedFields.get("customer_address"));
        assertEquals("200000", ChangeSignupActivity.updatedFields.get("customer_zipcode"));
    }

    @Test
    public void pointsAreListed() throws Exception {
        MycreditActivity activity = Robolectric.buildActivity(MycreditActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Three entries are the points records the server returns for customer 1001. The wait
        // polls until the list adapter reports them.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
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
