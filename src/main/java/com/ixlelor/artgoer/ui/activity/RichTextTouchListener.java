/*
 * Hides the soft keyboard on each touch; returning false leaves the touch unconsumed, so the
 * touched view still reacts to it.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RichTextTouchListener implements View.OnTouchListener {

    final RichTextCommentActivity activity;

    RichTextTouchListener(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.hideSoftKeyboard();
        return false;
    }
}
