/*
 * Shows a two-column, pull-to-refresh grid of exhibit works for one sort type. onCreateView reads
 * isHot from the activity intent and registers the receiver. It then builds the grid, shows
 * loading and posts ExhibitWorksDelayedLoader to run 500 ms later for the first request.
 * requestWorks sends a GET whose ExhibitWorksHandler receives this fragment and the clearExisting
 * flag. setWorks replaces or extends the works list that the adapter shares. Appending a non-empty
 * page sends a broadcast carrying the aim id. The receiver for the "load next works" action stays
 * registered until onDetach.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.LoadListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ExhibitWorksFragment extends BaseFragment implements LoadListener {

	/**
	 * Posts delayedLoad; a Handler built with no arguments uses the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler handler = new Handler();
	List<ExhibitWorkVoModel> works;
	PullToRefreshGridViewWithHeaderAndFooter pullGrid;
	//当前页码
	int pageIndex = 1;
	private GridViewWithHeaderAndFooter gridView;
	private WorkGridAdapter worksAdapter;
	private int workNum = 0;
	/**
	 * Created fresh in onCreateView; its id goes into the next-works broadcast and is compared in
	 * isAimMatch.
	 */
	WorksParams aim;

	/**
	 * pageIndex is read when this runs, so callers set it first, as onRefreshFinished does by
	 * resetting it to 1 before calling.
	 */
	void requestWorks(boolean clearExisting) {
		ApiRequestParams params = new ApiRequestParams();
		params.normalizePageIndex(pageIndex);
		String url = params.getShowExhibitWorksUrl(getSortType());
        if(isHot){
            params.put("isHot",1);
        }
		Logger.verbose("查询作品:" + url + "?" + params.toString());
		ExhibitWorksHandler handler = new ExhibitWorksHandler(this, clearExisting);
		HttpHelper.getClient().get(url, params, handler);
	}

    private boolean isHot;

	/**
	 * Requires the fragment to have an arguments bundle; a missing "sortType" entry falls back to
	 * 1.
	 */
	private int getSortType() {
		return getArguments().getInt("sortType", 1);
	}

	private void setupGrid() {
		worksAdapter = new WorkGridAdapter(getActivity(),
				works, DisplayUtil.getScreenWidth(getActivity()) / 2);
		pullGrid = (PullToRefreshGridViewWithHeaderAndFooter) rootView.findViewById(R.id.itemlist);
		gridView = pullGrid.getRefreshableView();

		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalScrollBarEnabled(false);

		// Further pages load when the grid is scrolled to its end, not through a pull-up gesture.
		pullGrid.setPullLoadEnabled(false);
		pullGrid.setScrollLoadEnabled(true);

		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(DisplayUtil.dp2px(activity, 5.0F));
		// A colour value of 0 is fully transparent, so pressed cells show no highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(new ExhibitItemClickListener(this));
		pullGrid.setOnRefreshListener(new WorksRefreshListener(this));
		gridView.setAdapter(worksAdapter);
	}

	/**
	 * Tells listeners, keyed by the aim id, that another page of works was appended.
	 */
	private void sendNextWorksBroadcast() {
		Intent intent = new Intent();
		intent.putExtra("aimId", aim.id);
		intent.setAction("com.ixlelor.load.next.works.back");
		sendArtBroadcast(intent);
	}

	/**
	 * With clearExisting the list is emptied and refilled, even with an empty page. Otherwise a
	 * non-empty page is appended and broadcast, and a null or empty page turns off loading more.
	 * The adapter is notified in every case.
	 */
	protected void setWorks(List<ExhibitWorkVoModel> workVoModels, boolean clearExisting) {
		if (clearExisting) {
			works.clear();
			works.addAll(workVoModels);
		} else {
			if (workVoModels != null && workVoModels.size() > 0) {
				works.addAll(workVoModels);
				sendNextWorksBroadcast();
			} else {
				pullGrid.setHasMoreData(false);
			}
		}
		worksAdapter.notifyDataSetChanged();
	}

	protected boolean isAimMatch(String aimId) {
		// Without an aim nothing matches.
		if (aim == null) return false;
		return aim.id.equals(aimId);
	}

	@Override
	public void onRefresh() {
	}

	private Runnable delayedLoad = new ExhibitWorksDelayedLoader(this);

	private BroadcastReceiver worksReceiver = new WorkUpdateReceiver(this);

	protected void registerWorksReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixlelor.load.next.works");
		unregisterArtReceiver(worksReceiver);
		registerArtReceiver(worksReceiver, filter);
	}

	/**
	 * Starts again from page 1: clears the adapter's loaded state, then requests with replacement.
	 */
	@Override
	public void onRefreshFinished() {
		pageIndex = 1;
		worksAdapter.clearLoaded();
		requestWorks(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		aim = new WorksParams();
        // Read before the delayed first request runs, so requestWorks sees it when it decides
        // whether to add isHot=1.
        isHot = getActivity().getIntent().getBooleanExtra("isHot",false);
		registerWorksReceiver();
		workNum = activity.getIntent().getIntExtra("workNum", 0);
		rootView = inflater.inflate(R.layout.fm_gridview_list, container, false);
		// Must exist before setupGrid, which hands this list to the adapter. setWorks later
		// changes it in place rather than replacing it.
		works = new ArrayList<>();
		setupGrid();
		showLoading();
		// The first load is delayed by 500 ms. Loading is shown until then.
		handler.postDelayed(delayedLoad, 500);
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with the registration made in onCreateView.
		unregisterArtReceiver(worksReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}


}
