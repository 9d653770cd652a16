/*
 * Closes the goods detail screen by finishing its activity whenever the attached view is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtGoodsDetailBackClickListener implements View.OnClickListener{

    ArtGoodsDetailBackClickListener(final ArtGoodsDetailActivity activity) {
        this.activity = activity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
