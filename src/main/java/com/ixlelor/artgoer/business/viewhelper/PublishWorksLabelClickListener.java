package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksLabelClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksLabelClickListener(PublishWorksHelper p1) {
        helper = p1;
    }

    public void onClick(View p1) {
        // Opens the works description screen.
        ActivityNavigator.openWorksDesc(helper.context);
    }
}
