/*
 * Opens the works description screen through the navigator, using the publish helper's context,
 * each time the bound view is clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksLabelClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksLabelClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        ActivityNavigator.openWorksDesc(helper.context);
    }
}
