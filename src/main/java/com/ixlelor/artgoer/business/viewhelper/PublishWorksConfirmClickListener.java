package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class PublishWorksConfirmClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksConfirmClickListener(PublishWorksHelper p1) {
        helper = p1;
    }

    public void onClick(View p1) {
        // Toggles the helper's check state.
        helper.toggleCheck();
    }
}
