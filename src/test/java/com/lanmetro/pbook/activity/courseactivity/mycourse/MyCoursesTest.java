/*
 * Checks the course lists that StandInServer serves to member 1001. MyCourselistActivity and
 * MycourseV2Activity should show the two courses open to the member, and FreeRmdCourseActivity the
 * catalogue. In the paging tests, addCourses enlarges the catalogue and the first page of five is
 * awaited. pullUpFailingOnceThenAgain then swaps the list's route for one that refuses, drags the
 * list up, lets the failure be handled, re-registers the normal routes and drags again. The final
 * count shows the refused page was asked for a second time.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import server.Area;
import server.Ask;
import server.CourseRoutes;
import server.HomeRoutes;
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
        // Course 201 comes before 202 in the list.
        assertEquals("Phonics Fun", recommended.courseAdapter.getData().get(0).getCourse_name());
        assertEquals("Story Time", recommended.courseAdapter.getData().get(1).getCourse_name());

        MycourseV2Activity mine = Robolectric.buildActivity(MycourseV2Activity.class).setup().get();
        idleUntil(() -> mine.refreshListView.getAdapterList().size() == 2);
        assertEquals(2, mine.refreshListView.getAdapterList().size());

        // each course's row is on the screen, its cover sized before its picture comes, and opens the course
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.list_view)).getRefreshableView();
        idleUntil(() -> rows.getChildCount() >= 2);
        // The last attached row is taken as the second course's row.
        View second = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(second.findViewById(R.id.img).getHeight() > 0 && second.getGlobalVisibleRect(new Rect()));
        // The click passes the row and its adapter position, which should open the course's lesson
        // list.
        rows.performItemClick(second, rows.getPositionForView(second), 0);
        Intent next = nextStartedActivity(mine);
        assertEquals(Lessionlist2Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedNextPageOfMyCoursesIsAskedForAgain() throws Exception {
        addCourses();
        MycourseV2Activity mine = Robolectric.buildActivity(MycourseV2Activity.class).setup().get();
        // Seven courses are open after addCourses: the first page holds five, and the next page
        // the remaining two, so 5 + 2 = 7.
        waitFor(() -> mine.refreshListView.getAdapterList().size() == 5);
        pullUpFailingOnceThenAgain(mine.findViewById(R.id.list_view), "course/mycourselist", new HomeRoutes());
        waitFor(() -> mine.refreshListView.getAdapterList().size() == 7);
    }

    @Test
    public void aFailedNextPageOfFreeCoursesIsAskedForAgain() throws Exception {
        addCourses();
        FreeRmdCourseActivity free = Robolectric.buildActivity(FreeRmdCourseActivity.class).setup().get();
        waitFor(() -> free.refreshListView.getAdapterList().size() == 5);
        pullUpFailingOnceThenAgain(free.findViewById(R.id.list_view), "course/courselist", new CourseRoutes());
        // Nine courses are in the catalogue: 5 on the first page plus 4 on the next gives 9.
        waitFor(() -> free.refreshListView.getAdapterList().size() == 9);
    }

    /** Six more free courses: seven open ones, nine in the catalogue. */
    private void addCourses() {
        for (int i = 1; i <= 6; i++) {
            // A deep copy of the store's first course with course_id 301 to 306, so each copy
            // keeps every other field of the original.
            JsonObject course = server.store.list("courses").get(0).getAsJsonObject().deepCopy();
            course.addProperty("course_id", "30" + i);
            server.store.list("courses").add(course);
        }
    }

    /** The list pulled up for its next page, which the server refuses once, then pulled up again. */
    private void pullUpFailingOnceThenAgain(PullToRefreshListView pull, String route, Area routes) throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The handler counts calls and throws a refusal with code "01"; the count lets the test
        // wait until the refused request has really arrived.
        server.route(route, ask -> { asked.incrementAndGet(); throw Ask.refuse("01", "系统繁忙"); });
        pullUp(pull);
        waitFor(() -> asked.get() == 1);
        // About a second of idling in 25 ms steps, so the failure is handled on the main looper
        // before the second pull.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Registering the route class again puts back its normal handler in place of the refusing
        // one, so the second pull is answered.
        routes.register(server);
        pullUp(pull);
    }

    /** Scrolled to its end, the list is pulled up by a finger for the next page. */
    private static void pullUp(PullToRefreshListView pull) {
        // Selecting the last item puts the list at its end, where a pull-up asks for the next
        // page.
        pull.getRefreshableView().setSelection(pull.getRefreshableView().getCount() - 1);
        ShadowLooper.idleMainLooper();
        // A finger goes down at y 300, moves to y 100 and lifts: a 200-pixel upward drag over 100
        // ms.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void freeAndRecommendedCoursesAreListed() throws Exception {
        FreeRmdCourseActivity activity = Robolectric.buildActivity(FreeRmdCourseActivity.class).setup().get();
        // The catalogue holds three courses unless addCourses runs, with Phonics Fun first.
        idleUntil(() -> activity.refreshListView.getAdapterList().size() == 3);
        assertEquals("Phonics Fun", ((CourseBean) activity.refreshListView.getAdapterList().get(0)).getCourse_name());
    }
}
