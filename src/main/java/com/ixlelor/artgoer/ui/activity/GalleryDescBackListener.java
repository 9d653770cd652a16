/*
 * Closes the gallery description screen with finish() directly, without going through
 * onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class GalleryDescBackListener implements View.OnClickListener {
    final GalleryDescActivity activity;

    GalleryDescBackListener(GalleryDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
