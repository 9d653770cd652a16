/*
 * Treats a click as the back key on the speak activity by calling its onBackPressed.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class SpeakBackClickListener implements View.OnClickListener {
    final FoundMoreSpeakActivity activity;

    SpeakBackClickListener(FoundMoreSpeakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
