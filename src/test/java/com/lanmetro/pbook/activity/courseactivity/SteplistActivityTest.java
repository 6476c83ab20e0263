/*
 * Drives SteplistActivity under Robolectric against the StandInServer from useStandIn, with member
 * 1001 saved before each test, and checks the header counter it fills once a period's steps load.
 * open builds the screen from an Intent2SteplistBean; one test instead reaches the screen through
 * the intent PeriodlistActivity starts. Because the looper is paused, each test idles until the
 * header holds a slash before asserting on it.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** The steps of a period, as the course contents open them; a paid period's steps stay closed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SteplistActivityTest {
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

    /**
     * Only the course and period ids vary; the names and download type "0" are fixed, and the bean
     * is put under the GEC_INTENT_KEY extra.
     */
    private TextView open(String courseId, String periodId) {
        Intent2SteplistBean bean = new Intent2SteplistBean();
        bean.courseid = courseId;
        bean.periodid = periodId;
        bean.periodname = "Period";
        bean.coursename = "Course";
        bean.downLoadType = "0";
        Intent intent = new Intent().putExtra("GEC_INTENT_KEY", bean);
        SteplistActivity activity = Robolectric.buildActivity(SteplistActivity.class, intent).setup().get();
        return activity.findViewById(R.id.header_text);
    }

    @Test
    public void openPeriodListsItsSteps() throws Exception {
        TextView header = open("202", "3201");
        idleUntil(() -> header.getText().toString().contains("/"));
        // Period 3201 of course 202 is expected to show the first of its four steps as 1/4.
        assertEquals("1/4", header.getText().toString());
    }

    @Test
    public void learnedStepShowsItsFinishMark() throws Exception {
        JsonObject learned = new JsonObject();
        learned.addProperty("customer_id", "1001");
        learned.addProperty("step_id", "4001");
        server.store.list("learnedsteps").add(learned);
        TextView header = open("201", "3101");
        idleUntil(() -> header.getText().toString().contains("/"));
        // The finish mark sits in a list row, so it is looked up from the root view; the
        // learnedsteps row for member 1001 and step 4001 is what should turn it on.
        ImageView mark = header.getRootView().findViewById(R.id.step_img_finish);
        assertTrue(mark.isShown() && mark.getDrawable() != null);
    }

    @Test
    public void trialPeriodOfThePeriodListOpensItsSteps() throws Exception {
        Intent intent = new Intent().putExtra("courseid", "202").putExtra("lessonid", "2201").putExtra("istry", "2201");
        PeriodlistActivity periods = Robolectric.buildActivity(PeriodlistActivity.class, intent).setup().get();
        android.widget.ListView list = ((PullToRefreshListView) periods.findViewById(R.id.list_view)).getRefreshableView();
        // Course 202's lesson 2201, opened as a trial, is expected to list one period; clicking
        // position 0 with no view starts the steps screen, which is then built from that started
        // intent.
        idleUntil(() -> PeriodlistActivity.getAdapter(periods).getList().size() == 1);
        list.performItemClick(null, 0, 0);
        SteplistActivity steps = Robolectric.buildActivity(SteplistActivity.class, shadowOf(periods).getNextStartedActivity()).setup().get();
        TextView header = steps.findViewById(R.id.header_text);
        idleUntil(() -> header.getText().toString().contains("/"));
        assertEquals("1/4", header.getText().toString());
    }

    @Test
    public void lockedPeriodsStepsAreNotGiven() throws Exception {
        TextView header = open("202", "3202");
        String before = header.getText().toString();
        idleUntil(() -> header.getText().toString().contains("/"));
        // Period 3202 is locked, so the header must still equal the text captured right after
        // setup; a step counter appearing would fail the test.
        assertEquals(before, header.getText().toString());
    }
}
