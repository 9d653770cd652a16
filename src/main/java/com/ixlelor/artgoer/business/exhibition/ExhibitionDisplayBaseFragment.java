/*
 * Abstract base fragment for the exhibition lists: it inflates the shared layout and
 * pull-to-refresh list, restores saved state through onRestore, and keeps the list, adapter, rows
 * and paging fields public for subclasses. Thin wrappers route progress, empty and error display
 * to BaseFragment, and reload runs onLoad.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.TypedListAdapter;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the exhibition list pages: a title bar over a pull-to-refresh list of exhibitions with
 * its paging state; subclasses fill the list and build its rows.
 */
public abstract class ExhibitionDisplayBaseFragment extends BaseFragment implements OnDismissCallback {

	public PullToRefreshListView pullList;
	public ListView listView;
	public TypedListAdapter adapter;
	/** The rows shown; a subclass may keep cachedDisplays as row 0. */
	public List<Object> displayList = new ArrayList<Object>();
	public List<Object> cachedDisplays;
	public int pageIndex = 1;
	public int offset = 0;
	public View itemView;
	public View emptyView;
	/** Set when the title (banner) is hidden; cleared when the list is back at its top. */
	public boolean titleHidden;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_exhibition_display, container, false);
		pullList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
		// onRestore runs only when there is saved state; the default does nothing.
		if (savedInstanceState != null) {
			onRestore(savedInstanceState);
		}
		return rootView;
	}

	/** Loads the list again from its first page (also what a tap on the empty view does). */
	protected void onLoad() {
	}

	@Override
	protected void reload() {
		// reload only runs onLoad, whose default is empty, so a subclass must override onLoad for
		// a reload to fetch anything.
		onLoad();
	}

	public void onRestore(Bundle state) {
	}

	public void showProgress() {
		showLoading();
	}

	public void hideEmptyView() {
		hideEmptyLayout();
	}

	@Override
	public void showEmptyView() {
		super.showEmptyView();
	}

	public void showError(String message) {
		ToastUtil.show(activity, message);
	}

	public void hideBanner() {
		// Set before the null check, so the flag says hidden even when there is no title bar to
		// hide.
		titleHidden = true;
		if (titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
	}

	/** How far the list has scrolled from its top, in pixels, counting rows as tall as the first visible one. */
	public int getListScrollY(AbsListView list) {
		// Example: the fourth row (position 3) is first visible, rows are 200 px tall and its top
		// is 50 px above the list: 3 * 200 - (-50) = 650.
		View first = list.getChildAt(0);
		if (first == null) {
			// An empty list, with no child views, counts as being at the top.
			return 0;
		}
		return list.getFirstVisiblePosition() * first.getHeight() - first.getTop();
	}

	@Override
	public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
	}
}
