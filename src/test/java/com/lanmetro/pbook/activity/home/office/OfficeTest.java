/*
 * Drives the teacher's office screens and the homework presenter against a local test server,
 * whose store the tests both seed and inspect. setUp caches a teacher with customer_id 1002 and
 * leader_id 501; tearDown stops the server. Each homework test adds a JSON row to the server's
 * homeworks list and keeps a reference to that same object. A status or file path the server
 * writes into the row can then be polled with waitFor without another request. List screens are
 * checked through rows, which counts adapter data rather than laid-out views.
 */
package com.lanmetro.pbook.activity.home.office;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassActivity;
import com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassDetailActivity;
import com.lanmetro.pbook.activity.home.office.studentwork.ui.StudentWorkDetailActivity;
import com.lanmetro.pbook.activity.home.office.studentwork.ui.StudentWorkListActivity;
import com.lanmetro.pbook.activity.myactivity.myhomework.MyHomeWorkDetailActivity;
import com.lanmetro.pbook.bean.course.GethomeworkRltData;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.AppCache;
import app.util.StoragePaths;
import contract.HomeWorkView;
import presenter.HomeWorkPresenter;
import server.StandInServer;

/**
 * The teacher's office: the classes and a class's students, and a homework review (grade and
 * comment) that the student's homework detail then shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OfficeTest {
    /**
     * Set in setUp and stopped in tearDown; its port also builds the file URL in
     * newVoiceCommentIsSentInsteadOfTheEarlierOne.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        LoginBackVo teacher = new LoginBackVo();
        teacher.setCustomer_id("1002");
        // leader_id 501 matches the teacher id passed to updateHomeworkComment in
        // reviewIsSeenByTheStudent.
        teacher.setLeader_id("501");
        AppCache.saveMember(teacher);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void classesAndTheirStudents() throws Exception {
        // The class list fills from a request, so its count is polled; 2 is the number of classes
        // the server returns for this teacher.
        MyClassActivity classes = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        RecyclerView classList = classes.findViewById(R.id.rv);
        waitFor(() -> rows(classList) == 2);

        // The detail screen takes the class id and name as extras; class 301 is also used to open
        // the student work lists below.
        Intent open = new Intent().putExtra("classId", "301").putExtra("className", "Sunflower Class");
        MyClassDetailActivity detail = Robolectric.buildActivity(MyClassDetailActivity.class, open).setup().get();
        RecyclerView students = detail.findViewById(R.id.rv);
        waitFor(() -> rows(students) == 2);
    }

    @Test
    public void reviewIsSeenByTheStudent() throws Exception {
        // The row starts at status 1, on its first of three submissions; the review is expected to
        // move it to status 4.
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "701");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4002");
        homework.addProperty("status", "1");
        homework.addProperty("submit_times", "1");
        homework.addProperty("max_times", "3");
        homework.add("list", new com.google.gson.JsonArray());
        homework.add("steppropertylist", new com.google.gson.JsonArray());
        // The row is added to the live list, so the server's later update changes this same
        // object.
        server.store.list("homeworks").add(homework);

        // One-element arrays let the anonymous view's callbacks hand their results back to the
        // test.
        GethomeworkRltData[] seen = new GethomeworkRltData[1];
        String[] error = new String[1];
        HomeWorkPresenter presenter = new HomeWorkPresenter();
        presenter.attachView(new HomeWorkView() {
            public void showHomeworkData(GethomeworkRltData data) { seen[0] = data; }
            public void showStepList(List<Stepmodelinfo> steps) { }
            public void showError(String msg) { error[0] = msg; }
            public void onError(String msg) { error[0] = msg; }
        });
        // Homework 701 is reviewed by teacher 501 with the grade string 50:3 and a text comment;
        // the last argument is passed as null.
        presenter.updateHomeworkComment("701", "501", "50:3", "Well read", null);
        waitFor(() -> "4".equals(homework.get("status").getAsString()));

        presenter.loadHomework("1001", "4002", "201");
        // The wait ends on either callback, so an error stops the poll early; seen[0] would then
        // be null and the next line would fail.
        waitFor(() -> seen[0] != null || error[0] != null);
        assertEquals("Well read", seen[0].getTeacher_desc());
        // parseHotspot on the first step property's hotspot must give 3, the number after the
        // colon in 50:3.
        assertEquals(3, utils.ParseUtils.parseHotspot(seen[0].getSteppropertylist().get(0).getHotspot()));
        // her detail shows the teacher's avatar small beside her name, also a large picture at hand at once
        Intent detail = new Intent().putExtra("studentId", "1001").putExtra("stepId", "4002").putExtra("stepType", "2")
                .putExtra("courseId", "201").putExtra("source", "4");
        // visible() attaches the window, so layout runs and view positions can be read.
        Activity shown = Robolectric.buildActivity(MyHomeWorkDetailActivity.class, detail).setup().visible().get();
        TextView name = shown.findViewById(R.id.tv_teacher_name);
        waitFor(() -> "Ms Wang".equals(name.getText().toString()));
        ((ImageView) shown.findViewById(R.id.iv_teacher)).setImageBitmap(Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888));
        // Setting the image requests a new layout, and the poll waits for it to finish before
        // positions are read.
        waitFor(() -> !name.isLayoutRequested());
        // The name's left edge must lie in the left half of the decor view.
        assertTrue(name.getLeft() < shown.getWindow().getDecorView().getWidth() / 2);

        // the teacher's list of reviewed homework shows the grade as apples
        Intent open = new Intent().putExtra("classId", "301").putExtra("studentId", "1001").putExtra("studentName", "Lily");
        StudentWorkListActivity works = Robolectric.buildActivity(StudentWorkListActivity.class, open).setup().get();
        // ll_1 switches the list to reviewed homework, where this row now belongs with status 4.
        works.findViewById(R.id.ll_1).performClick();
        RecyclerView list = works.findViewById(R.id.rv);
        // The list needs both its data and a laid-out child, because getChildAt(0) is read next.
        waitFor(() -> rows(list) == 1 && list.getChildCount() > 0);
        // A visible third apple matches the 3 in the grade 50:3.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_apple3).getVisibility());
    }

    @Test
    public void studentsHomeworkWaitingForReview() throws Exception {
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "702");
        homework.addProperty("customer_id", "1003");
        homework.addProperty("course_id", "201");
        homework.addProperty("step_id", "4002");
        // Status 1 is unreviewed, so this row shows in the list the screen opens with, without any
        // tab click.
        homework.addProperty("status", "1");
        homework.add("list", new com.google.gson.JsonArray());
        homework.add("steppropertylist", new com.google.gson.JsonArray());
        server.store.list("homeworks").add(homework);

        Intent open = new Intent().putExtra("classId", "301").putExtra("studentId", "1003").putExtra("studentName", "Tom");
        StudentWorkListActivity works = Robolectric.buildActivity(StudentWorkListActivity.class, open).setup().get();
        RecyclerView list = works.findViewById(R.id.rv);
        // The single row is the homework of student 1003 added above.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void voiceCommentLeavesSubmitAndDeleteOnTheScreen() throws Exception {
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "703");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("step_id", "4011");
        homework.addProperty("status", "1");
        homework.add("list", new com.google.gson.JsonArray());
        server.store.list("homeworks").add(homework);
        Intent open = new Intent().putExtra("hcId", "703").putExtra("stepId", "4011").putExtra("stepType", "11")
                .putExtra("courseId", "201").putExtra("studentId", "1001").putExtra("name", "Phonics Fun");
        StudentWorkDetailActivity detail = Robolectric.buildActivity(StudentWorkDetailActivity.class, open).setup().get();

        // the teacher holds the record button; the microphone writes the recorder's file
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get()); // the start screen does this in the app
        View record = detail.findViewById(R.id.record_view);
        // ACTION_DOWN at time 0 and ACTION_UP at 3000 ms make a three-second hold on the record
        // button.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 64 zero bytes are written into the file named by the record view's private field, so the
        // file has content when the hold ends.
        Files.write(((File) ReflectionHelpers.getField(record, "file")).toPath(), new byte[64]);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        Rect shown = new Rect();
        // getGlobalVisibleRect returns true only while the view is on screen; delete is polled
        // until it appears, then submit must be showing too.
        waitFor(() -> detail.findViewById(R.id.tv_delete_audio).getGlobalVisibleRect(shown));
        assertTrue(detail.findViewById(R.id.tv_commit).getGlobalVisibleRect(shown));

        click(detail.findViewById(R.id.tv_commit));
        // Submitting asks for confirmation, and the positive button sends the comment.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "4".equals(homework.get("status").getAsString()));
        // The stored path is the new recording's, ending in .amr.
        assertTrue(homework.get("teacher_file_path").getAsString().endsWith(".amr"));
    }

    @Test
    public void newVoiceCommentIsSentInsteadOfTheEarlierOne() throws Exception {
        JsonObject homework = new JsonObject();
        homework.addProperty("hc_id", "704");
        homework.addProperty("customer_id", "1001");
        homework.addProperty("step_id", "4011");
        homework.addProperty("status", "4");
        // The earlier comment is a wav file served by this test server at its own port.
        homework.addProperty("teacher_file_path", "http://127.0.0.1:" + server.port() + "/files/apple.wav");
        homework.add("list", new com.google.gson.JsonArray());
        server.store.list("homeworks").add(homework);
        StoragePaths.init(Robolectric.buildActivity(Activity.class).get());
        Intent open = new Intent().putExtra("hcId", "704").putExtra("stepId", "4011").putExtra("stepType", "11")
                .putExtra("courseId", "201").putExtra("studentId", "1001").putExtra("name", "Phonics Fun");
        StudentWorkDetailActivity detail = Robolectric.buildActivity(StudentWorkDetailActivity.class, open).setup().get();
        Rect shown = new Rect();
        waitFor(() -> detail.findViewById(R.id.tv_delete_audio).getGlobalVisibleRect(shown)); // the earlier one, downloaded

        View record = detail.findViewById(R.id.record_view);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Files.write(((File) ReflectionHelpers.getField(record, "file")).toPath(), new byte[64]);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        click(detail.findViewById(R.id.tv_commit));
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits until the path no longer names the earlier apple.wav, then checks that it names
        // the new .amr recording.
        waitFor(() -> !homework.get("teacher_file_path").getAsString().endsWith("apple.wav"));
        assertTrue(homework.get("teacher_file_path").getAsString().endsWith(".amr"));
    }

    /** The rows of a list's data, without its load-more row. */
    private static int rows(RecyclerView list) {
        // Gives -1 for any other adapter or none yet, so a poll on a count such as rows(list) == 2
        // cannot pass before the quick adapter is set.
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : -1;
    }
}
