/*
 * Callback receiving a list, an index and whether that entry is now selected.
 */
package picturecallback;

import java.util.List;

public interface SelectListener<T> {

    void onSelected(List<T> list, int position, boolean isSelected);

}
