/*
 * Handles the yes button of the delete dialog: it dismisses the dialog and sends the delete
 * request through deleteWork, but only when the holder has a position callback.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
	final DeleteWorkClickListener owner;
	
    DeleteConfirmListener(DeleteWorkClickListener owner) {
    	super();
    	this.owner = owner;
    }

	/*
	 * 确认删除
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		owner.owner.deletePopup.dismiss();
		if (owner.owner.callback != null) {
			owner.owner.deleteWork();
		}
	}
}
