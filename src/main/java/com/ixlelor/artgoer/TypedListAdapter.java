/*
 * Tells the list that row 0 and all other rows use separate view types, so a recycled convertView
 * handed to the factory always comes from a row of the same kind.
 */
package com.ixlelor.artgoer;

import android.content.Context;

import com.ixlelor.artgoer.core.intf.ItemViewFactory;

import java.util.List;

/**
 * 第一行可以是单独的视图（如缓存提示），其余行是列表项：两种视图类型
 */
public class TypedListAdapter extends EmptyViewListAdapter {

	public TypedListAdapter(Context context, List<?> items, ItemViewFactory factory) {
		super(context, items, factory);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}
}
