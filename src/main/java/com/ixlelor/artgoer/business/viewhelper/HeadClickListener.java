/*
 * Click listener for the poster's head image in an order row. It records an analytics event and
 * then opens that user's profile.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class HeadClickListener implements View.OnClickListener{
	final OrderBidHelper owner;
	final Integer userId;
	HeadClickListener(OrderBidHelper owner,Integer userId){
		this.owner=owner;
		this.userId=userId;
	}
	@Override
	public void onClick(View v) {
		// The event is logged on every click, before the navigation starts.
		AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_46);
		ActivityNavigator.openArtgoerUser(owner.context, userId);
	}
}
