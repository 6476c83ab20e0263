/*
 * Maps list items to RecyclerView view types, and view types to layout resources. Subclasses
 * decide each item's type. Layouts are registered either one type at a time or as an array indexed
 * from 0, and mixing the two modes throws.
 */
package app.recycler;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * 用于静态注册item类型，如果需要使用动态注册，请实现该类
 */
public abstract class ItemTypeMapper<T> {
    /**
     * View type returned for null items. It resolves to a layout only if one is registered under
     * this same value.
     */
    private static final int DEFAULT_TYPE = 0XFFFFFF01;
    private SparseIntArray layoutIds;
    private boolean usesArrayMode;
    private boolean usesSingleMode;

    public ItemTypeMapper(SparseIntArray layoutIds){
        this.layoutIds = layoutIds;
    }

    public ItemTypeMapper() {
    }

    public abstract int getItemType(T item);

    private void putLayoutId(int viewType, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(viewType, layoutId);
    }

    private void ensureModeNotSet(boolean modeSet) {
        if (modeSet) throw new RuntimeException("Don't mess two register mode");
    }

    public final int getViewType(List<T> dataList, int position) {
        int viewType = DEFAULT_TYPE;
        T result = dataList.get(position);
        if (result != null) {
            viewType = getItemType(result);
        }

        return viewType;
    }

    public final int getLayoutId(int viewType) {
        // Returns -404 for unregistered types. Throws NullPointerException when the no-argument
        // constructor was used and no layout was ever added.
        return layoutIds.get(viewType, 0XFFFFFE6C /* -404 */);
    }

    public ItemTypeMapper addLayoutId(int type, @LayoutRes int layoutId) {
        // The flag is set before the check, so once one mode has been used, any call in the other
        // mode throws.
        usesSingleMode = true;
        ensureModeNotSet(usesArrayMode);
        putLayoutId(type, layoutId);
        return this;
    }

    public ItemTypeMapper addLayoutIds(final @LayoutRes int... layoutIds) {
        usesArrayMode = true;
        ensureModeNotSet(usesSingleMode);
        for (int i = 0; i < layoutIds.length; i++) {
            // The array position becomes the view type: addLayoutIds(r0, r1) maps type 0 to r0 and
            // type 1 to r1.
            putLayoutId(i, layoutIds[i]);
        }
        return this;
    }

}
