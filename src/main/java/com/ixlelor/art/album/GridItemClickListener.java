/*
 * Ticks or unticks a grid picture in ImageSelection.tempImages. The limit covers confirmed and
 * ticked pictures together. The confirm label and the grid are then refreshed.
 */
package com.ixlelor.art.album;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.art.album.utils.ImageItem;
import com.ixlelor.art.album.utils.ImageSelection;

/**
 * Ticks or unticks a picture; past maxCount the handler says so and nothing is ticked.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    GridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = activity.images.get(position);
        // Unticking is always allowed, even at the limit. contains compares by identity, because
        // ImageItem does not override equals.
        if (ImageSelection.tempImages.contains(item)) {
            ImageSelection.tempImages.remove(item);
        } else if (ImageSelection.selectedImages.size() + ImageSelection.tempImages.size() >= activity.maxCount) {
            activity.handler.sendEmptyMessage(ImageGridHandler.MAX_REACHED);
            return;
        } else {
            ImageSelection.tempImages.add(item);
        }
        // The count shows confirmed plus ticked: 4 confirmed and 2 ticked reads 6.
        activity.confirmButton.setText("完成(" + (ImageSelection.selectedImages.size()
                + ImageSelection.tempImages.size()) + ")");
        // Redraws the cells so the check marks follow tempImages.
        activity.gridAdapter.notifyDataSetChanged();
    }
}
