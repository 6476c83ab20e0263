/*
 * Static no-op fallbacks for the player notification listener's cancel, post and start callbacks.
 * Each takes the listener as its first argument, followed by that callback's own parameters, and
 * does nothing. Two of them are marked deprecated.
 */
package app.player.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerDefaults {

	@Deprecated
	public static void $default$onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener,
			int id) {
	}

	public static void $default$onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener,
			int id, boolean dismissedByUser) {
	}

	public static void $default$onNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener,
			int id, Notification notification, boolean ongoing) {
	}

	@Deprecated
	public static void $default$onNotificationStarted(PlayerNotificationManager.NotificationListener notificationListener,
			int id, Notification notification) {
	}

}
