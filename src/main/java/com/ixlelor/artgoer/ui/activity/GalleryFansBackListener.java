/*
 * Closes the gallery fans screen by calling finish() directly rather than onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class GalleryFansBackListener implements View.OnClickListener {
    final GalleryFansActivity activity;

    GalleryFansBackListener(GalleryFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
