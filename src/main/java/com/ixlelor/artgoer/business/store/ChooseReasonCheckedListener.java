/*
 * Records the reason picked in the activity's radio group by using the checked button's id as an
 * index into activity.reasons, so each button's id must equal its reason's position in that list.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.RadioGroup;

class ChooseReasonCheckedListener implements RadioGroup.OnCheckedChangeListener{
    final ChooseReasonReturnActivity activity;

    ChooseReasonCheckedListener(ChooseReasonReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectedReason = activity.reasons.get(checkedId);

    }
}
