/*
 * Opens the return policy screen from ReasonReturnActivity when the bound view is tapped, using
 * the stored activity as context.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ReturnPolicyClickListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  ReturnPolicyClickListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActivityNavigator.openReturnPolicy(activity);
  }
}
