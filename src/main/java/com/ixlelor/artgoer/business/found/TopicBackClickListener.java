/*
 * Back-button listener for the topic list title bar; a tap finishes the owning fragment's
 * activity.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class TopicBackClickListener implements View.OnClickListener {
    final TopicListFragment3 owner;

    TopicBackClickListener(TopicListFragment3 owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.activity.finish();
    }
}
