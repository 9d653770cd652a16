package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class PublishWorksSubmitClickListener implements View.OnClickListener {
    final PublishWorksHelper helper;

    PublishWorksSubmitClickListener(PublishWorksHelper p1) {
        helper = p1;
    }

    public void onClick(View p1) {
        // Has the same effect as the confirm listener and toggles the check state.
        helper.toggleCheck();
    }
}
