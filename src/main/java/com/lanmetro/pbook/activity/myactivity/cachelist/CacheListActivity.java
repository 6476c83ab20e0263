/*
 * Shows cached content as an expandable list of groups and their children, with an edit mode for
 * checking items, select-all and confirmed deletion. CacheClearPresenter loads the items and
 * answers through onCacheLoaded or onCacheEmpty. The adapter reports each checkbox change through
 * onItemChecked. That method recomputes the group flag, the select-all label and whether delete is
 * enabled. A confirmed delete sends each group or child to a presenter call chosen by the group's
 * type, then reloads the list, so the same callbacks refresh the screen.
 */
package com.lanmetro.pbook.activity.myactivity.cachelist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.common.MvpBaseActivity;

import java.util.List;

import app.cache.CacheClearPresenter;
import app.cache.CacheClearView;
import app.cache.list.CacheListAdapter;
import app.cache.model.CacheItem;

public class CacheListActivity extends MvpBaseActivity implements CacheClearView, CacheListAdapter.OnItemCheckedListener {

    @BindView(R.id.header_left)
    public LinearLayout headerLeft;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.lv)
    public ExpandableListView lv;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    private CacheListAdapter adapter;
    //是否编辑模式
    private boolean editMode = false;
    //全选
    private boolean allSelected;
    /**
     * Created in onCreate after the adapter and used for both loading and deleting.
     */
    private CacheClearPresenter clearPresenter;
    //删除文字颜色，未选中
    private int disabledColor = Color.parseColor("#f4c7be");
    //删除文字颜色，已选中
    private int enabledColor = Color.parseColor("#ec6941");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_list);
        ButterKnife.bind(this);
        // The adapter must exist before loading starts, because onCacheLoaded hands the data
        // straight to it.
        initAdapter();
        clearPresenter = new CacheClearPresenter(this, this);
        clearPresenter.loadCacheItems();
    }

    private void initAdapter() {
        // Delete stays disabled until something is checked; onItemChecked and select-all turn it
        // on.
        tvDelete.setEnabled(false);
        // Passing null removes the default expand/collapse arrow from the group rows.
        lv.setGroupIndicator(null);
        adapter = new CacheListAdapter(this);
        lv.setAdapter(adapter);
        adapter.setListener(this);
    }

    @OnClick({R.id.header_left, R.id.tv_edit, R.id.tv_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.tv_edit:
                editMode = !editMode;
                if (editMode) {
                    tvEdit.setText("取消");
                } else {
                    // Leaving edit mode resets the select-all flag and label and disables delete.
                    // The adapter is told the new mode right after.
                    allSelected = false;
                    tvEdit.setText("编辑");
                    tvAll.setText("全选");
                    tvDelete.setEnabled(false);
                    tvDelete.setTextColor(disabledColor);
                }
                adapter.setEditMode(editMode);
                break;
            case R.id.tv_all:
                // Select-all only works in edit mode. Each tap flips allSelected, updates the
                // label and the delete button, then passes the flag to the adapter.
                if (editMode) {
                    allSelected = !allSelected;
                    if (allSelected) {
                        tvAll.setText("取消全选");
                        tvDelete.setEnabled(true);
                        tvDelete.setTextColor(enabledColor);
                    } else {
                        tvAll.setText("全选");
                        tvDelete.setEnabled(false);
                        tvDelete.setTextColor(disabledColor);
                    }
                    adapter.selectAll(allSelected);
                }
                break;
            case R.id.tv_delete:
                // Deletion runs only from the confirm button; the dialog has an empty title and a
                // null cancel listener.
                showDialog("", "确认删除？", "取消", null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        performDelete(CacheListActivity.this);
                    }
                });
                break;
        }
    }

    /**
     * A group flagged as selected is cleared with one call chosen by its type: "0" deletes its
     * children list, "1" clears the nursery cache and "2" clears the course cache. Otherwise each
     * selected child is removed one at a time by the same type rule. Groups of any other type are
     * skipped.
     */
    private void deleteSelectedItems() {
        List<CacheItem> groups = adapter.getGroups();
        for (CacheItem group : groups) {
            if (group.selected) {
                if ("0".equals(group.type)) {
                    clearPresenter.deleteCacheItems(group.children);
                } else if ("1".equals(group.type)) {
                    clearPresenter.clearNurseryCache();
                } else if ("2".equals(group.type)) {
                    clearPresenter.clearCourseCache();
                }
            } else {
                for (CacheItem child : group.children) {
                    if (child.selected) {
                        if ("0".equals(group.type)) {
                            clearPresenter.deleteCacheItem(child);
                        } else if ("1".equals(group.type)) {
                            clearPresenter.removeNurseryRhyme(child);
                        } else if ("2".equals(group.type)) {
                            clearPresenter.removeCourseItem(child);
                        }
                    }
                }
            }
        }
        // Reloading makes the presenter call onCacheLoaded or onCacheEmpty, so deleted rows
        // disappear and the empty view can appear.
        clearPresenter.loadCacheItems();
        tvDelete.setEnabled(false);
        tvDelete.setTextColor(disabledColor);
    }

    /**
     * Returns true at the first selected child. Only children are checked, so a selected group
     * with no children doesn't count.
     */
    private boolean hasAnyChildChecked(List<CacheItem> data) {
        for (CacheItem group : data) {
            for (CacheItem child : group.children) {
                if (child.selected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A group becomes selected only when every child is selected. A group with no children stays
     * true from the start and so is marked selected.
     */
    @Override
    public void onItemChecked(int position) {
        List<CacheItem> data = adapter.getGroups();
        CacheItem group = data.get(position);
        boolean allChecked = true;
        for (CacheItem child : group.children) {
            if (!child.selected) {
                allChecked = false;
                break;
            }
        }
        group.selected = allChecked;
        adapter.notifyDataSetChanged();

        // allSelected is true only if every group is selected. For example, with 3 groups of which
        // 2 are selected, it ends false and the label reads 全选.
        allSelected = true;
        for (CacheItem entry : data) {
            if (!entry.selected) {
                allSelected = false;
            }
        }
        if (allSelected) {
            tvAll.setText("取消全选");
        } else {
            tvAll.setText("全选");
        }
        // The delete button follows the children's state, not the groups', so one checked child in
        // any group enables it.
        if (hasAnyChildChecked(data)) {
            tvDelete.setTextColor(enabledColor);
            tvDelete.setEnabled(true);
        } else {
            tvDelete.setTextColor(disabledColor);
            tvDelete.setEnabled(false);
        }
    }

    @Override
    public void onCacheEmpty() {
        // With nothing cached, the list, the bottom bar and the edit button are hidden and the
        // empty view is shown.
        lv.setVisibility(View.GONE);
        rl.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheLoaded(List<CacheItem> data) {
        lv.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        adapter.setGroups(data);
    }

    /**
     * Entry point used by the confirm dialog's listener to run the deletion on the given activity.
     */
    public static void performDelete(CacheListActivity activity) {
        activity.deleteSelectedItems();
    }
}
