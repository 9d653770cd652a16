/*
 * Measures and clears cache storage. getFolderSize walks a file tree and formatSize turns a byte
 * count into a label, while the clear methods empty the image loader's caches and the app's cache
 * directories.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小的统计和清理
 */
public class CacheUtil {

	/** 目录（或文件）占用的字节数，不存在时为0 */
	public static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		// listFiles gives null for an unreadable directory, which then counts as 0.
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	/** 0 显示为 "0.0Byte"，其余按 KB、MB、GB 保留两位小数 */
	public static String formatSize(double size) {
		if (size < 1024) {
			// Small sizes print the raw double, e.g. 512 gives 512.0Byte; 1536 gives 1.50KB and
			// 1048576 gives 1.00MB.
			return size + "Byte";
		}
		DecimalFormat format = new DecimalFormat("0.00");
		double kb = size / 1024;
		if (kb < 1024) {
			return format.format(kb) + "KB";
		}
		double mb = kb / 1024;
		if (mb < 1024) {
			return format.format(mb) + "MB";
		}
		return format.format(mb / 1024) + "GB";
	}

	public static void clearMemory(Context context) {
		ImageLoader.getInstance().clearMemoryCache();
	}

	/** 清空图片磁盘缓存和应用的缓存目录 */
	public static void clearDiskCache(Context context) {
		ImageLoader.getInstance().clearDiskCache();
		deleteChildren(context.getCacheDir());
		deleteChildren(context.getExternalCacheDir());
	}

	private static void deleteChildren(File dir) {
		if (dir == null) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteChildren(child);
			}
			// Contents go first, since File.delete fails on a non-empty directory; failures are
			// ignored and the top directory itself is kept.
			child.delete();
		}
	}
}
