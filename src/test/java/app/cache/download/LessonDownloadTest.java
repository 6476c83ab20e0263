/*
 * Robolectric tests of the lesson download flow driven by broadcasts to BgmonitorService. A
 * download tap is an ACTION_DO_COURSERES broadcast carrying a Periodlistinfo. Each result is read
 * back from PeriodResStatusDao rows, from activities the app started (CourseResDialogActivity with
 * a BACKGROUND_KEY type) and from progress broadcasts. With the main looper paused, each broadcast
 * takes effect only after ShadowLooper.idleMainLooper, and background work is awaited with
 * waitFor. Because stored rows persist, several tests delete what they wrote.
 */
package app.cache.download;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;

import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseCacheListAcivity;
import com.lanmetro.pbook.activity.courseactivity.CourseResDialogActivity;
import com.lanmetro.pbook.bean.course.CourseCache4ListBean;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;
import com.lanmetro.pbook.service.BgmonitorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.db.PeriodResStatusDao;
import app.util.AppCache;
import app.util.StoragePaths;
import server.Ask;
import server.StandInServer;

/**
 * A lesson download through the background service: the first one asks before it starts, then
 * the period's resources come from the stand-in server, its state reaches the database and the
 * screens hear of its progress; the downloaded course is then listed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonDownloadTest {
    /**
     * Set by useStandIn in setUp and stopped after each test; tests reroute its requests with
     * route or edit its data through store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get());
        server = useStandIn(server);
        // The member id 1001 is the same id the tests later pass to AppCache.markCourseResHinted.
        saveMember("1001", "13800000001");
        // Gives the external storage directory 100000 total, free and available blocks in
        // Robolectric's StatFs, so any space check made during a download sees room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so a server never outlives its test.
        stopServer(server);
    }

    /**
     * No hint is marked for member 1001 here, so the first tap must open the down-hint dialog and
     * store nothing until it is confirmed.
     */
    @Test
    public void firstDownloadAsksThenIsStoredReportedListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(CourseResManager.ACTION_DOWNLOADING);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH);
        filter.addAction(CourseResManager.ACTION_DOWNLOAD_FINISH);
        // Collects, in arrival order, the actions of download broadcasts for lesson 3101 only;
        // broadcasts for other lessons are ignored.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("3101".equals(intent.getStringExtra(CourseResManager.KEY_LESSONID))) heard.add(intent.getAction());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        // The service is created before the tap broadcast below, which the test expects it to
        // react to.
        Robolectric.buildService(BgmonitorService.class).create();

        // the lesson list's download tap
        Periodlistinfo period = new Periodlistinfo();
        period.setPeriod_id("3101");
        period.setPeriod_name("Period 1 of Phonics Fun");
        period.courseid = "201";
        period.coursename = "Phonics Fun";
        app.sendBroadcast(new Intent(CourseResManager.ACTION_DO_COURSERES).putExtra(CourseResManager.KEY_LESSON_OBJ, period));
        // With the looper paused, the broadcast is delivered only when the main looper is idled
        // here.
        ShadowLooper.idleMainLooper();

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseResDialogActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(CourseResDialogActivity.TYPE_DOWN_HINT, ask.getStringExtra(CourseResDialogActivity.BACKGROUND_KEY));
        assertNull(new PeriodResStatusDao().findByPeriodId("3101"));

        CourseResDialogActivity dialog = Robolectric.buildActivity(CourseResDialogActivity.class, ask).setup().get();
        // Confirming the hint starts the download; waitFor then blocks until the finish broadcast
        // for 3101 has been collected.
        dialog.confirmButton.performClick();
        waitFor(() -> heard.contains(CourseResManager.ACTION_DOWNLOAD_FINISH));

        PeriodResStatusBean row = new PeriodResStatusDao().findByPeriodId("3101");
        assertEquals(CourseResManager.STATE_FINISHED, row.downloadstate);
        assertEquals(100, row.downloadpercent);
        // The first collected action must be ACTION_DOWNLOADING, so the start is announced before
        // any percent or finish broadcast.
        assertEquals(CourseResManager.ACTION_DOWNLOADING, heard.get(0));
        assertTrue(heard.contains(CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH));

        // the downloaded courses: listed from settings, and deleted
        CourseCacheListAcivity cached = Robolectric.buildActivity(CourseCacheListAcivity.class).setup().get();
        CourseCache4ListBean course = null;
        // cacheList mixes title rows with course rows; only a non-title row of course 201 is kept.
        for (CourseCache4ListBean item : cached.cacheList) {
            if (!item.istitle && "201".equals(item.courseid)) course = item;
        }
        // If no such row was found, course is still null and this line throws, failing the test.
        assertEquals("Phonics Fun", course.coursename);
        cached.presenter.deleteCourse(course);
        // Deleting the course also removes its period's status row.
        assertNull(new PeriodResStatusDao().findByPeriodId("3101"));
    }

    @Test
    public void mobileDataDuringADownloadPausesItAsksAndItsContinueResumesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCache.markCourseResHinted("1001", "default"); // the first download asked already
        Robolectric.buildService(BgmonitorService.class).create();
        PeriodResStatusBean row = new PeriodResStatusBean();
        row.periodid = "3101";
        row.perioidname = "Period 1 of Phonics Fun";
        row.courseid = "201";
        row.coursename = "Phonics Fun";
        row.downloadstate = CourseResManager.STATE_DOWNLOADING;
        // The saved row makes 3101 look mid-download, although this test starts no download for it
        // before the connectivity broadcast.
        new PeriodResStatusDao().save(row);

        // the device's network is mobile data
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(CourseResManager.STATE_NET_PAUSED, new PeriodResStatusDao().findByPeriodId("3101").downloadstate);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseResDialogActivity.TYPE_BACK_NET, ask.getStringExtra(CourseResDialogActivity.BACKGROUND_KEY));
        // Confirming the back-net dialog continues the paused period until its row reaches
        // STATE_FINISHED at 100 percent.
        Robolectric.buildActivity(CourseResDialogActivity.class, ask).setup().get().confirmButton.performClick();
        waitFor(() -> new PeriodResStatusDao().findByPeriodId("3101").downloadstate == CourseResManager.STATE_FINISHED);
        assertEquals(100, new PeriodResStatusDao().findByPeriodId("3101").downloadpercent);
    }

    @Test
    public void aStepWithoutModelsIsPassedOverAndThePeriodFinishes() throws Exception {
        JsonArray models = server.store.list("stepmodels"); // period 3201's first step has none
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited.
        for (int i = models.size() - 1; i >= 0; i--) {
            if ("4037".equals(models.get(i).getAsJsonObject().get("step_id").getAsString())) models.remove(i);
        }
        startDownloadOf3201();
        // Even with step 4037's models gone from the server's data, the period must still reach
        // STATE_FINISHED.
        waitFor(() -> new PeriodResStatusDao().findByPeriodId("3201").downloadstate == CourseResManager.STATE_FINISHED);
        assertEquals(100, new PeriodResStatusDao().findByPeriodId("3201").downloadpercent);
        // Removes the row so that later tests using 3201 do not find it.
        new PeriodResStatusDao().deleteByPeriodId("3201");
    }

    @Test
    public void tapsOnAPeriodWhileAnotherDownloadsQueueItPauseItAndQueueItAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppCache.markCourseResHinted("1001", "default");
        Robolectric.buildService(BgmonitorService.class).create();
        PeriodResStatusBean row = new PeriodResStatusBean();
        row.periodid = "3201"; // the database outlives each test: periods that the others don't use
        row.downloadstate = CourseResManager.STATE_DOWNLOADING;
        // 3201 stays STATE_DOWNLOADING for the whole test, so 3102 is never the running download.
        new PeriodResStatusDao().save(row);
        Periodlistinfo other = new Periodlistinfo();
        other.setPeriod_id("3102");
        other.courseid = "201";
        // Three taps on the same period: the first queues it (waiting), the second pauses it, and
        // the third queues it again.
        int[] expected = {CourseResManager.STATE_WAITING, CourseResManager.STATE_PAUSED, CourseResManager.STATE_WAITING};
        for (int state : expected) {
            app.sendBroadcast(new Intent(CourseResManager.ACTION_DO_COURSERES).putExtra(CourseResManager.KEY_LESSON_OBJ, other));
            // Each tap is idled and checked before the next one, so each state is seen in order.
            ShadowLooper.idleMainLooper();
            assertEquals(state, new PeriodResStatusDao().findByPeriodId("3102").downloadstate);
        }
        new PeriodResStatusDao().deleteByPeriodId("3201");
        new PeriodResStatusDao().deleteByPeriodId("3102");
    }

    @Test
    public void aFailedStepModelFailsThePeriodAndSaysSo() throws Exception {
        // Every course/stepmodel request is refused with code 01, so the download cannot fetch any
        // step model.
        server.route("course/stepmodel", ask -> { throw Ask.refuse("01", "系统繁忙"); });
        Application app = startDownloadOf3201();
        // A failed period goes back to STATE_NOT_DOWNLOADED, and the next started activity must be
        // the dialog of type TYPE_DOWN_ERROR.
        waitFor(() -> new PeriodResStatusDao().findByPeriodId("3201").downloadstate == CourseResManager.STATE_NOT_DOWNLOADED);
        assertEquals(CourseResDialogActivity.TYPE_DOWN_ERROR,
                shadowOf(app).getNextStartedActivity().getStringExtra(CourseResDialogActivity.BACKGROUND_KEY));
        new PeriodResStatusDao().deleteByPeriodId("3201");
    }

    /** A tap on course 202's period 3201, whose download starts at once. */
    private static Application startDownloadOf3201() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks member 1001 as already hinted, so the tap starts downloading instead of opening
        // the hint dialog.
        AppCache.markCourseResHinted("1001", "default");
        Robolectric.buildService(BgmonitorService.class).create();
        Periodlistinfo period = new Periodlistinfo();
        period.setPeriod_id("3201");
        period.courseid = "202";
        app.sendBroadcast(new Intent(CourseResManager.ACTION_DO_COURSERES).putExtra(CourseResManager.KEY_LESSON_OBJ, period));
        // Idling delivers the tap broadcast; the download itself goes on in the background, so
        // callers wait with waitFor.
        ShadowLooper.idleMainLooper();
        return app;
    }

    @Test
    public void cachedCoursesSelectedAllAreDeletedUnderTheirTitle() {
        PeriodResStatusBean row = new PeriodResStatusBean();
        row.periodid = "3101";
        row.courseid = "201";
        row.coursename = "Phonics Fun";
        row.resize = 1024;
        row.iscatalogable = 1;
        row.downloadstate = CourseResManager.STATE_FINISHED;
        new PeriodResStatusDao().save(row);
        CourseCacheListAcivity cached = Robolectric.buildActivity(CourseCacheListAcivity.class).setup().get();
        // One finished course gives two rows, a title and the course itself; this holds only if no
        // other finished rows remain from earlier tests.
        assertEquals(2, cached.cacheList.size()); // the title and the course
        // In this order the three clicks enter editing, select all rows and then confirm deletion,
        // as the next assertion checks.
        cached.findViewById(R.id.btn_editdel).performClick();
        cached.findViewById(R.id.alldel).performClick();
        cached.findViewById(R.id.canceldel).performClick();
        assertNull(new PeriodResStatusDao().findByPeriodId("3101"));
        assertEquals(View.VISIBLE, cached.findViewById(R.id.found_layout).getVisibility());
    }
}
