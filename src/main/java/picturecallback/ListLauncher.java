/*
 * Contract for opening something with a list of items and a caller-supplied integer.
 */
package picturecallback;

import android.content.Context;

import java.util.List;

public interface ListLauncher<T> {

    void launch(Context context, List<T> users, int whereFrom);

}
