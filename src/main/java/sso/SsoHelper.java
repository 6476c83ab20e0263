package sso;

import android.content.Context;

import app.sso.SystemOnlineReporter;

/**
 * 被挤下线后的会话处理
 */
public final class SsoHelper {

    /**
     * Ends the device check of replies: it starts again once a new login has reported this
     * client online (SystemOnlineReporter).
     */
    public static void bindSession(Context context) {
        SystemOnlineReporter.isUploading = false;
    }
}
