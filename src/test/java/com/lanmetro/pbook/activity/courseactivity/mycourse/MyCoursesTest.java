package com.lanmetro.pbook.activity.courseactivity.mycourse;

import static org.junit.Assert.assertEquals;

import com.lanmetro.pbook.activity.courseactivity.freermd.FreeRmdCourseActivity;
import com.lanmetro.pbook.activity.myactivity.MycourseV2Activity;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.stats.StatisHelper;
import app.util.AppCache;
import server.StandInServer;

/** My courses (both screens) and the free and recommended courses, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyCoursesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("pbook.server", String.valueOf(server.port()));
        StatisHelper.useStandInServer();
        LoginBackVo member = new LoginBackVo();
        member.setCustomer_id("1001");
        member.setCustomer_phone("13800000001");
        AppCache.saveMember(member);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pbook.server");
    }

    @Test
    public void myCoursesAreTheOpenOnes() throws Exception {
        MyCourselistActivity recommended = Robolectric.buildActivity(MyCourselistActivity.class).setup().get();
        waitFor(() -> recommended.courseAdapter.getData().size() == 1);
        assertEquals("Phonics Fun", recommended.courseAdapter.getData().get(0).getCourse_name());

        MycourseV2Activity mine = Robolectric.buildActivity(MycourseV2Activity.class).setup().get();
        waitFor(() -> mine.refreshListView.getAdapterList().size() == 1);
        assertEquals(1, mine.refreshListView.getAdapterList().size());
    }

    @Test
    public void freeAndRecommendedCoursesAreListed() throws Exception {
        FreeRmdCourseActivity activity = Robolectric.buildActivity(FreeRmdCourseActivity.class).setup().get();
        waitFor(() -> activity.refreshListView.getAdapterList().size() == 3);
        assertEquals("Phonics Fun", ((CourseBean) activity.refreshListView.getAdapterList().get(0)).getCourse_name());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
