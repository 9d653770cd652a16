/*
 * Lets the host pick each row's view and type through ItemAdapter; ItemsAdapter keeps the list and
 * getItem.
 */
package com.ixlelor.artgoer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.core.intf.ItemAdapter;

import java.util.List;

/**
 * 多种行类型的列表适配器：行视图和行类型交给宿主（ItemAdapter），
 * 宿主的getCount()给出行类型的数目
 */
public class DelegatingListAdapter extends ItemsAdapter {

	protected ItemAdapter delegate;

	public DelegatingListAdapter(Context context, List<?> items, ItemAdapter delegate) {
		super(context, items);
		this.delegate = delegate;
	}

	@Override
	public int getViewTypeCount() {
		// The framework expects getItemViewType to stay between 0 and this count minus 1, so the
		// host's two methods must agree.
		return delegate.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return delegate.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item from getItem goes with the call, so the host need not look it up.
		return delegate.getItemView(position, convertView, parent, getItem(position));
	}
}
