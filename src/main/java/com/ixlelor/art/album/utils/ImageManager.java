/*
 * Reads the media store through one process-wide instance. init stores a ContentResolver, and
 * getBuckets loads and caches the folder list on first use or on refresh. loadBuckets joins each
 * picture to its thumbnail path by image id and groups pictures by bucket id. Folders keep the
 * order in which their newest picture appears. Callers get a new list each time, but the
 * ImageBucket objects inside it are shared.
 */
package com.ixlelor.art.album.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the media store, grouped by folder, newest first.
 */
public class ImageManager {
    /**
     * Created on the first getInstance call and kept for the whole process.
     */
    private static ImageManager instance;
    private ContentResolver resolver;
    private final List<ImageBucket> buckets = new ArrayList<>();
    private boolean loaded;

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Must run before getBuckets. Until then resolver is null and the query in loadBuckets
        // throws.
        resolver = context.getContentResolver();
    }

    /**
     * refresh true reads the media store again; false reuses the folders read before. Each call
     * returns a new list, so a caller may add to it.
     */
    public List<ImageBucket> getBuckets(boolean refresh) {
        // The first call always loads, whatever refresh says; after that, false returns the cached
        // folders.
        if (refresh || !loaded) {
            loadBuckets();
        }
        // Copies only the list; the ImageBucket objects and their image lists are the cached ones.
        return new ArrayList<>(buckets);
    }

    private Map<String, String> loadThumbnails() {
        Map<String, String> thumbnails = new HashMap<>();
        // No selection is given, so every thumbnail row is read. If an image id appears twice, the
        // last path read wins.
        Cursor cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{Thumbnails.IMAGE_ID, Thumbnails.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                thumbnails.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        return thumbnails;
    }

    private void loadBuckets() {
        Map<String, String> thumbnails = loadThumbnails();
        // Keeps insertion order. With rows sorted newest first, the folder holding the newest
        // picture comes first. Example: rows from folders A, B, A give folders A then B, and A
        // holds two pictures.
        Map<String, ImageBucket> byId = new LinkedHashMap<>();
        Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DATA, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME},
                null, null, Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 the file path, 2 the bucket
                // id and 3 the bucket name.
                ImageBucket bucket = byId.get(cursor.getString(2));
                if (bucket == null) {
                    bucket = new ImageBucket();
                    // The name comes from the first row seen for that bucket id.
                    bucket.bucketName = cursor.getString(3);
                    byId.put(cursor.getString(2), bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.imagePath = cursor.getString(1);
                // Null when the image has no thumbnail row.
                item.thumbnailPath = thumbnails.get(item.imageId);
                bucket.images.add(item);
                bucket.count = bucket.images.size();
            }
            cursor.close();
        }
        // Replaced only after the query, so a null cursor leaves an empty list that still counts
        // as loaded.
        buckets.clear();
        buckets.addAll(byId.values());
        loaded = true;
    }
}
