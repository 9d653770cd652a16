/*
 * Switches the search pager to its third page, index 2, when this tab is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class SearchThirdTabListener implements  View.OnClickListener {
	final SearchActivity activity;

	SearchThirdTabListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	public void onClick(View view) {
		activity.viewPager.setCurrentItem(2);
	}
}
