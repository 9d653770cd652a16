/*
 * Keeps its own list of trends, filled page by page through setData and addData, and binds each
 * item_dynamic row through the DynamicItemHelper stored in its tag. None of the data methods
 * refresh the list, so callers call notifyDataSetChanged after them.
 */
package com.ixlelor.artgoer.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.DynamicItemHelper;
import com.ixlelor.artgoer.data.TrendVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表：每行一条动态，由 DynamicItemHelper 按动态类型绑定。
 */
public class DynamicAdapter extends BaseAdapter {

	/** The rows' click handlers open their screens for this fragment's result (request code 5). */
	private final Fragment fragment;
	/**
	 * Holds copies of the references from the pages passed in; later changes to those caller lists
	 * do not reach this adapter.
	 */
	private final List<TrendVoModel> trends = new ArrayList<TrendVoModel>();

	public DynamicAdapter(Fragment fragment) {
		this.fragment = fragment;
	}

	public void setData(List<TrendVoModel> list) {
		trends.clear();
		addData(list);
	}

	/** A null page adds nothing. */
	public void addData(List<TrendVoModel> list) {
		if (list != null) {
			trends.addAll(list);
		}
	}

	public void clearData() {
		trends.clear();
	}

	@Override
	public int getCount() {
		return trends.size();
	}

	@Override
	public Object getItem(int position) {
		return trends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DynamicItemHelper helper;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_dynamic, parent, false);
			helper = new DynamicItemHelper(fragment, convertView);
			convertView.setTag(helper);
		} else {
			// Every recycled row was inflated above, so its tag is always a DynamicItemHelper.
			helper = (DynamicItemHelper) convertView.getTag();
		}
		helper.updateView(trends.get(position));
		return convertView;
	}
}
