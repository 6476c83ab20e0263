package com.lanmetro.pbook.activity.courseactivity.garbedor;

import static com.lanmetro.pbook.TestSupport.idleUntil;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.audio.AudioConfig;
import server.StandInServer;
import server.StepRoutes;

/** The read-aloud step (23): a page read into the microphone is uploaded with the words recognised in it (its label back to 点击录音), and the finish page submits the step. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GarbeDorRecordingTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", "13800000001");
        // the start screen, which makes the app's record folder, is not run: the recording goes to a temporary file
        AudioConfig.followReadAudioPath = File.createTempFile("followread", ".wav").getPath();
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        stopServer(server);
    }

    @Test
    public void readPageIsUploadedAndTheFinishPageSubmitsTheStep() throws Exception {
        // the microphone hears "the banana" (espeak-ng, 16 kHz 16-bit mono WAV), then silence
        byte[] wav = Files.readAllBytes(Paths.get(getClass().getResource("/speech/the-banana.wav").toURI()));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int at = 44;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++, at++) {
                    data[i] = at < wav.length ? wav[at] : 0;
                }
                return size;
            }
        });
        Stepinfo step = new Stepinfo();
        step.setStep_id("4023");
        step.setStep_type("23");
        step.setStep_properties("score");
        step.setCourse_id("201");
        GarbeDorActivity activity = Robolectric.buildActivity(GarbeDorActivity.class,
                new Intent().putExtra("stepinfo", step)).setup().get();
        waitFor(() -> activity.pageBeans.size() == 3);
        JsonObject homework = StepRoutes.homework(server.store, "1001", "4023", "201");

        activity.pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        TextView label = activity.adapter.fragments.get(1).rootView.findViewById(R.id.txt_domyrecord);
        activity.adapter.fragments.get(1).rootView.findViewById(R.id.img_dorecord).performClick();
        waitFor(() -> activity.recorder.isRecording());
        assertEquals(activity.getString(R.string.click_end), label.getText().toString());
        Thread.sleep(1500);
        // the recording ends by itself (as on silence or at its time limit), not by a tap on its layer
        activity.recorder.stop();
        // recognition takes seconds (sphinx4 loads its model on the first)
        idleUntil(() -> homework.getAsJsonArray("list").size() == 1);
        waitFor(() -> homework.getAsJsonArray("list").size() == 1 && activity.pageBeans.get(1).homeworkItem != null);
        JsonObject read = homework.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("the banana", read.get("homework_desc").getAsString());
        // three stars: the page's text, "banana", is all in what was recognised
        assertEquals(":3", read.get("step_properties_scores").getAsString());
        assertEquals(activity.getString(R.string.click_record), label.getText().toString());

        activity.pager.setCurrentItem(2);
        waitFor(() -> "1".equals(homework.get("status").getAsString()));
    }
}
