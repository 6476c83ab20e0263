package com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2;

import static com.lanmetro.pbook.TestSupport.click;
import static com.lanmetro.pbook.TestSupport.saveMember;
import static com.lanmetro.pbook.TestSupport.stopServer;
import static com.lanmetro.pbook.TestSupport.useStandIn;
import static com.lanmetro.pbook.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.cache.list.CacheListAdapter;
import app.db.NurseryRhymesCacheDao;
import app.util.StoragePaths;
import com.lanmetro.pbook.activity.myactivity.cachelist.CacheListActivity;
import course.CourseItem;
import course.StepItem;
import server.StandInServer;

/** My course music: the server's songs by course; a song opens the player, which downloads it, plays it through the service under its notification and keeps it in the song cache. */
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
        waitFor(() -> list.dataList.size() == 3);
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

        List<String> downloads = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                downloads.add(intent.getStringExtra("url"));
            }
        }, new IntentFilter("INTENT_TYPE_TempResDownLoader"), Context.RECEIVER_NOT_EXPORTED);
        StoragePaths.init(list); // the start screen does this in the app
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ActivityController<BralaBexStepListActivity> screen = Robolectric.buildActivity(BralaBexStepListActivity.class, open).setup();
        BralaBexStepListActivity player = screen.get();
        // the song, once its step model is in, goes to the playback service
        Intent[] start = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.hasExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST)) start[0] = started;
            return start[0] != null;
        });
        assertEquals(RadioPlayback2Service.class.getName(), start[0].getComponent().getClassName());
        Program song = (Program) start[0].getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST);
        assertTrue(song.onlineAudioPath, song.onlineAudioPath.endsWith(".wav"));
        // the seek bar's thumb frames are found, so its times are shown
        assertEquals("00:00", ((TextView) player.findViewById(R.id.startime)).getText().toString());
        // it is downloaded from its address, and plays under its notification
        assertTrue(downloads.contains(song.onlineAudioPath));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class, start[0]).create().startCommand(0, 1).get();
        // the song's own notification carries its controls (the service's first one has none)
        waitFor(() -> shadowOf(service).getLastForegroundNotification().contentView != null);
        // and is kept in the song cache, which the cache list shows under its title
        waitFor(() -> !new NurseryRhymesCacheDao().findAll().isEmpty());
        CacheListActivity cache = Robolectric.buildActivity(CacheListActivity.class).setup().get();
        CacheListAdapter cached = (CacheListAdapter) cache.lv.getExpandableListAdapter();
        assertEquals("歌曲缓存", cached.getGroup(0).name);
        assertEquals(song.programTitle, cached.getChild(0, 0).name);

        // back on the player, bound to the service: its pause button pauses the song instead of loading it again, and plays it on
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayback2Service.class), service.binder);
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        click(player.findViewById(R.id.control_playpause));
        assertFalse(service.player.isPlaying());
        click(player.findViewById(R.id.control_playpause));
        assertTrue(service.player.isPlaying());

        // skipped to the next song and back before its answer comes: the next song's answer stays its own
        player.findViewById(R.id.control_next).performClick();
        player.findViewById(R.id.control_preview).performClick();
        waitFor(() -> "Cat song".equals(player.player.playList.get(songs.getPos() + 1).title));
        assertEquals(song.programTitle, player.player.playList.get(songs.getPos()).title);

        // the next song, and back
        player.findViewById(R.id.control_next).performClick();
        waitFor(() -> "Cat song".equals(player.player.getCurrentProgram().programTitle));
        player.findViewById(R.id.control_preview).performClick();
        assertEquals(song.programTitle, player.player.getCurrentProgram().programTitle);
    }
}
