/*
 * Closes the works description screen by finishing its activity on a click.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorksDescBackClickListener implements View.OnClickListener {

    WorksDescBackClickListener(final WorksDescActivity activity) {
        this.activity = activity;
    }

    final WorksDescActivity activity;

    @Override
    public void onClick(final View v) {
        this.activity.finish();
    }

}
