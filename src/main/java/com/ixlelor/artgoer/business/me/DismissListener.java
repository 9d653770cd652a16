/*
 * Dialog button handler for ArtgoerInfoActivity that closes the dialog it was clicked in and takes
 * no further action.
 */
package com.ixlelor.artgoer.business.me;

import android.content.DialogInterface;

class  DismissListener implements DialogInterface.OnClickListener {
  final ArtgoerInfoActivity activity;
    DismissListener(ArtgoerInfoActivity activity) {
		this.activity = activity;
   }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
