/*
 * Opens the gallery's organization page when the detail screen's header is tapped, after first
 * showing a toast from a string resource. The gallery id is fixed when ExhibitDetailHolder binds.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitDetailGalleryClickListener implements View.OnClickListener {
    final ExhibitDetailHolder holder;
    private int galleryId;
    public ExhibitDetailGalleryClickListener(ExhibitDetailHolder holder, int galleryId){
        this.holder = holder;
        this.galleryId = galleryId;
    }

    @Override
    public void onClick(View v) {
        holder.showToast(R.string.um_exhibit_detail_to_organization_home);
        ActivityNavigator.openOrganizationHomeOld(holder.context, galleryId);
    }

}
