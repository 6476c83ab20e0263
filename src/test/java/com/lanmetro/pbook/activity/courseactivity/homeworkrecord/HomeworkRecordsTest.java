package com.lanmetro.pbook.activity.courseactivity.homeworkrecord;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

/** A step's homework records: my own handed-in homework, and the other children's. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkRecordsTest {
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
        handIn("1001");
        handIn("1003");
    }

    private void handIn(String member) {
        JsonObject item = new JsonObject();
        item.addProperty("homework_id", member + "-1");
        item.addProperty("path", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "9" + member);
        homework.addProperty("customer_id", member);
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4021");
        homework.addProperty("status", "1");
        homework.add("list", items);
        homework.add("steppropertylist", new JsonArray());
        server.store.list("homeworks").add(homework);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pbook.server");
    }

    @Test
    public void myRecordsAndTheOtherChildren() throws Exception {
        Intent open = new Intent().putExtra("courseid", "201").putExtra("stepid", "4021");
        MyHomeworkRecordActivity mine = Robolectric.buildActivity(MyHomeworkRecordActivity.class, open).setup().get();
        waitFor(() -> mine.listRefresher.adapter != null && mine.listRefresher.adapter.getCount() == 1);

        OtherChildRecordActivity others = Robolectric.buildActivity(OtherChildRecordActivity.class, open).setup().get();
        waitFor(() -> others.listRefresher.adapter != null && others.listRefresher.adapter.getCount() == 1);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }
}
