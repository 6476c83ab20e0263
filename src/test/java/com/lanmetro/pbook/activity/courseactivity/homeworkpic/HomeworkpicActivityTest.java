package com.lanmetro.pbook.activity.courseactivity.homeworkpic;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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

import server.StandInServer;

/** The photo homework step shows the pictures handed in and, once reviewed, the teacher's comment. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeworkpicActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = useStandIn(server);
        saveMember("1001", null);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void reviewedPhotoHomeworkShowsTheComment() throws Exception {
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
        homework.addProperty("status", "4");
        homework.addProperty("submit_times", "1");
        homework.addProperty("max_times", "3");
        homework.addProperty("teacher_name", "Ms Wang");
        homework.addProperty("teacher_desc", "Nice photos");
        homework.add("list", pictures);
        homework.add("steppropertylist", new JsonArray());
        server.store.list("homeworks").add(homework);

        Stepinfo step = new Stepinfo();
        step.setStep_id("4002");
        step.setStep_type("2");
        step.setStep_name("Photo homework");
        step.setCourse_id("201");
        step.setLesson_id("2101");
        step.setPeriod_id("3101");
        step.setStep_status("0");
        HomeworkpicActivity screen = Robolectric.buildActivity(HomeworkpicActivity.class,
                new Intent().putExtra("stepinfo", step)).setup().get();
        TextView comment = screen.findViewById(R.id.teacher_desc);
        waitFor(() -> "Nice photos".equals(comment.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comment_layout).getVisibility());
        RecyclerView grid = screen.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture and the add cell
    }
}
