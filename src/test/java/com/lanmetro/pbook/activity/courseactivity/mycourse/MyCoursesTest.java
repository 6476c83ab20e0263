package com.lanmetro.pbook.activity.courseactivity.mycourse;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.activity.courseactivity.freermd.FreeRmdCourseActivity;
import com.lanmetro.pbook.activity.myactivity.MycourseV2Activity;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** My courses (both screens) and the free and recommended courses, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCoursesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void myCoursesAreTheOpenOnes() throws Exception {
        // the free course 201, and course 202 that the member's paid order opened
        server.store.list("orders").add(new Gson().fromJson("{\"product_type\": \"course\", \"product_id\": \"202\", \"customer_id\": \"1001\", \"order_status\": \"1\"}", JsonObject.class));
        MyCourselistActivity recommended = Robolectric.buildActivity(MyCourselistActivity.class).setup().get();
        idleUntil(() -> recommended.courseAdapter.getData().size() == 2);
        assertEquals("Phonics Fun", recommended.courseAdapter.getData().get(0).getCourse_name());
        assertEquals("Story Time", recommended.courseAdapter.getData().get(1).getCourse_name());

        MycourseV2Activity mine = Robolectric.buildActivity(MycourseV2Activity.class).setup().get();
        idleUntil(() -> mine.refreshListView.getAdapterList().size() == 2);
        assertEquals(2, mine.refreshListView.getAdapterList().size());

        // each course's row is on the screen, its cover sized before its picture comes, and opens the course
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.list_view)).getRefreshableView();
        idleUntil(() -> rows.getChildCount() >= 2);
        View second = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(second.findViewById(R.id.img).getHeight() > 0 && second.getGlobalVisibleRect(new Rect()));
        rows.performItemClick(second, rows.getPositionForView(second), 0);
        Intent next = nextStartedActivity(mine);
        assertEquals(Lessionlist2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void freeAndRecommendedCoursesAreListed() throws Exception {
        FreeRmdCourseActivity activity = Robolectric.buildActivity(FreeRmdCourseActivity.class).setup().get();
        idleUntil(() -> activity.refreshListView.getAdapterList().size() == 3);
        assertEquals("Phonics Fun", ((CourseBean) activity.refreshListView.getAdapterList().get(0)).getCourse_name());
    }
}
