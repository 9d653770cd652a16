/*
 * Switches the grid to a folder picked in the drop-down, then closes the drop-down.
 */
package com.ixlelor.art.album;

import android.view.View;
import android.widget.AdapterView;

/**
 * A folder of the drop-down fills the grid with its pictures.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    PopupItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid now reads the bucket's own list, not a copy. Pictures already in tempImages
        // stay ticked across folders.
        activity.images = activity.imageBuckets.get(position).images;
        activity.gridAdapter.notifyDataSetChanged();
        // Dismissed only after the grid is told to refresh.
        activity.popupWindow.dismiss();
    }
}
