package handler;

/**
 * 处理权限请求的结果
 */
public interface PermissionHandler {
}
