/*
 * Wired to the owner's edit button, it opens the set-price screen for the bound work through
 * ActivityNavigator, passing 1.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkShareClickListener implements View.OnClickListener {
	final ExhibitWorkViewHolder owner;
	
    WorkShareClickListener(ExhibitWorkViewHolder owner) {
    	super();
    	this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSetPrice(owner.context, 1, owner.work);
	}
}
