/*
 * Opens the works list from a tapped thumbnail, passing the owner's whole work list with the
 * tapped index and the list size as params. It calls showToast twice, with two different string
 * ids, before navigating.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;

class WorkImageClickListener implements View.OnClickListener {
	final UserRankViewHolder owner;
	final int position;

	WorkImageClickListener(UserRankViewHolder owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.showToast(R.string.um_exhibit_to_work_detail);
		WorksParams params = new WorksParams();
		params.position = this.position;
		params.workCount = owner.workList.size();

		owner.showToast(R.string.um3_4_0_baidu_click_20);
		ActivityNavigator.openWorksList(owner.context, owner.workList, params);
	}
}
