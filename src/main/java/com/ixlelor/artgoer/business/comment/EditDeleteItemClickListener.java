/*
 * Handles a pick in the edit/delete pop menu that MoreMenuClickListener builds for the user's own
 * comment.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;
import android.widget.AdapterView;

class EditDeleteItemClickListener implements AdapterView.OnItemClickListener {
	final MoreMenuClickListener	owner;

	EditDeleteItemClickListener(MoreMenuClickListener moreMenuClickListener){
		owner = moreMenuClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the first item added, the edit entry, and any other position deletes. The
		// menu is dismissed after either action.
		if (position == 0) {
			owner.owner.editComment();
		} else {
			owner.owner.deleteComment();
		}
		owner.popMenu.dismiss();
	}
}
