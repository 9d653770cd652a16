/*
 * Handles the no button of the delete dialog: it reaches the work holder through the delete
 * listener and only dismisses the dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
	final DeleteWorkClickListener owner;
	
    DeleteCancelListener(DeleteWorkClickListener owner) {
    	super();
    	this.owner = owner;
    }

	/*
	 * （非 Javadoc）取消删除
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		owner.owner.deletePopup.dismiss();
	}
}
