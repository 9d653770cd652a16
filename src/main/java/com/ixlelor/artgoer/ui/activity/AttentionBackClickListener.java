/*
 * Finishes the attention activity when its back view is clicked, and does nothing else.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class AttentionBackClickListener implements View.OnClickListener {
    final AttentionActivity activity;

    AttentionBackClickListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
