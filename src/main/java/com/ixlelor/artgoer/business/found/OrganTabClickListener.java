/*
 * Tab handler that moves ExhibitionOrganFragment's pager to page 1, the organisation page.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class OrganTabClickListener implements View.OnClickListener {
    final ExhibitionOrganFragment fragment;

    OrganTabClickListener(ExhibitionOrganFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(1);
        // Hidden here at once as well as in onPageSelected, because that page uses no class
        // button.
        fragment.classButton.setVisibility(View.GONE);
    }
}
