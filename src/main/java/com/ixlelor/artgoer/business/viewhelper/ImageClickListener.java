/*
 * Opens the list of users who liked a work when the liker avatar row is tapped.
 * WorksViewHelper.bindUserPics builds it with the exhibit id as position and the work id as index.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ImageClickListener implements View.OnClickListener {
    final WorksViewHelper owner;
    final int position;
    final int index;

    ImageClickListener(WorksViewHelper worksViewHelper, int position, int index) {
        this.owner = worksViewHelper;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openWorksFans(owner.context, position,index);
    }
}
