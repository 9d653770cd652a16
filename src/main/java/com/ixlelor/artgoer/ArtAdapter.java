package com.ixlelor.artgoer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.core.intf.ItemViewListener;

import java.util.List;

/**
 * 列表适配器：每一行的视图由ItemViewListener生成
 */
public class ArtAdapter extends BaseAdapter {

	protected Context context;
	protected List<?> items;
	protected ItemViewListener listener;

	public ArtAdapter(Context context, List<?> items, ItemViewListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return listener.getView(position, convertView, parent, getItem(position));
	}
}
