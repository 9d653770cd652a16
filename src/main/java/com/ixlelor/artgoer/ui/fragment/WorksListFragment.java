/*
 * Shows hot works in a multi-column list that loads page by page over HTTP. onCreateView sets up
 * the list, and half a second later WorksLoadRunnable requests page 1; WorksScrollListener and the
 * load-next broadcast request later pages, and a finished pull-to-refresh restarts at page 1.
 * Every response reaches onWorksLoaded through UserLikeResponseHandler, which replaces or extends
 * works. pageIndex, works, noMoreData, detailParams and workNum are shared with these helper
 * classes, which read and change them directly.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWorkAdapter;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.LoadListener;
import com.ixlelor.frame.util.XMultListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WorksListFragment extends BaseFragment implements
		LoadListener{
	XMultListView listView;
	protected ProgressBar footerProgress;
	private View footerView;
	private ExhibitionWorkAdapter adapter;
	private float touchX = 0;
	private float touchY = 0;
	private Handler handler = new Handler();
	/**
	 * The page to request; it is reset to 1 by onRefreshFinished and incremented before each
	 * next-page load.
	 */
	int pageIndex = 1;
	List<ExhibitWorkVoModel> works;
	/**
	 * The total work count read from the launching intent and handed on through detailParams when
	 * an item is tapped.
	 */
	int workNum = 0;
	WorksParams detailParams;
	/**
	 * Gates scroll-triggered loading. It is set true just before a next-page request so that
	 * scrolling does not request the page again, then onWorksLoaded sets it false if more may
	 * follow and true at the end.
	 */
	boolean noMoreData;
	private Runnable loadRunnable = new WorksLoadRunnable(this);
	
	/**
	 * first tells onWorksLoaded to replace (true) or append (false); the request itself carries
	 * only pageIndex.
	 */
	void loadWorks(boolean first){
		ApiRequestParams params = new ApiRequestParams();
		params.put("pageIndex", pageIndex);
		String url = params.getAllHotWorksListUrl();
		Log.e("artgoer", url + "?" + params.toString());
		HttpHelper.getClient().get(url, params, new UserLikeResponseHandler(this, first));
	}
	
	private void initListView(){
		// The adapter shares the works list, so changes to works appear after
		// notifyDataSetChanged; each column is half the screen width wide.
		adapter = new ExhibitionWorkAdapter(getActivity(), works, DisplayUtil.getScreenWidth(getActivity())/2);
		listView = (XMultListView)rootView.findViewById(R.id.grid_view);
		listView.setPullLoadEnable(true);
		footerView = LayoutInflater.from(activity).inflate(R.layout.drop_down_list_footer, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.drop_down_list_footer_progress_bar);
		// The footer progress starts hidden and is shown only while more pages are expected.
		footerProgress.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new WorksScrollListener(this));
		
		listView.setOnItemClickListener(new WorksItemClickListener(this));
		listView.setAdapter(adapter);
		
	}
	
	/**
	 * Broadcasts load-next-back with detailParams.id as aimId after a later page has been
	 * appended.
	 */
	private void sendLoadNextBroadcast(){
		Intent intent = new Intent();
		intent.putExtra("aimId", detailParams.id);
		intent.setAction("com.ixlelor.load.next.works.back");
		sendArtBroadcast(intent);
	}
	
	/**
	 * On the first page, 10 or more works counts as a full page, so more may follow, while fewer
	 * means the end: 7 works sets noMoreData and hides the footer. On later pages any non-empty
	 * result is appended, keeps loading enabled and sends the load-next-back broadcast; an empty
	 * or null page ends paging.
	 */
	protected void onWorksLoaded(UserLikeModel model, boolean first){
		if (first) {
			works.clear();
			if (model.getWorks() != null) {
				works.addAll(model.getWorks());
			}
			if (works.size() >= 10) {
				footerProgress.setVisibility(View.VISIBLE);
				noMoreData = false;
			} else {
				noMoreData = true;
				footerProgress.setVisibility(View.GONE);
			}
		} else {
			if (model.getWorks() != null && model.getWorks().size() > 0) {
				works.addAll(model.getWorks());
				footerProgress.setVisibility(View.VISIBLE);
				noMoreData = false;
				sendLoadNextBroadcast();
			} else {
				noMoreData = true;
				footerProgress.setVisibility(View.GONE);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Returns false until onCreateView creates detailParams; otherwise it compares detailParams.id
	 * with the broadcast's aimId.
	 */
	protected boolean isOwnWork(String aimId){
		if(detailParams == null)
			return false;
		return detailParams.id.equals(aimId);
	}

//////////////////////////////////////////////Broadcast///////////////////////////////////////////////////
	
	private BroadcastReceiver nextWorksReceiver = new NextWorksReceiver(this);
	
	protected void registerReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixlelor.load.next.works");
		// Unregistering first keeps repeated calls from registering the receiver twice.
		unregisterArtReceiver(nextWorksReceiver);
		registerArtReceiver(nextWorksReceiver, filter);
	}
	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onRefreshFinished() {
		// Restarts from page 1: the footer is re-added and shown, the adapter's record of loaded
		// positions is cleared, and page 1 is loaded as a replacement.
		pageIndex = 1;
		// Removing before adding keeps the list to a single footer.
		listView.removeFooterView(footerView);
		listView.addFooterView(footerView);
		footerView.setVisibility(View.VISIBLE);
		adapter.clearLoadedPositions();
		loadWorks(true);
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		detailParams = new WorksParams();
		registerReceiver();
		// Falls back to 100 when the intent has no workNum.
		workNum = activity.getIntent().getIntExtra("workNum", 100);
		rootView = inflater.inflate(R.layout.fm_exhibition, container, false);
		works = new ArrayList<ExhibitWorkVoModel>();
		initListView();
		showLoading();
		// The first load runs half a second after the view is created, through the shared handler,
		// with the loading state shown in the meantime.
		handler.postDelayed(loadRunnable, 500);
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Releases the receiver registered in onCreateView.
		unregisterArtReceiver(nextWorksReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
