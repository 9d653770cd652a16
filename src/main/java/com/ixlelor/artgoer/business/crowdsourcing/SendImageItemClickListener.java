/*
 * Handles taps on the image grid. A String entry opens the choose-image dialog, and any other
 * entry opens the local image viewer at the tapped position.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SendImageItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	SendImageItemClickListener(SendCrowdsourcingActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		if(!(activity.selectedItems.get(pos) instanceof String))
		{
			// Drops the first entry equal to this fixed string from the shared list before passing
			// that same list to the viewer; pos is not shifted.
			activity.selectedItems.remove("\u6DFB\u52A0");
			ActivityNavigator.openLocalImages(activity, activity.selectedItems, pos);
		} else
		{
			activity.showChooseImgDialog();
		}
	}

	final SendCrowdsourcingActivity activity;
}
