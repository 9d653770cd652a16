/*
 * Opens the author's profile screen when the avatar on a topic detail header is tapped.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AuthorClickListener implements View.OnClickListener {

    final TopicDetailViewHelper owner;

    AuthorClickListener(TopicDetailViewHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(View view) {
        // The topic is read from the owner at click time, so the tap follows whichever topic the
        // helper bound last.
        ActivityNavigator.openArtgoerUser(owner.context, Integer.valueOf(owner.topic.userId));
    }
}
