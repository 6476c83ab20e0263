/*
 * Builds permission helpers around one PermissionSource. request, handler and setting each wrap
 * that source in a new object on every call. executor and installer delegate to factories that the
 * static block picks once per class load by SDK level. Those factories are static, so every
 * instance shares them, and each instance passes its own source to whatever it creates.
 */
package app.permission;

import android.os.Build;

import executor.LegacyExecutorFactory;
import executor.MarshmallowExecutorFactory;
import executor.PermissionExecutor;

import handler.PermissionHandler;

import handlerimpl.SourcePermissionHandler;

import install.Installer;
import install.LegacyInstallerFactory;
import install.OreoInstallerFactory;

import option.PermissionOption;

import request.PermissionRequest;

import setting.SettingPage;

import settingimpl.SourceSettingPage;

import source.PermissionSource;

public class PermissionFactory implements PermissionOption {
    private static InstallerFactory managerFactory;
    private static ExecutorFactory executorFactory;

    static {
        // Picks the Oreo installer factory on API 26 and up; below that, installers come from the
        // legacy factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            managerFactory = new OreoInstallerFactory();
        } else {
            managerFactory = new LegacyInstallerFactory();
        }

        // Picks the Marshmallow executor factory on API 23 and up, where permissions are granted
        // at runtime; below that, the legacy factory is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            executorFactory = new MarshmallowExecutorFactory();
        } else {
            executorFactory = new LegacyExecutorFactory();
        }
    }

    /**
     * Set only by the constructor and handed unchanged to every helper this instance creates.
     */
    private PermissionSource source;

    public PermissionFactory(PermissionSource source) {
        this.source = source;
    }

    @Override
    public PermissionRequest request() {
        return new PermissionRequest(source);
    }

    @Override
    public PermissionExecutor executor() {
        return executorFactory.createExecutor(source);
    }

    @Override
    public PermissionHandler handler() {
        return new SourcePermissionHandler(source);
    }

    @Override
    public SettingPage setting() {
        return new SourceSettingPage(source);
    }

    @Override
    public Installer installer() {
        return managerFactory.createInstaller(source);
    }

    public interface InstallerFactory {
        Installer createInstaller(PermissionSource source);
    }

    public interface ExecutorFactory {
        PermissionExecutor createExecutor(PermissionSource source);
    }
}
