/*
 * Runs the radio playback service: it owns a single PlayerBase (a RadioMediaPlayer that reports
 * back to this service) and drives it from three entry points. Those entry points are binder calls
 * from bound clients, start intents carrying a Program extra, and app-local broadcasts handled by
 * PlaybackReceiver. Player callbacks refresh the status-bar notification through updatePlayback
 * and then re-broadcast the new state to the UI. The foreground flag is the shared record of
 * whether a notification was built: startPlayback sets it and hideNotification clears it. onCreate
 * must create the player and register the receiver before commands arrive, and onStartCommand
 * recreates the player if it is null.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import androidx.core.content.ContextCompat;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.audiov2.PlayMode;

import app.helpers.CommonUtils;
import app.radio.RadioService;

import notification.ProgramNotificationBuilder;

import radio.PlaybackListener;
import radio.PlayerBase;
import radio.RadioMediaPlayer;
import radio.RadioNotifications;
import java.io.Serializable;

public class RadioPlayback2Service extends Service implements IGxtConstants, PlaybackListener {

    /**
     * The value under this key is read back as a single serialized Program, both in onStartCommand
     * and in the receiver's play cases.
     */
    public static final String EXTRA_PROGRAM_LIST = "program_list";

    public static final String EXTRA_PROGRAM_POSITION = "program_position";

    /**
     * Key for the Program attached to every outgoing status broadcast.
     */
    public static final String EXTRA_PROGRAM = "program";

    public static final String EXTRA_IS_PLAYING = "is_playing";

    /**
     * Read as an int for ACTION_SEEK_TO_POSITION, with 0 used when the extra is absent.
     */
    public static final String EXTRA_POSITION = "position";

    public static final String ACTION_PROGRAM_CHANGED = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED";

    public static final String ACTION_PLAYING_STATUS_CHANGED = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED";

    /**
     * ACTION: playing control
     */
    public static final String ACTION_PLAY = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAY";

    public static final String ACTION_PAUSE = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PAUSE";

    public static final String ACTION_PLAYORPAUSE = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYORPAUSE";

    public static final String ACTION_PLAY_UNTIL_END = "com.huisharing.pbook.intent.action.RadioPlayback2Service.ACTION_PLAYUntilEnd";


    public static final String ACTION_NEXT = "com.huisharing.pbook.intent.action.RadioPlayback2Service.NEXT";

    public static final String ACTION_PREVIOUS = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PREVIOUS";

    public static final String ACTION_SEEK_TO_POSITION = "com.huisharing.pbook.intent.action.RadioPlayback2Service.SEEK_TO_POSITION";

    public static final String ACTION_SEEK_TO_PERCENT = "com.huisharing.pbook.intent.action.RadioPlayback2Service.SEEK_TO_PERCENT";

    public static final String ACTION_STOP = "com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP";

    public static final String ACTION_SELECT_PROGRAM_LIST = "com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST";

    public static final String ACTION_COMPLETE = "com.huisharing.pbook.intent.action.RadioPlayback2Service.COMPLETE";

    public static final String ACTION_PLAY_AT_ONCE = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAYATONCE";



    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public PlaybackReceiver receiver;

    public NotificationManager notificationManager;


    // 标记通知栏是否已显示
    public boolean foreground = false;

    // Player related
    public PlayerBase player;

    /**
     * Picks the notification builder from the current program's item.intentype: 16 or 17 use
     * ProgramNotificationBuilder, and any other value uses RadioNotifications. With no player,
     * program or item nothing is built and foreground keeps its value. Exceptions are logged
     * instead of thrown, so a notification failure cannot break the player callback that triggered
     * it.
     */
    private void startPlayback(boolean isPlaying) {
        try {
            if (player != null && player.getProgram()!=null && player.getProgram().item != null) {
                int intentype = player.getProgram().item.intentype;
                if (intentype == 16 || intentype == 17) {
                    foreground = true;
                    new ProgramNotificationBuilder().buildNotification(this, player.getProgram(), isPlaying);
                } else {
                    foreground = true;
                    RadioNotifications.buildNotification(this, player.getProgram(), isPlaying);
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Hides the notification when the program is null or has showNotification false, but only if
     * one is flagged as shown; otherwise it builds or refreshes one. The channel argument only
     * decides this, because startPlayback reads the program from the player.
     */
    private void updatePlayback(Program channel, boolean isPlaying) {
        if (channel == null||!channel.showNotification) {
            if (foreground) {
                hideNotification();
            }
            return;
        }
        startPlayback(isPlaying);
    }

    /**
     * stopForeground(true) removes the foreground notification, and cancel(489) also removes a
     * notification posted under the same id that onCreate passes to startForeground.
     * notificationManager is null until onCreate runs.
     */
    private void hideNotification() {
        foreground = false;
        stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(489);
        }
    }

    // Binder
    public IBinder binder = new RadioService.RadioServiceStub() {

        @Override
        public void seekTo(int msec) throws RemoteException {
        }

        @Override
        public int getProgramCount() throws RemoteException {
            return getProgramIndex();
        }

        @Override
        public void playIndex(int index) throws RemoteException {
           player.seekTo(index);
        }

        @Override
        public void next() throws RemoteException {
        }

        @Override
        public void previous() throws RemoteException {
        }

        // Differs from playProgram only in the false flag passed to playOrToggle, matching the
        // ACTION_PLAYORPAUSE broadcast.
        @Override
        public void setProgram(Program radioItem) throws RemoteException {
            player.playOrToggle(radioItem, false);
        }

        // Returns the current item's intentype, or -1 when the player, program or item is missing.
        @Override
        public int getProgramIndex() throws RemoteException {
            if(player!=null&&player.getProgram()!=null&&player.getProgram().item!=null){
                return player.getProgram().item.intentype;
            }else {
                return  -1;
            }
        }

        // Assumes a live player, which holds from onCreate until onDestroy nulls it.
        @Override
        public long getDuration() throws RemoteException {
               return player.getDuration() ;
        }

        @Override
        public long getPosition() throws RemoteException {
            return player.getPosition();
        }

        @Override
        public Program getCurrentProgram() throws RemoteException {
           return player.getProgram();
        }

        // Unlike the other getters, this one tolerates a null player and reports false.
        @Override
        public boolean isPlaying() throws RemoteException {
            return player != null && player.isPlaying();
        }

        @Override
        public String getProgramName() throws RemoteException {
             if(player!=null && player.getProgram()!=null){
                    return player.getProgram().multicastType;
             }
             return null;
        }

        @Override
        public String getProgramTitle() throws RemoteException {
            if(player!=null && player.getProgram()!=null){
                return player.getProgram().url;
            }
            return null;

        }

        // Passes true to playOrToggle, as ACTION_PLAY_UNTIL_END does.
        @Override
        public void playProgram(Program radioItem) throws RemoteException {
           player.playOrToggle(radioItem, true);
        }

        @Override
        public void pause() throws RemoteException {
            player.pause();
        }

        @Override
        public void play() throws RemoteException {
            player.resume();
        }

        // Only pauses: the player is kept and the notification stays, whereas the ACTION_STOP
        // broadcast also hides the notification.
        @Override
        public void stop() throws RemoteException {
            player.pause();
        }

    };

    /**
     * Bind the service
     *
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives this same stub instance, so all clients control one player.
        return binder;
    }


    /**
     * Creation order matters: the player exists before the receiver is registered, so no receiver
     * case runs against a missing player.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification channel must exist before startForeground can
            // post to it.
            NotificationChannel mchannel = new NotificationChannel("RADIO2_CHANNEL_ID", "Kids Reader歌谣播放", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mchannel);
            Notification notification = new Notification.Builder(this, "RADIO2_CHANNEL_ID").build();
            // Makes the service foreground at once with an empty notification under id 489, the
            // same id that hideNotification cancels.
            startForeground(489, notification);
        }
        createPlayer();
        receiver = new PlaybackReceiver();
        // Left false even after startForeground, so updatePlayback does not call hideNotification
        // for this placeholder notification until startPlayback has run once.
        foreground = false;
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(ACTION_SELECT_PROGRAM_LIST);
        statusFilter.addAction(ACTION_PLAY);
        statusFilter.addAction(ACTION_PAUSE);
        statusFilter.addAction(ACTION_NEXT);
        statusFilter.addAction(ACTION_STOP);
        statusFilter.addAction(ACTION_PREVIOUS);
        statusFilter.addAction(ACTION_SEEK_TO_POSITION);
        statusFilter.addAction(ACTION_SEEK_TO_PERCENT);
        statusFilter.addAction(ACTION_PLAY_UNTIL_END);

        statusFilter.addAction(ACTION_PLAY_AT_ONCE);
        statusFilter.addAction(ACTION_PLAYORPAUSE);
        // Plain-string action that toggles the play mode in the receiver.
        statusFilter.addAction("FM_PLAY_MODE_BROADCAST");

        // The system sends this when audio output is about to switch to the speaker, for example
        // when headphones are unplugged; the receiver pauses on it.
        statusFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out (before Android 13 through the
        // app's own signature permission). System broadcasts such as AUDIO_BECOMING_NOISY are
        // still delivered.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, statusFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, receiver, statusFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }


    /**
     * Removes the notification before releasing the player, then nulls the player so any later
     * call sees it as gone. All steps share one try block, and a failure is logged.
     */
    @Override
    public void onDestroy() {
        CommonUtils.logDebug("GXT", "onDestroy");
        try {
            hideNotification();
            player.release();
            player = null;
            unregisterReceiver(receiver);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is passed straight to the superclass without touching the player.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (player == null) {
            createPlayer();
        }
        Bundle bundle = intent.getExtras();
        // Start intents may carry a Program to load; without one the intent only ensures a player
        // exists.
        if (bundle != null && bundle.containsKey(EXTRA_PROGRAM_LIST)) {
            Program channel = (Program) bundle.getSerializable(EXTRA_PROGRAM_LIST);
            player.load( channel);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Create the player
     */
    private void createPlayer() {
        // The service is passed as both context and listener, so onPlayingChanged, onPreparing and
        // onPlaybackEnded arrive here.
        player = new RadioMediaPlayer(this, this);
    }

    /**
     * Updates the notification first, then broadcasts ACTION_PLAYING_STATUS_CHANGED with the
     * program and the new state. A null program hides a shown notification and sends a null extra.
     */
    @Override
    public void onPlayingChanged(boolean isPlaying, Program channel) {
        updatePlayback(channel, isPlaying);
        Intent intent = new Intent();
        intent.setAction(ACTION_PLAYING_STATUS_CHANGED);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) channel);
        intent.putExtra(EXTRA_IS_PLAYING, isPlaying);
        sendBroadcast(intent);
    }

    /**
     * Redraws the notification as not playing and broadcasts ACTION_COMPLETE. This broadcast
     * carries the program but no is_playing extra.
     */
    @Override
    public void onPlaybackEnded() {
        updatePlayback(player.getProgram(), false);
        Intent intent = new Intent();
        intent.setAction(ACTION_COMPLETE);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) player.getProgram());
        sendBroadcast(intent);
    }

    /**
     * Fires while the player loads, so the notification shows a paused state and the UI receives
     * ACTION_PROGRAM_CHANGED.
     */
    @Override
    public void onPreparing() {
        // Get the current channel from the player
        Program channel = player.getProgram();
        // Update
        updatePlayback(channel, false);
        // Send broadcast
        Intent intent = new Intent();
        intent.setAction(ACTION_PROGRAM_CHANGED);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) channel);
        sendBroadcast(intent);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        CommonUtils.logDebug("GXT", "onUnbind");
        return super.onUnbind(intent);
    }


    /**
     * Lets the inner receiver reach the private notification methods through an explicit service
     * reference.
     */
    public static void startPlaybackFor(RadioPlayback2Service intenService, boolean isPlaying) {
        intenService.startPlayback(isPlaying);
    }

    public static void hideNotificationFor(RadioPlayback2Service intenService) {
        intenService.hideNotification();
    }

    /**
     * Receivers to receive UI events
     */
    public class PlaybackReceiver extends BroadcastReceiver {

        /**
         * Private, so only the service creates and registers this receiver.
         */
        private PlaybackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with a null or blank action are ignored.
            if (intent == null || CommonUtils.isBlank(intent.getAction())) {
                return;
            }
            CommonUtils.logInfo("onReceive, Intent: %s, Extras:%s" + intent.toString());
            switch (intent.getAction()) {
                /**
                 * 切换播放顺序
                 */
                case "FM_PLAY_MODE_BROADCAST":  //广播模式切换
                {
                    // The play mode is stored as a PlayMode name in the current item's id.
                    // Single_Cycle becomes ORDER_Cycle, and any other value, including null,
                    // becomes Single_Cycle. The notification is then rebuilt with the current
                    // playing state, and the UI is told.
                    if(player!=null&& player.getProgram()!=null&& player.getProgram().item!=null){
                        Program channel = player.getProgram();
                        if (PlayMode.STATE_Single_Cycle.name().equals(channel.item.id)) {
                            channel.item.id = PlayMode.STATE_ORDER_Cycle.name();
                        } else {
                            channel.item.id = PlayMode.STATE_Single_Cycle.name();
                        }
                        startPlaybackFor(RadioPlayback2Service.this, player.isPlaying());
                        broadcastPlayModeChanged(player.isPlaying(), channel);
                    }
                }
                   break;
                case ACTION_PLAY_AT_ONCE://立即播放
                {
                    // Loads the program through player.load, the same path a start intent takes.
                    Program
                            programs = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                    player.load(programs);
                }
                break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    player.pause();
                    break;

                case ACTION_PLAY:
                    player.resume();
                    break;
                // The true flag matches playProgram on the binder.
                case ACTION_PLAY_UNTIL_END:
                    Program  program = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                    player.playOrToggle(program, true);
                    break;
                // The false flag matches setProgram on the binder.
                case ACTION_PLAYORPAUSE:
                       Program  program2 = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                       player.playOrToggle(program2,false);
                    break;
                case ACTION_PAUSE:
                    player.pause();
                    break;
                case ACTION_NEXT:
                    break;
                case ACTION_PREVIOUS:
                    break;
                case ACTION_SEEK_TO_POSITION:
                    int position_ = intent.getIntExtra(EXTRA_POSITION, 0);
                    player.seekTo(position_);
                    break;
                case ACTION_SEEK_TO_PERCENT:

                    break;
                case ACTION_STOP:
                    // The player is paused rather than released, so ACTION_PLAY can resume it
                    // later.
                    player.pause();
                    hideNotificationFor(RadioPlayback2Service.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放状态通知界面
     */
    public void broadcastPlayModeChanged(boolean isPlaying, Program fxProgramItem) {
        // Uses an action different from the incoming toggle, and the service's filter does not
        // include it, so this broadcast never re-enters PlaybackReceiver.
        Intent intent = new Intent();
        intent.setAction("FM_PLAY_MODE_BROADCAST_UI");
        intent.putExtra(EXTRA_PROGRAM, (Serializable) fxProgramItem);
        intent.putExtra(EXTRA_IS_PLAYING, isPlaying);
        sendBroadcast(intent);

    }
}
