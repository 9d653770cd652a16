/*
 * Touch listener that consumes no touches: because it returns false, the view and its other
 * handlers process every event as usual.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.MotionEvent;
import android.view.View;

class TopicTextTouchListener implements View.OnTouchListener {

    final TopicTextActivity activity;

    TopicTextTouchListener(TopicTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
