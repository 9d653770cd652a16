/*
 * Click handler shared by the editor's tabs: each instance keeps the tab index it was built with
 * and passes it to AddWatermarkActivity.showTab, which styles the tabs and picks the panel.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

/**
 * The editor's tabs: 0 shows the picture choices, 1 the filters for the selected picture.
 */
class AddWatermarkTabClickListener implements View.OnClickListener {
    final AddWatermarkActivity activity;
    final int index;

    AddWatermarkTabClickListener(AddWatermarkActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(index);
    }
}
