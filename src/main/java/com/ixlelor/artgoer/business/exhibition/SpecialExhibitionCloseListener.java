/*
 * Click handler that closes SpecialExhibitionActivity by finishing it.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class SpecialExhibitionCloseListener implements View.OnClickListener {
    final SpecialExhibitionActivity activity;

    SpecialExhibitionCloseListener(SpecialExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
