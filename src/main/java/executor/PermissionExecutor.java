/*
 * Holds the permission source its requests act for, set once in the constructor.
 */
package executor;

import source.PermissionSource;

/**
 * 执行权限请求（按系统版本选择的实现见 PermissionFactory）
 */
public class PermissionExecutor {
    public final PermissionSource source;

    public PermissionExecutor(PermissionSource source) {
        this.source = source;
    }
}
