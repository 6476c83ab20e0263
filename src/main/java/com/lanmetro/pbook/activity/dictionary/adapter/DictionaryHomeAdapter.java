/*
 * A single list of catalogue beans backs the grid. setData replaces its contents and refreshes,
 * while setLockStatus only stores the flag, so the change shows at the next refresh. getView
 * reuses a recycled cell by binding it and sets the picture, name and lock every time, so a reused
 * cell never keeps the previous catalogue's lock.
 */
package com.lanmetro.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.dictionary.DictionaryHomeInfo;
import com.lanmetro.pbook.databinding.ItemDictionaryHomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary home grid: one cell per catalogue. While the home is restricted (lockStatus
 * true: logged out, or the server's lock_status), every catalogue after the first shows the lock.
 */
public class DictionaryHomeAdapter extends BaseAdapter {

    private final Context context;
    private final List<DictionaryHomeInfo.FlipCataloglistBean> data = new ArrayList<>();
    private boolean lockStatus;

    public DictionaryHomeAdapter(Context context) {
        this.context = context;
    }

    public void setLockStatus(boolean lockStatus) {
        this.lockStatus = lockStatus;
    }

    /**
     * A null list empties the grid. The items are copied into the adapter's own list, so later
     * changes to the caller's list do not show.
     */
    public void setData(List<DictionaryHomeInfo.FlipCataloglistBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DictionaryHomeInfo.FlipCataloglistBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDictionaryHomeBinding binding = convertView == null
                ? ItemDictionaryHomeBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemDictionaryHomeBinding.bind(convertView);
        DictionaryHomeInfo.FlipCataloglistBean bean = getItem(position);
        binding.dictionaryImage.setImageResource(R.drawable.dictionary_catalog);
        ((TextView) binding.getRoot().findViewWithTag("catalog_name")).setText(bean.getCatalog_name());
        // The first catalogue stays open while locked. With lockStatus true and five catalogues,
        // cells 1 to 4 show the lock.
        boolean locked = lockStatus && position != 0;
        binding.lockImage.setImageResource(R.drawable.dictionary_lock);
        binding.lockImage.setVisibility(locked ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
