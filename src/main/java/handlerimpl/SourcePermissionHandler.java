/*
 * Result handler tied to one permission source, kept in a final field set when the handler is
 * built.
 */
package handlerimpl;

import handler.PermissionHandler;
import source.PermissionSource;

/**
 * 某个发起方的权限结果处理
 */
public class SourcePermissionHandler implements PermissionHandler {
    public final PermissionSource source;

    public SourcePermissionHandler(PermissionSource source) {
        this.source = source;
    }
}
