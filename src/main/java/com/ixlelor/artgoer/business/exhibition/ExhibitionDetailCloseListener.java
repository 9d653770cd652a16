/*
 * Click listener that closes the ExhibitionDetailActivity it holds by calling finish() whenever
 * the bound view is clicked, with no other checks.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ExhibitionDetailCloseListener implements View.OnClickListener {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailCloseListener(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
