/*
 * Click listener that opens the works size screen through the navigator, using the publish
 * helper's context, on every click of its view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksTagClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksTagClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        ActivityNavigator.openWorksSize(helper.context);
    }
}
