/*
 * Receives row taps from the model list of DesginSelectTypeActivity; onItemClick takes no action,
 * so a tap changes nothing on screen.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;
import android.widget.AdapterView;

class SelectTypeItemClickListener implements AdapterView.OnItemClickListener {
    final DesginSelectTypeActivity activity;

    SelectTypeItemClickListener(DesginSelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
