/*
 * Builds a PermissionExecutor for the given source; each call returns a new executor holding that
 * source.
 */
package executor;

import app.permission.PermissionFactory;
import source.PermissionSource;

/**
 * Android 6.0 及以上：运行时请求权限
 */
public class MarshmallowExecutorFactory implements PermissionFactory.ExecutorFactory {
    @Override
    public PermissionExecutor createExecutor(PermissionSource source) {
        return new PermissionExecutor(source);
    }
}
