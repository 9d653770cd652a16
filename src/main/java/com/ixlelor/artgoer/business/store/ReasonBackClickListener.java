/*
 * Click handler that closes ReasonReturnActivity by calling finish when its back control is
 * tapped.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class ReasonBackClickListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  ReasonBackClickListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
