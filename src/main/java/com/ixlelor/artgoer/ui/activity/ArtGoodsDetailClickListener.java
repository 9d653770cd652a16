/*
 * Opens the goods detail screen's share pop-up window whenever the attached view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtGoodsDetailClickListener implements View.OnClickListener {

    ArtGoodsDetailClickListener(final ArtGoodsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.showSharePopWindow();
    }

}
