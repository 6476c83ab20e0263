/*
 * Seeds the StandInServer store with two handed-in audio homeworks for step 4021 of course 201,
 * one by the saved member 1001 and one by member 1003. It then opens MyHomeworkRecordActivity and
 * OtherChildRecordActivity with the same course and step extras. Each screen's list should settle
 * at one row, so each screen lists only one of the two records.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkrecord;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StandInServer;

/** A step's homework records: my own handed-in homework, and the other children's. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkRecordsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
        handIn("1001");
        handIn("1003");
    }

    /**
     * Builds a record with hc_id "9" plus the member (for example "91001") and a single audio item
     * served from the server's /files route.
     */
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
        stopServer(server);
    }

    @Test
    public void myRecordsAndTheOtherChildren() throws Exception {
        Intent open = new Intent().putExtra("courseid", "201").putExtra("stepid", "4021");
        MyHomeworkRecordActivity mine = Robolectric.buildActivity(MyHomeworkRecordActivity.class, open).setup().get();
        // The adapter is null until the first page returns, so it is null-checked before its count
        // is read.
        waitFor(() -> mine.listRefresher.adapter != null && mine.listRefresher.adapter.getCount() == 1);

        // The same intent is reused, so both screens ask for the same course and step.
        OtherChildRecordActivity others = Robolectric.buildActivity(OtherChildRecordActivity.class, open).setup().get();
        waitFor(() -> others.listRefresher.adapter != null && others.listRefresher.adapter.getCount() == 1);
    }
}
