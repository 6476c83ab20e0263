/*
 * Groups the permission-related objects that one source can reach, each through its own accessor.
 */
package option;

import executor.PermissionExecutor;
import handler.PermissionHandler;
import install.Installer;
import request.PermissionRequest;
import setting.SettingPage;

/**
 * 一个权限发起方可用的各项操作
 */
public interface PermissionOption {

    PermissionRequest request();

    PermissionExecutor executor();

    PermissionHandler handler();

    SettingPage setting();

    Installer installer();
}
