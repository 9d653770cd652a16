/*
 * Holds one folder, filled by ImageManager: its name, its pictures and their count.
 */
package com.ixlelor.art.album.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture folder of the media store.
 */
public class ImageBucket {
    /**
     * Not updated by itself; ImageManager sets it after each add.
     */
    public int count = 0;
    public String bucketName;
    public List<ImageItem> images = new ArrayList<>();
}
