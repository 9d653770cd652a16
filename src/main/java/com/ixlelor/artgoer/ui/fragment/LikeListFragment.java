/*
 * Shows the works another user has liked in a staggered list that loads page by page. onCreateView
 * builds the list, its footer spinner and the title bar, then requests the first page;
 * LikeListResponseHandler passes each result to onLikesLoaded. The list's listeners share page,
 * hasMore, likedWorks and params with this fragment: the scroll listener raises page and loads
 * more, the refresh listener resets page to 1, and the item listener fills params to open the
 * works list.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWorkAdapter;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.XMultListView;

import java.util.ArrayList;
import java.util.List;

public class LikeListFragment extends BaseFragment {

	/**
	 * Spinner in the list footer, made visible by loadLikes and hidden again only by
	 * onLikesLoaded.
	 */
	private ProgressBar footerProgressBar;

	/**
	 * Reused on each item click; LikeListItemClickListener sets the position, count and user
	 * before navigating.
	 */
	WorksParams params;

	private View footerView;

	protected XMultListView listView;
	protected List<ExhibitWorkVoModel> likedWorks;
	protected ExhibitionWorkAdapter adapter;

	/**
	 * Page index sent with the next request; raised by the scroll listener and reset to 1 by a
	 * refresh.
	 */
	int page = 1;
	/**
	 * Gate for scroll loading: the scroll listener clears it before requesting a page, and
	 * onLikesLoaded sets it again.
	 */
	boolean hasMore = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fm_human_like_page, container,
				false);

		params = new WorksParams();

		initListView();
		initAdapter();

		initTitleBar();

		loadLikes(getOtherUserId(), true);

		return rootView;
	}

	/**
	 * The user comes from the activity's otherUserId extra, and is 0 when that extra is absent.
	 */
	final int getOtherUserId() {
		return activity.getIntent().getIntExtra("otherUserId", 0);
	}

	private void initListView() {

		listView = (XMultListView) rootView.findViewById(R.id.grid_view);

		// The footer spinner is created here, so initListView must run before loadLikes makes it
		// visible.
		footerView = LayoutInflater.from(activity).inflate(
				R.layout.drop_down_list_footer, null);
		footerProgressBar = (ProgressBar) footerView
				.findViewById(R.id.drop_down_list_footer_progress_bar);
		footerProgressBar.setVisibility(View.VISIBLE);

		listView = (XMultListView) rootView.findViewById(R.id.grid_view);

		listView.setPullLoadEnable(true);
		listView.addFooterView(footerView);

		footerProgressBar.setVisibility(View.GONE);

		listView.setXListViewListener(new LikeListRefreshListener(this));
		listView.setOnScrollListener(new LikeListScrollListener(this));
		listView.setOnItemClickListener(new LikeListItemClickListener(this));

	}

	private void initAdapter() {

		likedWorks = new ArrayList<ExhibitWorkVoModel>();

		int screenWidth = DisplayUtil.getScreenWidth(activity);
		// Each image is half the screen width, for example 540 px on a 1080 px screen.
		int imageWidth = screenWidth / 2;

		adapter = new ExhibitionWorkAdapter(activity, likedWorks, imageWidth);

		listView.setAdapter(adapter);

	}

	protected void onLikesLoaded(UserLikeModel likes, boolean refresh) {
		// A null result opens the login screen and leaves the list unchanged.
		if (likes == null) {
			ActivityNavigator.openLogin((Context) activity);
		} else {
			if (refresh) {
				likedWorks.clear();
				hasMore = true;
			}
			if (likes.getWorks() != null && likes.getWorks().size() > 0) {
				hasMore = true;
				likedWorks.addAll(likes.getWorks());
			}
			// The empty message shows only when nothing has been loaded at all, not when a later
			// page comes back empty.
			if (likedWorks.size() == 0) {
				setEmptyMessage("此人尚无喜欢，不代表TA没有爱");
			}
			adapter.notifyDataSetChanged();

			footerProgressBar.setVisibility(View.GONE);
		}
	}

	protected void loadLikes(Integer otherUserId, boolean first) {

		footerProgressBar.setVisibility(View.VISIBLE);

		ApiRequestParams request = new ApiRequestParams();
		request.normalizePageIndex(page);

		HttpHelper.get(request.getNewLikesUrl(otherUserId), request,
				new LikeListResponseHandler(this, first));
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
		// These base-class views are assigned here, and onCreateView calls this before loadLikes
		// sends the first request.
		emptyLayout = (ViewGroup) rootView.findViewById(R.id.emptyLayout);
		contentLayout = (ViewGroup) rootView.findViewById(R.id.contentLayout);
		titleBar.setTitle("喜欢");
		titleBar.setBackButton(R.drawable.btn_back, new BackClickListener2(this));
	}

}
