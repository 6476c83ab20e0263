/*
 * Checks the start screen's consent banner and where it sends the user next: login without a
 * stored member, home with one, and the page a push extra names. Before each test stored data and
 * the consent flag are reset and runtime permissions granted; the server field is static and
 * stopped once after all tests. Tests that need consent either click agree on a first start screen
 * or write the flag directly.
 */
package com.lanmetro.pbook.startWith;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.nextStartedActivity;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursestep.BralaBexStepActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppCache;
import app.util.PrefsStore;
import com.lanmetro.pbook.ApplicationController;
import server.StandInServer;

/** The start screen: consent banner, then routing to login or home by the stored member. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartActivityTest {
    /**
     * Static so the one server lasts across tests and can be stopped in the AfterClass method.
     */
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // the app keeps its first Application as the shared instance, so stored data outlives a test
        AppCache.clearAll();
        // Clearing the consent flag makes each test start with the banner showing.
        new PrefsStore(ApplicationController.getInstance(), "isShowProtocol").putObject("isShowProtocol", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
    }

    @org.junit.After
    public void forgetMember() {
        // Clearing again after each test keeps a saved member from reaching the next test through
        // the shared Application.
        AppCache.clearAll();
    }

    @AfterClass
    public static void tearDown() {
        stopServer(server);
        server = null;
    }

    @Test
    public void agreeingWithoutMemberOpensLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_protocol).getVisibility());
        click(start.findViewById(R.id.tv_agree));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With no stored member the start screen opens login with source "0" and finishes itself.
        assertEquals("0", next.getStringExtra("source"));
        assertTrue(start.isFinishing());
        assertTrue(StartActivity.isProtocolAccepted());
    }

    @Test
    public void decliningClosesWithoutGoingOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.findViewById(R.id.tv_out));
        assertTrue(start.isFinishing());
        // Declining starts nothing at all and leaves consent unrecorded.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(!StartActivity.isProtocolAccepted());
    }

    @Test
    public void storedMemberAfterConsentOpensOneHome() throws Exception {
        saveMember("1001", "13800000001");
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(first.findViewById(R.id.tv_agree));
        // Whatever the first screen started is taken off so that only the second screen's start is
        // read below.
        nextStartedActivity(first);
        // the consent is kept: the next start goes on without the banner
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling lets the second screen act on the stored consent and hide the banner.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, start.findViewById(R.id.ll_protocol).getVisibility());
        Intent next = nextStartedActivity(start);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // one home screen: nothing else is started once the worker is done
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void pushCodeOpensItsPage() {
        // Consent is given on a first screen with no member stored, and the login it starts is
        // discarded.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(first.findViewById(R.id.tv_agree));
        shadowOf(first).getNextStartedActivity();
        Intent push = new Intent().putExtra("TYPE_YOUMENG_PUSH", "002002_201");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity.class.getName(),
                next.getComponent().getClassName());
        // The 201 after the underscore in the push value arrives as courseid, and the start screen
        // finishes.
        assertEquals("201", next.getStringExtra("courseid"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void paperPushOpensThePaper() throws Exception {
        saveMember("1001", "13800000001");
        // Consent is written straight into the stored flag here instead of being clicked on a
        // first screen.
        new PrefsStore(ApplicationController.getInstance(), "isShowProtocol").putObject("isShowProtocol", Boolean.TRUE);
        // 003001, style 4, paper 701, course 201, paper style 1, message 702
        Intent push = new Intent().putExtra("TYPE_YOUMENG_PUSH", "003001_4_701_201_1_702");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, push).setup().get();
        Intent next = nextStartedActivity(start);
        assertEquals(com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity.class.getName(), next.getComponent().getClassName());
        // The paper id 701 from the push value reaches the paper screen as paperid.
        assertEquals("701", next.getStringExtra("paperid"));
    }

    @Test
    public void stepPushOpensItsStep() throws Exception {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(first.findViewById(R.id.tv_agree));
        // The member is saved after the consent click, so the first screen has already routed
        // without one; only the push start sees the member.
        saveMember("1001", "13800000001");
        // course 201, step 4012 (its song), message 702
        Intent push = new Intent().putExtra("TYPE_YOUMENG_PUSH", "002003_201_4012_702");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, push).setup().get();
        Intent step = nextStartedActivity(start);
        assertEquals(BralaBexStepActivity.class.getName(), step.getComponent().getClassName());
        // The step travels as a Serializable Stepinfo whose id is the push value's 4012.
        assertEquals("4012", ((Stepinfo) step.getSerializableExtra("stepinfo")).getStep_id());
    }
}
