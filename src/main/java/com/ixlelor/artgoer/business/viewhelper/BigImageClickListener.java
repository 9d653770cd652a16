/*
 * Opens the large-image viewer for a work's single picture when the image is tapped, and does
 * nothing if the work has no picture URL. Inside a WorksActivity it creates a BigImageBean, hands
 * it to the activity and takes the position from the activity before navigating. Elsewhere it
 * opens the viewer at position 0. Both paths pass the helper's bitmap and getWorkCount.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksActivity;

import java.util.ArrayList;

class BigImageClickListener implements View.OnClickListener {
    final WorksViewHelper owner;
    final ExhibitWorkVoModel work;

    BigImageClickListener(WorksViewHelper worksViewHelper, ExhibitWorkVoModel work) {
        this.owner = worksViewHelper;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        if (work.worksPic != null && !work.worksPic.equals("")) {

            owner.showToast(R.string.um_work_detail_to_big_image);
            if(owner.context instanceof WorksActivity){

                // The activity keeps the same bean instance that is passed to the viewer below.
                BigImageBean bean = new BigImageBean();
                ((WorksActivity) owner.context).bigImage = bean;
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(work.worksPic);
                bean.position = ((WorksActivity) owner.context).getPosition();

                ActivityNavigator.openWorkBigImageWithBean(owner.context,owner.bitmap, imagePath,bean,owner.getWorkCount());
            }else{
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(work.worksPic);
                int mposition = 0;
                ActivityNavigator.openWorkBigImage(owner.context, owner.bitmap,imagePath,mposition,owner.getWorkCount());
            }

        }
    }
}
