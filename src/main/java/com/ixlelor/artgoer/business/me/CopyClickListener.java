/*
 * Click listener that copies PictureConfig.currentName to the clipboard through StringUtils.copy,
 * using the info activity as the context.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.core.util.PictureConfig;
import com.ixlelor.frame.util.StringUtils;

class CopyClickListener implements View.OnClickListener {
    final ArtgoerInfoActivity activity;

    CopyClickListener(ArtgoerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringUtils.copy(activity, PictureConfig.currentName);
    }
}
