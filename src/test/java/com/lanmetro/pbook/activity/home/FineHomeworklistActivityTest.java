package com.lanmetro.pbook.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmetro.pbook.bean.home.FineHomeworkBean;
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

/** The showcase homework: the shared homework from the server, and one opened with its lesson. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FineHomeworklistActivityTest {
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
    public void sharedHomeworkOpensItsPage() throws Exception {
        FineHomeworklistActivity list = Robolectric.buildActivity(FineHomeworklistActivity.class).setup().get();
        waitFor(() -> FineHomeworklistActivity.getHomeworkList(list).size() == 1);
        FineHomeworkBean share = (FineHomeworkBean) FineHomeworklistActivity.getHomeworkList(list).get(0);
        assertEquals("Tom", share.getCustomer_name());

        Intent open = new Intent(list, LearningrecordActivity.class).putExtra("shareid", share.getShare_id());
        LearningrecordActivity record = Robolectric.buildActivity(LearningrecordActivity.class, open).setup().get();
        waitFor(() -> shadowOf(record.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(record.webView).getLastLoadedUrl().endsWith("/files/share.html"));
        assertEquals("Period 1 of Phonics Fun", record.periodNameView.getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
