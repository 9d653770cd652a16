/*
 * Handles a tap on an exhibit entry. Mode 0 opens the exhibition detail for the model's id; mode 1
 * builds a work and opens it. Any other mode does nothing, and both branches show the same toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitArtistModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitWorkClickListener2 implements View.OnClickListener {
	final ExhibitRecyclerHolder owner;
	final int mode;
	final ExhibitArtistModel model;

	ExhibitWorkClickListener2(ExhibitRecyclerHolder owner, int mode, ExhibitArtistModel model) {
		this.owner = owner;
		this.mode = mode;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (0 == mode) {
			owner.showToast(R.string.um_exhibit_to_work_detail);
			
			int id = model.id;
			ActivityNavigator.openExhibitionDetail(owner.context, id,"");
		} else if (1 == mode) {
			// The work takes worksId as its id and the model's id as exhibitId. workSrc gets the
			// mode, which is always 1 in this branch.
			ExhibitWorkVoModel work = new ExhibitWorkVoModel();
			work.author = model.author;
			work.worksPic = model.worksPic;
			work.id = model.worksId;
			work.exhibitId = model.id;
			work.workSrc = mode;
			
			owner.showToast(R.string.um_exhibit_to_work_detail);
			
			ActivityNavigator.openWorks(owner.context, work);
		}
	}
}
