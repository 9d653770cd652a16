/*
 * Lists galleries in two titled sections, recommended and all, with pull-down refresh and pull-up
 * paging. onCreateView sets up the sticky list and adapter, shows loading and posts a delayed
 * first load; loadData sends the request, and the response handler feeds applyGroupData, which
 * rebuilds or appends the backing list. Section titles live in a map from list position to title
 * that getItemView reads, so a row shows a header only where a section starts. pageIndex is shared
 * with the refresh listener and the runnable, which set it before each load.
 */
package com.ixlelor.artgoer.business.found;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.GalleryItemHolder;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.GalleryGroupModel;
import com.ixlelor.artgoer.data.GalleryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryOrganizeFragment extends FoundListFragment implements ItemViewFactory {

	/**
	 * 1-based page number; callers set it to 1 or increment it before loadData, and applyGroupData
	 * steps it back when a page brings nothing.
	 */
	int pageIndex = 1;
	private EmptyViewListAdapter adapter;
	private List<GalleryModel> galleries;
	/**
	 * Maps a list position to the title shown above that row; rows without an entry get null.
	 */
	private Map<Integer, String> sectionTitles;
	
	private Runnable delayedLoad = new DelayedLoadRunnable(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		sectionTitles = new HashMap<Integer, String>();
		initListView();
		initAdapter();
		showLoading();
		// The first load runs 500 ms after the loading view appears; the runnable sets pageIndex
		// to 1 before loading.
		uiHandler.postDelayed(delayedLoad, 500);
		return rootView;
	}
	
	private void initListView() {
		refreshListView.setOnRefreshListener(new GalleryRefreshListener(this));
		// White dividers, 20 pixels high, between gallery rows.
		stickyListView.setDivider(new ColorDrawable(0xFFFFFFFF));
		stickyListView.setDividerHeight(20);
	}
	
	private void initAdapter() {
		galleries = new ArrayList<GalleryModel>();
		// The adapter wraps the same list instance that applyGroupData fills, so notifying it is
		// enough to redraw.
		adapter = new EmptyViewListAdapter(context, galleries, this);
		stickyListView.setAdapter(adapter);
	}
	
	final void loadData() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDiscoveryGalleriesUrl();
		params.normalizePageIndex(pageIndex);
		AsyncHttpResponseHandler handler = new GalleryGroupResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
	}
	
	void applyGroupData(GalleryGroupModel model) {
		
		// A first-page response replaces the rows and titles; later pages only append.
		if (pageIndex == 1) {
			galleries.clear();
			sectionTitles.clear();
		}
		
		// section headers are keyed by the list position where each section starts
		List<GalleryModel> recommend = model.recommendGalleryVos;
		// Recommended galleries go first, and their title is keyed at position 0, but only on the
		// first page.
		if (recommend != null && recommend.size() > 0) {
			galleries.addAll(recommend);
			if (pageIndex == 1) {
				sectionTitles.put(0, "推荐机构");
			}
		} 
		
		List<GalleryModel> all = model.allGalleryVos;
		if (all != null) {
			if (pageIndex == 1) {
				// Keyed by the size before appending, which is where the all section starts: after
				// three recommended galleries it lands at 3, or at 0 when none were recommended.
				sectionTitles.put(galleries.size(), "全部机构");
			}
			galleries.addAll(all);
		}
		
		adapter.notifyDataSetChanged();
		
		// An empty or missing all list ends paging and steps pageIndex back, so 3 becomes 2 and
		// the next pull-up asks for 3 again; it never drops below 1.
		if (all == null || all.size() == 0) {
			pageIndex = (pageIndex > 1) ? (pageIndex - 1) : 1;
			refreshListView.setHasMoreData(false);
		} else {
			refreshListView.setHasMoreData(true);
		}
		
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
		GalleryItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_found_organize, null, false);
			holder = new GalleryItemHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}
		
		GalleryModel model = (GalleryModel) item;
		// Passes the title stored for this position, or null when no section starts here.
		holder.bind(model, sectionTitles.get(position));
		
		return convertView;
	}
	
	@Override
	protected void reload() {
		
		// pageIndex is reset only when the adapter exists, that is after onCreateView has run.
		if (adapter != null) {
			pageIndex = 1;
		}
		
		showLoading();
		loadData();
		super.reload();
	}

}
