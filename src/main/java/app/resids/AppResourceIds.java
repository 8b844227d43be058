/*
 * Holds constant integer resource IDs; the nested class holds the app name string's ID.
 */
package app.resids;

public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final class StringIds {
        public static final int app_name = 2131755077;

        private StringIds() {
        }
    }
}
