package playback;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import java.io.Serializable;

/**
 * The radio screens' commands to the running playback service, sent as the broadcasts its
 * receiver takes.
 */
public class PlaybackControl {

    private static void send(Context context, String action, Program program) {
        Intent intent = new Intent(action);
        if (program != null) {
            intent.putExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST, (Serializable) program);
        }
        context.sendBroadcast(intent);
    }

    /** Resumes the paused program. */
    public static void play(Context context) {
        send(context, RadioPlayback2Service.ACTION_PLAY, null);
    }

    public static void pause(Context context) {
        send(context, RadioPlayback2Service.ACTION_PAUSE, null);
    }

    public static void stop(Context context) {
        send(context, RadioPlayback2Service.ACTION_STOP, null);
    }

    /** Plays the program, or pauses and resumes it when it is the one loaded. */
    public static void playProgram(Context context, Program program) {
        send(context, RadioPlayback2Service.ACTION_PLAYORPAUSE, program);
    }

    /** Plays the program through to its end. */
    public static void queueProgram(Context context, Program program) {
        send(context, RadioPlayback2Service.ACTION_PLAY_UNTIL_END, program);
    }

    /** Plays the program at once, in place of the one playing. */
    public static void insertProgram(Context context, Program program) {
        send(context, RadioPlayback2Service.ACTION_PLAY_AT_ONCE, program);
    }

    public static void seekTo(Context context, int positionInSec) {
        Intent intent = new Intent(RadioPlayback2Service.ACTION_SEEK_TO_POSITION);
        intent.putExtra(RadioPlayback2Service.EXTRA_POSITION, positionInSec * 1000);
        context.sendBroadcast(intent);
    }
}
