/*
 * Checks the mobile-data prompt screen. Opened with the front-net type and a period, it shows the
 * hint and a cancel button. A confirm tap finishes it and sends exactly one broadcast carrying the
 * period; a cancel tap finishes it and sends none. The receiver that ask registers collects every
 * broadcast into sent. A separate test starts its own server and opens the older lesson list to
 * check where its second grid item leads.
 */
package com.lanmetro.pbook.activity.courseactivity;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** On mobile data a lesson download is asked for first: only a yes sends the lesson on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseResDialogActivityTest {

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Intent> sent = new ArrayList<>();

    private CourseResDialogActivity ask(Application app) {
        // The receiver listens for the action the screen is expected to broadcast and is
        // registered with RECEIVER_NOT_EXPORTED.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.huisharing.pbook.intent.action.courseres.34GONCLICK"), Context.RECEIVER_NOT_EXPORTED);
        Periodlistinfo period = new Periodlistinfo();
        period.setPeriod_id("3101");
        // The intent carries the background type that picks the network prompt, and period 3101 to
        // be passed on.
        Intent intent = new Intent(app, CourseResDialogActivity.class)
                .putExtra(CourseResDialogActivity.BACKGROUND_KEY, CourseResDialogActivity.TYPE_FRONT_NET)
                .putExtra(CourseResDialogActivity.FRONT_ITEM_KEY, period);
        CourseResDialogActivity dialog = Robolectric.buildActivity(CourseResDialogActivity.class, intent).setup().get();
        // Both tests rely on this state: the message equals the net_34g_hint string and the cancel
        // button is visible before any tap.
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
        // The period travels under KEY_FRONTITEM as a Serializable, and its id 3101 must come back
        // in the one broadcast.
        assertEquals("3101", ((Periodlistinfo) sent.get(0).getSerializableExtra("KEY_FRONTITEM")).getPeriod_id());
    }

    @Test
    public void olderLessonListOpensTheLessonsPeriods() throws Exception {
        // This test starts its own server and stops it in finally, so the server is stopped even
        // when an assertion fails.
        StandInServer server = useStandIn(null);
        try {
            saveMember("1001", "13800000001");
            LessionlistActivity list = Robolectric.buildActivity(LessionlistActivity.class,
                    new Intent().putExtra("courseid", "201")).setup().get();
            waitFor(() -> list.lessonList.size() == 2);
            ((PullToRefreshGridView) list.findViewById(R.id.pull_refresh_grid)).getRefreshableView().performItemClick(null, 1, 1);
            Intent periods = shadowOf(list).getNextStartedActivity();
            assertEquals(PeriodlistActivity.class.getName(), periods.getComponent().getClassName());
            assertEquals("2102", periods.getStringExtra("lessonid"));
        } finally {
            stopServer(server);
        }
    }

    @Test
    public void noSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        CourseResDialogActivity dialog = ask(app);
        click(dialog.cancelButton);
        assertTrue(dialog.isFinishing());
        // Cancel finishes the screen just as confirm does, but the list of broadcasts stays empty.
        assertEquals(0, sent.size());
    }
}
