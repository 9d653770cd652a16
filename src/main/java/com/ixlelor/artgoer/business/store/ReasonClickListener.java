/*
 * Opens the return reason chooser when tapped, using the clicked view's context rather than the
 * stored activity for navigation.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ReasonClickListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  ReasonClickListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActivityNavigator.openChooseReasonReturn(view.getContext());
  }
}
