package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Periodlistinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** On mobile data a lesson download is asked for first: only a yes sends the lesson on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseResDialogActivityTest {

    private final List<Intent> sent = new ArrayList<>();

    private CourseResDialogActivity ask(Application app) {
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.huisharing.pbook.intent.action.courseres.34GONCLICK"), Context.RECEIVER_NOT_EXPORTED);
        Periodlistinfo period = new Periodlistinfo();
        period.setPeriod_id("3101");
        Intent intent = new Intent(app, CourseResDialogActivity.class)
                .putExtra(CourseResDialogActivity.BACKGROUND_KEY, CourseResDialogActivity.TYPE_FRONT_NET)
                .putExtra(CourseResDialogActivity.FRONT_ITEM_KEY, period);
        CourseResDialogActivity dialog = Robolectric.buildActivity(CourseResDialogActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.net_34g_hint), dialog.messageView.getText().toString());
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());
        return dialog;
    }

    @Test
    public void yesSendsTheLessonOn() {
        Application app = RuntimeEnvironment.getApplication();
        CourseResDialogActivity dialog = ask(app);
        click(dialog.confirmButton);
        assertTrue(dialog.isFinishing());
        assertEquals(1, sent.size());
        assertEquals("3101", ((Periodlistinfo) sent.get(0).getSerializableExtra("KEY_FRONTITEM")).getPeriod_id());
    }

    @Test
    public void noSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        CourseResDialogActivity dialog = ask(app);
        click(dialog.cancelButton);
        assertTrue(dialog.isFinishing());
        assertEquals(0, sent.size());
    }
}
