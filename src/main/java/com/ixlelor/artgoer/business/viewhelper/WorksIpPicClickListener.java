/*
 * Opens a single large view of a work picture. The stored model is cast to ExhibitWorksIpModel
 * only at click time, so a model of another type throws ClassCastException then.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.BaseModel;
import com.ixlelor.artgoer.data.ExhibitWorksIpModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorksIpPicClickListener implements View.OnClickListener {
	private final BaseModel model;
	private final ExhibitWorkItemHolder owner;

	WorksIpPicClickListener(ExhibitWorkItemHolder owner, BaseModel model) {
		super();
		this.model = model;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSingleBigImage(owner.context, ((ExhibitWorksIpModel) model).worksPic);
	}
}
