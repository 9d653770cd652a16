/*
 * Keeps its own copy of the tags, refreshes the list after every change, and draws each tag as a
 * padded TextView on tag_background; a HuatiHomeListModel shows its labelName, anything else its
 * String.valueOf. With setRemovable(true) every tag text ends in " ×"; setRemovable does not
 * refresh, so call it before setting tags or notify afterwards.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.data.HuatiHomeListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题标签的适配器：自己保存一份标签列表；可删除的标签后面带“×”
 */
public class TagAdapter<T> extends BaseAdapter {

	private final Context context;
	private final List<T> tags = new ArrayList<T>();
	private boolean removable;

	public TagAdapter(Context context) {
		this.context = context;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public void setTags(List<T> list) {
		tags.clear();
		// list must not be null: addAll throws NullPointerException on it.
		tags.addAll(list);
		notifyDataSetChanged();
	}

	public void updateTags(List<T> list) {
		setTags(list);
	}

	public void addTag(T tag) {
		tags.add(tag);
		notifyDataSetChanged();
	}

	public void removeTag(int position) {
		// Removes by index, so position must lie in 0 to getCount() - 1 or an
		// IndexOutOfBoundsException follows.
		tags.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tags.size();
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
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Object tag = tags.get(position);
		String name = tag instanceof HuatiHomeListModel ? ((HuatiHomeListModel) tag).labelName : String.valueOf(tag);
		view.setText(removable ? name + " ×" : name);
		view.setGravity(Gravity.CENTER);
		// 10 dp left and right, 4 dp top and bottom, converted to pixels by DisplayUtil.dp2px.
		int h = DisplayUtil.dp2px(context, 10);
		int v = DisplayUtil.dp2px(context, 4);
		view.setPadding(h, v, h, v);
		view.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
		view.setBackgroundResource(R.drawable.tag_background);
		return view;
	}
}
