/*
 * Base of image grid adapters: items is set by the subclass, a null items counts as zero cells,
 * each id is the cell's position, and subclasses supply getView.
 */
package com.ixlelor.artgoer.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 图片列表适配器的基类：图片（或“添加”按钮等）保存在 items 中，子类生成每一格的视图
 */
public abstract class ImageListAdapter extends BaseAdapter {

	protected List<Object> items;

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
