/*
 * Share listener whose success and failure callbacks both do nothing; the stored activity is never
 * used.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

class RichTextEmptyCallback implements ShareActionListener {

    final RichTextCommentActivity activity;

    RichTextEmptyCallback(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareFailure() {

    }
}
