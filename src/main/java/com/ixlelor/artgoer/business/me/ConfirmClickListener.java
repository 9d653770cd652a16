/*
 * getCheckedIndex returns -1 when no row is checked, and allChecked is then false. Because
 * allChecked is static, it outlives this screen.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

/**
 * The recorder screen's "确定": the recording is taken when its row is checked (the publish form
 * reads allChecked and the recording list when it comes back), then the screen closes.
 */
class ConfirmClickListener implements View.OnClickListener {
    final ArtistSpeckRecorderActivity activity;

    ConfirmClickListener(ArtistSpeckRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArtistSpeckRecorderActivity.allChecked = activity.getCheckedIndex() != -1;
        activity.finish();
    }
}
