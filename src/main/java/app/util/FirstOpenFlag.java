/*
 * Stores one Boolean under the key isGXTFirstOpen in a PrefsStore of the same name: isFirstOpen
 * returns the stored value, and markOpened stores true.
 */
package app.util;

import com.lanmetro.pbook.ApplicationController;

/**
 * 首次打开标记
 */
public final class FirstOpenFlag {
	public static boolean isFirstOpen() {
		PrefsStore prefsStore = new PrefsStore(
				ApplicationController.getInstance().getApplicationContext(),
				"isGXTFirstOpen");
		return prefsStore.getValue("isGXTFirstOpen", Boolean.class);
	}
	public static void markOpened() {
		PrefsStore prefsStore = new PrefsStore(
				ApplicationController.getInstance().getApplicationContext(),
				"isGXTFirstOpen");
		prefsStore.putObject("isGXTFirstOpen", true);
	}
}
