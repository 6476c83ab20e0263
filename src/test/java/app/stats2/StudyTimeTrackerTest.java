/*
 * Follows StudyTimeTracker from a step screen's recordStep calls to the server's studytimes store.
 * The upload runs either from creating BgmonitorService or from a direct uploadStepTimes call.
 * Judging by the steps, recordStep with 1 opens a visit and with 2 closes it, and the tracker
 * keeps its visits in statisDao. The second test stops its server so the first upload fails, then
 * starts another and checks that the kept visit is sent and then dropped.
 */
package app.stats2;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.service.BgmonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

/** A step screen's study time: kept while the screen is open, uploaded by the background service's timer. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimeTrackerTest {

    @Test
    public void anOpenStepIsUploadedWithItsTimesAndStaysOpenUntilTheScreenCloses() throws Exception {
        StandInServer server = useStandIn(null);
        try {
            saveMember("1001", "13800000001");
            Stepinfo step = step();
            // the step screen's onResume
            StudyTimeTracker screen = new StudyTimeTracker();
            screen.recordStep(step, 1);

            // Creating the service starts its timer; waitFor then polls until the server holds one
            // visit.
            Robolectric.buildService(BgmonitorService.class).create();
            waitFor(() -> server.store.list("studytimes").size() == 1);
            JsonObject visit = server.store.list("studytimes").get(0).getAsJsonObject();
            assertEquals("4026", visit.get("step_id").getAsString());
            assertEquals("3102", visit.get("period_id").getAsString());
            // A length of 19 matches a time written as yyyy-MM-dd HH:mm:ss.
            assertEquals(19, visit.get("end_time").getAsString().length());

            // uploaded, the visit is open again from now on; the screen's onPause closes it
            waitFor(() -> screen.statisDao.findUnfinishedByStepId("4026").size() == 1);
            screen.recordStep(step, 2);
            // After the screen's closing recordStep, no unfinished visit is left for 4026.
            assertEquals(0, screen.statisDao.findUnfinishedByStepId("4026").size());
        } finally {
            stopServer(server);
        }
    }

    @Test
    public void aVisitWhoseUploadFailsIsSentWithTheNextUpload() throws Exception {
        StandInServer offline = useStandIn(null);
        // Once stopped, requests to this server's address fail.
        offline.stop(); // no network: the timer's upload fails
        saveMember("1001", "13800000001");
        Stepinfo step = step();
        StudyTimeTracker screen = new StudyTimeTracker();
        screen.recordStep(step, 1);
        // Opened and then closed, so a finished visit waits in statisDao for the upload.
        screen.recordStep(step, 2);
        Handler timer = new Handler(Looper.getMainLooper());
        screen.uploadStepTimes(timer);
        // Waits for the log line under tag GXT that the test takes as the failed timer upload.
        waitFor(() -> ShadowLog.getLogsForTag("GXT").stream().anyMatch(log -> "定时上传失败".equals(log.msg)));

        // A new server for the retry; what it receives must be the visit kept from the failed
        // upload.
        StandInServer server = useStandIn(null);
        try {
            screen.uploadStepTimes(timer);
            waitFor(() -> !server.store.list("studytimes").isEmpty());
            assertEquals("4026", server.store.list("studytimes").get(0).getAsJsonObject().get("step_id").getAsString());
            // once sent, the visit is dropped
            waitFor(() -> screen.statisDao.findAll().isEmpty());
        } finally {
            stopServer(server);
        }
    }

    /** Course 201's special-effects point read, step 4026 of period 3102. */
    private static Stepinfo step() {
        Stepinfo step = new Stepinfo();
        step.setStep_id("4026");
        step.setStep_type("26");
        step.setCourse_id("201");
        step.setPeriod_id("3102");
        return step;
    }
}
