/*
 * Draws each category as a centred single-line TextView on tag_background, showing a
 * WorksLabelModel's labelName or else String.valueOf of the item. setData keeps the caller's list
 * and refreshes; a null list shows no cells.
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
import com.ixlelor.artgoer.data.WorksLabelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术家的创作类别标签格子
 */
public class TagArtsAdapter<T> extends BaseAdapter {

	private final Context context;
	private List<T> data = new ArrayList<T>();

	public TagArtsAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<T> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any TextView from the list is reused; text, padding, colour and background are set again
		// on every bind, so nothing carries over from its last cell.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		Object item = data.get(position);
		view.setText(item instanceof WorksLabelModel ? ((WorksLabelModel) item).labelName : String.valueOf(item));
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		// 6 dp on every side, converted by DisplayUtil.dp2px.
		int padding = DisplayUtil.dp2px(context, 6);
		view.setPadding(padding, padding, padding, padding);
		view.setTextColor(context.getResources().getColor(R.color.tab_text_selected));
		view.setBackgroundResource(R.drawable.tag_background);
		return view;
	}
}
