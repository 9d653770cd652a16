/*
 * Registered as a progress dialog's cancel listener; on cancel it calls the activity's
 * dismissProgressDialog and does nothing with the dialog itself.
 */
package com.ixlelor.artgoer.common;

import android.content.DialogInterface;

/**
 * The user cancelled the progress dialog: the activity forgets it.
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {
	BaseArtActivity activity;

	ProgressCancelListener(BaseArtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.dismissProgressDialog();
	}
}
