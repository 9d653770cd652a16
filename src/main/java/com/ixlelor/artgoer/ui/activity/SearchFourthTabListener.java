/*
 * Switches the search pager to its fourth page, index 3, when this tab is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class SearchFourthTabListener implements View.OnClickListener {
	final SearchActivity activity;
	SearchFourthTabListener(SearchActivity searchActivity)
	{
		this.activity = searchActivity; 
	}

	public void onClick(View view) {
		activity.viewPager.setCurrentItem(3);
	}
}
