/*
 * Builds an Installer for the given source; each call returns a new Installer holding that source.
 */
package install;

import app.permission.PermissionFactory;
import source.PermissionSource;

/**
 * Android 8.0 以下的安装
 */
public class LegacyInstallerFactory implements PermissionFactory.InstallerFactory {
    @Override
    public Installer createInstaller(PermissionSource source) {
        return new Installer(source);
    }
}
