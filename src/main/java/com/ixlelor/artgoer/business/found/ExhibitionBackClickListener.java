/*
 * Back-button handler for ExhibitionOrganFragment that finishes the fragment's activity, closing
 * the screen that holds both the exhibition and organ pages.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class ExhibitionBackClickListener implements View.OnClickListener {
    final ExhibitionOrganFragment fragment;

    ExhibitionBackClickListener(ExhibitionOrganFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.finish();
    }
}
