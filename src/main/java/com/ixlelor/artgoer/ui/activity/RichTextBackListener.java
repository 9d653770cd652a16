/*
 * Passes a click on the back control to the activity's onBackPressed, so the normal back handling
 * runs.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class RichTextBackListener implements View.OnClickListener {

    final RichTextCommentActivity activity;

    RichTextBackListener(RichTextCommentActivity act) {

        activity = act;
    }

    public void onClick(View v) {

        activity.onBackPressed();
    }
}
