/*
 * Opens the profile of the comment's author when the avatar is tapped, using the owning helper's
 * context and the user id captured when the item was bound.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AvatarClickListener implements View.OnClickListener {
    final RichTextCommentViewHelper owner;
    final Integer userId;

    AvatarClickListener(RichTextCommentViewHelper owner, Integer userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArtgoerUser(owner.context, this.userId);
    }
}
