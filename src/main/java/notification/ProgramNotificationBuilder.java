/*
 * Hands notification building to RadioNotifications, passing the service, program and playing flag
 * on unchanged.
 */
package notification;

import androidx.core.app.NotificationCompat;

import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import radio.RadioNotifications;

/** The playback notification for the music-list programs (intentype 16 and 17). */
public class ProgramNotificationBuilder {

    /**
     * The caller gets a builder, not a finished notification, and still has to build it.
     */
    public NotificationCompat.Builder buildNotification(RadioPlayback2Service service, Program program, boolean playing) {
        return RadioNotifications.buildNotification(service, program, playing);
    }
}
