/*
 * Writes bitmaps as JPEG files into the app's image cache folder on external storage, and builds
 * the paths and empty files used for them. The save methods create the folder, compress at quality
 * 100 and return the written File, or null when any step throws.
 */
package com.ixlelor.artgoer.core.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存图片到SD卡工具
 * 
 *
 */
@SuppressLint("SimpleDateFormat")
public class ImageFileUtil extends StorageUtils {
	
	/**
	 * 将bitmap存到sd中
	 * 
	 * @param bitmap
	 * @return
	 */
	public static File saveBitmap(Bitmap bitmap) {
		String imageCacheDir = getImageCacheDir();
		File dir = new File(imageCacheDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// Names have one-second resolution, so two saves within the same second use the same path
		// and the later one overwrites the earlier.
		String imagePath = createTimestampPath();

		File file = null;
		FileOutputStream out = null;
		try {
			file =  new File(imagePath);
			out = new FileOutputStream(imagePath);
			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			int quality = 100;
			// If compress throws, the stream is not closed. Null is returned when writing
			// failed.
			bitmap.compress(format, quality, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}
		return file;
	}
	/**
	 * 将bitmap保存并制定名称，如保存顺序图片命名
	 * 
	 * @param bitmap
	 * @return
	 */
	public static File saveBitmapWithName(Bitmap bitmap, String name) {
		String imageCacheDir = getImageCacheDir();
		File dir = new File(imageCacheDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The name is appended as given, so it must carry its own extension; the data is JPEG
		// whatever the name says.
		String imagePath = ensureImageCacheDir() + File.separator +name;
		
		File file = null;
		FileOutputStream out = null;
		try {
			file =  new File(imagePath);
			out = new FileOutputStream(imagePath);
			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			int quality = 100;
			bitmap.compress(format, quality, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}
		return file;
	}
	
	/**
	 * The result is the external storage root plus /artgoer/imageCache, with no trailing
	 * separator.
	 */
	public static String getImageCacheDir(){
		return Environment.getExternalStorageDirectory()+ "/artgoer/imageCache";
	}
	
	public static String createTimestampPath(){
		String dir = getImageCacheDir();
		File parent = new File(dir);
		// mkdir creates only the last folder, unlike the mkdirs used by the save methods.
		if(!parent.exists())
			parent.mkdir();
		Date currentDate = new Date();
		// The pattern yyyy-MM-dd_HH-mm-ss plus .jpg keeps colons and spaces out of the file name.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		String imageName = simpleDateFormat.format(currentDate);
		String imagePath = dir+ File.separator +imageName +".jpg";
		return imagePath;
	}
	
	/**
	 * 用来获取图片工作目录，同时检测是否存在，如果不存在就创建
	 * @return
	 */
	public static String ensureImageCacheDir(){
		String dir = getImageCacheDir();
		File parent = new File(dir);
		if(!parent.exists())
			parent.mkdir();
		return dir;
	}
	
	/** 创建用于保存照片的文件，外部存储不可用时返回null */
	public static File createImageFile() {
		// 存放照片的文件夹
		String storageState = Environment.getExternalStorageState();
		try {
			// Creates an empty file in the artgoer folder, named by the current time in
			// milliseconds; any exception also ends in null.
			if (storageState.equals(Environment.MEDIA_MOUNTED)) {
				File saveDir = new File(
						Environment.getExternalStorageDirectory() + "/artgoer");
				if (!saveDir.exists()) {
					saveDir.mkdir();
				}
				String portraitUri = System.currentTimeMillis() + ".jpg";
				String portraitPath = saveDir.getAbsolutePath() + "/" + portraitUri;
				File portraitFile = new File(portraitPath);
				if (saveDir.exists() && !portraitFile.exists()){
					portraitFile.createNewFile();
				}
				return portraitFile;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
