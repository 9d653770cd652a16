/*
 * Opens a fixed web page through the navigator when the bound view is clicked, using the publish
 * helper's context and passing 1 as the third argument.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AccreditClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    AccreditClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        ActivityNavigator.openWebLoad(helper.context, "http://api.paintbox.example:8084/app/public/accredit.html", 1);
    }
}
