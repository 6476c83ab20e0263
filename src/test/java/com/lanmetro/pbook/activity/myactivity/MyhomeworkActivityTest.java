package com.lanmetro.pbook.activity.myactivity;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** My homework (Me tab) lists the homework the member handed in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyhomeworkActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", null);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void handedInHomeworkIsListed() throws Exception {
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "901");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4006");
        homework.addProperty("status", "1");
        homework.add("list", new JsonArray());
        homework.add("steppropertylist", new JsonArray());
        server.store.list("homeworks").add(homework);

        MyhomeworkActivity screen = Robolectric.buildActivity(MyhomeworkActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }
}
