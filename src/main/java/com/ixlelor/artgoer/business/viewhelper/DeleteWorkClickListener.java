/*
 * Handles the delete button on an exhibit work row by showing a confirmation dialog whose yes and
 * no buttons drive the rest of the delete flow.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

class DeleteWorkClickListener implements View.OnClickListener {
	final ExhibitWorkViewHolder owner;
	
    DeleteWorkClickListener(ExhibitWorkViewHolder owner) {
    	super();
    	this.owner = owner;
    }

	/*
	 * 删除作品
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (owner.deletePopup == null) {
			owner.deletePopup = new ScreenWidthDialog(owner.context, R.layout.pop_delete_dialog);
			owner.deletePopup.setViewText(R.id.textContent, "你确定需要删除该作品？");
		}
		// The dialog is created once per holder and kept in deletePopup, and its buttons are
		// re-wired on every click so they point at the listener that opened it.
		owner.deletePopup.setViewClickListener(R.id.yesBtn, new DeleteConfirmListener(this));
		owner.deletePopup.setViewClickListener(R.id.noBtn, new DeleteCancelListener(this));
		owner.deletePopup.show(v);
	}
	
}
