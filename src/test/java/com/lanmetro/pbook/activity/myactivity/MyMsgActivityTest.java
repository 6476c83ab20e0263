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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.fragment.FragmentMySysMsg;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.util.AppCache;
import server.StandInServer;

/** My messages: the two tabs' lists from the server, the unread count, open, mark read, delete. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMsgActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @org.junit.After
    public void tearDown() {
        AppCache.clearAll();
        stopServer(server);
    }

    private String status(String messageId) {
        return server.store.find("usermessages", "message_id", messageId).get("status").getAsString();
    }

    @Test
    public void systemTabListsMessagesAndCountsUnread() throws Exception {
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        ListView list = listIn(activity.findViewById(R.id.my_message));
        Button sys = activity.findViewById(R.id.btn_sysmsg);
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
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("703", ((PushMessageBean) next.getSerializableExtra("pumessgaebean")).getMessage_id());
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
        PushMessageBean bean = new com.google.gson.Gson().fromJson(
                server.store.find("usermessages", "message_id", "703").toString(), PushMessageBean.class);
        Intent intent = new Intent().putExtra("pumessgaebean", bean);
        MyMsgDetailActivity detail = Robolectric.buildActivity(MyMsgDetailActivity.class, intent).setup().get();
        assertTrue(text(detail).contains(bean.getMessage()));
        idleUntil(() -> "1".equals(status("703")));
        assertEquals("1", status("703"));
    }

    @Test
    public void deletedMessageLeavesTheServer() throws Exception {
        MyMsgActivity activity = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        FragmentMySysMsg fragment = (FragmentMySysMsg) activity.getSupportFragmentManager().findFragmentById(R.id.login_content);
        ListView list = listIn(activity.findViewById(R.id.my_message));
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        fragment.deleteMessages("701");
        idleUntil(() -> server.store.find("usermessages", "message_id", "701") == null);
        assertNull(server.store.find("usermessages", "message_id", "701"));
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    private static String text(View v) {
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String text(android.app.Activity a) {
        return text(a.getWindow().getDecorView());
    }
}
