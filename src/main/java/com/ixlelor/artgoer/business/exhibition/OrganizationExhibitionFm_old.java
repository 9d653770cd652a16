/*
 * Shows a list of exhibitions inside a NoScrollListView, drawing each row with DisplayItemHelper
 * and opening the detail screen when a row is tapped. The data comes from outside through
 * updateListView, which can be called before or after the view is built.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.view.NoScrollListView;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrganizationExhibitionFm_old extends ArtGoerCommonFragment implements ItemViewListener {

	private ArtAdapter mAdapter;
	private List<DisplayModel> displayModels;
	private NoScrollListView mListView;

	protected int page;
	protected boolean flag;
	protected boolean isEnd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_organization_display, container, false);
		initView();
		return view;
	}

	/**
	 * Keeps a list already handed over by updateListView, or creates an empty one. The click
	 * handler reads the row at the same position in that list.
	 */
	private void initAdapter() {
		if (displayModels == null) {
			displayModels = new ArrayList<DisplayModel>();
		}
		mAdapter = new ArtAdapter(getActivity(), displayModels, this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DisplayModel model = displayModels.get(position);
				ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(), model.getExhibitNum() + "");
			}
		});
	}
	
	/**
	 * A null argument is ignored. Before the adapter exists, the given list itself becomes
	 * displayModels and is bound later by initAdapter. After that, the items are appended and the
	 * adapter is told to redraw.
	 */
	public void updateListView(List<DisplayModel> mdisplayList){
		if(mdisplayList != null){
			if (displayModels != null && mAdapter != null) {
				displayModels.addAll(mdisplayList);
				mAdapter.notifyDataSetChanged();
			} else {
				displayModels = mdisplayList;
			}
		}
	}

	private void initView() {
		mListView = (NoScrollListView) view.findViewById(R.id.itemlist);
		mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
		initAdapter();
	}

	/**
	 * Inflates a row once and stores its helper in the view's tag, so recycled views reuse that
	 * helper. data must be a DisplayModel.
	 */
	@Override
	public View getView(int id, View convertView, ViewGroup vg, Object data) {
		View viewDisplay = null;
		DisplayItemHelper helper = null;
		if (convertView == null) {
			viewDisplay = LayoutInflater.from(getActivity()).inflate(R.layout.item_display_style_2, null);
			helper = new DisplayItemHelper(getActivity(), viewDisplay);
			viewDisplay.setTag(helper);
		} else {
			viewDisplay = convertView;
			helper = (DisplayItemHelper) viewDisplay.getTag();
		}
		helper.updateView((DisplayModel) data);
		return viewDisplay;
	}
}
