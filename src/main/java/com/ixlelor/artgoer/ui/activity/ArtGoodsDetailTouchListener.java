/*
 * Forwards every touch on the view to the activity's action helper and returns false, so the event
 * is not consumed and the view's own handling still runs.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ArtGoodsDetailTouchListener implements View.OnTouchListener {

    ArtGoodsDetailTouchListener(final ArtGoodsDetailActivity activity) {
        this.activity = activity;
    }

    final ArtGoodsDetailActivity activity;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        this.activity.actionHelper.handleTouch(event);
        return false;
    }

}
