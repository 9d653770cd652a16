/*
 * Finishes PhotoActivity.
 */
package com.ixlelor.art.album;

import android.view.View;

/**
 * Closes the picture pager.
 */
class ExitClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    ExitClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pictures in ImageSelection are left as they are.
        activity.finish();
    }
}
