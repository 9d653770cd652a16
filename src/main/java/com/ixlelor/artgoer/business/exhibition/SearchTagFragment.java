/*
 * Shows a grid of search tags loaded from the server and reports the one tapped. onCreateView
 * inflates the layout, binds the views, creates the tag list and adapter, and only then starts the
 * request. SearchTagResponseHandler fills tags in place and notifies the adapter.
 * SearchTagClickListener maps taps to tagSelectListener. As the adapter's ItemViewFactory,
 * getItemView renders each cell.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.SearchKeyWords;

import java.util.ArrayList;
import java.util.List;

public class SearchTagFragment extends BaseFragment implements ItemViewFactory {

	/**
	 * Shared with the adapter, the click listener and the response handler, so it is changed in
	 * place and never reassigned after setupGrid.
	 */
	List<SearchKeyWords> tags;
	private GridView tagGrid;
	EmptyViewListAdapter adapter;
	TextView searchText;

	private void loadTags() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getSearchTagUrl();
		SearchTagResponseHandler responseHandler = new SearchTagResponseHandler(this);
		HttpHelper.getClient().get(url, params, responseHandler);
	}

	private void bindViews() {
		searchText = (TextView) rootView.findViewById(R.id.search_text);
		tagGrid = (GridView) rootView.findViewById(R.id.grid_tag_search);
	}

	/**
	 * Needs tagGrid, so it runs after bindViews.
	 */
	private void setupGrid() {
		tagGrid.setOnItemClickListener(new SearchTagClickListener(this));
		tags = new ArrayList<>();
		adapter = new EmptyViewListAdapter(activity, tags, this);
		tagGrid.setAdapter(adapter);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data) {
		// Reuses a recycled cell when one is given and inflates a new one only otherwise.
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_tag, null, false);
		}
		TextView tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
		tvTag.setText(tags.get(position).getKeyword());
		return convertView;
	}

	OnTagSelectListener tagSelectListener;

	public void setOnTagSelectListener(OnTagSelectListener tagSelectListener) {
		this.tagSelectListener = tagSelectListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_tag_search, container, false);
		bindViews();
		setupGrid();
		// Runs last because the response handler writes into tags and adapter, which setupGrid
		// creates.
		loadTags();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
