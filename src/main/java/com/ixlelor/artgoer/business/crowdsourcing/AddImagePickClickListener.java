/*
 * Opens the image selector with a limit based on how many items are already selected, after
 * clearing the previous selector paths.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class AddImagePickClickListener implements android.view.View.OnClickListener
{

	AddImagePickClickListener(AddCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		int maxNum = 0;
		// For a list of 4 items the limit is 9 - 4 + 1 = 6; above 9 items it stays 0.
		if(9 >= activity.selectedItems.size())
			maxNum = (9 - activity.selectedItems.size()) + 1;
		if(activity.selectedPaths != null)
			activity.selectedPaths.clear();
		activity.startImageSelector(maxNum);
	}

	final AddCrowdsourcingActivity activity;
}
