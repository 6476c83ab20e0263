package ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A list item that holds sub-items below it (a tree node of the list): they show when it is
 * expanded.
 */
public abstract class BaseItem<T> implements TreeNode<T> {

    protected boolean expanded = false;
    protected List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public boolean hasSubItem() {
        return subItems != null && subItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    public boolean removeSubItem(int position) {
        if (subItems != null && position >= 0 && position < subItems.size()) {
            subItems.remove(position);
            return true;
        }
        return false;
    }
}
