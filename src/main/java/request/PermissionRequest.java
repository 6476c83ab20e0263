/*
 * Ties a runtime permission request to the source that started it.
 */
package request;

import source.PermissionSource;

/**
 * 某个发起方的运行时权限请求
 */
public class PermissionRequest {
    public final PermissionSource source;

    public PermissionRequest(PermissionSource source) {
        this.source = source;
    }
}
