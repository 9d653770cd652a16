/*
 * Click handler bound to one child's fixed position; it reports that position to the owner's item
 * listener, read at click time, if one is set.
 */
package com.ixlelor.artgoer.core.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final LikePeopleLayout owner;
	ItemClickListener(LikePeopleLayout owner, int position){
		this.owner = owner;
		this.position = position;
	}
	final int position;
	@Override
	public void onClick(View v) {
		if(owner.itemListener != null)
			owner.itemListener.onItemClick(v, position);
	}


}
