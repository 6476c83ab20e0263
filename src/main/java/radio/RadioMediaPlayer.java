/*
 * Plays a Program's online audio through one MediaPlayer, keeps its own PlayerState and reports to
 * a PlaybackListener. load resets the player, sets the data source and starts async preparation;
 * the player's onPrepared callback reaches onPrepared2, which starts playback. playOrToggle
 * decides between loading a new program and pausing or resuming the current one. Completion and
 * errors set the completed or error state and report playback end, and resume restarts from
 * either. Audio focus is requested when a player is created and given up when it is released.
 */
package radio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.PlayerState;

import java.io.IOException;

import app.helpers.CommonUtils;
import app.logging.Logger;
import app.stats.StatisHelper;

/**
 * 主音频播放器
 * <p>
 * 基于 MediaPlayer，对外提供播放接口。
 */
public class RadioMediaPlayer extends PlayerBase implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {
    /**
     * Replaced by createPlayer and set to null by release; isReady treats null as not ready.
     */
    private MediaPlayer mediaPlayer = null;

    private Context context;
    private Context appContext;
    /**
     * Mirrors the MediaPlayer lifecycle here because MediaPlayer offers no state query; isReady
     * and resume branch on it.
     */
    private PlayerState state;
    /**
     * The program last passed to load. It is kept through pause and completion so resume can
     * reopen it, and cleared when loading fails.
     */
    private Program currentProgram = null;
    public PlaybackListener listener;


    public RadioMediaPlayer(Context context, PlaybackListener listener) {

        init(context);
        this.listener = listener;
    }

