/*
 * Runs a bitmap operation off the UI thread: doInBackground passes the index to applyFilter, and
 * onPostExecute hands the result to the helper's listener through handleResult.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

final class FilterProcessTask extends AsyncTask {

	public FilterProcessTask(ArtDesginHorizontalItemHelper helper,
			Bitmap bitmap) {
		this.helper = helper;
		this.image = bitmap;
	}

	protected Bitmap applyFilter(Integer... params) {
		int index = params[0];
		// Works on an RGB_565 copy rather than on the caller's bitmap.
		this.image = Bitmap.createBitmap(image.copy(Bitmap.Config.RGB_565, true));

		return PhotoProcessing.a(this.image, index);
	}

	protected void handleCancelled(Bitmap result) {
		super.onCancelled(result);
	}

	protected void handleResult(Bitmap result) {
		super.onPostExecute(result);
		// A null result delivers nothing to the listener.
		if (result != null) {
			// release the previously filtered bitmap before keeping the new one
			if (resultImage == null || resultImage.isRecycled()) {
			} else {
				resultImage.recycle();
			}

			resultImage = result;
			// Runs on the UI thread, and helper.listener must not be null here.
			helper.listener.onImageReady(resultImage);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The raw AsyncTask receives the Integer[] given to execute; only its first element, the
		// index, is read.
		return applyFilter((Integer[]) params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object result) {
		// Cancelled results go to handleCancelled instead of the listener.
		handleCancelled((Bitmap) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Bitmap) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	final ArtDesginHorizontalItemHelper	helper;
	private Bitmap				image;
	private Bitmap				resultImage;
}
