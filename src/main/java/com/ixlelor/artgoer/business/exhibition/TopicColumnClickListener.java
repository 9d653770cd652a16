/*
 * Opens the column home page for the article, using the column id from the loaded details and the
 * activity's sourceTable.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * "进入专题" in the article's title bar: opens the home page of the column the article belongs to,
 * once the details have named it.
 */
class TopicColumnClickListener implements View.OnClickListener {
	final RichTextActivity activity;

	TopicColumnClickListener(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Until TopicResponseHandler has stored the details, or when they name no column, the tap
		// does nothing.
		if (activity.topicDetail != null && activity.topicDetail.getColumnId() != null) {
			ActivityNavigator.openOrganizationHomePage(activity, activity.topicDetail.getColumnId(), activity.sourceTable);
		}
	}
}
