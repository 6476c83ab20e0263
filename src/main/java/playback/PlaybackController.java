package playback;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import java.io.Serializable;

/** Commands to the running playback service, sent as the broadcasts its receiver takes. */
public class PlaybackController {

    /** Plays the program at once, in place of the one playing. */
    public static void play(Context context, Program program) {
        Intent intent = new Intent(RadioPlayback2Service.ACTION_PLAY_AT_ONCE);
        intent.putExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST, (Serializable) program);
        context.sendBroadcast(intent);
    }

    /** Stops playing and takes the notification away. */
    public static void stop(Context context) {
        context.sendBroadcast(new Intent(RadioPlayback2Service.ACTION_STOP));
    }
}
