/*
 * Turns the result of the camera or the album picker into one call of onPhotoCropped with the Uri
 * from getCropParams(), read when the result arrives. Results other than RESULT_OK are ignored;
 * for the album only the first selected path is used, and the callback comes only after the copy
 * succeeds.
 */
package com.ixlelor.artgoer.business.accout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixlelor.artgoer.common.BaseArtActivity;

import org.hybridsquad.android.library.CropParams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 头像拍照或相册选图的基类。The subclass gives the crop params (where the photo goes); a photo taken
 * with the camera (request 128) is written there by the camera, a photo picked in the album
 * (request 127, SelectMainActivity) is copied there; then the subclass gets onPhotoCropped with it.
 */
public abstract class BasePhotoCropActivity extends BaseArtActivity {

	public abstract CropParams getCropParams();

	public abstract void onPhotoCropped(Uri croppedUri);

	public Activity getContext() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs first so the base activity and its fragments still see every result, including the
		// ones handled below.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// The subclass must return the same target Uri it used when starting the camera, since a
		// camera photo is passed on without any copy.
		Uri uri = getCropParams().uri;
		if (requestCode == 128) {
			onPhotoCropped(uri);
		} else if (requestCode == 127 && data != null) {
			ArrayList<String> paths = data.getStringArrayListExtra("select_result");
			if (paths != null && !paths.isEmpty() && copyPhoto(paths.get(0), uri)) {
				onPhotoCropped(uri);
			}
		}
	}

	private boolean copyPhoto(String path, Uri target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(path);
			out = getContentResolver().openOutputStream(target);
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the file, which ends the loop; each pass writes only
			// the n bytes just read.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
