/*
 * Adapts a list for a ListView by handing each row to an ItemViewFactory along with that row's
 * item; when the factory returns null, a bare View takes the row's place so getView never returns
 * null.
 */
package com.ixlelor.artgoer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.core.intf.ItemViewFactory;

import java.util.List;

/**
 * 通用列表适配器：数据在传入的列表中，每一行的视图交给宿主（ItemViewFactory）创建；
 * 宿主没有给出视图时显示一个空视图
 */
public class EmptyViewListAdapter extends ItemsAdapter {

	protected ItemViewFactory factory;

	public EmptyViewListAdapter(Context context, List<?> items, ItemViewFactory factory) {
		super(context, items);
		this.factory = factory;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = factory.getItemView(position, convertView, parent, getItem(position));
		if (view == null) {
			view = new View(context);
		}
		return view;
	}
}
