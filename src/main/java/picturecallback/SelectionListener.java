/*
 * Listener for a whole list being set, one item changing, or everything cleared.
 */
package picturecallback;

import java.util.List;

public interface SelectionListener<T> {

    void onDataSet(List<T> data);

    void onItemChanged(T t, int index);

    void onCleared();

}
