/*
 * On a click of the confirm view, has the label activity submit its labels through submitLabels.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksLabelConfirmClickListener implements View.OnClickListener {

    WorksLabelConfirmClickListener(final WorksLabelActivity activity) {
        this.activity = activity;
    }

    final WorksLabelActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.submitLabels();
    }
}
