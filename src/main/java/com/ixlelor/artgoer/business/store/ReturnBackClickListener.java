/*
 * Click handler that closes SalesReturnActivity by calling finish when its back control is tapped.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class ReturnBackClickListener implements View.OnClickListener {
  final SalesReturnActivity activity;

  ReturnBackClickListener(final SalesReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
