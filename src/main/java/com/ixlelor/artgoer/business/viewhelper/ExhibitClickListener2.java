/*
 * Shows a toast, then opens the detail page of the exhibition with the given id when the
 * exhibition name is tapped. WorksViewHelper.bindGallery attaches it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ExhibitClickListener2 implements View.OnClickListener {
    final WorksViewHelper owner;
    final Integer exhibitId;

    ExhibitClickListener2(WorksViewHelper worksViewHelper, Integer exhibitId) {
        this.owner = worksViewHelper;
        this.exhibitId = exhibitId;
    }

    @Override
    public void onClick(View v) {
        owner.showToast(R.string.um_work_detail_click_exhibit);

        ActivityNavigator.openExhibitionDetail(owner.context, exhibitId,"");
    }
}
