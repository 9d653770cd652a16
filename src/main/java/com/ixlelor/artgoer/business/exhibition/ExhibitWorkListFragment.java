/*
 * Shows the works found for a search tag in a paged list, loading them a page at a time.
 * onCreateView reads the tag argument, builds the list and requests page 1, and
 * ExhibitWorkResponseHandler passes each reply to addWorks, which replaces or appends items and
 * sets hasMore. ExhibitWorkScrollListener reads hasMore and pageIndex to ask for the next page,
 * and ExhibitWorkItemClickListener reads items and clickInfo, so these fields are shared with
 * those classes. updateTag and onRefreshFinished go back to page 1 and reload.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.LoadListener;
import com.ixlelor.frame.util.XMultListView;

import java.util.ArrayList;
import java.util.List;

public class ExhibitWorkListFragment extends BaseFragment implements
		LoadListener {


	protected XMultListView listView;

	protected ProgressBar progressBar;

	protected ExhibitionWorkAdapter adapter;

	protected List<ExhibitWorkVoModel> items;


	/**
	 * One object is reused for every tap, and its fields are overwritten before each navigation.
	 */
	WorksParams clickInfo;


	int pageIndex = 1;


	/**
	 * The scroll listener clears this before a next-page request so that later scroll events don't
	 * repeat the request, and addWorks sets it again from the page size.
	 */
	boolean hasMore = true;


	private int minIndex = 0;


	private int maxIndex = 0;


	private View footerView;


	private String tag;

	@SuppressLint("ClickableViewAccessibility")
	private void initListView() {

		// Created before the adapter, which is given this list and is notified each time addWorks
		// changes it.
		items = new ArrayList<ExhibitWorkVoModel>();

		footerView = LayoutInflater.from(hostActivity).inflate(
				R.layout.drop_down_list_footer, null);

		progressBar = (ProgressBar) footerView
				.findViewById(R.id.drop_down_list_footer_progress_bar);
		progressBar.setVisibility(View.VISIBLE);

		listView = (XMultListView) rootView.findViewById(R.id.grid_view);
		listView.setPullLoadEnable(true);
		listView.addFooter(footerView);

		// Kept hidden until the first successful reply, where ExhibitWorkResponseHandler shows it.
		listView.setVisibility(View.GONE);

		adapter = new ExhibitionWorkAdapter(hostActivity, items,
				DisplayUtil.getScreenWidth(hostActivity) / 2);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new ExhibitWorkScrollListener(this));
		listView.setOnItemClickListener(new ExhibitWorkItemClickListener(this));

	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
	}

	public void updateTag(String tag) {
		Logger.verbose("更新标签artcle：" + tag);
		this.tag = tag;
		pageIndex = 1;
		listView.removeFooter(footerView);
		listView.addFooter(footerView);
		footerView.setVisibility(View.VISIBLE);
		requestWorks(true);
	}

	/**
	 * With refresh a null list leaves the items empty; pages are taken as 10 items, and fewer means
	 * the last page.
	 */
	protected void addWorks(List<ExhibitWorkVoModel> list, boolean refresh) {
		if (refresh) {
			items.clear();
			if (list != null) {
				items.addAll(list);
			}

			// A refresh that returns 7 items sets hasMore to false and hides the footer, while 10
			// or more keep paging on.
			if (items.size() >= 10) {
				footerView.setVisibility(View.VISIBLE);
				hasMore = true;
			} else {
				hasMore = false;
				footerView.setVisibility(View.GONE);
			}
			adapter.clearLoadedPositions();
			adapter.notifyDataSetChanged();

		} else if (list != null && list.size() > 0) {
			items.addAll(list);
			adapter.notifyDataSetChanged();
			footerView.setVisibility(View.GONE);
			// Here only exactly 10 counts as more, so an appended page of 12 also ends paging.
			if (list.size() == 10) {
				hasMore = true;
				footerView.setVisibility(View.VISIBLE);
			} else {
				hasMore = false;
				footerView.setVisibility(View.GONE);
			}
		} else {
			hasMore = false;
			footerView.setVisibility(View.GONE);
		}

		// Covers a refresh that returned nothing as well as an empty append onto an empty list.
		if (items.size() == 0) {
			showEmpty();
		}
	}

	protected void requestWorks(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		params.put("pageIndex", pageIndex);
		String url = params.getWorksSearchUrl(tag);

		Logger.debug("搜索作品url:" + url);
		HttpHelper.get(url, params,
				new ExhibitWorkResponseHandler(this, refresh));
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Uses the otherUserId intent extra, or the id held by the UserInfoModel instance when the
	 * extra is absent.
	 */
	protected int getUserId() {
		return hostActivity.getIntent().getIntExtra("otherUserId",
				UserInfoModel.getInstance().getId());
	}

	@Override
	protected void showEmpty() {
		emptyText = "还找到相关的作品";
		super.showEmpty();
	}

	protected void showEmptyResult() {
		showEmpty();
	}

	@Override
	public void onRefreshFinished() {
		pageIndex = 1;
		listView.removeFooter(footerView);
		listView.addFooter(footerView);
		footerView.setVisibility(View.VISIBLE);
		requestWorks(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		clickInfo = new WorksParams();

		rootView = inflater.inflate(R.layout.fm_new_personal_home_page, container,
				false);
		// getArguments() must return a Bundle, as SearchTabsFragment supplies, or this line
		// throws.
		this.tag = getArguments().getString("tag");

		initListView();
		showLoading();
		requestWorks(true);

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
