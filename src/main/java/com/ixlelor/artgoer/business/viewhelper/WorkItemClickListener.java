/*
 * Opens the work detail screen for the row's work. When the holder's type is 1, it first records
 * an analytics event; other types skip the event.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkItemClickListener implements View.OnClickListener {
	
	final ExhibitWorkViewHolder owner;

	WorkItemClickListener(ExhibitWorkViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (owner.type) {
			case 1:
				AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_39);
				break;
		}
		ActivityNavigator.openWorks(owner.context, owner.work);
	}
}
