/*
 * Share result listener for the goods detail screen; it ignores both success and failure, so
 * sharing never changes the screen.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

class ArtGoodsDetailCallback implements ShareActionListener {

    ArtGoodsDetailCallback(final ArtGoodsDetailActivity artGoodsDetailActivity) {
        this.activity = artGoodsDetailActivity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }
}
