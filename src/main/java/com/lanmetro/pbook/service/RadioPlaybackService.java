/*
 * Owns one PlayerBase, made in onCreate, and steers it from three entrances: the start intent that
 * loads a Program, the unexported broadcast receiver and the binder. All three act on that same
 * player. The player reports back through the PlaybackListener callbacks, and send turns each
 * callback into a broadcast kept inside the app. The service lifecycle runs onCreate before
 * onStartCommand and onBind, and the receiver is registered only after the player exists, so these
 * entrances find the player already made. onDestroy unregisters the receiver before it releases
 * the player.
 */
package com.lanmetro.pbook.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.core.content.ContextCompat;

import app.radio.RadioService;
import radio.PlaybackListener;
import radio.PlayerBase;
import radio.RadioMediaPlayer;

/**
 * Plays one Program at a time for the lesson and newspaper screens. A screen starts it with the
 * SELECT_PROGRAM_LIST action (extras "program_list": the Program, "program_position"), controls it
 * through the RadioService binder or the PLAY/PAUSE/STOP/NEXT/PREVIOUS/SEEK_TO_POSITION
 * broadcasts of RadioBroadcaster, and hears PROGRAM_CHANGED, PLAYING_STATUS_CHANGED ("is_playing")
 * and COMPLETE back, each carrying the Program as "program".
 */
public class RadioPlaybackService extends Service implements PlaybackListener {
    private static final String PREFIX = "com.huisharing.pbook.intent.action.";
    public static final String ACTION_SELECT_PROGRAM_LIST = PREFIX + "SELECT_PROGRAM_LIST";
    public static final String ACTION_PLAY = PREFIX + "PLAY";
    public static final String ACTION_PAUSE = PREFIX + "PAUSE";
    public static final String ACTION_STOP = PREFIX + "STOP";
    public static final String ACTION_NEXT = PREFIX + "NEXT";
    public static final String ACTION_PREVIOUS = PREFIX + "PREVIOUS";
    public static final String ACTION_SEEK_TO_POSITION = PREFIX + "SEEK_TO_POSITION";
    public static final String ACTION_PROGRAM_CHANGED = PREFIX + "PROGRAM_CHANGED";
    public static final String ACTION_PLAYING_STATUS_CHANGED = PREFIX + "PLAYING_STATUS_CHANGED";
    public static final String ACTION_COMPLETE = PREFIX + "COMPLETE";
    public static final String EXTRA_PROGRAM_LIST = "program_list";
    public static final String EXTRA_PROGRAM_POSITION = "program_position";
    public static final String EXTRA_PROGRAM = "program";
    public static final String EXTRA_IS_PLAYING = "is_playing";
    public static final String EXTRA_POSITION = "position";

    public PlayerBase player;
    /**
     * -1 until a SELECT_PROGRAM_LIST start arrives; after that it holds that intent's position
     * extra, or 0 if the intent had none.
     */
    private int programIndex = -1;

    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action)) {
                player.resume();
            } else if (ACTION_PAUSE.equals(action) || ACTION_STOP.equals(action)) {
                // STOP takes the same pause path as PAUSE.
                player.pause();
            } else if (ACTION_SEEK_TO_POSITION.equals(action)) {
                // A seek intent without a position extra seeks to 0.
                player.seekTo(intent.getIntExtra(EXTRA_POSITION, 0));
            } else if (ACTION_NEXT.equals(action) || ACTION_PREVIOUS.equals(action)) {
                // One program at a time: moving on ends it.
                player.pause();
            }
        }
    };

    /** The binder: the same controls as the broadcasts, and the player's state. */
    public final IBinder binder = new RadioService.RadioServiceStub() {
        @Override
        public void play() {
            player.resume();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void stop() {
            player.pause();
        }

        @Override
        public void seekTo(int milliseconds) {
            player.seekTo(milliseconds);
        }

        @Override
        public void playIndex(int index) {
            player.seekTo(index);
        }

        @Override
        public void next() {
            player.pause();
        }

        @Override
        public void previous() {
            player.pause();
        }

        @Override
        public long getDuration() {
            return player.getDuration();
        }

        @Override
        public long getPosition() {
            return player.getPosition();
        }

        @Override
        public int getProgramIndex() {
            // Returns the position stored from the last start intent; the player is not asked.
            return programIndex;
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public String getProgramTitle() {
            Program p = player.getProgram();
            return p == null ? null : p.url;
        }

        @Override
        public String getProgramName() {
            Program p = player.getProgram();
            // Null while the player holds no program.
            return p == null ? null : p.name;
        }

        @Override
        public int getProgramCount() {
            // -1 while the player holds no program.
            return player.getProgram() == null ? -1 : player.getProgram().info.intentype;
        }

        @Override
        public void setProgram(Program program) {
            // setProgram and playProgram differ only in the flag handed to playOrToggle.
            player.playOrToggle(program, false);
        }

        @Override
        public void playProgram(Program program) {
            player.playOrToggle(program, true);
        }

        @Override
        public Program getCurrentProgram() {
            return player.getProgram();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        player = new RadioMediaPlayer(this, this);
        IntentFilter filter = new IntentFilter();
        for (String a : new String[]{ACTION_PLAY, ACTION_PAUSE, ACTION_STOP, ACTION_NEXT, ACTION_PREVIOUS,
                ACTION_SEEK_TO_POSITION}) {
            filter.addAction(a);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later take the RECEIVER_NOT_EXPORTED flag directly; on older versions
            // ContextCompat applies it. In both cases only this app's broadcasts reach
            // controlReceiver.
            registerReceiver(controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, controlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // The instanceof test also rejects a missing extra, so other actions or malformed intents
        // leave the player and programIndex as they were.
        if (extras != null && ACTION_SELECT_PROGRAM_LIST.equals(intent.getAction())
                && extras.getSerializable(EXTRA_PROGRAM_LIST) instanceof Program) {
            programIndex = extras.getInt(EXTRA_PROGRAM_POSITION, 0);
            player.load((Program) extras.getSerializable(EXTRA_PROGRAM_LIST));
        }
        // START_NOT_STICKY: if the process is killed, the service is not restarted with a null
        // intent, and a screen must start it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps control broadcasts from reaching a released player.
        unregisterReceiver(controlReceiver);
        player.release();
        super.onDestroy();
    }

    @Override
    public void onPreparing() {
        // All three callbacks go through send, so each broadcast carries the player's current
        // Program.
        send(new Intent(ACTION_PROGRAM_CHANGED));
    }

    @Override
    public void onPlayingChanged(boolean playing, Program program) {
        send(new Intent(ACTION_PLAYING_STATUS_CHANGED).putExtra(EXTRA_IS_PLAYING, playing));
    }

    @Override
    public void onPlaybackEnded() {
        send(new Intent(ACTION_COMPLETE));
    }

    private void send(Intent intent) {
        // Limits delivery to receivers inside this app's package.
        intent.setPackage(getPackageName());
        // Goes through the Serializable path, not Parcelable; the extra is null when the player
        // holds no program.
        intent.putExtra(EXTRA_PROGRAM, (java.io.Serializable) player.getProgram());
        sendBroadcast(intent);
    }
}
