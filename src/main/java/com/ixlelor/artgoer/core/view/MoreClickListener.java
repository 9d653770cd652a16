/*
 * Click handler for the ellipsis slot that calls the owner's more listener, read at click time,
 * when one is set.
 */
package com.ixlelor.artgoer.core.view;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final LikePeopleLayout owner;
	MoreClickListener(LikePeopleLayout owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if(owner.moreListener != null)
			owner.moreListener.onMoreClick(v);
	}


}
