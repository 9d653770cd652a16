/*
 * Saves a bitmap as JPEG into a caller-chosen cache folder, copies it into a public pictures
 * folder and registers the copy with the media store so galleries list it. A toast shows the
 * outcome.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixlelor.frame.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到SD卡工具
 * 
 *
 */
@SuppressLint("SimpleDateFormat")
public class ImageSaver {
	
	
	
	/**
	 * Evaluated once when the class loads; when external storage is not mounted, it falls back to
	 * a fixed path.
	 */
	public static String storageRoot = Environment.getExternalStorageState()
			.equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
			.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
	public static String artgoerRoot = storageRoot + "/artgoer";


	public static String getPublicPicturesDir() {
		// Newer platforms use the Pictures folder and older ones use DCIM; the trailing slash lets
		// a file name be appended directly.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 ? Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.getAbsolutePath() + "/artgoer/" : Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				.getAbsolutePath() + "/artgoer/";
	}

	/**
	 * 将bitmap保存成图片
	 * 
	 * @param context
	 * @param bitmap
	 * @throws IOException
	 */
	public static void saveImageToGallery(Context context, Bitmap bitmap,String fileName, String cachePath)
			throws IOException {

		// A null bitmap only shows the failure toast; file errors instead reach the caller as
		// IOException.
		if (bitmap == null) {
			ToastUtil.show(context, "保存失败");
			return;
		}

		File appDir = new File(cachePath);
		if (!appDir.exists()) {
			appDir.mkdir();
		}

		File file = new File(cachePath, fileName);

		if (!file.exists()) {
			file.createNewFile();
		}

		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(file));
		// Quality 80 here, unlike the quality 100 used by ImageFileUtil.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();

		// copy 到公共目录下
		String publicPath = getPublicPicturesDir();
		File publicdirFile = new File(publicPath);
		if (!publicdirFile.exists()) {
			publicdirFile.mkdir();
		}

		String publicfPath = publicPath + fileName;
		File publicFile = new File(publicfPath);

		if (publicdirFile.exists() && !publicFile.exists()) {
			publicFile.createNewFile();
		}

		// FileUtils.copy reports failure with -1; the cache file then stays in place and no media
		// entry is made.
		if (FileUtils.copy(file.getAbsolutePath(), publicfPath) == -1) {
			ToastUtil.show(context, "保存失败");
			return;
		}

		ContentValues values = new ContentValues(2);
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.ImageColumns.DATA, publicFile.getAbsolutePath());
		context.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		ToastUtil.show(context, "保存成功");
	}

}
