/*
 * Base list adapter that keeps its rows in the public list field and binds each row through a
 * ViewHolder. getCount and getItem read that field, so setList and addListToLast change what the
 * adapter reports, but neither one redraws. getView gets a holder for the layout resourceId, then
 * passes it and the row item to the subclass's setConvert.
 */
package com.lanmetro.pbook.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends ArrayAdapter<T> {
	public List<T> list = new ArrayList<T>();
	public int resourceId;
	private Context context;

	public MyBaseAdapter(Context context,
	                     int textViewResourceId, List<T> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.list = objects;
		this.resourceId = textViewResourceId;
	}

	public void addListToLast(List<T> moreList) {
		this.list.addAll(moreList);
	}

	@Override
	public int getCount() {
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public T getItem(int position) {
		// An empty or null list gives null here; a non-empty list with a position out of range
		// throws from List.get.
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(position);
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.obtain(getContext(), parent,resourceId, position, convertView);
		setConvert(viewHolder, getItem(position));
		return viewHolder.getItemView();
	}

	/**
	 * 这个方法是给holder设置数据
	 */
	public abstract void setConvert(ViewHolder holder, T item);

	public void setList(List<T> list) {
		this.list = list;
	}
}
