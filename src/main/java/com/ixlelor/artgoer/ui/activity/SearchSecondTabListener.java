/*
 * Switches the search pager to its second page, index 1, when this tab is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class SearchSecondTabListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchSecondTabListener(SearchActivity searchActivity) {
		this.activity = searchActivity;    
	}

	public void onClick(View view) {
		activity.viewPager.setCurrentItem(1);
	}
}
