/*
 * Builds and posts the playback notification for the radio service. Its custom layout holds the
 * title, a play/pause button, a stop button and the app icon. Tapping the body opens a course step
 * screen for type 1 programs or a paper screen for type 2, while button taps and dismissal send
 * broadcasts carrying the program. While playing, the notification keeps the service in the
 * foreground and cannot be cleared; when paused, foreground ends and dismissing it sends the stop
 * action.
 */
package radio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.StepageActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.bean.radio.Radio4stepage;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.RadioPlayback2Service;

import java.io.Serializable;

import app.helpers.CommonUtils;

public class RadioNotifications {
    /**
     * Posts under id 489 on every call, so each call replaces the previous notification. It
     * returns the compat builder, which on O and above is not the one the posted notification is
     * built from.
     */
    public static NotificationCompat.Builder buildNotification(RadioPlayback2Service service, Program program, boolean playing) {
        // The button shows the opposite of the current state: pause while playing, play otherwise,
        // each with its matching broadcast action.
        int actionIcon = playing ? R.drawable.build_pause : R.drawable.build_play;
        String action;
        if (playing) {
            action = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PAUSE";

        } else {
            action = "com.huisharing.pbook.intent.action.RadioPlayback2Service.PLAY";

        }
        PendingIntent resultPendingIntent = null;

        Programintent intent = program.intentext;
        // Type 1 carries course step fields, which are copied as extras for the step screen.
        if(intent != null && intent.intentype == 1) {
            //课程类型
            Radio4stepage radio4stepage = intent.radio4stepage;
            Intent doIntent = new Intent(service, StepageActivity.class);
            doIntent.putExtra("stepid",radio4stepage.stepid);
            doIntent.putExtra("courseid",radio4stepage.courseid);
            doIntent.putExtra("lessonid",radio4stepage.lessonid);
            doIntent.putExtra("periodid",radio4stepage.periodid);
            doIntent.putExtra("coursename",radio4stepage.coursename);
            doIntent.putExtra("stepname",radio4stepage.stepname);
            doIntent.putExtra("istry",radio4stepage.istry);

            doIntent.putExtra("stepinfo", radio4stepage.stepinfo);
            doIntent.putExtra("isfromraio",radio4stepage.stepinfo);

            CommonUtils.logDebug("GXT","build 课程名称 " + radio4stepage.stepname + "<--->" + radio4stepage.stepid + " <---> " +program.programTitle);
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK makes
            // the target the only activity in that task.
            doIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Both content intents use request code 1, and UPDATE_CURRENT swaps in the latest
            // extras because extras do not distinguish PendingIntents. IMMUTABLE stops receivers
            // from filling in the intent.
            resultPendingIntent = PendingIntent.getActivity(service, 1, doIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        Programintent intent2 = program.intentext;
        // Type 2 opens the paper screen by id. The two branches read the same single type value,
        // so only one of them can match.
        if(intent2 != null && intent2.intentype == 2) {
            //试卷类型
            String paperid = intent2.paperid;
            Intent paperIntent = new Intent(service, LanneNoActivity.class);
            paperIntent.putExtra("paperid", paperid);
            paperIntent.putExtra("isfromraio","GXT");
            paperIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultPendingIntent = PendingIntent.getActivity(service, 1, paperIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service)
                .setSmallIcon(R.drawable.ic_stat_playing)
                .setContentTitle(program.programTitle)
                .setContentText(program.description);
        // Programs of any other type get no tap action.
        if(resultPendingIntent != null) {
            builder.setContentIntent(resultPendingIntent);
        }
        builder.setShowWhen(true);

        final RemoteViews smallContentView = new RemoteViews(service.getPackageName(), R.layout.collapsed_notification);
        smallContentView.setTextViewText(R.id.program_title, program.programTitle);
        smallContentView.setImageViewResource(R.id.btn_play_pause, actionIcon);
        smallContentView.setOnClickPendingIntent(R.id.btn_play_pause, createActionIntent(action, program,service));
        // The skip-next button sends the stop action, not a skip.
        smallContentView.setOnClickPendingIntent(R.id.btn_skip_next, createActionIntent("com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP", program,service));
        builder.setContent(smallContentView);
        Notification notification = builder.build();
        // On O and above, the notification is rebuilt with a platform builder bound to the channel
        // id, because notifications there need a channel. The compat result is discarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder channelBuilder = new Notification.Builder(service, "RADIO2_CHANNEL_ID");
            channelBuilder.setSmallIcon(R.drawable.ic_stat_playing)
                    .setContentTitle(program.programTitle)
                    .setContentText(program.description).setShowWhen(true)
                    .setContentIntent(resultPendingIntent) .setCustomContentView(smallContentView);
            notification=channelBuilder.build();
        }
        // The collapsed view is also set directly, so it is in place whichever builder produced
        // the notification.
        notification.contentView = smallContentView;

        // The expanded view reuses the collapsed layout with the same bindings.
        final RemoteViews bigContentView = new RemoteViews(service.getPackageName(), R.layout.collapsed_notification);
        bigContentView.setTextViewText(R.id.program_title, program.programTitle);
        bigContentView.setImageViewResource(R.id.btn_play_pause, actionIcon);
        bigContentView.setOnClickPendingIntent(R.id.btn_play_pause, createActionIntent(action, program,service));
        bigContentView.setOnClickPendingIntent(R.id.btn_skip_next, createActionIntent("com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP", program,service));
        notification.bigContentView = bigContentView;

        // The launcher icon is decoded on each call and placed in the thumbnail slot of both
        // views.
        Bitmap icon = BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_launcher);
        notification.contentView.setImageViewBitmap(R.id.thumbnail, icon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView.setImageViewBitmap(R.id.thumbnail, icon);
        }

        if (playing) {
            // NO_CLEAR together with startForeground keeps the service in the foreground and the
            // notification pinned while audio plays.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            service.startForeground(489, notification);
        } else {
            // false keeps the notification on screen as the service leaves the foreground. Flags
            // are reset so the user can swipe it away, and that swipe fires the stop broadcast
            // through deleteIntent.
            service.stopForeground(false);
            notification.flags = 0;
            notification.deleteIntent = createActionIntent("com.huisharing.pbook.intent.action.RadioPlayback2Service.STOP", program,service);
        }
        // Uses the same id as startForeground, so this updates the foreground notification instead
        // of adding a second one.
        service.notificationManager.notify(489, notification);
        return builder;
    }


    /**
     * The broadcast has no component, so receivers match it by action alone.
     */
    private static PendingIntent createActionIntent(final String action, Program extras,Context context) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Program must be Serializable; otherwise this cast throws ClassCastException.
        intent.putExtra("program", (Serializable) extras);
        // Using action.hashCode() as the request code gives each action its own PendingIntent, and
        // UPDATE_CURRENT refreshes the program extra when one is reused.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
