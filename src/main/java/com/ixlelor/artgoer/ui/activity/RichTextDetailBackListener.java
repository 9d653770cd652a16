/*
 * Passes a back click on the comment detail screen to that activity's onBackPressed, giving the
 * default back behaviour.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class RichTextDetailBackListener implements View.OnClickListener {

    final RichTextCommentDetailActivity activity;

    RichTextDetailBackListener(RichTextCommentDetailActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        activity.onBackPressed();
    }
}
