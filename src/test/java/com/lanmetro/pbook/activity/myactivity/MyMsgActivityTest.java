/*
 * Exercises the my-messages screens under Robolectric with a paused main looper, against a server
 * whose "usermessages" store rows feed both tabs. Each test builds MyMsgActivity or
 * MyMsgDetailActivity, waits on a condition over the list adapter or the store, then checks the
 * started intent, the tab label's unread suffix or the store row itself. setUp obtains the server
 * through useStandIn and saves member 1001; tearDown clears AppCache and stops the server, so
 * neither the member nor the server reaches the next test. The helpers find the first ListView in
 * a view tree and collect every TextView's text for content checks.
 */
package com.lanmetro.pbook.activity.myactivity;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.fragment.FragmentMySysMsg;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import app.util.AppCache;
import server.StandInServer;

/** My messages: the two tabs' lists from the server, the unread count, open, mark read, delete. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMsgActivityTest {
    /**
     * Set again in every setUp; its store is read and edited directly to seed the lists and to
     * check what the screens changed.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @org.junit.After
    public void tearDown() {
        // Runs before the server stops, so the member saved in setUp is gone before the next test
        // saves its own.
        AppCache.clearAll();
        stopServer(server);
    }

    /**
     * Looks up the store row whose message_id matches and returns its status; find returns null
     * for a missing row, so calling this after a delete throws.
     */
    private String status(String messageId) {
        return server.store.find("usermessages", "message_id", messageId).get("status").getAsString();
    }

    @Test
    public void systemTabListsMessagesAndCountsUnread() throws Exception {
        // The system tab is the one shown first, so the list found below holds the two system
        // messages.
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        ListView list = listIn(activity.findViewById(R.id.my_message));
        Button sys = activity.findViewById(R.id.btn_sysmsg);
        // The list fills only after the server answers, so the test waits until the adapter
        // exists, has two rows and the system button ends in "(1)": one of the two is unread.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && sys.getText().toString().endsWith("(1)"));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(sys.getText().toString().endsWith("(1)"));
    }

    @Test
    public void userMessageOpensItsDetail() throws Exception {
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_usermsg));
        ListView list = listIn(activity.findViewById(R.id.my_message));
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // newest first: 704 (read), then 703 (unread)
        int row = list.getHeaderViewsCount() + 1;
        // getView builds the row, and performItemClick fires the list's item listener with that
        // position, as a tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("703", ((PushMessageBean) next.getSerializableExtra("pumessgaebean")).getMessage_id());
    }

    @Test
    public void unreadUserMessageOpenedOnTheSecondPageIsListedOnceOnReturn() throws Exception {
        // four newer read messages: the first page (5 rows) ends with 704, the second holds 703
        for (int i = 1; i <= 4; i++) {
            // Each copy of 704 keeps its fields and read status but gets id 711 to 714 and a later
            // send date, so all four sort ahead of 704 and 703.
            JsonObject m = server.store.find("usermessages", "message_id", "704").deepCopy();
            m.addProperty("message_id", "71" + i);
            m.addProperty("send_date", "2026-12-1" + i + " 18:00:00");
            server.store.list("usermessages").add(m);
        }
        // The controller is kept so the screen can be paused and resumed after the detail opens.
        ActivityController<MyMsgActivity> controller = Robolectric.buildActivity(MyMsgActivity.class).setup();
        MyMsgActivity activity = controller.get();
        click(activity.findViewById(R.id.btn_usermsg));
        View pull = activity.findViewById(R.id.my_message);
        ListView list = listIn(pull);
        // Five data rows with headers subtracted make the first page: 711 to 714, then 704.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 5);
        // scrolled to its end, the list is pulled up by a finger for the second page
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        // Down at y 300, moved to y 100, then up: a 200-pixel upward drag on the pull container,
        // sent while the list shows its last row.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // The sixth data row is the second page's only message, 703.
        idleUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 6);
        int row = list.getHeaderViewsCount() + 5;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertEquals("703", ((PushMessageBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("pumessgaebean")).getMessage_id());
        // Pause then resume acts as returning from the detail; the loop after it runs the main
        // looper 80 times with 25 ms sleeps, about two seconds, so any reload can land.
        controller.pause().resume();
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Set.add returns false for an id already present, so a second 703 row after the reload
        // fails the assert.
        Set<String> ids = new HashSet<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            assertTrue(ids.add(((PushMessageBean) list.getAdapter().getItem(i)).getMessage_id()));
        }
    }

    @Test
    public void systemMessageOpensItsPaper() throws Exception {
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        ListView list = listIn(activity.findViewById(R.id.my_message));
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // newest first: 702 (a homework), then 701 (a paper)
        int row = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("paperid"));
    }

    @Test
    public void detailShowsMessageAndMarksItRead() throws Exception {
        // The bean is parsed with Gson from the store's own 703 row, so the detail gets exactly
        // the server's fields.
        PushMessageBean bean = new com.google.gson.Gson().fromJson(
                server.store.find("usermessages", "message_id", "703").toString(), PushMessageBean.class);
        Intent intent = new Intent().putExtra("pumessgaebean", bean);
        MyMsgDetailActivity detail = Robolectric.buildActivity(MyMsgDetailActivity.class, intent).setup().get();
        // text gathers every TextView in the window, so the message may appear in any of them.
        assertTrue(text(detail).contains(bean.getMessage()));
        // Read state is kept only on the server: the wait ends once the store row's status becomes
        // "1".
        idleUntil(() -> "1".equals(status("703")));
        assertEquals("1", status("703"));
    }

    @Test
    public void deletedMessageLeavesTheServer() throws Exception {
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        // The fragment in the login_content container is the system-message fragment, whose delete
        // is called directly rather than through a gesture.
        FragmentMySysMsg fragment = (FragmentMySysMsg) activity.getSupportFragmentManager().findFragmentById(R.id.login_content);
        ListView list = listIn(activity.findViewById(R.id.my_message));
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        fragment.deleteMessages("701");
        // find returns null once the row is removed from the store.
        idleUntil(() -> server.store.find("usermessages", "message_id", "701") == null);
        assertNull(server.store.find("usermessages", "message_id", "701"));
    }

    /**
     * Depth-first: a ListView is returned as is, otherwise the first match among the children in
     * order, or null when the tree has none; non-group leaves skip the loop.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /**
     * Pre-order walk that appends each TextView's text and a newline; Button and other TextView
     * subclasses count too.
     */
    private static String text(View v) {
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String text(android.app.Activity a) {
        // Starting at the decor view takes in every view the window shows.
        return text(a.getWindow().getDecorView());
    }
}
