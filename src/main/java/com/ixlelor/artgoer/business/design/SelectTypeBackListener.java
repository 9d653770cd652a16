/*
 * Title bar back handler for DesginSelectTypeActivity; a click finishes the activity with the
 * default transition.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class SelectTypeBackListener implements View.OnClickListener {
    final DesginSelectTypeActivity activity;

    SelectTypeBackListener(DesginSelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
