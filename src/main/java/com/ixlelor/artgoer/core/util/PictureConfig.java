/*
 * Shared photo settings: a fixed folder on external storage and a mutable current picture name.
 */
package com.ixlelor.artgoer.core.util;

import android.os.Environment;

public class PictureConfig {
	
	/**
	 * 存放照片的目录
	 */
	public static final String PICTURE_PATH =
			Environment.getExternalStorageDirectory() + "/PictureTest/";
	
	/**
	 * 当前图片名称
	 */
	public static String currentName = "unknow";
	
	
}
