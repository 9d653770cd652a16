/*
 * Click listener that opens the set-price screen from the publish helper's context, passing 0 and
 * a null work model, so no existing work is given.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PublishWorksExhibitClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksExhibitClickListener(PublishWorksHelper helper) {
        this.helper = helper;
    }

    public void onClick(View v) {
        ActivityNavigator.openSetPrice(helper.context, 0, (ExhibitWorkVoModel) null);
    }
}
