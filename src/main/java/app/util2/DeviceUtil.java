/*
 * Both methods return one id, which InstallationId reads using the application context.
 */
package app.util2;

import com.lanmetro.pbook.ApplicationController;

/**
 * 设备标识：本机安装的固定 id
 */
public final class DeviceUtil {

    public static String getDeviceId() {
        return InstallationId.getInstallationId(ApplicationController.getInstance());
    }

    /**
     * Returns the same value as getDeviceId.
     */
    public static String getUid() {
        return getDeviceId();
    }
}
