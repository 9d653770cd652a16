/*
 * Adds or removes one label in the activity's selected list when its item is clicked. The item's
 * TypeImage mark is shown or hidden to match, and the selection is capped at three.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;
import com.ixlelor.frame.util.ToastUtil;

class WorksLabelItemClickListener implements View.OnClickListener {

    WorksLabelItemClickListener(final WorksLabelActivity activity, final WorksLabelDatabaseVoModel model) {
        this.activity = activity;
        this.model = model;
    }

    final WorksLabelActivity activity;
    final WorksLabelDatabaseVoModel model;

    @Override
    public void onClick(final View v) {
        final View image = v.findViewById(R.id.TypeImage);
        // indexOf uses equals, so an equal model already in the list counts as selected.
        if (this.activity.selectedLabels.indexOf(this.model) != -1) {
            image.setVisibility(View.GONE);
            this.activity.selectedLabels.remove(this.model);
        } else {
            // With three already chosen, a fourth is refused with a toast and its mark stays
            // hidden; removing one first frees a slot.
            if (this.activity.selectedLabels.size() >= 3) {
                ToastUtil.showToast(this.activity.getApplicationContext(), "最多只能选择三个标签");
                return;
            }
            this.activity.selectedLabels.add(this.model);
            image.setVisibility(View.VISIBLE);
        }
    }
}
