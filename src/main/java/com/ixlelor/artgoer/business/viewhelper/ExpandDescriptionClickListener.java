/*
 * Puts the full description back on tap, undoing the four-line cut made by
 * DescriptionLayoutListener.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ExpandDescriptionClickListener implements View.OnClickListener {
    final WorksViewHelper owner;
    final String description;

    ExpandDescriptionClickListener(WorksViewHelper worksViewHelper, String description) {
        this.owner = worksViewHelper;
        this.description = description;
    }

    @Override
    public void onClick(View v) {
        owner.worksDesText.setText(description);
    }
}
