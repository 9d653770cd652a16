/*
 * Sends a click on the search screen's back control to the activity's standard back handling.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

//Back
class SearchBackListener implements View.OnClickListener
{
	final SearchActivity activity;

	SearchBackListener(SearchActivity searchActivity)
	{
		this.activity = searchActivity;    
	}

	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
