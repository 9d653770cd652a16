/*
 * Handles a pick in the report pop menu shown for another user's comment. It dismisses the menu
 * and opens the report screen with the comment author's userId and the comment's id.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
	final MoreMenuClickListener	owner;

	ReportItemClickListener(MoreMenuClickListener moreMenuClickListener){
		owner = moreMenuClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position is ignored; any pick leads to the report screen.
		owner.popMenu.dismiss();
		ActivityNavigator.openReport(owner.owner.activity, owner.owner.workComment.userId, owner.owner.workComment.id);
	}
}
