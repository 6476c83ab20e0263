package com.lanmetro.pbook.activity.courseactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.intentbean.Intent2SteplistBean;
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

/** The steps of a period, as the course contents open them; a paid period's steps stay closed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SteplistActivityTest {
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
        waitFor(() -> header.getText().toString().contains("/"));
        assertEquals("1/4", header.getText().toString());
    }

    @Test
    public void lockedPeriodsStepsAreNotGiven() throws Exception {
        TextView header = open("202", "3202");
        String before = header.getText().toString();
        waitFor(() -> header.getText().toString().contains("/"));
        assertEquals(before, header.getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
