/*
 * Callback ending in either a list of results or a cancellation.
 */
package picturecallback;

import java.util.List;

public interface ResultCallback<T> {

    void onSuccess(List<T> result);

    void onCancel();

}
