/*
 * Click listener that only calls toggleCheck on the publish helper, just as the confirm listener
 * does.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class PublishWorksSubmitClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksSubmitClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        helper.toggleCheck();
    }
}
