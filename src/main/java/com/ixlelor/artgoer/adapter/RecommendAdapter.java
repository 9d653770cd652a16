/*
 * Lists group titles, one item_recommend_type row each, and puts a click listener holding the
 * row's position on that row's to_more view; titles must not be null, as getCount reads its size
 * directly.
 */
package com.ixlelor.artgoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelor.artgoer.R;

import java.util.List;

/**
 * 推荐分组：每行一个分组名（机构、达人）和“更多”，点“更多”打开该分组的列表
 */
public class RecommendAdapter extends BaseAdapter {

	final Context context;
	final List<String> titles;

	public RecommendAdapter(Context context, List<String> titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_type, parent, false);
		}
		((TextView) convertView.findViewById(R.id.type_name)).setText(titles.get(position));
		// Set on every bind so a recycled row never keeps the position of the row it showed
		// before.
		convertView.findViewById(R.id.to_more).setOnClickListener(new RecommendTypeClickListener(this, position));
		return convertView;
	}
}
