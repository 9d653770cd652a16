/*
 * Confirms the picked return reason: when a reason is selected it returns it to the caller and
 * closes; otherwise it shows a toast and the picker stays open.
 */
package com.ixlelor.artgoer.business.store;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixlelor.frame.util.StringUtils;

class ChooseReasonConfirmListener implements View.OnClickListener{
    final ChooseReasonReturnActivity activity;

    ChooseReasonConfirmListener(ChooseReasonReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (!StringUtils.isEmptyTrim(activity.selectedReason)) {
            intent.putExtra("returnReason", activity.selectedReason);
            // Result code 1 is not Activity.RESULT_OK (-1), so the caller must test for 1 to read
            // the returnReason extra.
            activity.setResult(1, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "请选择退货原因", Toast.LENGTH_SHORT).show();
        }
    }
}
