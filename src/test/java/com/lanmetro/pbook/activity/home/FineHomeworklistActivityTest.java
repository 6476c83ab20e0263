/*
 * Robolectric test that loads the showcase homework list, opens its one shared item in
 * LearningrecordActivity and checks the web page, the period title and the two links to course
 * 201. setUp obtains a server from useStandIn and saves member 1001, and tearDown stops the server
 * after the test. The list is read through the static getHomeworkList accessor, and idleUntil runs
 * the paused looper until each load lands.
 */
package com.lanmetro.pbook.activity.home;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.bean.home.FineHomeworkBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** The showcase homework: the shared homework from the server, and one opened with its lesson. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FineHomeworklistActivityTest {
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
    public void sharedHomeworkOpensItsPage() throws Exception {
        FineHomeworklistActivity list = Robolectric.buildActivity(FineHomeworklistActivity.class).setup().get();
        idleUntil(() -> FineHomeworklistActivity.getHomeworkList(list).size() == 1);
        FineHomeworkBean share = (FineHomeworkBean) FineHomeworklistActivity.getHomeworkList(list).get(0);
        assertEquals("Tom", share.getCustomer_name());

        // The record screen needs only the share id; the page URL and the period name come from
        // the server.
        Intent open = new Intent(list, LearningrecordActivity.class).putExtra("shareid", share.getShare_id());
        LearningrecordActivity record = Robolectric.buildActivity(LearningrecordActivity.class, open).setup().get();
        // The web view's URL is set only after the load, so the wait is for any loaded URL before
        // its path is checked.
        idleUntil(() -> shadowOf(record.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(record.webView).getLastLoadedUrl().endsWith("/files/share.html"));
        assertEquals("Period 1 of Phonics Fun", record.periodNameView.getText().toString());

        // its course link opens the course (course 201 is free: no order)
        record.courseLayout.performClick();
        // nextStartedActivity takes the Intent the click just started, so the second call below
        // sees the lesson row's Intent and not this one.
        Intent course = nextStartedActivity(record);
        assertEquals(CourseDetaiListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("courseid"));
        // and so does its lesson row, unlocked: the course is open to the member
        assertEquals(View.GONE, record.lessonLockImg.getVisibility());
        record.lessonLayout.performClick();
        assertEquals(CourseDetaiListActivity.class.getName(), nextStartedActivity(record).getComponent().getClassName());
    }
}
