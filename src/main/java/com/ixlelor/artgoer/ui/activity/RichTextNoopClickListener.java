/*
 * Click listener whose onClick does nothing; the stored activity is never used.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class RichTextNoopClickListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    RichTextNoopClickListener(RichTextCommentActivity act) {

        activity = act;
    }

    public void onClick(View v) {}
}
