/*
 * Switches the search pager to its first page, index 0, when this tab is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class SearchFirstTabListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchFirstTabListener(SearchActivity searchActivity) {
		activity = searchActivity;
	}

	public void onClick(View view) {
		activity.viewPager.setCurrentItem(0);
	}
}
