/*
 * Opens the profile of the user id captured when the reply was bound. The tapped name passed to
 * the callback is not used.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserNameClickListener2 implements OnUserNameClickListener {
    final RichTextCommentViewHelper owner;
    final int userId;

    UserNameClickListener2(RichTextCommentViewHelper owner, int userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onSpanClick(View view, String clickString) {
        ActivityNavigator.openArtgoerUser(owner.context, this.userId);
    }
}
