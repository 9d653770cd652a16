/*
 * Opens the send-topic screen from ArtistTopicFragment's publish row, passing the fragment's
 * context and a fixed argument of 0.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishTopicClickListener implements View.OnClickListener {
    final ArtistTopicFragment owner;

    PublishTopicClickListener(final ArtistTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSendTopic(owner.context, 0);
    }
}
