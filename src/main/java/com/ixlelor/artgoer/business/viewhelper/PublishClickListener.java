/*
 * Opens the publish-works screen with the helper's context when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;

	public PublishClickListener(UserInfoViewHelper viewHelper) {
		this.helper = viewHelper;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openPublishWorks(helper.context);
	}
}
