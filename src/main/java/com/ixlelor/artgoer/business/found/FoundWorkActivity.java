/*
 * Shows exhibition works in a list with a footer progress bar, giving the adapter half the screen
 * width. onCreate shows a loading item and loads with refresh set to true. loadWorks sends a GET
 * with the page number and passes the refresh flag to LikeWorkResponseHandler. onWorksLoaded
 * receives a UserLikeModel and either replaces works or adds to it, then notifies the adapter.
 * onRefreshFinished goes back to page 1, puts the footer back and reloads.
 */
package com.ixlelor.artgoer.business.found;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWorkAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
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
public class FoundWorkActivity extends ArtGoerCommonActivity implements LoadListener {
	XMultListView listView;
	private View footerView;
	protected ProgressBar footerProgress;
	private ExhibitionWorkAdapter adapter;
	List<ExhibitWorkVoModel> works;
	boolean hasMore;
	WorksParams workPosition;	
	int page=1;

	void loadWorks(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		params.normalizePageIndex(page);
		String url = params.getExhibitsWorksUrl();

		HttpHelper.getClient().get(url, params, new LikeWorkResponseHandler(FoundWorkActivity.this, refresh));
	}

	private void initListView() {
		adapter = new ExhibitionWorkAdapter(FoundWorkActivity.this, works, DisplayUtil.getScreenWidth(this) / 2);
		listView = (XMultListView) findViewById(R.id.grid_view);
		listView.setPullLoadEnable(true);
		footerView = LayoutInflater.from(this).inflate(R.layout.drop_down_list_footer, null);
		footerProgress = (ProgressBar)footerView.findViewById(R.id.drop_down_list_footer_progress_bar);
		footerProgress.setVisibility(View.GONE);
		
		// The footer is added once here and added again on refresh; its progress bar starts
		// hidden.
		listView.addFooter(footerView);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(new WorkListScrollListener(this));
		listView.setOnItemClickListener(new WorkItemClickListener(this));
		listView.setAdapter(adapter);
	}

	protected void onWorksLoaded(UserLikeModel uModel, boolean refresh) {
		// A refresh replaces the list. With 12 works returned, the footer shows and hasMore
		// becomes false; with 3 works, the footer is hidden and hasMore becomes true.
		if(refresh){
			works.clear();
			// uModel.getWorks() may be null when there are no works.
			if (uModel.getWorks() != null) {
				works.addAll(uModel.getWorks());
			}
			if (works.size() >= 10) {
				footerProgress.setVisibility(View.VISIBLE);
				hasMore = false;
			} else {
				hasMore = true;
				footerProgress.setVisibility(View.GONE);
			}
		}else{
			// A later page is added only when it has works. An empty or null page hides the footer
			// and leaves the list as it was.
			if(uModel.getWorks() != null && uModel.getWorks().size() > 0){
				works.addAll(uModel.getWorks());
				footerProgress.setVisibility(View.VISIBLE);
				hasMore = false;
			}else{
				hasMore = true;
				footerProgress.setVisibility(View.GONE);
			}
		}
		// Notified in every branch, including a refresh that only cleared the list.
		adapter.notifyDataSetChanged();
	}

	
	public void initTitleBar() {
		BaseTitlebar baseTitlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		baseTitlebar.setTitle(getResources().getString(R.string.works));
		baseTitlebar.setLeftButton(R.drawable.btn_back, new WorkCloseListener(this));
	}

	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_found_work);
		initTitleBar();
		workPosition = new WorksParams();
		// Must be created before initListView, because the adapter is built on this list.
		works = new ArrayList<ExhibitWorkVoModel>();
		initListView();
		showLoadingItem();
		loadWorks(true);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onRefreshFinished() {
		// Resetting the page and loading with refresh set to true makes onWorksLoaded replace the
		// list instead of adding to it.
		page = 1;
		// re-attach the footer before reloading the first page
		listView.removeFooter(footerView);
		listView.addFooter(footerView);
		footerView.setVisibility(View.VISIBLE);
		loadWorks(true);
	}
	

	
	
}
