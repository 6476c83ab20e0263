/*
 * Checks that the my-homework screen lists homework the member handed in, read from the server's
 * "homeworks" store, and that it still does when the course list request is refused. setUp saves
 * member 1001 with no phone and obtains the server; handIn must run before the screen is built,
 * since the screen loads during setup. Both tests wait on adapter counts with header and footer
 * rows subtracted.
 */
package com.lanmetro.pbook.activity.myactivity;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.Ask;
import server.StandInServer;

/** My homework (Me tab) lists the homework the member handed in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyhomeworkActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // Only the member id is set; the phone is null.
        saveMember("1001", null);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /** Homework 901 of member 1001, handed in for step 4006. */
    private void handIn() {
        // The row belongs to member 1001 and course 201; "list" and "steppropertylist" are given
        // as empty arrays rather than left out.
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "901");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4006");
        homework.addProperty("status", "1");
        homework.add("list", new JsonArray());
        homework.add("steppropertylist", new JsonArray());
        server.store.list("homeworks").add(homework);
    }

    @Test
    public void handedInHomeworkIsListed() throws Exception {
        handIn();

        MyhomeworkActivity screen = Robolectric.buildActivity(MyhomeworkActivity.class).setup().get();
        // The adapter sits on the ListView inside the pull-to-refresh widget, not on the widget
        // itself.
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        // With header and footer rows subtracted, exactly one data row remains: homework 901.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }

    @Test
    public void allEntryLeftAfterTheCourseListFailedListsTheHomework() throws Exception {
        handIn();
        // Every request to course/homeworkcourselist is refused with code "01", so no course comes
        // back from the server.
        server.route("course/homeworkcourselist", ask -> { throw Ask.refuse("01", "系统繁忙"); });

        MyhomeworkActivity screen = Robolectric.buildActivity(MyhomeworkActivity.class).setup().get();
        // Even with the course list refused, classList still holds one entry, the all entry the
        // test name speaks of.
        waitFor(() -> screen.classList.size() == 1);
        screen.headerText.performClick();
        // Tapping the header opens a popup; the latest popup's listview is the course filter.
        ListView filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position 0 picks that sole entry; no row view is passed.
        filter.performItemClick(null, 0, 0);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        // Choosing the entry must list the homework again, one data row.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }
}
