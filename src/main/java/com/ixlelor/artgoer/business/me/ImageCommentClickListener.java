/*
 * Opens the rich-text screen for a tapped comment row. It passes that comment's topic id, source
 * table, source type and marketing description, all read from the fragment's comments list at the
 * tapped position.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ImageCommentClickListener implements AdapterView.OnItemClickListener{
    final ImageCommentsFragment owner;
	ImageCommentClickListener(ImageCommentsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActivityNavigator.openRichText(owner.activity, owner.comments.get(position).topicId,owner.comments.get(position).scourceTable, owner.comments.get(position).scourceType,owner.comments.get(position).marketingDesc);
	}


}
