/*
 * Reuses BucketAdapter for the grid activity's folders.
 */
package com.ixlelor.art.album;

import com.ixlelor.art.album.utils.BucketAdapter;

/**
 * The folder list of the grid's drop-down: the grid's folders, "所有图片" first.
 */
class FolderAdapter extends BucketAdapter {

    FolderAdapter(ImageGridActivity activity) {
        // Passes the activity's own list, so later changes to it show after notifyDataSetChanged.
        super(activity, activity.imageBuckets);
    }
}
