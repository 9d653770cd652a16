/*
 * Touch listener that calls setDelay(true) on the activity's recyclerView for every touch event
 * and returns false, so the event is not consumed and still reaches the view.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.MotionEvent;
import android.view.View;

class ExhibitionDetailTouchDelayListener implements View.OnTouchListener {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailTouchDelayListener(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.recyclerView.setDelay(true);
        return false;
    }
}
