/*
 * Touch listener that always returns false, so it consumes no event and the view's own touch
 * handling runs as usual.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RichTextNoopTouchListener implements View.OnTouchListener {

    final RichTextCommentActivity activity;

    RichTextNoopTouchListener(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }
}
