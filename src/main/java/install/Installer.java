/*
 * Holds the permission source it was made for, fixed at construction.
 */
package install;

import source.PermissionSource;

/**
 * 安装应用包
 */
public class Installer {
    public final PermissionSource source;

    public Installer(PermissionSource source) {
        this.source = source;
    }
}
