/*
 * Opens the gallery's fans list when the watch-count label is tapped, passing the gallery model's
 * id and the CollectionHelper's context to ActivityNavigator.openGalleryFans.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GalleryFansClickListener implements View.OnClickListener {

    final CollectionHelper owner;

    final GalleryModel model;

    GalleryFansClickListener(CollectionHelper owner, GalleryModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openGalleryFans(owner.context, model.id);
    }
}
