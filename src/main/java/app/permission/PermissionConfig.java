/*
 * Holds compile-time constants for the permission package: a debug flag, package names (one of
 * them deprecated), the build type, empty tag and suffix strings, and a no-version marker of -1.
 */
package app.permission;

public final class PermissionConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.yanzhenjie.permission";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.yanzhenjie.permission";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_TAG = "";
    public static final int NO_VERSION = -1;
    public static final String EMPTY_SUFFIX = "";
}
