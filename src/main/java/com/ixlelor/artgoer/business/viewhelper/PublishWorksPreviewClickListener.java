/*
 * Click listener that calls the navigator's openArtistSpeckRecorder with the publish helper's
 * context every time its view is clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksPreviewClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksPreviewClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        ActivityNavigator.openArtistSpeckRecorder(helper.context);
    }
}
