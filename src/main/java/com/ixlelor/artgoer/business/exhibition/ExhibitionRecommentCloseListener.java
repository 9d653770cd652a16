/*
 * Click listener that closes the ExhibitionRecommentActivity it holds by calling finish() on each
 * click of the bound view.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ExhibitionRecommentCloseListener implements View.OnClickListener{

    final ExhibitionRecommentActivity activity;

    ExhibitionRecommentCloseListener(ExhibitionRecommentActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onClick(View v) {
    	activity.finish();
    }
}
