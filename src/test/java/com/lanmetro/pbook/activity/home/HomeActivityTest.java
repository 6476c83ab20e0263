/*
 * Robolectric tests of HomeActivity's tab bar, which changes with the cached member: with no
 * member the me tab leads to login, and a leader id shows the office tab. Each tab's entries must
 * start their screens. setUp gets the server from useStandIn, clears AppCache and reopens
 * ButterKnife clicks, and forgetMember clears AppCache again after each test. The static server is
 * stopped once after the class. Each test saves its member with the member helper before building
 * the activity, because the screen reads it during setup().
 */
package com.lanmetro.pbook.activity.home;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.login.LoginActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.util.AppCache;
import server.StandInServer;

/** The home shell: its tabs by member, the Learn tab's classes and courses, double back to leave. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {
    /**
     * Static so one server serves the whole class; it is stopped only in the AfterClass method.
     */
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        AppCache.clearAll();
        openButterKnifeClicks();
    }

    /**
     * ButterKnife's click debouncing is static and is reopened by a message on the main looper that
     * a test may never run; it is opened before the clicks on ButterKnife-bound views.
     */
    private static void openButterKnifeClicks() throws Exception {
        // The private static field is opened by reflection; the null receiver in setBoolean works
        // because the field is static.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @org.junit.After
    public void forgetMember() {
        AppCache.clearAll();
    }

    @AfterClass
    public static void tearDown() {
        stopServer(server);
        server = null;
    }

    /**
     * Only id, phone and leader id are set: an empty leader id gives a member without the office
     * tab, and 501 gives one with it.
     */
    private static void member(String id, String phone, String leaderId) {
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id(id);
        member.setCustomer_phone(phone);
        member.setLeader_id(leaderId);
        AppCache.saveMember(member);
    }

    @Test
    public void officeTabOnlyForTeacher() {
        member("1001", "13800000001", "");
        HomeActivity student = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, student.findViewById(R.id.ll_main_tab_office).getVisibility());
        member("1002", "13800000002", "501");
        // A second HomeActivity is built after the second save so that it reads member 1002.
        HomeActivity teacher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.ll_main_tab_office).getVisibility());
    }

    @Test
    public void meTabWithoutMemberAsksForLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // setUp cleared AppCache and no member was saved, so the me tab starts LoginActivity.
        home.findViewById(R.id.ll_main_tab_me).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void learnTabShowsMyClassesAndCourses() throws Exception {
        member("1001", "13800000001", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView classes = home.findViewById(R.id.lv_class);
        ListView courses = home.findViewById(R.id.lv_course);
        // the lists show from the start: their rows come with the server's answers
        idleUntil(() -> classes.getAdapter().getCount() > 0 && courses.getAdapter().getCount() > 0);
        assertTrue(classes.getVisibility() == View.VISIBLE && courses.getVisibility() == View.VISIBLE);
        // Member 1001 has exactly one class and one course on the server.
        assertEquals(1, classes.getAdapter().getCount());
        assertEquals(1, courses.getAdapter().getCount());
        click(home.findViewById(R.id.iv_scan));
        assertEquals(com.lanmetro.pbook.activity.home.scan.ScanCourseV2Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheMemberAndItsEntries() throws Exception {
        member("1001", "13800000001", "");
        // The cached member is read back, renamed and saved again, so the me tab's account text
        // must show Lily.
        LoginBackVo lily = AppCache.getMember();
        lily.setCustomer_name("Lily");
        AppCache.saveMember(lily);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_main_tab_me));
        assertEquals("Lily", ((android.widget.TextView) home.findViewById(R.id.tv_account)).getText().toString());
        click(home.findViewById(R.id.ll_info));
        assertEquals(com.lanmetro.pbook.activity.home.information.ui.EditInformationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Reopened before the second ButterKnife-bound click, because the first click closed the
        // debouncing flag and the message that reopens it may not have run.
        openButterKnifeClicks();
        click(home.findViewById(R.id.ll_setting));
        assertEquals(com.lanmetro.pbook.activity.myactivity.MyNewMySettingActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabKeepsItsRowsAboveTheTabBarWithACameraPhoto() throws Exception {
        member("1001", "13800000001", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_main_tab_me));
        View setting = home.findViewById(R.id.ll_setting);
        View me = (View) setting.getParent();
        ((ImageView) me.findViewById(R.id.iv)).setImageBitmap(Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888));
        // Once no layout is pending, the heights and bottoms compared next are final.
        waitFor(() -> !me.isLayoutRequested());
        assertTrue(setting.getHeight() > 0 && setting.getBottom() <= me.getHeight());
    }

    @Test
    public void officeTabOpensTheTeachersClasses() {
        member("1002", "13800000002", "501");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.ll_main_tab_office));
        home.findViewById(R.id.tv_my_class).performClick();
        assertEquals(com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackLeavesForTheLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back starts nothing, and the same event sent again starts an Intent in the
        // home category, which leaves for the launcher.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }
}
