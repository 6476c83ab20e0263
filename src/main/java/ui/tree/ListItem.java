/*
 * Marks list rows whose getItemType value selects the adapter's row layout.
 */
package ui.tree;

/**
 * 列表项接口
 */
public interface ListItem extends com.chad.library.adapter.base.entity.MultiItemEntity {
    int getItemType();
}
