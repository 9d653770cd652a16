/*
 * Backs the grid with activity.images, which PopupItemClickListener swaps for each folder. getView
 * loads each picture through the activity's BitmapCache and shows the check mark from tempImages.
 */
package com.ixlelor.art.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixlelor.art.R;
import com.ixlelor.art.album.utils.ImageItem;
import com.ixlelor.art.album.utils.ImageSelection;

/**
 * The grid's pictures (activity.images); a ticked picture shows its mark.
 */
class ImageGridAdapter extends BaseAdapter {
    final ImageGridActivity activity;

    ImageGridAdapter(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the field on every call, so after images is replaced, notifyDataSetChanged shows
        // the new folder.
        return activity.images.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever images is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a cell only when the grid has no recycled one to give.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_album_grid, parent, false);
        }
        ImageItem item = activity.images.get(position);
        // Hands both the thumbnail path and the file path to the cache, with no callback.
        activity.bitmapCache.loadImage((ImageView) convertView.findViewById(R.id.album_image),
                item.thumbnailPath, item.imagePath, null);
        // Set on every call, because a recycled cell still carries the previous picture's mark.
        convertView.findViewById(R.id.album_check).setVisibility(
                ImageSelection.tempImages.contains(item) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
