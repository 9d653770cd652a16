/*
 * Positive-button handler for the submit-success dialog. It sets result code 2000 and then
 * finishes the activity, so the caller receives that code.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.DialogInterface;

class AddResultDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	public void onClick(DialogInterface dialog, int which)
	{
		listener.activity.setResult(2000);
		listener.activity.finish();
	}

	final AddSubmitResponseHandler listener;

	AddResultDialogListener(AddSubmitResponseHandler listener)
	{
		this.listener = listener;
	}
}
