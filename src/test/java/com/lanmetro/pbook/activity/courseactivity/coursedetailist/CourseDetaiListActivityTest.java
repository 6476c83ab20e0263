package com.lanmetro.pbook.activity.courseactivity.coursedetailist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler.Lessionlist2Activity;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.stats.StatisHelper;
import app.util.AppCache;
import server.StandInServer;

/** The contents of a course: its periods with their locks, as CourseDetaiListActivity.launch opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseDetaiListActivityTest {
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

    /** Opens the screen as CourseDetaiListActivity.launch does from another screen. */
    private CourseDetaiListActivity open(String courseId, String name, String showLesson) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetaiListActivity.launch(caller, courseId, name, null, showLesson);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(CourseDetaiListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetaiListActivity.class, intent).setup().get();
    }

    @Test
    public void paidCoursesPeriodsAreLockedButTheTrialOne() throws Exception {
        CourseDetaiListActivity activity = open("202", "Story Time", null);
        waitFor(() -> activity.getPeriodList() != null);
        List<Periodlistinfo> periods = activity.getPeriodList().getRlt_data().getList();
        assertEquals(2, periods.size());
        assertEquals("0", periods.get(0).getPeriod_lock());
        assertEquals("1", periods.get(1).getPeriod_lock());
    }

    @Test
    public void freeCourseIsOpen() throws Exception {
        CourseDetaiListActivity activity = open("201", "Phonics Fun", null);
        waitFor(() -> activity.getPeriodList() != null);
        for (Periodlistinfo p : activity.getPeriodList().getRlt_data().getList()) assertEquals("0", p.getPeriod_lock());
    }

    @Test
    public void courseInLessonsOpensItsLessonList() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetaiListActivity.launch(caller, "201", "Phonics Fun", null, "1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(Lessionlist2Activity.class.getName(), intent.getComponent().getClassName());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
