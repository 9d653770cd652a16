/*
 * Returns the chosen category to the caller and closes. 10013 is stored as requestCode and then
 * sent as the result code, carrying labelIds under "result" and selectedName under "resultStr".
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.content.Intent;
import android.view.View;

class CrowdsourcingTypeListConfirmListener implements View.OnClickListener {

    final CrowdsourcingTypeListActivity activity;

    CrowdsourcingTypeListConfirmListener(CrowdsourcingTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCode = 10013;
        Intent intent = new Intent();
        intent.putExtra("result", activity.labelIds);
        intent.putExtra("resultStr", activity.selectedName);
        activity.setResult(activity.requestCode, intent);
        activity.finish();
    }
}
