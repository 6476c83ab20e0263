/*
 * Expandable tree node for multi-level lists, exposing expanded state, depth and child items.
 */
package ui.tree;

import java.util.List;

public interface TreeNode<T> extends com.chad.library.adapter.base.entity.IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    int getLevel();

    List<T> getSubItems();
}
