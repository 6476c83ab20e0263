/*
 * Static fallback for the adapter's sub-text callback: it ignores the adapter and player passed in
 * and returns null.
 */
package app.player.notification;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaDescriptionAdapterDefaults {

	@Nullable
	public static CharSequence $default$getCurrentSubText(
			PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
		return null;
	}

}
