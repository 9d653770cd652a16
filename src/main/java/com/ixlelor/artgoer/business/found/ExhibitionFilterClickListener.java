/*
 * Opens the city filter popup from ExhibitionOrganFragment's class button, logging an analytics
 * event first.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

class ExhibitionFilterClickListener implements View.OnClickListener {
    final ExhibitionOrganFragment fragment;

    ExhibitionFilterClickListener(ExhibitionOrganFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(fragment.activity, R.string.um3_4_0_baidu_click_30);
        // The popup is bound to the fragment again on every click, so it always refers to the
        // current owner before it is shown.
        fragment.filterPopup.setFragment(fragment);
        // A y offset of minus the button height puts the popup's top level with the button's top
        // instead of below it, e.g. a 48 px button gives an offset of -48.
        fragment.filterPopup.showAsDropDown(v, 0, v.getHeight() * -1);
    }
}
