/*
 * Holds a generated int resource id for the app_name string in a nested class that cannot be
 * instantiated.
 */
package app.res;

public final class R2 {
    private R2() {
    }

    public static final class String {
        public static final int app_name = 2131886158;

        private String() {
        }
    }
}
