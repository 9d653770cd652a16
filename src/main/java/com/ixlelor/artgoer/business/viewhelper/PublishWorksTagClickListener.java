package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksTagClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksTagClickListener(PublishWorksHelper p1) {
        helper = p1;
    }

    public void onClick(View p1) {
        // Opens the works size screen.
        ActivityNavigator.openWorksSize(helper.context);
    }
}
