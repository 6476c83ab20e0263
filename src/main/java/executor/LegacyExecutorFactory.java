/*
 * Builds a PermissionExecutor for the given source; each call returns a new executor holding that
 * source.
 */
package executor;

import app.permission.PermissionFactory;
import source.PermissionSource;

/**
 * Android 6.0 以下：权限在安装时已授予
 */
public class LegacyExecutorFactory implements PermissionFactory.ExecutorFactory {
    @Override
    public PermissionExecutor createExecutor(PermissionSource source) {
        return new PermissionExecutor(source);
    }
}
