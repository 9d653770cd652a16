/*
 * Grid adapter over a tag list held by reference and never refreshed by itself: a null list counts
 * as empty, and each cell's view comes from the ViewFactory, with a bare View used when the
 * factory returns null so getView never returns null.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.core.intf.ViewFactory;

import java.util.List;

/**
 * 一页标签格子：格子的视图由宿主（ViewFactory）创建
 */
public class TagGridAdapter extends BaseAdapter {

	private final Context context;
	private final List<?> tags;
	private final ViewFactory factory;

	public TagGridAdapter(Context context, List<?> tags, ViewFactory factory) {
		this.context = context;
		this.tags = tags;
		this.factory = factory;
	}

	@Override
	public int getCount() {
		return tags == null ? 0 : tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = factory.createView(position, convertView, parent, getItem(position));
		return view != null ? view : new View(context);
	}
}
