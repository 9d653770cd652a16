/*
 * Decodes downscaled thumbnails from image files and keeps them in a path-keyed map of soft
 * references, so the system can reclaim them under memory pressure. loadImage serves a cached
 * bitmap directly. Otherwise it blanks the view and starts a LoadBitmapThread with this cache,
 * which has a putCache method for storing results.
 */
package com.ixlelor.art.album.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 图片缓存 有引用机制
 */
public class BitmapCache extends Activity {

    public Handler handler = new Handler();
    public final String tag = getClass().getSimpleName();
    /**
     * Soft references let the system clear bitmaps under memory pressure, so a present key does
     * not guarantee a usable bitmap.
     */
    private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<>();

    /**
     * 解析图片
     * @param path 图片地址
     * @return 优化的bitmap
     */
    public Bitmap decodeSampledBitmap(String path) throws IOException {
        BufferedInputStream getis;
        getis = new BufferedInputStream(new FileInputStream(new File(path)));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options, so the bitmap it returns is
        // not used.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(getis, null, options);
        getis.close();
        int reqSize = 256;
        int widthRatio = options.outWidth;
        int heightRatio = options.outHeight;
        int ratio = 0;
        while (true) {
            // This finds the smallest power-of-two shift that brings both sides to 256 or less.
            // For 1024x768, a shift of 2 gives 256x192, which stops the loop.
            if (widthRatio >> ratio <= reqSize && heightRatio >> ratio <= reqSize) {
                break;
            }
            ratio++;
        }
        // The stream is reopened because the bounds pass already consumed the first one.
        getis = new BufferedInputStream(new FileInputStream(new File(path)));
        // Continuing the example, a shift of 2 becomes an inSampleSize of 4, which decodes to
        // about 256x192.
        options.inSampleSize = (int) Math.pow(2, ratio);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeStream(getis, null, options);
        getis.close();
        return bitmap;
    }

    /**
     * 获取缩略图
     * @param imageView 图片控件
     * @param firstPath 优先加载地址
     * @param secPath 备用加载地址
     * @param callback 回调接口，可空
     */
    public void loadImage(final ImageView imageView, final String firstPath, final String secPath, final ImageLoadCallback callback) {
        if (TextUtils.isEmpty(firstPath) && TextUtils.isEmpty(secPath)) {
            Log.e(tag, "no paths pass in");
            return;
        }

        final String path;
        final boolean isAvailable;
        // firstPath wins whenever it is non-empty. isAvailable records whether the path used is
        // firstPath.
        if (!TextUtils.isEmpty(firstPath)) {
            path = firstPath;
            isAvailable = true;
        } else if (!TextUtils.isEmpty(secPath)) {
            path = secPath;
            isAvailable = false;
        } else {
            return;
        }

        if (cache.containsKey(path)) {
            // A cleared soft reference yields null and falls through to a fresh load.
            Bitmap bitmap = cache.get(path).get();
            if (bitmap != null) {
                if (callback != null) {
                    // The callback runs before the view is set, and receives secPath whichever
                    // path was used.
                    callback.onImageLoaded(imageView, bitmap, secPath);
                }

                imageView.setImageBitmap(bitmap);
                Log.d(tag, "hit cache");
                return;
            }
        }

        // The view is blanked so that it does not keep showing an earlier image while the
        // background load runs.
        imageView.setImageBitmap(null);
        new LoadBitmapThread(this, isAvailable, firstPath, secPath, path, callback, imageView).start();
    }

    /**
     * 将图片放入缓存
     * @param path 图片地址
     * @param bitmap 图片bitmap
     */
    public void putCache(String path, Bitmap bitmap) {
        // Empty paths and null bitmaps are ignored, so an existing entry is never replaced by
        // nothing.
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            cache.put(path, new SoftReference<>(bitmap));
        }
    }
}
