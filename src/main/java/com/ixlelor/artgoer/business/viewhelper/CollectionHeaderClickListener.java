package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the gallery header image at full size. The url is taken as given, without the thumbnail
 * suffix that loadHeaderLogo adds.
 */
class CollectionHeaderClickListener implements View.OnClickListener {

    final CollectionHelper owner;

    final String imageUrl;

    CollectionHeaderClickListener(CollectionHelper instance, String url) {
        owner = instance;
        imageUrl = url;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSingleBigImage(owner.context, imageUrl);
    }
}
