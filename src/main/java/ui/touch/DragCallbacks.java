/*
 * Callbacks for drag gestures on RecyclerView items: selection, clearing, and moving an item from
 * one position to another.
 */
package ui.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragCallbacks {

    void onItemClear(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSelected(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 移动item
     */
    void onItemMoved(RecyclerView.ViewHolder srcViewHolder, int srcPos, RecyclerView.ViewHolder targetViewHolder, int targetPos);
}