    /**
     * 打开音频资源
     */
    private void openSource(Program program) {
        // An IOException from setDataSource is rethrown unchecked, so it reaches the recovery path
        // in load.
        try {
            preparePlayback(program);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Stops active playback first, then reset returns the player to the idle state that
     * setDataSource requires.
     */
    private void preparePlayback(Program program) throws IOException {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.setDataSource(program.onlineAudioPath);

        prepare();
    }

    /**
     * prepareAsync returns at once, so the state stays PREPARING until the prepared callback
     * arrives and start runs through onPrepared2.
     */
    private void prepare() {
        mediaPlayer.prepareAsync();
        setState(PlayerState.STATE_PREPARING);
        listener.onPreparing();
    }

    /**
     * Reached from onPrepared2 and from resume when the player is ready; this is where the
     * listener learns that playback began.
     */
    private void start() {
        mediaPlayer.start();

        setState(PlayerState.STATE_PLAYING);
        listener.onPlayingChanged(true, currentProgram);
    }

    private void init(Context context) {
        this.context = context;
        this.appContext = context.getApplicationContext();
        setState(PlayerState.STATE_IDLE);
        createPlayer();
    }

    /**
     * Ready means the player exists and is past preparation. Idle, preparing and error do not
     * count; any other state, such as paused or completed, does.
     */
    private boolean isReady() {
        return mediaPlayer != null && state != PlayerState.STATE_ERROR && state != PlayerState.STATE_IDLE && state != PlayerState.STATE_PREPARING;
    }

    /**
     * A new load is needed when there is no valid current program or the URL changes. With the
     * same URL, it is also needed when both programs carry metadata whose types differ and are
     * both among 16, 17 and 2. For example, current 16 and new 2 reloads, while current 16 and new
     * 8 falls through to toggling.
     */
    private boolean isDifferentProgram(Program program) {
        return currentProgram == null || !currentProgram.isValid() || !currentProgram.onlineAudioPath.equals(program.onlineAudioPath) || (currentProgram != null && currentProgram.intentext != null && program != null && program.intentext != null && currentProgram.intentext.intentype != program.intentext.intentype && isPlayableType(currentProgram.intentext.intentype) && isPlayableType(program.intentext.intentype));
    }

    private boolean isPlayableType(int type) {
        return type == 16 || type == 17 || type == 2;
    }

    private boolean isSameProgram(Program program) {
        return currentProgram != null && CommonUtils.hasText(currentProgram.onlineAudioPath) && currentProgram.onlineAudioPath.equals(program.onlineAudioPath);
    }

    private void createPlayer() {
        // Any existing player is released first, which gives up focus, and focus is then requested
        // again for the new instance.
        releasePlayer(false);

        AudioManager am = (AudioManager) this.appContext

                .getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        try {
            // Create the Media Player object
            mediaPlayer = createMediaPlayer();

            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);


            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        } catch (IllegalArgumentException ex) {

            // If setup throws IllegalArgumentException, the player is marked failed and the error
            // path runs, which reports playback end and logs the stats event.
            CommonUtils.logInfo("Unable to open content: ");
            setState(PlayerState.STATE_ERROR);
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void releasePlayer(boolean gracefullyTransferControl) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            setState(PlayerState.STATE_IDLE);
            // We no longer need audio focus
            AudioManager am = (AudioManager) appContext

                    .getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    public void setState(PlayerState state) {
        if (this.state != state) {
            this.state = state;
        }
    }




    @Override
    public int getPosition() {
        // Returns 0 instead of querying the player before preparation finishes or after an error.
        if (isReady()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (isReady()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public Program getProgram() {
        return currentProgram;
    }

    @Override
    public boolean isPlaying() {
        return isReady() && mediaPlayer.isPlaying();
    }


    @Override
    public void load(Program program) {
        try {
            // A null program or blank URL is ignored, leaving the current program and player
            // untouched.
            if (program == null || CommonUtils.isBlank(program.onlineAudioPath)) {
                return;
            }
            currentProgram = program;
            CommonUtils.appHelper.init(appContext);
            openSource(program);
        } catch (Exception e) {
            // Any failure while opening rebuilds a fresh player and forgets the program, so the
            // next playOrToggle sees any program as different and loads it.
            release();
            setState(PlayerState.STATE_IDLE);
            createPlayer();
            currentProgram = null;
        }
    }

    @Override
    public void onPlaybackComplete() {
        setState(PlayerState.STATE_PLAYBACK_COMPLETED);
        listener.onPlaybackEnded();
    }


    @Override
    public boolean onPlaybackError(int what, int extra) {
        // The error state makes resume reload the program; the listener is told playback ended,
        // and a stats event with code 100 records what and extra as strings.
        setState(PlayerState.STATE_ERROR);
        listener.onPlaybackEnded();
        Info4EventStatis eventStatis = new Info4EventStatis();
        eventStatis.eventCode = 100;
        eventStatis.eventName = "mediaplayer";
        eventStatis.params.put("onError", what + "");
        eventStatis.params.put("extra", extra + "");
        StatisHelper.startStatisPageFromContext(context, eventStatis);
        // Returning true marks the error as handled, so MediaPlayer does not also invoke
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared2() {
        // Runs from the MediaPlayer prepared callback. It flags the program as prepared and starts
        // at once, so every finished preparation begins playing.
        setState(PlayerState.STATE_PREPARED);
        currentProgram.prepared = true;
        start();
    }

    @Override
    public void pause() {
        // Does nothing unless the player is ready and actually playing, so repeated calls notify
        // the listener only once.
        if (isReady() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlayerState.STATE_PAUSED);
            listener.onPlayingChanged(false, currentProgram);
        }
    }

    @Override
    public void resume() {
        if (mediaPlayer != null && state == PlayerState.STATE_ERROR || state == PlayerState.STATE_PLAYBACK_COMPLETED) {

            // A completed source is stopped and prepared again, and preparation then starts
            // playback through onPrepared2. A source in error is loaded again.
            if (state == PlayerState.STATE_PLAYBACK_COMPLETED) {

                mediaPlayer.stop();
                prepare();
            } else {
                load(currentProgram);
            }
        } else if (isReady()) {
            start();
        }
    }

    @Override
    public void playOrToggle(Program program, boolean keepPlaying) {
        try {


            // Invalid programs are ignored. For the same program: if it is playing and keepPlaying
            // is true, nothing changes; if it is playing and keepPlaying is false, it pauses; if
            // it is not playing, it resumes. Exceptions are logged, not rethrown.
            if (program == null || !program.isValid()) {
                return;
            }
            if (isDifferentProgram(program)) {
                // A program that is playing when another one replaces it is tagged first: type 12
                // also gets a statisfrom tag, and any metadata gets ifForcedInterrupt set.
                if (currentProgram != null && isPlaying()) {
                    // 标记当前节目被打断
                    if (currentProgram.intentext != null && currentProgram.intentext.intentype == 12) {
                        currentProgram.statisfrom = "TELRALIO_OLDSONG";
                    }
                    if (currentProgram.intentext != null) {
                        currentProgram.intentext.ifForcedInterrupt = true;
                    }
                }
                load(program);
            } else {
                if (isPlaying()) {
                    if (!keepPlaying)
                        pause();
                } else {
                    resume();
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void release() {
        // Afterwards the player is null until createPlayer runs again, and queries return 0 or
        // false through isReady.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            setState(PlayerState.STATE_IDLE);
            // We no longer need audio focus
            AudioManager am = (AudioManager) appContext

                    .getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void seekTo(int position) {
        if (isReady()) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Public and non-final, so a subclass can supply a different instance; createPlayer attaches
     * all listeners to whatever this returns.
     */
    public MediaPlayer createMediaPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }




    @Override
    public void onBuffering(int percent) {

    }

    /**
     * The MediaPlayer callbacks below forward to the PlayerBase hooks; the buffering percent goes
     * to onBuffering, which ignores it.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        onBuffering(percent);
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onPlaybackComplete();
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return onPlaybackError(what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Info events are consumed without any action.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        onPrepared2();
    }


}
