/*
 * Shows a two-column grid of work thumbnails loaded from the server and returns a tapped work to
 * the hosting activity. onCreateView binds the works list to an EmptyViewListAdapter that asks
 * this fragment for cell views, shows loading and posts the first fetch after 500 ms.
 * WorkListResponseHandler then hides loading and feeds parsed works to setWorks; works and
 * pullRefreshView stay package-visible for these helpers.
 */
package com.ixlelor.artgoer.business.design;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ArtWorkListFragment
		extends BaseFragment
		implements ItemViewFactory {

	public ArtWorkListFragment() {
	}

	/**
	 * Sends the request for page, with the sortId and goodsClass arguments, asynchronously; load
	 * is passed through so setWorks replaces rather than appends.
	 */
	void loadWorks(boolean load) {
		ApiRequestParams params = new ApiRequestParams();
		params.normalizePageIndex(page);

		String url = params.getCustomizePictureUrl(getSortId(), getGoodsClass());
		Logger.verbose("查询作品:" + url + "?" + params.toString());
		HttpHelper.getClient().get(url, params, new WorkListResponseHandler(this, load));
	}

	@Override
	public View getItemView(int position, View baseView, ViewGroup host, Object params) {
		// Cells are inflated only when none is recycled; the image is set on every call so a
		// reused cell shows the work at the new position.
		if (baseView == null) {
			baseView = LayoutInflater.from(activity).inflate(R.layout.item_desgin_item, host, false);
		}

		ImageView iv = (ImageView) baseView.findViewById(R.id.ivPic);
		ImageLoader.getInstance().displayImage(
				ArtGoerApplication.buildThumbnailUrl(works.get(position).picUrl, 1024, 1024), iv,
				ArtGoerApplication.getArgbDisplayOptions());

		return baseView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_gridview_list, container, false);
		// Created before initViews because the adapter wraps this same list instance, which
		// setWorks later edits in place.
		works = new ArrayList<ExhibitWorkVoModel>();
		initViews();
		initData();
		handler.postDelayed(loadRunnable, 500);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	protected void setWorks(List<ExhibitWorkVoModel> list, boolean load) {
		// A refresh replaces the list; an append with a null or empty page adds nothing and tells
		// the pull view there is no more data.
		if (load) {
			works.clear();
			works.addAll(list);
		} else {
			if (list != null && list.size() > 0) {
				works.addAll(list);
			} else {
				pullRefreshView.setHasMoreData(false);
			}
		}

		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		adapter = new EmptyViewListAdapter(activity, works, this);
		pullRefreshView = (PullToRefreshGridViewWithHeaderAndFooter) rootView.findViewById(R.id.itemlist);
		gridView = pullRefreshView.getRefreshableView();
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalScrollBarEnabled(false);
		pullRefreshView.setPullLoadEnabled(false);
		// More pages load on scrolling to the end, not on pull-up.
		pullRefreshView.setScrollLoadEnabled(true);
		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(activity, 8.0F));
		gridView.setSelector(new ColorDrawable(0));

		gridView.setOnItemClickListener(new WorkSelectItemClickListener(this));

		// 设置下拉更新监听
		pullRefreshView.setOnRefreshListener(new FragmentRefreshListener(this));
		gridView.setAdapter(adapter);

	}

	/** The list starts with the loading view, which the response handler hides. */
	private void initData() {
		showLoading();
	}

	/** Drops the delayed first load if it has not run yet. */
	void stopLoading() {
		handler.removeCallbacks(loadRunnable);
	}

	private String getSortId() {
		// Arguments must be set before the first load; a missing sortId yields null.
		return getArguments().getString("sortId");
	}

	private int getGoodsClass() {
		return getArguments().getInt("goodsClass", 0);
	}

	private EmptyViewListAdapter adapter;
	int										page	= 1;
	PullToRefreshGridViewWithHeaderAndFooter	pullRefreshView;
	/**
	 * Bound to the looper of the creating thread, so the delayed first load runs on that thread.
	 */
	private Handler							handler	= new Handler();
	private Runnable						loadRunnable	= new InitialLoadRunnable(this);

	private GridViewWithHeaderAndFooter		gridView;

	List<ExhibitWorkVoModel>					works;
}
