package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.course.Stepinfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The text homework step: an empty text is refused; a written one is handed in and submitted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TexthomeworkTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void writtenHomeworkIsSubmitted() throws Exception {
        Stepinfo step = new Stepinfo();
        step.setStep_id("4006");
        step.setStep_type("6");
        step.setStep_name("Text homework");
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        step.setStep_status("0");
        step.setSubmit_homework("1");
        Texthomework screen = Robolectric.buildActivity(Texthomework.class, new Intent().putExtra("stepinfo", step)).setup().get();
        waitFor(() -> !server.store.where("homeworks", "step_id", "4006").isEmpty());
        ShadowLooper.idleMainLooper();

        screen.rightOneLayout.performClick();
        assertEquals("亲，请先输入评语~", ShadowToast.getTextOfLatestToast());

        screen.editInfo.setText("My family has four people");
        screen.rightOneLayout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsonObject homework = server.store.where("homeworks", "step_id", "4006").get(0);
        waitFor(() -> "1".equals(homework.get("status").getAsString()));
        assertTrue(homework.getAsJsonArray("list").toString().contains("My family has four people"));
    }
}
