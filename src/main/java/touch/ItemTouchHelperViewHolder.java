package touch;

/**
 * A row that hears when it is picked up for a drag and when it is put down.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
