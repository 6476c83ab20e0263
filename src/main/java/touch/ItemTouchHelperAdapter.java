package touch;

/**
 * An adapter whose rows can be dragged into another order.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
