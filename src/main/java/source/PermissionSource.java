package source;

/**
 * 权限请求的发起方（Activity、Fragment 或 Context）
 */
public abstract class PermissionSource {
}
