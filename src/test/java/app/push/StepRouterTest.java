/*
 * Checks that StepRouter's dispatchStep starts the right screen for a Stepinfo's step type. Each
 * listed type starts its activity with the step in the "stepinfo" extra, and an unlisted type
 * calls the host's onUnknownStep instead. Types 24 and 1 start their screens only after a round
 * trip to the server that useStandIn returns. Each test builds a fresh router whose host hands
 * back a plain Robolectric activity, whose shadow records the intents it starts. The server lives
 * in a static field across tests and is stopped once, after the class.
 */
package app.push;

import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanmetro.pbook.activity.courseactivity.CourseWebTestActivity;
import com.lanmetro.pbook.activity.courseactivity.EnglishPointRead2Activity;
import com.lanmetro.pbook.activity.courseactivity.FlashcardActivity;
import com.lanmetro.pbook.activity.courseactivity.HFXVideoPlayerActivity;
import com.lanmetro.pbook.activity.courseactivity.PointreadActivity;
import com.lanmetro.pbook.activity.courseactivity.StepageActivity;
import com.lanmetro.pbook.activity.courseactivity.courselearnsing.CourseLearnSingActivity;
import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexStepActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.DragPageActivity;
import com.lanmetro.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.lanmetro.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.lanmetro.pbook.activity.courseactivity.shakepage.ShakepageActivity;
import com.lanmetro.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.lanmetro.pbook.activity.telralio.TelraLioActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.util.AppCache;
import server.StandInServer;

/** The step machinery: StepRouter opens the screen of each step type, the video after its model is loaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StepRouterTest {
    private static StandInServer server;
    private Activity activity;
    /**
     * Set only by the host's onUnknownStep, so it starts false in the fresh instance JUnit makes
     * for each test.
     */
    private boolean unknown;
    private StepRouter router;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // setup() takes the activity through create, start and resume, so it can start activities
        // and its shadow records them.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // StepRouter calls this host for the activity it starts screens from, and for a type it
        // does not handle.
        router = new StepRouter(new StepRouter.StepHost() {
            @Override
            public Activity onGetContext() {
                return activity;
            }

            @Override
            public void onUnknownStep() {
                unknown = true;
            }
        });
    }

    @AfterClass
    public static void stopStandIn() {
        stopServer(server);
        server = null;
    }

    @Test
    public void eachStepTypeOpensItsScreenWithTheStep() {
        // Pairs of step type and expected activity: 5, 11 and 14 share RepeatreadActivity, and 18
        // and 21 share FollowReadActivity. Types 1 and 24 are left to the tests below, which go
        // through the server.
        Object[][] screens = {
                {"3", PointreadActivity.class}, {"4", StepageActivity.class}, {"5", RepeatreadActivity.class},
                {"7", CourseWebTestActivity.class}, {"8", EnglishPointReadActivity.class}, {"9", FlashcardActivity.class},
                {"10", EnglishPointRead2Activity.class}, {"11", RepeatreadActivity.class}, {"12", BralaBexStepActivity.class},
                {"13", CourseLearnSingActivity.class}, {"14", RepeatreadActivity.class}, {"15", DragPageActivity.class},
                {"16", ShakepageActivity.class}, {"17", TelraLioActivity.class}, {"18", FollowReadActivity.class},
                {"21", FollowReadActivity.class},
        };
        for (Object[] screen : screens) {
            // The id is "40" plus the type, so type "9" gives step "409" and "17" gives "4017",
            // one distinct id per row.
            Stepinfo step = step("40" + screen[0], (String) screen[0]);
            router.dispatchStep(step);
            // getNextStartedActivity takes the recorded intent off the shadow, so each pass sees
            // only what its own dispatch started. A type that starts nothing gives null and fails
            // with the type in the message.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull("step type " + screen[0], next);
            assertEquals("step type " + screen[0], ((Class<?>) screen[1]).getName(), next.getComponent().getClassName());
            // Only step ids are compared, since the extra comes back as a separate Stepinfo read
            // by getSerializableExtra.
            assertEquals(step.getStep_id(), ((Stepinfo) next.getSerializableExtra("stepinfo")).getStep_id());
        }
    }

    @Test
    public void unknownStepTypeIsToldToTheHost() {
        // Type "99" is not in the table above; only the host's flag is checked.
        router.dispatchStep(step("4999", "99"));
        assertTrue(unknown);
    }

    @Test
    public void syllableStepWhoseHomeworkIsRefusedOpensItsScreen() throws Exception {
        AppCache.clearAll(); // nobody is logged in: the homework query is refused
        router.dispatchStep(step("4024", "24"));
        // This screen opens only after the server answers, so the started intent is read with
        // nextStartedActivity from TestSupport.
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(SyllableActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void trialVideoStepLoadsItsModelThenOpensThePlayer() throws Exception {
        Stepinfo step = step("4001", "1");
        // Marks a trial step; the expected title and video address come from the server's data for
        // step 4001.
        step.setIstry(true);
        router.dispatchStep(step);
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(HFXVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Apple song", next.getStringExtra("title"));
        // Only the suffix is checked, because the address begins with the server's own location.
        assertTrue(next.getStringExtra("videosrc").endsWith("/files/lesson.mp4"));
    }

    @Test
    public void unlearnedVideoStepIsRecordedAsLearnedThenOpened() throws Exception {
        // A logged-in member is needed to record the step; the "0" status that step() sets is the
        // unlearned state the test name refers to.
        saveMember("1001", "13800000001");
        router.dispatchStep(step("4037", "1"));
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(HFXVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one learnedsteps row for 4037 shows the step was recorded once before the player
        // opened.
        assertEquals(1, server.store.where("learnedsteps", "step_id", "4037").size());
    }

    /**
     * Course 201 and status "0" are the same for every step built here; only the id and type vary.
     */
    static Stepinfo step(String id, String type) {
        Stepinfo step = new Stepinfo();
        step.setStep_id(id);
        step.setStep_type(type);
        step.setCourse_id("201");
        step.setStep_status("0");
        return step;
    }
}
