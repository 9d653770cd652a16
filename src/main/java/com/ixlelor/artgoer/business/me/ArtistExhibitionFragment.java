/*
 * Pages the artist's exhibitions into a sticky list. loadExhibitions requests the page in
 * pageNumber, and each response is merged by addDisplayData. displays always starts with an empty
 * DisplayModel at index 0, which getItemViewType gives the header layout, so list positions and
 * row positions match.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixlelor.artgoer.DelegatingListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CollectExhibitHolder;
import com.ixlelor.artgoer.core.intf.ItemAdapter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The exhibitions tab of the artist home: the exhibitions the artist joined, below a header
 * placeholder row at index 0 that keeps the list under the sticky header.
 */
public class ArtistExhibitionFragment extends BaseStickyListFragment implements ItemAdapter {

	/**
	 * The 1-based page of the next request. ArtistExhibitionRefreshListener resets or increments
	 * it, and addDisplayData reads it to tell a first page from later ones.
	 */
	int pageNumber = 1;

	private int artistId = 0;
	List<DisplayModel> displays;
	private DelegatingListAdapter adapter;

	/**
	 * Merges one page like addTopics: a non-null first page replaces everything and puts the header
	 * placeholder back; a null or empty page marks the list as having no more data.
	 */
	static void addDisplayData(ArtistExhibitionFragment fragment, List<DisplayModel> list) {
		// Example: page 1 with 10 exhibitions gives 11 entries in displays, the placeholder then
		// the 10; page 2 with 10 more makes 21. A null first page keeps the old rows.
		if (list != null && fragment.pageNumber == 1) {
			fragment.displays.clear();
			// placeholder for the header row
			fragment.displays.add(new DisplayModel());
		}
		if (list != null && list.size() > 0) {
			fragment.displays.addAll(list);
		} else {
			// Any null or empty page, including the first, stops scroll loading.
			fragment.listView.setHasMoreData(false);
		}
		fragment.adapter.notifyDataSetChanged();
	}

	/**
	 * Requests the page held in pageNumber.
	 */
	final void loadExhibitions() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getArtsJoinExhibitsUrl(artistId);
		params.normalizePageIndex(pageNumber);
		Logger.verbose("艺术家展览：" + url + "?" + params.toString());
		HttpHelper.getClient().get(url, params, new ArtsShowResponseHandler(this));
	}

	@Override
	protected void loadData() {
		// Once the adapter exists, a reload restarts from page 1, so addDisplayData replaces the
		// rows instead of appending.
		if (adapter != null) {
			pageNumber = 1;
		}
		loadExhibitions();
		super.loadData();
	}

	@Override
	public int getCount() {
		// Two row kinds, matching the 0 and 1 that getItemViewType returns.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.stick_refresh_top_item, null, false);
			}
			RelativeLayout contentPanel = (RelativeLayout) convertView.findViewById(R.id.xlistview_header_content);
			// The placeholder takes the sticky header's height, so the first exhibition starts
			// below the header.
			contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, ArtsHomeActivity.stickyHeight));
		} else {
			CollectExhibitHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_display_style_2, null);
				holder = new CollectExhibitHolder(context, convertView);
				convertView.setTag(holder);
			} else {
				holder = (CollectExhibitHolder) convertView.getTag();
			}
			holder.bindDisplay((DisplayModel) item);
			convertView.setOnClickListener(new ArtistExhibitionClickListener(this, (DisplayModel) item));
		}
		return convertView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The arguments must carry artistId; a missing key gives 0.
		artistId = getArguments().getInt("artistId");
		displays = new ArrayList<DisplayModel>();
		adapter = new DelegatingListAdapter(context, displays, this);
		stickyList.setAdapter(adapter);
		listView.setOnRefreshListener(new ArtistExhibitionRefreshListener(this));
		loadData();
		return rootView;
	}
}
