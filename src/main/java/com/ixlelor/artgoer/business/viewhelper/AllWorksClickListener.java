/*
 * Opens the gallery's works screen when the all-works label is tapped. It passes the gallery
 * model's id and work count to ActivityNavigator.openOrganizationWorkOld, using the owning
 * CollectionHelper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AllWorksClickListener implements View.OnClickListener {

    final CollectionHelper owner;

    final GalleryModel model;

    AllWorksClickListener(CollectionHelper owner, GalleryModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openOrganizationWorkOld(owner.context, model.id, model.workNum);
    }
}
