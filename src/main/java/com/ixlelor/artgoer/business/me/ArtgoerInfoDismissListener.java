/*
 * Dismisses the activity's cacheDialog whenever any button of the dialog this listener is attached
 * to is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

class ArtgoerInfoDismissListener implements DialogInterface.OnClickListener
{
	final ArtgoerInfoActivity	activity;
	
	
	
	ArtgoerInfoDismissListener(ArtgoerInfoActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.cacheDialog.dismiss();
	}
}
