/*
 * Routes the back click through onBackPressed, so any back handling the activity defines also runs
 * here.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class BuyGoodsBackClickListener implements View.OnClickListener {

    final BuyGoodsActivity activity;

    BuyGoodsBackClickListener(BuyGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
