/*
 * Starts the picture grid from the folder list, and every row starts the same screen.
 */
package com.ixlelor.art.album;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A folder opens the picture grid.
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {
    final TestPicActivity activity;

    BucketItemClickListener(TestPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent carries no extras, so this call does not tell the grid which folder was
        // tapped.
        activity.startActivity(new Intent(activity, ImageGridActivity.class));
    }
}
