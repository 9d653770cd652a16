/*
 * Click listener whose only effect is asking the publish helper to toggle its check state.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class PublishWorksConfirmClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksConfirmClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        helper.toggleCheck();
    }
}
