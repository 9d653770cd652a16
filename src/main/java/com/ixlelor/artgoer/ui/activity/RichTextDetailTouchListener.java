/*
 * Hides the soft keyboard on every touch of the attached view; returning false leaves the event
 * unconsumed, so the view still handles it.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RichTextDetailTouchListener implements View.OnTouchListener {

    final RichTextCommentDetailActivity activity;

    RichTextDetailTouchListener(RichTextCommentDetailActivity act) {

        activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.hideSoftKeyboard();
        return false;
    }
}
