/*
 * Callback reporting a click on a view at a given position.
 */
package picturecallback;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

}
