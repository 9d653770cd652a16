/*
 * Shows one paged, pull-to-refresh list of artists for a single sort mode taken from the "type"
 * argument. onCreateView wires the list and adapter, then posts ArtistListRefreshTask to load page
 * 1 after 500 ms. ArtistListRefreshTask, ArtistRefreshListener and ArtistResponseHandler share
 * this fragment's package-visible page counter: each sets or steps page, calls requestArtists, and
 * the response handler feeds results back through showArtists.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.found.FoundListFragment;
import com.ixlelor.artgoer.business.viewhelper.UserRankViewHolder;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术家列表
 */
@SuppressLint("UseSparseArrays")
public class ArtistListFragment extends FoundListFragment implements ItemViewFactory{
	/**
	 * Backing list handed to the adapter; showArtists changes it in place so the adapter sees the
	 * same instance.
	 */
	private List<UserModel> artists;
	 
	private EmptyViewListAdapter adapter;
	 
	// 延迟加载第一页数据的任务
	private Runnable refreshTask = new ArtistListRefreshTask(this);
	
	/**
	 * Current page number, starting at 1; other classes in this package set it before each
	 * requestArtists call.
	 */
	int page = 1;
	// 0为推荐,1为排行榜,2为最新
	private int type = 0;
	 
	/**
	 * Page 1 replaces the list and later pages append to it. A null or empty result steps page
	 * back without going below 1, so from page 3 the next pull-up asks for page 3 again.
	 */
	void showArtists(List<UserModel> users) {
		if (page == 1) {
			artists.clear();
		}
		if (users != null && users.size() > 0) {
			artists.addAll(users);
		}
		adapter.notifyDataSetChanged();

		if (users != null && users.size() != 0) {
			refreshListView.setHasMoreData(true);
		} else {
			page = (page > 1) ? page - 1 : 1;
			refreshListView.setHasMoreData(false);
		}
	}

	private void initListView() {
		refreshListView.setOnRefreshListener(new ArtistRefreshListener(this));
		// 显示颜色
		stickyListView.setDivider(new ColorDrawable(Color.WHITE));
		// 显示高度
		stickyListView.setDividerHeight(20);
	}
 
	private void initAdapter() {
		artists = new ArrayList<UserModel>();
		adapter = new EmptyViewListAdapter(context, artists, this);
		stickyListView.setAdapter(adapter);
	}

	/**
	 * Creates a new response handler for each call, so replies are applied to whatever page holds
	 * when they arrive.
	 */
	final void requestArtists() {
		ApiRequestParams params = new ApiRequestParams();
		String artistListUrl = params.getArtistListUrl(type);
		params.normalizePageIndex(page);
		Logger.verbose("艺术家url：" + artistListUrl + "?" + params.toString());
		ArtistResponseHandler handler = new ArtistResponseHandler(this);
		HttpHelper.getClient().get(artistListUrl, params, handler);
	}
	 
  
	/**
	 * Reuses the row holder stored in the view tag. In the ranking mode (type 1), positions 0 to 4
	 * show ranks 1 to 5 and all other rows hide the rank.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) { 
		UserRankViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_found_organize, null, false);
			holder = new UserRankViewHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (UserRankViewHolder) convertView.getTag();
		}
		holder.bind((UserModel)item, null, type); 
		if(type == 1 && position <= 4){
			holder.showRank(position + 1);
		}else{
			holder.hideRank(); 
		}
		return convertView;
	} 
 
	@Override
	protected void reload() {
		if (adapter != null) {
			// page is reset only after initAdapter has run, which happens inside onCreateView.
			page = 1;
		}  
		showLoading(); 
		requestArtists(); 
		super.reload();
	} 
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater,container, savedInstanceState);
		// getArguments() must carry the "type" int set by ArtsListPagerAdapter.
		type = getArguments().getInt("type");
		initListView();
		// Must run before the delayed task fires, because showArtists uses artists and adapter.
		initAdapter(); 
		showLoading();
		handler.postDelayed(refreshTask, 500);
		return rootView;
	} 
  
}
