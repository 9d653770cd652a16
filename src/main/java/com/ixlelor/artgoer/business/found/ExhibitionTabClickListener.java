/*
 * Tab handler that moves ExhibitionOrganFragment's pager to page 0, the exhibition page.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class ExhibitionTabClickListener implements View.OnClickListener {
    final ExhibitionOrganFragment fragment;

    ExhibitionTabClickListener(ExhibitionOrganFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(0);
        // Set here as well as in onPageSelected, so the button updates at once even when page 0 is
        // already current and no page change fires.
        fragment.classButton.setVisibility(View.VISIBLE);
    }
}
