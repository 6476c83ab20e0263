/*
 * Holds a generated integer resource ID for the app name string.
 */
package resource;

public final class Resource {

    private Resource() {

    }

    public static final class StringResource {
        private StringResource() {

        }

        public static final int app_name = 2131886158;
    }
}
