/*
 * Holds compile-time constants that describe this build: the application id, the build type, the
 * debug flag, the version code and the version name.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.example.readingapp";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 4992023;
  public static final String VERSION_NAME = "2.2.3";
}
