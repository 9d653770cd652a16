/*
 * Click handler that finishes the FoundFragment's host activity, so the whole screen closes and
 * not just the fragment.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final FoundFragment owner;

    CloseClickListener(FoundFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
