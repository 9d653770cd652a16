/*
 * Opens the author's profile when the name text is tapped, with the same user id as the avatar
 * listener, so both views lead to one page.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class NameClickListener implements View.OnClickListener {
    final RichTextCommentViewHelper owner;
    final Integer userId;

    NameClickListener(RichTextCommentViewHelper owner, Integer userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
	public void onClick(View v) {
        ActivityNavigator.openArtgoerUser(owner.context, this.userId);
	}
}
