package com.lanmetro.pbook.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanmetro.pbook.bean.radio.Programintent;

import app.radio.RadioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The comment and homework audio service plays the program a screen starts it with, and pauses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlaybackServiceTest {

    @Test
    public void playsTheGivenProgramPausesAndTellsTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(RadioPlaybackService.ACTION_PROGRAM_CHANGED);
        filter.addAction(RadioPlaybackService.ACTION_PLAYING_STATUS_CHANGED);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        String url = "http://127.0.0.1:9/files/cat.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));

        Program program = new Program(url, Programintent.TWOLEVELCMT_TYPE);
        program.title = "cat"; // the listen page's model name
        Intent start = new Intent(app, RadioPlaybackService.class).setAction(RadioPlaybackService.ACTION_SELECT_PROGRAM_LIST)
                .putExtra(RadioPlaybackService.EXTRA_PROGRAM_LIST, (java.io.Serializable) program);
        RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, start).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        assertTrue(service.player.isPlaying());
        // the listen page moves its time and seek bar only for a prepared program
        assertTrue(RadioService.RadioServiceStub.asInterface(service.onBind(start)).getCurrentProgram().prepared);
        // the screens tell their own sound by the address it plays
        assertEquals(url, RadioService.RadioServiceStub.asInterface(service.onBind(start)).getProgramTitle());
        assertEquals(RadioPlaybackService.ACTION_PROGRAM_CHANGED, heard.get(0).getAction());
        assertTrue(heard.get(heard.size() - 1).getBooleanExtra(RadioPlaybackService.EXTRA_IS_PLAYING, false));

        app.sendBroadcast(new Intent(RadioPlaybackService.ACTION_PAUSE));
        ShadowLooper.idleMainLooper();
        assertFalse(service.player.isPlaying());
        assertFalse(heard.get(heard.size() - 1).getBooleanExtra(RadioPlaybackService.EXTRA_IS_PLAYING, true));
        assertEquals(url, ((Program) heard.get(heard.size() - 1).getSerializableExtra(RadioPlaybackService.EXTRA_PROGRAM)).onlineAudioPath);
    }
}
