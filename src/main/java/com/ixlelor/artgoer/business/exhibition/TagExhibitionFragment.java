/*
 * Lists, page by page, the topics found for a search tag. requestExhibitions sends a global search
 * for the tag and the current pageIndex. TagExhibitionResponseHandler passes the parsed page to
 * appendExhibitions, which replaces or extends the list. setTag restarts the search from page 1
 * for a new tag. pageIndex, pullList and exhibitions are shared with the refresh, click and
 * response classes.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.business.viewhelper.SpecialViewHelper;
import com.ixlelor.artgoer.data.SpecialVoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用来显示根据标签查询专题列表
 */
public class TagExhibitionFragment extends BaseFragment implements ItemViewFactory {

	PullToRefreshListView pullList;
	private EmptyViewListAdapter adapter;
	List<SpecialVoModel> exhibitions;
	private String tag;
	private ListView listView;
	/**
	 * 1-based. Pull-up raises it, and an empty or failed page lowers it again; appendExhibitions
	 * keeps it at 1 or more.
	 */
	int pageIndex = 1;

	/**
	 * Page 1 replaces the list and later pages extend it. A null page changes nothing but counts
	 * as empty. For example, an empty page 3 drops pageIndex to 2 and stops loading more. An empty
	 * first page on an empty list keeps pageIndex at 1 and shows the empty view.
	 */
	void appendExhibitions(List<SpecialVoModel> models) {
		if (models != null) {
			if (pageIndex == 1) {
				exhibitions.clear();
			}
			exhibitions.addAll(models);
			adapter.notifyDataSetChanged();
		}
		if (models == null || models.size() == 0) {
			// step back to the last page that had data
			pageIndex = pageIndex > 1 ? pageIndex - 1 : 1;
			if (exhibitions.size() == 0) {
				showEmpty();
			} else {
				pullList.setHasMoreData(false);
			}
		}
	}

	void requestExhibitions(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getGlobalSearchUrl(2, tag, pageIndex);
		// The search goes out without the token parameter.
		params.remove("token");
		Logger.verbose("专题url：" + url + "?" + params.toString());
		TagExhibitionResponseHandler responseHandler = new TagExhibitionResponseHandler(this);
		HttpHelper.getClient().get(url, params, responseHandler);
	}

	private void setupListView() {
		pullList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);

		pullList.setPullLoadEnabled(false);
		pullList.setScrollLoadEnabled(true);

		listView = pullList.getRefreshableView();

		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);

		TagExhibitionRefreshListener refreshListener = new TagExhibitionRefreshListener(this);
		pullList.setOnRefreshListener(refreshListener);

		listView.setOnItemClickListener(new TagExhibitionClickListener(this));

		showLoading();
		requestExhibitions(true);
	}

	/**
	 * Needs listView, so it runs after setupListView.
	 */
	private void setupAdapter() {
		exhibitions = new ArrayList<>();
		adapter = new EmptyViewListAdapter(activity, exhibitions, this);
		listView.setAdapter(adapter);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object data) {
		// A recycled row keeps its SpecialViewHelper in its tag, so only new rows inflate the
		// layout and build a helper.
		SpecialViewHelper helper;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_collect_special, null, false);
			helper = new SpecialViewHelper(this, convertView);
			convertView.setTag(helper);
		} else {
			helper = (SpecialViewHelper) convertView.getTag();
		}
		helper.bind(exhibitions.get(position));
		return convertView;
	}

	/**
	 * Requires onCreateView to have run, since it uses pullList. It resets to page 1 so the reply
	 * replaces the old tag's results.
	 */
	public void setTag(String tag) {
		Logger.verbose("更新标签artcle：" + tag);
		this.tag = tag;
		pageIndex = 1;
		pullList.setHasMoreData(true);
		requestExhibitions(true);
	}

	@Override
	protected void showEmpty() {
		// Set before the base version runs so that the message is in place when it does.
		emptyMessage = "没找到，汪！";
		super.showEmpty();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_search_list, container, false);
		// Requires an arguments bundle; the first search uses this tag.
		tag = getArguments().getString("tag");
		setupListView();
		setupAdapter();
		requestExhibitions(true);
		return rootView;
	}
}
