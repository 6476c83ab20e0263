/*
 * Tests HomeworkpicActivity under Robolectric against a StandInServer whose store holds the
 * homework records the screen reads and updates. Each test saves member 1001, then opens step 4002
 * through open(), which waits until the step model and homework have loaded. It then acts as a
 * user would: it hands picked files to ImagePickCallback.onResult, taps submit and confirms the
 * dialog. Finally it checks the views and the store's homeworks list. The main looper is paused,
 * so posted UI work runs only when idled, and every asynchronous result is awaited with waitFor
 * rather than asserted at once.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.homeworkpic.adapter.GridImageAdapter;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import engine.GlideEngine;
import server.StandInServer;
import server.StepRoutes;

/**
 * The photo homework step shows the pictures handed in and, once reviewed, the teacher's comment;
 * a submit shows its status and lets the page go; each confirmed submit is sent once and answered;
 * each picked picture is sent once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkpicActivityTest {
    /**
     * Set in setUp from useStandIn, which is given the previous value, and stopped in tearDown;
     * the no-network test stops it early and clears it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        // The photo step tests save member 1001 with a null second argument, where other tests
        // pass a phone number.
        saveMember("1001", null);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void reviewedPhotoHomeworkShowsTheComment() throws Exception {
        // One handed-in picture, served from the test server's /files route through server.port(),
        // so the grid can load it over the network.
        JsonObject picture = new JsonObject();
        picture.addProperty("homework_id", "801-1");
        picture.addProperty("path", "http://127.0.0.1:" + server.port() + "/files/apple.png");
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "801");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4002");
        // A record with status 4 that carries a teacher name and comment, which is the case in
        // which the comment layout is expected to show.
        homework.addProperty("status", "4");
        homework.addProperty("submit_times", "1");
        homework.addProperty("max_times", "3");
        homework.addProperty("teacher_name", "Ms Wang");
        homework.addProperty("teacher_desc", "Nice photos");
        homework.add("list", pictures);
        homework.add("steppropertylist", new JsonArray());
        // Added straight to the store before the screen opens, so the first homework request
        // returns it.
        server.store.list("homeworks").add(homework);

        HomeworkpicActivity screen = open();
        TextView comment = screen.findViewById(R.id.teacher_desc);
        waitFor(() -> "Nice photos".equals(comment.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comment_layout).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture and the add cell
    }

    @Test
    public void submittedPhotoHomeworkShowsItsStatusAndCanBeLeft() throws Exception {
        HomeworkpicActivity screen = open();
        // ImagePickCallback is an inner class, so it is built on the screen instance; calling
        // onResult directly gives the screen one picked file as the picture selector would on
        // return.
        screen.new ImagePickCallback(null).onResult(Arrays.asList(picture("a")));
        // Submit first shows a confirmation dialog; only its positive button sends the homework.
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView status = screen.findViewById(R.id.status_text);
        waitFor(() -> status.getVisibility() == View.VISIBLE && "作业已提交".equals(status.getText().toString()));
        // Back after a completed submit finishes the screen instead of holding the user on it.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        // The stored record for step 4002 holds exactly one picture, so the single pick was sent
        // once.
        assertEquals(1, server.store.where("homeworks", "step_id", "4002").get(0).getAsJsonArray("list").size());
    }

    @Test
    public void eachConfirmedSubmitIsSentOnceAndAnswered() throws Exception {
        HomeworkpicActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The server's record for this member, step and course, read after each round to see what
        // each submit changed.
        JsonObject homework = StepRoutes.homework(server.store, "1001", "4002", "201");
        for (int times = 1; times <= 2; times++) {
            // Each round starts from the pictures the grid already shows and adds one new file,
            // since the selector returns its whole selection: round 1 hands over 1 picture, round
            // 2 hands over 2.
            List<LocalMedia> picks = new ArrayList<>(((GridImageAdapter) grid.getAdapter()).getData());
            picks.add(picture("p" + times));
            screen.new ImagePickCallback(null).onResult(picks);
            screen.findViewById(R.id.submit).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The wait needs a dialog other than the confirmation, so the confirmation still
            // showing cannot satisfy it; the new dialog is the server's answer.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("提交成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // submit_times equals the round number (1, then 2), so each confirmed submit reached
            // the server exactly once.
            assertEquals(String.valueOf(times), homework.get("submit_times").getAsString());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // times changes in the loop, so its value is copied to a final local for the lambda.
            int shown = times;
            waitFor(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == shown);
        }
    }

    @Test
    public void secondVisitToTheSelectorSendsEachPictureOnce() throws Exception {
        // A picture already on the record, with its own homework_id and model_id, which the grid
        // shows before any pick.
        JsonObject kept = new JsonObject();
        kept.addProperty("homework_id", "801-1");
        kept.addProperty("model_id", "5003");
        kept.addProperty("path", "http://127.0.0.1:" + server.port() + "/files/apple.png");
        JsonObject homework = StepRoutes.homework(server.store, "1001", "4002", "201");
        homework.getAsJsonArray("list").add(kept);
        HomeworkpicActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.recycler);
        waitFor(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == 1);
        // the selector is handed the pictures shown, and its result holds them again
        List<LocalMedia> shown = new ArrayList<>(((GridImageAdapter) grid.getAdapter()).getData());
        shown.add(picture("a"));
        // Two results in a row, each repeating the earlier pictures: first [kept, a], then [kept,
        // a, b].
        screen.new ImagePickCallback(null).onResult(new ArrayList<>(shown));
        shown.add(picture("b"));
        screen.new ImagePickCallback(null).onResult(new ArrayList<>(shown));
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        // Three items (kept, a and b) means the pictures repeated in the second result were not
        // added again.
        assertEquals(3, homework.getAsJsonArray("list").size());
    }

    @Test
    public void handedInPictureShownAsALongImageFillsThePreview() throws Exception {
        // the picture library's preview of a very tall picture shows its long-image view, not the photo view
        HomeworkpicActivity screen = open();
        SubsamplingScaleImageView longView = new SubsamplingScaleImageView(screen);
        List<String> told = new ArrayList<>();
        // The picture is loaded with both a plain ImageView and the long-image view; the test
        // expects the long view to get the bitmap and the callback to report loading, then loaded.
        GlideEngine.createGlideEngine().loadImage(screen, "http://127.0.0.1:" + server.port() + "/files/apple.png",
                new ImageView(screen), longView, new OnImageCompleteCallback() {
                    @Override
                    public void onShowLoading() {
                        told.add("loading");
                    }

                    @Override
                    public void onHideLoading() {
                        told.add("loaded");
                    }
                });
        waitFor(longView::hasImage);
        assertEquals(Arrays.asList("loading", "loaded"), told);
    }

    @Test
    public void withoutNetworkBackStillLeavesThePage() throws Exception {
        // Stopping the server before the screen opens makes every request fail.
        stopServer(server);
        server = null;
        // Built directly rather than through open(), which would wait for homework that never
        // arrives.
        HomeworkpicActivity screen = Robolectric.buildActivity(HomeworkpicActivity.class, new Intent().putExtra("stepinfo", step())).setup().get();
        // the step's homework never came: back asks for it again, and that failing too lets the page go
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(screen::isFinishing);
    }

    /** Opens the step and waits for its step model and homework, which a submit reads, as a user sees them before a tap. */
    private static HomeworkpicActivity open() throws Exception {
        HomeworkpicActivity screen = Robolectric.buildActivity(HomeworkpicActivity.class, new Intent().putExtra("stepinfo", step())).setup().get();
        waitFor(() -> screen.getStepModel() != null && screen.getHomeworkData() != null);
        return screen;
    }

    /**
     * The Stepinfo passed under "stepinfo"; its step 4002 and course 201 match the records the
     * tests put in the store.
     */
    private static Stepinfo step() {
        Stepinfo step = new Stepinfo();
        step.setStep_id("4002");
        step.setStep_type("2");
        step.setStep_name("Photo homework");
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        step.setStep_status("0");
        return step;
    }

    /** A picture picked from the phone's gallery: its file. */
    private static LocalMedia picture(String name) throws Exception {
        File file = File.createTempFile("picked-" + name, ".png");
        // 2048 zero bytes give the file a non-zero length, though it is no decodable image.
        Files.write(file.toPath(), new byte[2048]);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }
}
