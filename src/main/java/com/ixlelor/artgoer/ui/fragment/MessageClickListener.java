/*
 * Click handler that records a message analytics event and then opens the current user's message
 * screen from the owning fragment's activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MessageClickListener implements View.OnClickListener {

    final HumanPageFragment owner;

	MessageClickListener(HumanPageFragment owner) {
        this.owner = owner;
	}

	public void onClick(View v) {
		AnalyticsUtil.onEventByResId(owner.activity, R.string.um_me_message);
		ActivityNavigator.openMyMessage(owner.activity);
	}
}
