/*
 * Empties the search box and then reruns the search, so the results follow the now-empty query.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

//Clear search content 
class SearchClearListener implements  View.OnClickListener
{
	final SearchActivity activity;

	SearchClearListener(SearchActivity searchActivity)
	{
		this.activity = searchActivity;     
	}

	public void onClick(View view)
	{
		activity.searchEditText.setText(null);
		activity.performSearch();
	}
}
