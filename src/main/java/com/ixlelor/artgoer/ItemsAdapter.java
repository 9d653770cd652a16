/*
 * Base of list adapters that read their rows from a list held by reference: a null list counts as
 * empty, a row's id is its position, and subclasses only supply getView.
 */
package com.ixlelor.artgoer;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的共同部分：数据在传入的列表中（调用者改动列表后 notifyDataSetChanged），
 * 行视图由子类交给各自的宿主生成
 */
public abstract class ItemsAdapter extends BaseAdapter {

	protected Context context;
	protected List<?> items;

	protected ItemsAdapter(Context context, List<?> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
