/*
 * Supplies an Activity instance and a request to refresh its page.
 */
package app.net.callback;

import android.app.Activity;

public interface ActivityHost {
    Activity getThis();

    void refreshPage();
}
