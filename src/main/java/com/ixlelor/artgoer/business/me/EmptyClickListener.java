/*
 * A click listener that ignores clicks; ArtistTopicFragment sets one on each topic row's view
 * helper.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ArtistTopicFragment owner;

    EmptyClickListener(final ArtistTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
