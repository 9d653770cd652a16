/*
 * Shows a gallery's profile header above a paged list of its exhibits. onCreateView builds the
 * views and calls loadGallery. OrganizationResponseHandler then shows the gallery and calls
 * loadDisplays, and DisplayListResponseHandler fills displays and calls refreshAdapter. The
 * handlers and listeners share pullListView, page and displays with this fragment, while the
 * gallery and its CollectionHelper are kept on the host activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.business.viewhelper.CollectionHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.ui.activity.OrganizationHomeOldActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构信息
 * 
 */
@SuppressLint("ValidFragment")
public class OrganizationDisplayFragment extends BaseFragment implements
		ItemViewFactory {

	private ListView listView;
	private EmptyViewListAdapter adapter;
	private OrganizationHomeOldActivity organizationActivity;

	/**
	 * Shared with the response handlers, which complete its refresh indicator.
	 */
	PullToRefreshListView pullListView;

	/**
	 * Page index sent as pageIndex by loadDisplays; the list handler steps it back on failure and
	 * on empty pages.
	 */
	int page = 1;

	/**
	 * Backs the adapter; the list handler fills it and the item click listener reads it, offset by
	 * the header row.
	 */
	List<DisplayModel> displays;

	void showGallery(GalleryModel organization) {
		// Relies on initViews having already created collectionHelper on the activity.
		organizationActivity.gallery = organization;
		organizationActivity.collectionHelper.bind(organization);
	}

	/**
	 * 加载机构信息
	 * 
	 * @param reloadList
	 */
	void loadGallery(boolean reloadList) {
		ApiRequestParams request = new ApiRequestParams();
		String url = request.getGalleryBaseInfoUrl(getGalleryId());
		HttpHelper.getClient().get(url, request,
				new OrganizationResponseHandler(this, reloadList));
	}

	/**
	 * 查询画廊展览
	 * 
	 * @param reloadList
	 */
	void loadDisplays(boolean reloadList) {
		ApiRequestParams request = new ApiRequestParams();
		String url = request.getGalleryExhibitsUrl(getGalleryId());
		// The page is read when the request is built, so any change to page must happen before
		// this call.
		request.put("pageIndex", page);
		HttpHelper.getClient().get(url, request,
				new DisplayListResponseHandler(this, reloadList));
	}

	private void initAdapter() {
		displays = new ArrayList<DisplayModel>();
		// This fragment acts as the item-view factory, so getItemView builds each row.
		adapter = new EmptyViewListAdapter(getActivity(), displays, this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DisplayItemClickListener2(this));
	}

	private int getGalleryId() {
		// Returns 0 when the activity has no galleryId extra.
		return activity.getIntent().getIntExtra("galleryId", 0);
	}

	private void initViews() {

		View header = LayoutInflater.from(activity).inflate(
				R.layout.layout_organization_and_personal_old, null, false);
		organizationActivity.collectionHelper = new CollectionHelper(
				getActivity(), header);

		pullListView = (PullToRefreshListView) rootView
				.findViewById(R.id.itemlist);
		// 禁止上拉加载
		pullListView.setPullLoadEnabled(false);
		// 底部加载更多
		pullListView.setScrollLoadEnabled(true);

		listView = pullListView.getRefreshableView();

		// The header is added before initAdapter sets the adapter, an order that ListView requires
		// on older Android versions.
		listView.addHeaderView(header);
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);

		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);

		initAdapter();

		pullListView.setOnRefreshListener(new ShowcaseRefreshListener(this));

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object data) {

		CollectExhibitHolder holder = null;
		// Rows are recycled: a new view gets a CollectExhibitHolder as its tag, and a reused view
		// hands it back.
		if (convertView == null) {

			convertView = LayoutInflater.from(getActivity()).inflate(
					R.layout.item_display_style_2, null);

			holder = new CollectExhibitHolder(getActivity(), convertView);

			convertView.setTag(holder);
		} else {
			holder = (CollectExhibitHolder) convertView.getTag();
		}

		DisplayModel display = (DisplayModel) data;
		holder.bindDisplay(display);

		return convertView;
	}

	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The host must be an OrganizationHomeOldActivity, otherwise this cast throws.
		organizationActivity = (OrganizationHomeOldActivity) getActivity();
		rootView = inflater.inflate(R.layout.fm_organization_display,
				container, false);

		// initViews runs before loadGallery, because the handlers use pullListView and showGallery
		// uses the helper it creates.
		initViews();
		onPrepareView();

		// Passes false, so the first exhibit page is appended to the still-empty list.
		loadGallery(false);

		return rootView;
	}

}
