/*
 * Runs the audio playback service under Robolectric, with ShadowMediaPlayer answering for the
 * registered URLs so nothing is fetched. One test starts it with a program, checks that it plays,
 * reports the program through its binder and broadcasts, and pauses on a broadcast; the other
 * starts it with a program that fails to open and checks that a voice comment's tap still gets its
 * sound played.
 */
package com.lanmetro.pbook.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The comment and homework audio service plays the program a screen starts it with, and pauses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlaybackServiceTest {

    @Test
    public void playsTheGivenProgramPausesAndTellsTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each broadcast of the two watched actions is collected in order, so the first and the
        // latest can be checked.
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
        // A MediaInfo of duration 2000 and preparation delay 0 lets the shadow player prepare this
        // URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));

        Program program = new Program(url, Programintent.TWOLEVELCMT_TYPE);
        program.title = "cat"; // the listen page's model name
        Intent start = new Intent(app, RadioPlaybackService.class).setAction(RadioPlaybackService.ACTION_SELECT_PROGRAM_LIST)
                .putExtra(RadioPlaybackService.EXTRA_PROGRAM_LIST, (java.io.Serializable) program);
        // startCommand(0, 1) delivers the start intent with no flags and start id 1.
        RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, start).create().startCommand(0, 1).get();
        // Preparation callbacks and the broadcasts they lead to, queued on the main looper, run
        // only when it is idled here.
        ShadowLooper.idleMainLooper();
        assertTrue(service.player.isPlaying());
        // the listen page moves its time and seek bar only for a prepared program
        assertTrue(RadioService.RadioServiceStub.asInterface(service.onBind(start)).getCurrentProgram().prepared);
        // the screens tell their own sound by the address it plays
        assertEquals(url, RadioService.RadioServiceStub.asInterface(service.onBind(start)).getProgramTitle());
        assertEquals(RadioPlaybackService.ACTION_PROGRAM_CHANGED, heard.get(0).getAction());
        // The latest broadcast carries EXTRA_IS_PLAYING true; the default false keeps a missing
        // extra from passing.
        assertTrue(heard.get(heard.size() - 1).getBooleanExtra(RadioPlaybackService.EXTRA_IS_PLAYING, false));

        app.sendBroadcast(new Intent(RadioPlaybackService.ACTION_PAUSE));
        ShadowLooper.idleMainLooper();
        assertFalse(service.player.isPlaying());
        // Here the default is true, so only an explicit false passes.
        assertFalse(heard.get(heard.size() - 1).getBooleanExtra(RadioPlaybackService.EXTRA_IS_PLAYING, true));
        // The pause broadcast also carries the Program itself, whose onlineAudioPath is the URL it
        // was started with.
        assertEquals(url, ((Program) heard.get(heard.size() - 1).getSerializableExtra(RadioPlaybackService.EXTRA_PROGRAM)).onlineAudioPath);
    }

    @Test
    public void aVoiceCommentTapPlaysWhenTheServiceHoldsNoProgram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String gone = "http://127.0.0.1:9/files/gone.mp3", url = "http://127.0.0.1:9/files/cat.wav";
        // Opening the gone URL throws the registered IOException, and the service is left holding
        // no program.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("no such file"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent start = new Intent(app, RadioPlaybackService.class).setAction(RadioPlaybackService.ACTION_SELECT_PROGRAM_LIST)
                .putExtra(RadioPlaybackService.EXTRA_PROGRAM_LIST, (java.io.Serializable) new Program(gone, Programintent.TWOLEVELCMT_TYPE));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper());
        // Cleared so that getNextStartedService below returns the intent the tap sends, not an
        // earlier one.
        shadowOf(app).clearStartedServices(); // the app's own background service
        // the older paper's voice reply, then the paper page's
        for (int button = 0; button < 2; button++) {
            // the service ran a voice it could not open: it holds no program, and the screen stays bound to it
            RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, start).create().startCommand(0, 1).get();
            // Each pass builds a new service and gets its RadioService interface from the binder,
            // as a screen would.
            RadioService player = RadioService.RadioServiceStub.asInterface(service.onBind(start));
            assertNull(player.getProgramTitle());
            // The two button classes share a name but live in different packages, and take the
            // player through bind and setup respectively.
            if (button == 0) {
                TwolevercmtRadioBtn voice = new TwolevercmtRadioBtn(screen);
                voice.bind(url, handler, player);
                voice.voiceLayout.performClick();
            } else {
                com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtRadioBtn voice =
                        new com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtRadioBtn(screen);
                voice.setup(url, handler, player);
                voice.voiceLayout.performClick();
            }
            // the device hands the program the tap asked for to the running service
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
            ShadowLooper.idleMainLooper();
            // Playing the cat URL shows the tap's intent carried the new program although the
            // service held none.
            assertTrue(service.player.isPlaying());
            assertEquals(url, player.getProgramTitle());
        }
    }
}
