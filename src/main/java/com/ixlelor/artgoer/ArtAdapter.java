/*
 * Hands each row's view to ItemViewListener together with the item at that position; ItemsAdapter
 * holds the list.
 */
package com.ixlelor.artgoer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.core.intf.ItemViewListener;

import java.util.List;

/**
 * 列表适配器：每一行的视图由ItemViewListener生成
 */
public class ArtAdapter extends ItemsAdapter {

	protected ItemViewListener listener;

	public ArtAdapter(Context context, List<?> items, ItemViewListener listener) {
		super(context, items);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is passed on as given, so recycling is up to the listener.
		return listener.getView(position, convertView, parent, getItem(position));
	}
}
