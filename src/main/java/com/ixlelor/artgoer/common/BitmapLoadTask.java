/*
 * Decodes a local image file off the main thread in two passes. The first pass reads only the
 * size, to pick a power-of-two sample size; the second decodes at that size. The progress bar is
 * optional. The result goes to the cache and the view only when decoding worked and the activity
 * is not finishing.
 */
package com.ixlelor.artgoer.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixlelor.frame.util.BitmapCache;

/**
 * 在后台把本地大图按最大宽高缩小解码，显示到图片控件并放入图片缓存；解码时显示进度条
 */
public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

	private final Activity activity;
	private final String path;
	private final ImageView imageView;
	private final ProgressBar progressBar;
	private final int maxWidth;
	private final int maxHeight;

	public BitmapLoadTask(Activity activity, String path, ImageView imageView, ProgressBar progressBar,
			int maxWidth, int maxHeight) {
		this.activity = activity;
		this.path = path;
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onPreExecute() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while one more halving would still leave a side at or above its
		// maximum. For example, with a 4000x3000 file and both maxima 1000: 4000/2 and 4000/4 are
		// at least 1000 but 4000/8 is not, so sample is 4 and the result is about 1000x750.
		while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		// A null bitmap or a finishing activity skips both the cache and the view; the progress
		// bar has already been hidden above.
		if (bitmap == null || activity.isFinishing()) {
			return;
		}
		BitmapCache.getInstance().putBitmap(path, bitmap);
		imageView.setImageBitmap(bitmap);
	}
}
