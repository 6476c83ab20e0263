/*
 * Exercises the Texthomework screen for text homework step 4006 of course 201 against the
 * StandInServer, with member 1001 saved before each test. step builds the Stepinfo every test
 * passes under the stepinfo extra. One test plays the homework's sound through a
 * RadioPlaybackService bound to the screen and checks that leaving the screen stops it. The others
 * drive the submit button, checking the refusal of empty text, a confirmed submit reaching the
 * server's homeworks row, and the refusal when the step never loaded.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;

import server.StandInServer;

/** The text homework step: an empty text is refused; a written one is handed in and submitted; leaving stops its sound. */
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
    public void leavingTheStepStopsItsHomeworksSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every media source reports a 5000 ms duration with no preparation delay, so the player
        // can prepare and play without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent play = new Intent(app, RadioPlaybackService.class).setAction(RadioPlaybackService.ACTION_SELECT_PROGRAM_LIST)
                .putExtra(RadioPlaybackService.EXTRA_PROGRAM_LIST, (Serializable) new Program("http://127.0.0.1:9/files/cat.wav", Programintent.MYHOMEWORK_TYPE));
        RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, play).create().startCommand(0, 1).get();
        // Any bindService for RadioPlaybackService now hands back this service's binder, so the
        // screen talks to the same instance whose player is checked.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlaybackService.class), service.binder);
        ActivityController<Texthomework> screen = Robolectric.buildActivity(Texthomework.class, new Intent().putExtra("stepinfo", step())).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(service.player.isPlaying());
        // Pausing, stopping and destroying the screen in that order is how it is left; the player
        // must be stopped once the main looper idles.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(service.player.isPlaying());
    }

    /**
     * The server's homeworks row for this step is looked up by step_id 4006 in the submit test.
     */
    private static Stepinfo step() {
        Stepinfo step = new Stepinfo();
        step.setStep_id("4006");
        step.setStep_type("6");
        step.setStep_name("Text homework");
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        step.setStep_status("0");
        step.setSubmit_homework("1");
        return step;
    }

    @Test
    public void writtenHomeworkIsSubmitted() throws Exception {
        Texthomework screen = Robolectric.buildActivity(Texthomework.class, new Intent().putExtra("stepinfo", step())).setup().get();
        // the screen's homework answer, not only the stand-in's row: the submit reads it
        waitFor(() -> ReflectionHelpers.getField(screen, "homeworkResponse") != null);

        screen.rightOneLayout.performClick();
        // An empty answer is refused with a toast asking for text first.
        assertEquals("亲，请先输入评语~", ShadowToast.getTextOfLatestToast());

        screen.editInfo.setText("My family has four people");
        screen.rightOneLayout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is read once and then polled, so the wait only passes if that same JsonObject
        // gets status 1; its list must then hold the typed text.
        JsonObject homework = server.store.where("homeworks", "step_id", "4006").get(0);
        waitFor(() -> "1".equals(homework.get("status").getAsString()));
        assertTrue(homework.getAsJsonArray("list").toString().contains("My family has four people"));
    }

    @Test
    public void homeworkHandedInWhenTheStepDidNotLoadIsNotSent() throws Exception {
        // no network: the step's models and its homework don't come back
        server.stop();
        // Nulling the field hands tearDown's stopServer null instead of the server already stopped
        // here.
        server = null;
        Texthomework screen = Robolectric.buildActivity(Texthomework.class, new Intent().putExtra("stepinfo", step())).setup().get();

        screen.editInfo.setText("My family has four people");
        screen.rightOneLayout.performClick();
        // With the step's data never loaded, the handed-in text is met with the not-loaded toast.
        assertEquals("作业信息未加载，请稍后再试~", ShadowToast.getTextOfLatestToast());
    }
}
