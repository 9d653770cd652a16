/*
 * On click, has the description activity confirm the entered description through confirmDesc.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksDescClickListener implements View.OnClickListener {

    WorksDescClickListener(final WorksDescActivity activity) {
        this.activity = activity;
    }

    final WorksDescActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.confirmDesc();
    }

}
