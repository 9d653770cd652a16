/*
 * Closes the topic-delete confirmation dialog without deleting anything, reading the dialog from
 * the owning DeleteTopicClickListener at click time.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class CancelTopicDeleteListener implements View.OnClickListener {

    final DeleteTopicClickListener owner;

    CancelTopicDeleteListener(DeleteTopicClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
