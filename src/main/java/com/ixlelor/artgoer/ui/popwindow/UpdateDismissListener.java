/*
 * Cancel handler for the update download. It closes the progress dialog and records the
 * cancellation in dialog.cancelled.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateDismissListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.progressDialog.dismiss();
		dialog.cancelled = true;
	}

}
