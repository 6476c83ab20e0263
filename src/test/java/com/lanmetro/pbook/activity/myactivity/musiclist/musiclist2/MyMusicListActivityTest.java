package com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2;

import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.activity.courseactivity.coursestep2.coursesteplist.BralaBexStepListActivity;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import course.CourseItem;
import course.StepItem;
import server.StandInServer;

/** My course music: the server's songs by course; a song opens the player, which plays it through the service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMusicListActivityTest {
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
    public void songOfTheListPlaysThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyMusicListActivity list = Robolectric.buildActivity(MyMusicListActivity.class).setup().get();
        waitFor(() -> list.dataList.size() == 2);
        assertEquals("Phonics Fun", ((CourseItem) list.dataList.get(0)).getInfo().getTitle());
        assertEquals("Music", ((StepItem) list.dataList.get(1)).getStepName());

        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BralaBexStepListActivity.class.getName(), open.getComponent().getClassName());
        MusicStepListBean songs = (MusicStepListBean) open.getSerializableExtra("stepinfolist");
        assertEquals("4012", songs.getStepinfoList().get(songs.getPos()).getStep_id());

        Robolectric.buildActivity(BralaBexStepListActivity.class, open).setup();
        // the song, once its step model is in, goes to the playback service
        Program[] song = new Program[1];
        waitFor(() -> {
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null && start.hasExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST)) {
                assertEquals(RadioPlayback2Service.class.getName(), start.getComponent().getClassName());
                song[0] = (Program) start.getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST);
            }
            return song[0] != null;
        });
        assertTrue(song[0].onlineAudioPath, song[0].onlineAudioPath.endsWith(".wav"));
    }
}
