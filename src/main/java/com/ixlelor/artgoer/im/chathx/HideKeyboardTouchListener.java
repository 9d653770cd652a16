/*
 * Hides the soft keyboard of ArtgoerSysMsgActivity on any touch of the bound view.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {


    HideKeyboardTouchListener(ArtgoerSysMsgActivity artgoerSysMsgActivity) {
        this.activity = artgoerSysMsgActivity;
    }

    final ArtgoerSysMsgActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideSoftKeyboard();
        // Returning false leaves the event unconsumed, so the view still handles scrolling and
        // clicks as normal.
        return false;
    }

}
