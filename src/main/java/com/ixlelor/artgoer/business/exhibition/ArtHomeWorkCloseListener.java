/*
 * Click listener that closes the ArtHomeWorkActivity it was built with, by calling finish() on it
 * each time the bound view is clicked.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtHomeWorkCloseListener implements View.OnClickListener{

    final ArtHomeWorkActivity activity;

    ArtHomeWorkCloseListener(ArtHomeWorkActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onClick(View v) {
    	activity.finish();
    }
}
