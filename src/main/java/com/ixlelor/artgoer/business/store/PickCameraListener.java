/*
 * Clears the previous selected paths and opens the image selector with the remaining pick count.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class PickCameraListener implements View.OnClickListener {
  final ReasonReturnActivity activity;

  PickCameraListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    int count;

    // Allows 9 minus the list size, e.g. 3 items give 6; above 8 items it gives 0.
    if (8 >= activity.selectedItems.size()){
      count = 8 - activity.selectedItems.size() + 1;
    } else {
      count = 0;
    }

    if (null != activity.selectedPaths) {
      activity.selectedPaths.clear();
    }

    // 调用相册选择器
    activity.startImageSelector(count);
  }
}
