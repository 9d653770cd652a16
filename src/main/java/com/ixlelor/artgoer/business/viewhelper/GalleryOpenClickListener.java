/*
 * Opens the organization home page for the gallery id captured when the exhibit row was bound,
 * passing null as the third argument.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class GalleryOpenClickListener implements View.OnClickListener{
    final ExhibitItemHolder holder;
    private int galleryId;

    public GalleryOpenClickListener(ExhibitItemHolder holder,int galleryId){
        this.holder = holder;
        this.galleryId = galleryId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openOrganizationHomePage(holder.context, galleryId,null);
    }

}
