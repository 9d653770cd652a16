/*
 * Lists ImageBucket rows, each showing the name, the count and a preview of the first picture.
 * Previews load through this adapter's own BitmapCache. getView reuses recycled rows and fills
 * every field each time, so no stale value survives.
 */
package com.ixlelor.art.album.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.art.R;

import java.util.List;

/**
 * Picture folders: the first picture, the folder name and its count.
 */
public class BucketAdapter extends BaseAdapter {
    final Activity activity;
    final List<ImageBucket> buckets;
    /**
     * Each adapter creates its own cache, so previews are not shared with other adapters.
     */
    final BitmapCache bitmapCache = new BitmapCache();

    public BucketAdapter(Activity activity, List<ImageBucket> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a row only when there is no recycled one.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_album_folder, parent, false);
        }
        ImageBucket bucket = buckets.get(position);
        ((TextView) convertView.findViewById(R.id.album_name)).setText(bucket.bucketName);
        ((TextView) convertView.findViewById(R.id.album_count)).setText(String.valueOf(bucket.count));
        ImageView image = (ImageView) convertView.findViewById(R.id.album_image);
        // An empty folder clears the image, so a recycled row does not keep another folder's
        // preview.
        if (bucket.images.size() > 0) {
            ImageItem first = bucket.images.get(0);
            // ImageManager sorts pictures newest first, so this is the folder's newest picture.
            // The null callback means only the view is set.
            bitmapCache.loadImage(image, first.thumbnailPath, first.imagePath, null);
        } else {
            image.setImageBitmap(null);
        }
        return convertView;
    }
}
