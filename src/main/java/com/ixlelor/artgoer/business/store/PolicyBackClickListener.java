/*
 * Click handler that closes ReturnPolicyActivity by calling finish when its back control is
 * tapped.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class PolicyBackClickListener implements View.OnClickListener {
  final ReturnPolicyActivity activity;

  PolicyBackClickListener(final ReturnPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
