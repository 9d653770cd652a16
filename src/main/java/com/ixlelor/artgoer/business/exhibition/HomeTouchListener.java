/*
 * Passes each touch on the home list to the title bar animator and returns false, so the list
 * still handles the event itself.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    HomeTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.titleHelper.handleTouch(event);
        return false;
    }
}
