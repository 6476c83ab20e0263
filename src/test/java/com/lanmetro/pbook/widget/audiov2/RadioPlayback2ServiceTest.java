/*
 * Drives RadioPlayback2Service through broadcasts on the application context and checks its
 * player, the intents it broadcasts back and the notification it posts. The first test registers a
 * receiver for the program-changed and playing-status actions that appends each intent to heard,
 * then plays, pauses, resumes and switches songs, each step through send. The looper is paused, so
 * send idles the main looper after each broadcast; the service's handling and its replies then
 * land before the asserts run. The second test builds its program through BralaBexPresenter from a
 * list item and reads the notification that results.
 */
package com.lanmetro.pbook.widget.audiov2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.listenmusiclist.BralaBexListItemBean;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.ixlerel.BralaBexPresenter;

/** The song service plays what a screen sends it, pauses, switches songs and tells the buttons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlayback2ServiceTest {

    /**
     * Every intent the first test's receiver gets, oldest first; last() reads the newest, and the
     * song switch clears the list so that index 0 is that switch's first broadcast.
     */
    private final List<Intent> heard = new ArrayList<>();

    /**
     * Registers the URL with ShadowMediaPlayer as media lasting 3000 ms with no preparation delay,
     * so the service's player can load it; each call registers its own URL.
     */
    private Program song(String name) {
        String url = "http://127.0.0.1:9/files/" + name + ".wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return new Program(url, Programintent.LEARNSINGLIST);
    }

    /**
     * A null program sends the bare action, which the pause and resume steps use; the Serializable
     * cast picks that putExtra overload. Idling the main looper afterwards delivers the broadcast
     * and whatever the service broadcasts in reply.
     */
    private void send(Context app, String action, Program program) {
        Intent intent = new Intent(action);
        if (program != null) {
            intent.putExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST, (java.io.Serializable) program);
        }
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws if nothing has been heard yet.
     */
    private Intent last() {
        return heard.get(heard.size() - 1);
    }

    @Test
    public void playsPausesSwitchesAndBroadcastsItsStatus() {
        Context app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(RadioPlayback2Service.ACTION_PROGRAM_CHANGED);
        filter.addAction(RadioPlayback2Service.ACTION_PLAYING_STATUS_CHANGED);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        // Only onCreate runs; the service gets its commands from the broadcasts below, not from
        // start commands.
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class).create().get();

        Program apple = song("apple");
        send(app, RadioPlayback2Service.ACTION_PLAY_UNTIL_END, apple);
        assertTrue(service.player.isPlaying());
        assertEquals(RadioPlayback2Service.ACTION_PLAYING_STATUS_CHANGED, last().getAction());
        assertTrue(last().getBooleanExtra(RadioPlayback2Service.EXTRA_IS_PLAYING, false));

        send(app, RadioPlayback2Service.ACTION_PAUSE, null);
        assertFalse(service.player.isPlaying());
        assertFalse(last().getBooleanExtra(RadioPlayback2Service.EXTRA_IS_PLAYING, true));

        // Sent with no program, so the service resumes the paused song.
        send(app, RadioPlayback2Service.ACTION_PLAY, null);
        assertTrue(last().getBooleanExtra(RadioPlayback2Service.EXTRA_IS_PLAYING, false));

        // the next song replaces the playing one: announced, then playing
        heard.clear();
        // Kept so that, after the switch, the test can check that the song being replaced had its
        // forced-interrupt flag set.
        Program playing = service.player.getProgram();
        Program banana = song("banana");
        send(app, RadioPlayback2Service.ACTION_PLAY_UNTIL_END, banana);
        assertEquals(RadioPlayback2Service.ACTION_PROGRAM_CHANGED, heard.get(0).getAction());
        assertEquals(banana.onlineAudioPath, service.player.getProgram().onlineAudioPath);
        assertTrue(last().getBooleanExtra(RadioPlayback2Service.EXTRA_IS_PLAYING, false));
        // the replaced song was cut off, so its screen does not move on by itself
        assertTrue(playing.intentext.ifForcedInterrupt);
    }

    @Test
    public void courseSongNotificationShowsTheSongsTitle() {
        RadioPlayback2Service service = Robolectric.buildService(RadioPlayback2Service.class).create().get();
        BralaBexPresenter presenter = new BralaBexPresenter(Robolectric.buildActivity(Activity.class).get(), null);
        BralaBexListItemBean item = new BralaBexListItemBean();
        item.url = song("apple").url;
        item.title = "Apple song";
        presenter.playList.add(item);
        presenter.currentIndex = 0;
        // getCurrentProgram turns the item at currentIndex, here the only one, into the Program
        // that is sent.
        send(RuntimeEnvironment.getApplication(), RadioPlayback2Service.ACTION_PLAY_UNTIL_END, presenter.getCurrentProgram());
        Notification shown = Shadows.shadowOf(service.notificationManager).getNotification(489);
        assertEquals("Apple song", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // its pause and stop buttons each show a picture
        View buttons = shown.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertNotNull(((ImageView) buttons.findViewById(R.id.btn_play_pause)).getDrawable());
        assertNotNull(((ImageView) buttons.findViewById(R.id.btn_skip_next)).getDrawable());
    }
}
