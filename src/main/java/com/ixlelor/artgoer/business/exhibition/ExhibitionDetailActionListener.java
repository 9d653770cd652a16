/*
 * Click listener that asks the ExhibitionDetailActivity it holds to share the exhibit, by calling
 * shareExhibit() on each click of the bound view.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ExhibitionDetailActionListener implements View.OnClickListener {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailActionListener(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareExhibit();
    }
}
