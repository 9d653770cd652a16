/*
 * Finishes the works description activity when the attached back view is clicked, closing that
 * screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksDescriptionBackClickListener implements View.OnClickListener {

    final WorksDescriptionActivity activity;

    WorksDescriptionBackClickListener(final WorksDescriptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }
}
