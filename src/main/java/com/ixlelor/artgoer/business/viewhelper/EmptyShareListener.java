/*
 * Share callback passed to ShareDialog by ProjectActionBarHelper.showShare; both hooks are empty,
 * so share results cause no UI change.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.frame.util.ShareActionListener;

class EmptyShareListener implements ShareActionListener{
	
	final ProjectActionBarHelper owner;
	EmptyShareListener(ProjectActionBarHelper owner){
		this.owner=owner;
	}

	@Override
	public void onShareSuccess() {
		
	}

	@Override
	public void onShareFailure() {
		
	}
	
}
