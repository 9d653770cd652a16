/*
 * Shows the image download progress as a whole-number percentage in the helper's progress text.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class WorkProgressListener implements ImageLoadingProgressListener {
    final WorksViewHelper owner;

    WorkProgressListener(WorksViewHelper worksViewHelper) {
        this.owner = worksViewHelper;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // For example, 512 of 2048 gives 0.25, which percentFormat's "#0" pattern turns into
        // "25%".
        double percent = (double) current / (double) total;
        String progress = owner.percentFormat.format(percent * 100) + "%";
        owner.progressText.setText(progress);
    }
}
