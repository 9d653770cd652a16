/*
 * Opens a single large view of a work picture. The stored model is cast to ExhibitWorkVoModel only
 * at click time, so a model of another type throws ClassCastException then.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkVoPicClickListener implements View.OnClickListener {
	private final BaseModel model;
	private final ExhibitWorkItemHolder owner;
	
    WorkVoPicClickListener(ExhibitWorkItemHolder owner, BaseModel model) {
    	super();
    	this.model = model;
    	this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		
		ActivityNavigator.openSingleBigImage(owner.context, ((ExhibitWorkVoModel)model).worksPic);
	}
}
