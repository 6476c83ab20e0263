/*
 * Checks CourseDetaiListActivity, the course contents screen, against the StandInServer, with
 * member 1001 saved before each test. open goes through CourseDetaiListActivity.launch from a
 * plain caller activity and builds the screen from the intent that call started; other tests build
 * the intent directly with a lessonid to show one lesson's periods. The tests cover a paid
 * course's lock flags, the free course's finish rate, clicks on a period whose download status is
 * stored through PeriodResStatusDao, and a download in progress reacting to lost connectivity
 * through BgmonitorService's downloader.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetailist;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;

import com.lanmetro.pbook.activity.courseactivity.SteplistActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.service.BgmonitorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.cache.download.CourseResManager;
import app.db.PeriodResStatusDao;

import server.StandInServer;

/** The contents of a course: its periods with their locks, as CourseDetaiListActivity.launch opens them; a downloaded period opens its steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseDetaiListActivityTest {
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

    /** Opens the screen as CourseDetaiListActivity.launch does from another screen. */
    private CourseDetaiListActivity open(String courseId, String name, String showLesson) {
        // launch gets a null fourth argument and the showLesson flag; every caller of open passes
        // null, and the assertion checks the intent targets this screen before it is built.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetaiListActivity.launch(caller, courseId, name, null, showLesson);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(CourseDetaiListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetaiListActivity.class, intent).setup().get();
    }

    @Test
    public void paidCoursesPeriodsAreLockedButTheTrialOne() throws Exception {
        CourseDetaiListActivity activity = open("202", "Story Time", null);
        // The period list arrives from the server after setup, so the paused looper is idled until
        // it is set.
        idleUntil(() -> activity.getPeriodList() != null);
        List<Periodlistinfo> periods = activity.getPeriodList().getRlt_data().getList();
        assertEquals(2, periods.size());
        // Course 202 has two periods: the first, the trial, has lock 0 and the second lock 1.
        assertEquals("0", periods.get(0).getPeriod_lock());
        assertEquals("1", periods.get(1).getPeriod_lock());
    }

    @Test
    public void freeCourseIsOpenAndItsPeriodShowsWhatWasLearned() throws Exception {
        JsonObject learned = new JsonObject();
        learned.addProperty("customer_id", "1001");
        learned.addProperty("step_id", "4001");
        // One learned step, 4001 for member 1001, feeds the finish rate asserted below.
        server.store.list("learnedsteps").add(learned);
        CourseDetaiListActivity activity = open("201", "Phonics Fun", null);
        idleUntil(() -> activity.getPeriodList() != null);
        for (Periodlistinfo p : activity.getPeriodList().getRlt_data().getList()) assertEquals("0", p.getPeriod_lock());
        // The finish-rate view is awaited separately, since findViewById returns null until it
        // exists.
        idleUntil(() -> activity.findViewById(R.id.finishrate) != null);
        // 已完成5% is the completed-percentage text expected with that one learned step.
        assertEquals("已完成5%", ((TextView) activity.findViewById(R.id.finishrate)).getText().toString());
    }

    @Test
    public void lessonOpenedFromItsListShowsOnlyItsPeriods() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(caller, CourseDetaiListActivity.class)
                .putExtra("courseid", "201").putExtra("coursename", "Phonics Fun").putExtra("lessonid", "2102");
        CourseDetaiListActivity activity = Robolectric.buildActivity(CourseDetaiListActivity.class, intent).setup().get();
        idleUntil(() -> activity.getPeriodList() != null);
        List<Periodlistinfo> periods = activity.getPeriodList().getRlt_data().getList();
        // Lesson 2102 of course 201 holds just period 3102, so periods of other lessons must not
        // appear.
        assertEquals(1, periods.size());
        assertEquals("3102", periods.get(0).getPeriod_id());
    }

    @Test
    public void downloadedPeriodOpensItsStepsWithoutAsking() throws Exception {
        Periodlistinfo downloaded = new Periodlistinfo();
        downloaded.setPeriod_id("3101");
        // Marking period 3101 STATE_FINISHED in the status store before the screen is built is
        // what lets a click go straight to the steps.
        new PeriodResStatusDao().updateStateFromPeriod(downloaded, CourseResManager.STATE_FINISHED);
        Intent intent = new Intent().putExtra("courseid", "201").putExtra("coursename", "Phonics Fun").putExtra("lessonid", "2101");
        CourseDetaiListActivity activity = Robolectric.buildActivity(CourseDetaiListActivity.class, intent).setup().get();
        idleUntil(() -> !activity.getListAdapter().getList().isEmpty());
        // Clicking position 0, with no view, must start SteplistActivity directly.
        activity.onItemClickListener(0, null);
        assertEquals(SteplistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void periodDownloadPausedByTheNetworkShowsItsDownloadButtonAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is only created, not started: the test needs its downloader to deliver a
        // late file.
        BgmonitorService service = Robolectric.buildService(BgmonitorService.class).create().get();
        Periodlistinfo downloading = new Periodlistinfo();
        downloading.setPeriod_id("3101");
        // A STATE_DOWNLOADING status for 3101 makes the row show its in-progress layout, which is
        // awaited below.
        new PeriodResStatusDao().updateStateFromPeriod(downloading, CourseResManager.STATE_DOWNLOADING);
        Intent intent = new Intent().putExtra("courseid", "201").putExtra("coursename", "Phonics Fun").putExtra("lessonid", "2101");
        CourseDetaiListActivity activity = Robolectric.buildActivity(CourseDetaiListActivity.class, intent).setup().get();
        idleUntil(() -> activity.findViewById(R.id.downinglay) != null && activity.findViewById(R.id.downinglay).isShown());

        // Clearing the active network and broadcasting CONNECTIVITY_ACTION stands for losing the
        // connection; idling delivers the broadcast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // a file that was under way still comes in
        CourseResCacheBean file = new CourseResCacheBean();
        file.periodid = "3101";
        // A file for 3101 finishing after the loss must not bring the in-progress layout back: it
        // stays GONE and the download button shows again.
        service.downloader.onResourceReady(file);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.downinglay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloadstatus).getVisibility());
        // The status row this test wrote through PeriodResStatusDao is removed so later tests do
        // not see period 3101 as downloading.
        new PeriodResStatusDao().deleteByPeriodId("3101");
    }

    @Test
    public void courseInLessonsOpensItsLessonList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing 1 as showLesson makes launch target Lessionlist2Activity instead of the contents
        // screen.
        CourseDetaiListActivity.launch(caller, "201", "Phonics Fun", null, "1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(Lessionlist2Activity.class.getName(), intent.getComponent().getClassName());
    }
}
