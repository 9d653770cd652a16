/*
 * Handles taps in the return image grid: a String entry at the tapped position opens the image
 * chooser, any other entry opens the local image viewer at that position.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
  final ReasonReturnActivity activity;

  ImageItemClickListener(final ReasonReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent,
                          View view,
                          int position,
                          long id) {
    if (activity.selectedItems.get(position) instanceof String) {
      activity.showImageChooser();
    } else {
      // The placeholder string is taken out of the shared list first so the viewer receives image
      // entries only.
      activity.selectedItems.remove("添加");
      ActivityNavigator.openLocalImages(activity, activity.selectedItems, position);
    }
  }
}
