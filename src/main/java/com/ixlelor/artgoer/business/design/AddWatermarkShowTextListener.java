/*
 * Click handler for the add-text tab; it calls AddWatermarkActivity.showTextDialog, which hides
 * the bottom panel and clears the old text before showing the dialog.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

/**
 * "添加文字" opens the dialog where the watermark text is typed.
 */
class AddWatermarkShowTextListener implements View.OnClickListener {
    final AddWatermarkActivity activity;

    AddWatermarkShowTextListener(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTextDialog();
    }
}
